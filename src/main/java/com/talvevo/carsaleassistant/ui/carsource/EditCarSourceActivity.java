/*
 * Lets the user edit an existing car listing passed in the launch intent under "carSource", then
 * saves it. The form is filled from that object, and the province, city and wear choices come from
 * StaticDataDao lists. A picture can come from the gallery or the camera. On submit, the form
 * values are written back into the same object, which is sent as JSON, with the temp picture file
 * if a new one was shown, to the modify endpoint. The three lists are kept in the same order as
 * their selectors so that a selector index finds the matching entry, and every view must be bound
 * before fillForm reads or writes it.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import com.talvevo.carsaleassistant.api.ApiUrls;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.a.StaticDataDao;
import com.talvevo.carsaleassistant.domain.AddressInfo;
import com.talvevo.carsaleassistant.domain.CarSourceInfo;
import com.talvevo.carsaleassistant.domain.WearInfo;
import com.talvevo.carsaleassistant.project.http.RequestParams;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.feedback.media.PictureHelper;
import com.talvevo.carsaleassistant.ui.feedback.media.TempPicture;
import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.talvevo.carsaleassistant.utils.FileUtils;
import com.talvevo.carsaleassistant.utils.InputValidator;
import com.talvevo.carsaleassistant.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 *车源编辑界面
 */
public class EditCarSourceActivity extends BaseActivity implements View.OnClickListener,ActionDialogListener{
	private LinearLayout backLayout;
	private LinearLayout pictureHintLayout;
	private FrameLayout pictureLayout;
	private ImageView pictureView;
	private ImageView completeIcon;
	private ImageView incompleteIcon;
	
	private EditText brandEdit;
	private EditText modelEdit;
	private EditText configEdit;
	private EditText priceEdit;
	private EditText colorEdit;
	private EditText contactEdit;
	private EditText telephoneEdit;
	private EditText remarkEdit;
	
	private RelativeLayout negotiableLayout;
	private ImageView negotiableIcon;
	
	private SelView provinceSelector;
	private SelView citySelector;
	private SelView wearSelector;
	
	private TextView submitButton;
	
	private ActionDialog pickDialog;
	
	/**
	 * Read from the intent before any view is filled; fillForm reads it at once, so it must not be
	 * null, and submit changes this same object before serializing it.
	 */
	private CarSourceInfo carSource;
	/**
	 * Each list holds entries in the order of its selector's options, so submit can find an entry
	 * with getSelIndex; cities is replaced each time loadCities runs.
	 */
	private ArrayList<AddressInfo> provinces = new ArrayList<AddressInfo>();
	private ArrayList<AddressInfo> cities = new ArrayList<AddressInfo>();
	private ArrayList<WearInfo> wearList = new ArrayList<WearInfo>();
	
	private Bitmap pictureBitmap = null;// 图像数据
	/**
	 * Set by showPicture and cleared by clearPicture; submit attaches the temp picture file only
	 * while this is true.
	 */
	private boolean pictureChanged = false;
	
	/**
	 * When true, submit lets the price field stay blank.
	 */
	private boolean negotiable = false;
	private boolean colorComplete = true;
	
	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.release_car_source_activity);
		initViews();
	}
	
	private void initViews(){
		carSource = (CarSourceInfo) getIntent().getSerializableExtra("carSource");
		backLayout = (LinearLayout) findViewById(R.id.back_layout);
		backLayout.setOnClickListener(this);
		pictureHintLayout = (LinearLayout) findViewById(R.id.mediaContainer);
		pictureHintLayout.setOnClickListener(this);
		pictureView = (ImageView) findViewById(R.id.mediaImage);
		findViewById(R.id.deleteButton).setOnClickListener(this);
		findViewById(R.id.completeLayout).setOnClickListener(this);
		findViewById(R.id.incompleteLayout).setOnClickListener(this);
		completeIcon = (ImageView) findViewById(R.id.completeIcon);
		incompleteIcon = (ImageView) findViewById(R.id.incompleteIcon);
		pictureLayout = (FrameLayout) findViewById(R.id.layoutPic);
		
		brandEdit = (EditText) findViewById(R.id.brandEdit);
		modelEdit = (EditText) findViewById(R.id.modelEdit);
		configEdit = (EditText) findViewById(R.id.configEdit);
		priceEdit = (EditText) findViewById(R.id.priceEdit);
		provinceSelector = (SelView) findViewById(R.id.province_selector);
		// The province selector's change listener is given this activity.
		provinceSelector.setOnDataChangeListener(new EditSelectListener(EditCarSourceActivity.this));
		negotiableLayout = (RelativeLayout) findViewById(R.id.negotiableLayout);
		negotiableLayout.setOnClickListener(this);
		negotiableIcon = (ImageView) findViewById(R.id.negotiableIcon);
		citySelector = (SelView) findViewById(R.id.city_selector);
		wearSelector = (SelView) findViewById(R.id.wear_selector);
		colorEdit = (EditText) findViewById(R.id.colorEdit);
		contactEdit = (EditText) findViewById(R.id.contactEdit);
		telephoneEdit = (EditText) findViewById(R.id.telephoneEdit);
		remarkEdit = (EditText) findViewById(R.id.remarkEdit);
		
		submitButton = (TextView) findViewById(R.id.confirmButton);
		submitButton.setOnClickListener(this);
		
		// Runs last because it writes into every field bound above.
		fillForm();
	}
	
	private void fillForm(){
		brandEdit.setText(carSource.getBrand());
		modelEdit.setText(carSource.getModel());
		configEdit.setText(carSource.getConfig());
		provinces = StaticDataDao.listProvinces();
		if(provinces!=null && provinces.size()>0){
			ArrayList<String> options = new ArrayList<String>();
			int selIndex = 0;
			int size = provinces.size();
			for(int i=0;i<size;i++){
				AddressInfo info = provinces.get(i);
				options.add(info.getName());
				// selIndex stays 0 when no code matches, so the first province is preselected; if
				// several match, the last one wins.
				if(info.getCode().equals(carSource.getProvinceCode())){
					selIndex = i;
				}
			}
			provinceSelector.setItems(options, selIndex);
			// Loads the cities of the preselected province so that the two selectors agree from
			// the start.
			loadCities(selIndex);
		}
		wearList = StaticDataDao.listWears();
		if(wearList!=null && wearList.size()>0){
			ArrayList<String> options = new ArrayList<String>();
			int selIndex = 0;
			int size = wearList.size();
			for(int i=0;i<size;i++){
				WearInfo wearInfo = wearList.get(i);
				options.add(wearInfo.getName());
				// Wear entries are matched by value against the stored new-percent, with the same
				// fall back to index 0 as provinces.
				if(wearInfo.getValue() == carSource.getNewPercent()){
					selIndex = i;
				}
			}
			wearSelector.setItems(options, selIndex);
		}
		// A null price leaves the field empty instead of showing a number.
		if(carSource.getPrice()!=null){
			priceEdit.setText(StringUtils.floatToPlainString(carSource.getPrice()));
		}
		setNegotiable(carSource.getIsNegotiable());
		colorEdit.setText(carSource.getColor());
		colorComplete = carSource.getIsColorComplete();
		updateColorIcons();
		contactEdit.setText(carSource.getContact());
		telephoneEdit.setText(carSource.getTelephone());
		// A remark stored as the literal text "(null)" is shown as an empty field.
		remarkEdit.setText("(null)".equals(carSource.getRemark()) ? "" : carSource.getRemark());
		
		// A stored resource id means the listing already has a picture, which is loaded by that id
		// into pictureView; otherwise the tap-to-add hint is shown.
		if(!TextUtils.isEmpty(carSource.getResourceId())){
			showPictureLayout(true);
			ImageLoader.getInstance().displayImage(ApiUrls.godUrl + "common/get/resource?resourceId="+carSource.getResourceId(), pictureView);
		}else{
			showPictureLayout(false);
		}
	}
	
	/**
	 * Replaces cities with the children of the province at provinceIndex and preselects the
	 * listing's city code, or index 0 if none matches; if no cities come back, citySelector keeps
	 * its old items while cities no longer matches them.
	 */
	void loadCities(int provinceIndex){
		cities = StaticDataDao.listRegionsByParentId(provinces.get(provinceIndex).getId());
		ArrayList<String> options = new ArrayList<String>();
		if(cities!=null && cities.size()>0){
			int selIndex = 0;
			int size = cities.size();
			for(int i=0;i<size;i++){
				AddressInfo info =cities.get(i);
				options.add(info.getName());
				if(info.getCode().equals(carSource.getCityCode())){
					selIndex = i;
				}
			}
			citySelector.setItems(options,selIndex);
		}
	}
	
	/**
	 * Exactly one of the two icons shows the hover drawable, matching colorComplete.
	 */
	private void updateColorIcons(){
		if(colorComplete){
			completeIcon.setImageResource(R.drawable.checkpoint_hover);
			incompleteIcon.setImageResource(R.drawable.checkpoint);
		}else{
			completeIcon.setImageResource(R.drawable.checkpoint);
			incompleteIcon.setImageResource(R.drawable.checkpoint_hover);
		}
	}
	
	private void submit(){
		try{
			// 获取表单输入
			String brand = brandEdit.getText().toString().trim();
			String model = modelEdit.getText().toString().trim();
			String config = configEdit.getText().toString().trim();
			String priceString = priceEdit.getText().toString().trim();
			String contactName = contactEdit.getText().toString().trim();
			String contactPhone = telephoneEdit.getText().toString().trim();
			// 验证输入
			if(InputValidator.checkRequired(this, brand, "请输入车辆品牌！")&&
				InputValidator.checkRequired(this, model, "请输入车辆型号！")&&
				InputValidator.checkRequired(this, config, "请输入车辆配置！")&&
				(negotiable||(InputValidator.checkRequired(this, priceString, "请输入车辆价格！")))&&
				InputValidator.checkRequired(this, contactName, "请输入联系人！")&&
				InputValidator.checkRequired(this, contactPhone, "请输入联系电话！")){
			
				// Entries are found by selector index in the parallel lists; an index out of range
				// throws, and the catch below shows the generic error toast.
				int wearValue = wearList.get(wearSelector.getSelIndex()).getValue();
				String color = colorEdit.getText().toString().trim();
				String cityCode = cities.get(citySelector.getSelIndex()).getCode();
				String provinceCode = provinces.get(provinceSelector.getSelIndex()).getCode();
				// 更新车源对象
				carSource.setBrand(brand);
				carSource.setModel(model);
				carSource.setConfig(config);
				carSource.setIsNegotiable(negotiable);
				carSource.setIsNew(false);
				// A wear value of 10 marks the car as new; any other value leaves isNew false.
				if(wearValue == 10){
					carSource.setIsNew(true);
				}
				carSource.setNewPercent(wearValue);
				carSource.setColor(color);
				// A blank price, which is allowed only when negotiable, keeps the old stored
				// price. Text that is not a number, such as "12a", makes parseFloat throw, and the
				// outer catch shows the error toast.
				if(!TextUtils.isEmpty(priceString)){
					carSource.setPrice(Float.parseFloat(priceString));
				}
				carSource.setIsColorComplete(colorComplete);
				carSource.setCityCode(cityCode);
				carSource.setProvinceCode(provinceCode);
				carSource.setContact(contactName);
				carSource.setTelephone(contactPhone);
				// The remark is saved untrimmed, unlike the other text fields.
				carSource.setRemark(remarkEdit.getText().toString());
				// 提交修改
				Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
		        String carSourceString = gson.toJson(carSource);
				RequestParams params = new RequestParams();
				params.put("carSource",carSourceString);
				// The temp picture file is attached only after a new picture was shown. If the
				// file is missing, a toast says so and nothing is sent.
				if(pictureChanged){
					try {
						params.put("file", new File(TempPicture.tempPicturePath), "multipart/form-data");
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						ToastHelper.show(context, "获取图像出错，请重试！", 1000);
						return;
					}
				}
				// The request times out after 20000 ms, and EditResultCallback gets the result.
				ManagerRegistry.getInstance().getNetworkManager().requestWithTimeout(ApiUrls.godUrl + "carsource/ca/modify?", params, new EditResultCallback(this), 20000);
			}
		}catch(Exception ex){
			ToastHelper.show(context,"您输入的信息有误，请仔细检查！", 1000);
		}
	}
	
	/**
	 * Drops both a newly chosen picture and the stored resource id, so the object submitted next
	 * carries neither.
	 */
	private void clearPicture(){
		pictureChanged = false;
		carSource.setResourceId(null);
		showPictureLayout(false);
	}
	
	private void setNegotiable(boolean isNegotiable){
		negotiable = isNegotiable;
		if(isNegotiable){
			negotiableIcon.setImageResource(R.drawable.save_pwd_checkbox_hover);
		}else{
			negotiableIcon.setImageResource(R.drawable.save_pwd_checkbox);
		}
	}
	
	/**
	 * A null bitmap is ignored. Otherwise the stored resource id is cleared, so that the new file
	 * sent by submit takes its place.
	 */
	private void showPicture(Bitmap bitmap){
		if (bitmap != null) {
			pictureChanged = true;
			carSource.setResourceId(null);
			showPictureLayout(true);
			pictureView.setImageBitmap(bitmap);
		}
	}
	
	private void showPictureLayout(boolean show){
		if(show){
			pictureHintLayout.setVisibility(View.GONE);
			pictureLayout.setVisibility(View.VISIBLE);
		}else{
			pictureHintLayout.setVisibility(View.VISIBLE);
			pictureLayout.setVisibility(View.GONE);
		}
	}
	
	private void showPickDialog(){
		if(pickDialog==null){
			// Created on first use and then reused; this activity receives the gallery and camera
			// choices.
			pickDialog = new ActionDialog(context);
			pickDialog.setListener(this);
		}
		pickDialog.show();
	}
	/**
	 * 从外部选择照片
	 */
	private void loadPictureFromUri(Uri uri){
		try {
			// Reset first so that the finally block can tell a failed load, whether it threw or
			// returned null, and show the error toast in either case.
			pictureBitmap = null;
			pictureBitmap = PictureHelper.loadBitmapFromUri(context, uri);
			showPicture(pictureBitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(pictureBitmap == null){
				ToastHelper.show(context,"获取图像出错，请重试！", 1000);
			}
		}
	}
	
	private void loadPictureFromCamera(){
		// 判断需要显示的图片是否存在
		if (!FileUtils.existsPath(TempPicture.tempPicturePath)) {
			ToastHelper.show(context, "获取图像出错，请重试！", 1000);
			return;
		}
		pictureBitmap = PictureHelper.loadCapturedPhoto();
		showPicture(pictureBitmap);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back_layout:
			finish();
			break;
		case R.id.completeLayout:
			if(!colorComplete){
				colorComplete = true;
				updateColorIcons();
			}
			break;
		case R.id.incompleteLayout:
			if(colorComplete){
				colorComplete = false;
				updateColorIcons();
			}
			break;
		case R.id.mediaContainer:
			showPickDialog();
			break;
		case R.id.negotiableLayout:
			// Flipped here and then passed to setNegotiable, which stores the same value and
			// updates the checkbox icon.
			negotiable = !negotiable;
			setNegotiable(negotiable);
			break;
		case R.id.deleteButton:
			clearPicture();
			break;
		case R.id.confirmButton:
			submit();
			break;
		}
	}
	@Override
	public void onGallerySelected() {
		// The result arrives in onActivityResult, which treats request code 200 as a gallery pick.
		PictureHelper.openGallery(this);
	}

	@Override
	public void onCameraSelected() {
		// The photo goes to the temp path; the result comes back as request code 201.
		PictureHelper.openCamera(this, TempPicture.tempPicturePath);
	}

	@Override
	public void onPausePage() {
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored, so the current picture stays as it was.
		if(resultCode == Activity.RESULT_OK){
			switch (requestCode) {
			case 200:
				// 从外部获取图片
				if(data != null) {
					// 图片Uri
					Uri uri = data.getData();
					loadPictureFromUri(uri);
				}
				break;
			case 201:
				// 直接拍摄的图片
				loadPictureFromCamera();
				break;
			}
		}
	}
	@Override
	public boolean onMessage(Message msg) {
		return false;
	}

	@Override
	public void onDestroyPage() {
		
	}

	@Override
	public void onResumePage() {
		
	}
	
}
