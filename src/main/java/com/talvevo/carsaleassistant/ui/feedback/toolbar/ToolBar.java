/*
 * A compose bar for feedback: a text field, a button that toggles the embedded ToolAddPicture, and
 * a post button. The bar and the panel share one Handler and one FeedBack. Posting copies the text
 * into the FeedBack, rejects an empty post, shows a LoadingDialog and sends the user id, content
 * and picture file through the network manager. PostCallback then dismisses the dialog and
 * notifies the ToolBarListener, and on success calls reset. The host must forward onActivityResult
 * and set a listener before any post completes.
 */
package com.talvevo.carsaleassistant.ui.feedback.toolbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.project.http.RequestParams;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.feedback.FeedBack;
import com.talvevo.carsaleassistant.ui.feedback.media.KeyboardHelper;
import com.talvevo.carsaleassistant.ui.widget.LoadingDialog;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.talvevo.carsaleassistant.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;

public class ToolBar extends LinearLayout implements Handler.Callback,View.OnClickListener ,View.OnFocusChangeListener{
	
	private Context context = null;
	private ToolAddPicture addPictureTool = null;
	/**
	 * Package-private so PostCallback can read it. The picture panel writes the picture path into
	 * the same object.
	 */
	FeedBack feedBack = null;
	private EditText contentEdit = null;
	private TextView postButton = null;
	ToolBarListener toolbarListener = null;
	
	/**
	 * Built with this class as its callback on the creating thread's looper, and passed to the
	 * picture panel for messages 202 and 203.
	 */
	private Handler handler = null;
	
	private ImageView pictureButton = null;
	/**
	 * A new dialog is created on each submit. PostCallback dismisses it.
	 */
	LoadingDialog progressDialog = null;
	
	public ToolBar(Context context){
		super(context,null);
		initialize(context);
	}
	
	public ToolBar(Context context, AttributeSet attributeSet){
		super(context, attributeSet);
		initialize(context);
	}
	
	private void initialize(Context context){
		this.context = context;
		feedBack = new FeedBack();
		feedBack.setCreatorId(UserSession.getCurrentUser().getId());
		// Starts as an empty string so hasNoContent treats it as no picture.
		feedBack.setPicture("");
		initViews();
	}

	private void initViews() {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_feedback_toolbar, null);
		addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Created before initAddPicture so the panel receives a handler that is not null.
		handler = new Handler(this);
		pictureButton = (ImageView) findViewById(R.id.picture_button);
		pictureButton.setOnClickListener(this);
		postButton = (TextView) findViewById(R.id.button_post);
		postButton.setOnClickListener(this);
		contentEdit = (EditText) findViewById(R.id.content);
		// Focus is requested before the focus listener is attached, so this first focus does not
		// send message 101.
		contentEdit.requestFocus();
		contentEdit.setOnFocusChangeListener(this);
		initAddPicture();
	}
	
	private void initAddPicture() {
		addPictureTool = (ToolAddPicture)findViewById(R.id.add_picture_tool);
		addPictureTool.setToolBarHandler(handler);
		addPictureTool.setFeedBack(feedBack);
	}
	
	/**
	 * True only when the content is blank and no picture is set. For example, content "   " with
	 * picture "" is rejected, while "   " with a picture path is posted.
	 */
	private boolean hasNoContent() {
		return StringUtils.isEmptyIgnoringSpaces(feedBack.getContent()) && StringUtils.isEmpty(feedBack.getPicture());
	}
	
	private boolean isLoggedIn(){
		return true;
	}

	/**
	 * If put reports FileNotFoundException for the picture file, the exception is logged and the
	 * params are sent without the file.
	 */
	private RequestParams getRequestParams() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("userId", feedBack.getCreatorId());
		requestParams.put("content", feedBack.getContent());
		File file = null;
		try {
			file = new File(feedBack.getPicture());
			requestParams.put("file", file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return requestParams;
	}
	
	public void submit() {
		if (hasNoContent()) {
			ToastHelper.show(context, "亲，您还没输入内容", 1000);
		} else {
			// The cast requires the context to be a BaseActivity.
			progressDialog = new LoadingDialog((BaseActivity)context);
			progressDialog.show("正在发表...");
			ManagerRegistry.getInstance().getNetworkManager().postFeedback(getRequestParams(),new PostCallback(this));
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		addPictureTool.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Hides the keyboard, clears the panel, then replaces the FeedBack with a fresh one for the
	 * current user.
	 */
	public void reset(){
		if(context instanceof Activity){
			KeyboardHelper.hideKeyboard((Activity)context);
		}
		if(addPictureTool != null){
			// clearPicture writes an empty path to the old FeedBack and sends 203 to restore the
			// picture button icon.
			addPictureTool.clearPicture();
			addPictureTool.setVisibility(GONE);
		}
		feedBack = new FeedBack();
		feedBack.setCreatorId(UserSession.getCurrentUser().getId());
		feedBack.setPicture("");
		// Without this, the panel would keep writing picture paths to the discarded FeedBack.
		addPictureTool.setFeedBack(feedBack);
		contentEdit.setText("");
		contentEdit.clearFocus();
	}
	
	public FeedBack getFeedBack(){
		return feedBack;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what){
			case 101: // hide the add-picture panel
				addPictureTool.setVisibility(GONE);
				break;
			case 202: // a picture is shown
				pictureButton.setImageResource(R.drawable.pic_selected);
				break;
			case 203: // no picture is shown
				pictureButton.setImageResource(R.drawable.icon_picture);			
		}
		// Returning false lets the Handler's own handleMessage run as well, which does nothing for
		// a plain Handler.
		return false;
	}

	@Override
	public void onClick(View v) {
		// Every click first drops focus from the text field and hides the keyboard.
		if(context instanceof Activity){
			contentEdit.clearFocus();
			KeyboardHelper.hideKeyboard((Activity)context);
		}
		switch(v.getId()){
			case R.id.picture_button:
				if(addPictureTool.getVisibility() != VISIBLE){
					addPictureTool.setVisibility(VISIBLE);
				} else {
					addPictureTool.setVisibility(GONE);
				}
				break;
			case R.id.button_post:
				if (!isLoggedIn()) {
					ToastHelper.show(context, "亲，您还没有登录哦", 1000);
				} else {
					// The text reaches the FeedBack only here, at post time.
					feedBack.setContent(contentEdit.getText().toString());
					submit();
				}
				break;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Focusing the text field while the panel is visible hides the panel through message 101,
		// which runs later on the handler's looper.
		if(hasFocus && addPictureTool.getVisibility() == VISIBLE){
			handler.sendEmptyMessage(101);
		}
	}

	public void setToolbarListener(ToolBarListener listener){
		this.toolbarListener = listener;
	}
	
	
}
