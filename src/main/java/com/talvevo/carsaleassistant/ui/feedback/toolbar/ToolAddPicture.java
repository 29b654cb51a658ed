/*
 * A panel that attaches at most one picture to a FeedBack, taken from the camera or the gallery. A
 * click starts the matching intent. The host forwards the result to onActivityResult, which
 * decodes the image through PictureHelper into the temp file, shows it and stores that path on the
 * FeedBack. Clearing sets the path back to empty and swaps the image for the placeholder.
 */
package com.talvevo.carsaleassistant.ui.feedback.toolbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.application.AppEnvironment;
import com.talvevo.carsaleassistant.ui.feedback.FeedBack;
import com.talvevo.carsaleassistant.ui.feedback.media.PictureHelper;
import com.talvevo.carsaleassistant.ui.feedback.media.TempPicture;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.talvevo.carsaleassistant.utils.FileUtils;

/**
 * The picture panel reports to the toolbar with 202 (shown) and 203 (cleared). setToolBarHandler
 * and setFeedBack must be called before a picture is shown or cleared. The context must be an
 * Activity for the camera and gallery clicks.
 */
public class ToolAddPicture extends LinearLayout implements View.OnClickListener {
	
	private Context context = null;
	
	private View placeholderView = null;
	private View pictureLayout = null;
	private ImageView pictureView = null;
	/**
	 * The bitmap from the latest load. loadPicture checks it for null to decide whether to show an
	 * error toast.
	 */
	private Bitmap selectedBitmap = null;
	private FeedBack feedBack = null;
	
	private Handler toolBarHandler = null;

	public ToolAddPicture(Context context) {
		super(context,null);
		this.context = context;
		initViews();
	}

	public ToolAddPicture(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	/**
	 * 显示选择的图片
	 * @param bm
	 */
	private void showPicture(Bitmap bm){
		// A null bitmap leaves the panel and the FeedBack unchanged.
		if(bm != null){
			// tell the toolbar a picture is shown
			toolBarHandler.sendEmptyMessage(202);
			// Both loaders write the decoded image to this path, so the FeedBack always points at
			// the temp file.
			feedBack.setPicture(TempPicture.tempPicturePath);
			placeholderView.setVisibility(GONE);
			pictureLayout.setVisibility(VISIBLE);
			pictureView.setImageBitmap(bm);
		}
	}
	
	/**
	 * 加载图片
	 * @param imageFileUri
	 */
	private void loadPicture(Uri imageFileUri) {
		try {
			// Cleared first so that if the load throws, the finally check sees null and not a
			// bitmap from an earlier pick.
			selectedBitmap = null;
			selectedBitmap = PictureHelper.loadBitmapFromUri(context, imageFileUri);
			showPicture(selectedBitmap);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Shows the toast both when the loader returns null and when it throws.
			if (selectedBitmap == null) {
				ToastHelper.show(context, "获取图像出错，请重试！", 1000);		
			}
		}
	}

	private void initViews(){
		View view = LayoutInflater.from(context).inflate(R.layout.layout_add_picture, null);
		addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		placeholderView = findViewById(R.id.add_picture_position_holder);
		pictureLayout = findViewById(R.id.add_picture_layout);
		pictureView = (ImageView) findViewById(R.id.add_picture);
		pictureView.setOnClickListener(this);
		
		View removePicture = findViewById(R.id.delete_picture);
		removePicture.setOnClickListener(this);
		
		View albumView = findViewById(R.id.picture_from_gallery);
		albumView.setOnClickListener(this);
		
		View cameraView = findViewById(R.id.picture_from_camera);
		cameraView.setOnClickListener(this);
	}
	
	//加载照相图片
	private void loadCameraPicture() {
		// The camera was asked to write here. If the file is absent, only the error toast is
		// shown.
		if (!FileUtils.existsPath(TempPicture.tempPicturePath)) {
			ToastHelper.show(context, "获取图像出错，请重试！", 1000);			
		} else {
			selectedBitmap = PictureHelper.loadCapturedPhoto();
			showPicture(selectedBitmap);
		}
	}
	
	public void clearPicture() {
		// tell the toolbar no picture is shown
		toolBarHandler.sendEmptyMessage(203);
		// An empty path means no picture, which ToolBar.hasNoContent checks with isEmpty.
		feedBack.setPicture("");
		placeholderView.setVisibility(VISIBLE);
		pictureLayout.setVisibility(GONE);
	}
	

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results and unknown request codes are ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 200: // picture picked from the gallery
				if(data != null){
					loadPicture(data.getData());
				}
				break;
			case 201: // picture taken with the camera
				loadCameraPicture();
				break;
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		AppEnvironment.getTempDir();
		switch (v.getId()) {
		case R.id.picture_from_camera:
			// The casts require the context to be an Activity, or a ClassCastException is thrown.
			PictureHelper.openCamera((Activity) context, TempPicture.tempPicturePath);
			break;
		case R.id.picture_from_gallery:
			PictureHelper.openGallery((Activity) context);
			break;
		case R.id.add_picture:
			// The preview always reads the temp file, which holds the last loaded picture.
			PictureHelper.showPreviewDialog(context, TempPicture.tempPicturePath);
			break;
		case R.id.delete_picture:
			clearPicture();
			break;
		}
	}
	
	public void setFeedBack(FeedBack feedBack){
		this.feedBack = feedBack;
	}

	public void setToolBarHandler(Handler handler) {
		this.toolBarHandler = handler;
	}
}
