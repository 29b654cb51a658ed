/*
 * Shows one car source, received as a CarSourceInfo extra, in the form views of
 * activity_car_source_detail, and offers actions on it. onCreatePage sets the layout and calls
 * initViews, which reads the extras and looks up and wires the views; bindCarSource then fills
 * them. In bindCarSource, region and wear codes become display names through StaticDataDao, flags
 * choose icon images, and the photo loads through ImageLoader. Clicks open the dialer, the SMS app
 * or a full-screen photo view. When the page was opened with detailType 1, a click can also open
 * the edit page with the same object.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import com.talvevo.carsaleassistant.api.ApiUrls;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.a.StaticDataDao;
import com.talvevo.carsaleassistant.domain.AddressInfo;
import com.talvevo.carsaleassistant.domain.CarSourceInfo;
import com.talvevo.carsaleassistant.domain.WearInfo;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.widget.PhotoViewActivity;
import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CarSourceDetailActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout backBar;
	private TextView editButton;
	private ImageView photoView, colorCompleteYesIcon, colorCompleteNoIcon,
			negotiableIcon;

	private EditText brandEdit, modelEdit, configEdit, priceEdit,colorEdit, contactEdit,
			telephoneEdit,remarkEdit;
	private SelView provinceView, cityView,wearView;

	private CarSourceInfo carSource;
	private int detailType = 0;

	// 展示详情
	private void initViews() {
		// Callers must put a CarSourceInfo under "carSource"; bindCarSource and the click actions
		// dereference it without a null check.
		carSource = (CarSourceInfo) getIntent().getSerializableExtra("carSource");

		// A missing extra gives 0. Only the value 1 shows the edit button and hides action_bar,
		// and CarSourceListActivity opens this page without the extra.
		detailType = getIntent().getIntExtra("detailType", 0);
		editButton = (TextView) findViewById(R.id.tv_edit);
		
		if (detailType==1) {
			editButton.setOnClickListener(this);
			editButton.setVisibility(View.VISIBLE);
			findViewById(R.id.action_bar).setVisibility(View.GONE);
		}

		backBar = (LinearLayout) findViewById(R.id.btn_back);
		backBar.setOnClickListener(this);

		findViewById(R.id.btn_call_phone).setOnClickListener(this);
		findViewById(R.id.btn_send_msg).setOnClickListener(this);

		colorCompleteYesIcon = (ImageView) findViewById(R.id.iv_color_complete_yes);
		colorCompleteNoIcon = (ImageView) findViewById(R.id.iv_color_complete_no);

		negotiableIcon = (ImageView) findViewById(R.id.iv_negotiable);

		photoView = (ImageView) findViewById(R.id.img_photo);
		photoView.setOnClickListener(this);

		brandEdit = (EditText) findViewById(R.id.et_brand);
		modelEdit = (EditText) findViewById(R.id.et_model);
		configEdit = (EditText) findViewById(R.id.et_config);
		priceEdit = (EditText) findViewById(R.id.et_price);
		provinceView = (SelView) findViewById(R.id.auv_province);
		cityView = (SelView) findViewById(R.id.auv_city);
		wearView = (SelView) findViewById(R.id.auv_wear);
		colorEdit = (EditText) findViewById(R.id.et_exterior_color);
		
		contactEdit = (EditText) findViewById(R.id.et_contact);
		telephoneEdit = (EditText) findViewById(R.id.et_telephone);
		remarkEdit = (EditText) findViewById(R.id.et_remark);
		
		bindCarSource();
	}

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.activity_car_source_detail);
		// The layout must be set first because initViews looks up every view by id.
		initViews();
	}

	@Override
	public void onPausePage() {

	}

	@Override
	public void onResumePage() {

	}

	@Override
	public void onDestroyPage() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.tv_edit:
			openEditPage();
			break;
		case R.id.btn_call_phone:
			dialPhone(carSource.getTelephone());
			break;
		case R.id.btn_send_msg:
			// The prefilled SMS text is "尊敬的" followed by the contact name, addressed to the
			// stored telephone number.
			sendSms("尊敬的" + carSource.getContact(), carSource.getTelephone());
			break;
		case R.id.img_photo:
			// This is the same URL that bindCarSource builds for the thumbnail, so the viewer gets
			// the image already shown; the two must change together.
			openPhotoViewer(ApiUrls.godUrl + "common/get/resource?resourceId="+carSource.getResourceId());
			break;
		default:
			break;
		}
	}

	/**
	 * 拨打电话（跳转到拨号界面，用户手动点击拨打）
	 *
	 * @param phoneNum  电话号码
	 */

	private void dialPhone(String phoneNum) {
		Intent intent = new Intent(Intent.ACTION_DIAL);
		Uri data = Uri.parse("tel:" + phoneNum);
		intent.setData(data);
		startActivity(intent);
	}

	/**
	 * 发送短信
	 *
	 * @param content    短信内容
	 * @param phoneNum   电话号码
	 */

	private void sendSms(String content, String phoneNum) {
		// 跳转到发送短信界面，不发送(调用系统应用短信app)

		Uri smsToUri = Uri.parse("smsto:" + phoneNum);

		Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);

		// "sms_body" is the extra that messaging apps read as the prefilled message text.
		intent.putExtra("sms_body", content);

		startActivity(intent);
	}

	/**
	 * 更新色差状态
	 * @param isColorCompleted 是否无色差
	 */
	private void updateColorCompleteIcon(boolean isColorCompleted) {
		// The two icons act as a radio pair: exactly one gets radio_blue and the other radio_gray.
		if (isColorCompleted) {
			colorCompleteYesIcon.setImageResource(R.drawable.radio_blue);
			colorCompleteNoIcon.setImageResource(R.drawable.radio_gray);
		} else {
			colorCompleteYesIcon.setImageResource(R.drawable.radio_gray);
			colorCompleteNoIcon.setImageResource(R.drawable.radio_blue);
		}
	}

	/**
	 * 展示车源
	 */
	private void bindCarSource() {
		brandEdit.setText(carSource.getBrand());
		modelEdit.setText(carSource.getModel());
		configEdit.setText(carSource.getConfig());
		
		// getPrice()是对象Float类型，有可能为null
		if (carSource.getPrice() != null) {
			priceEdit.setText(StringUtils.floatToPlainString(carSource
					.getPrice()));
		}

		// A province code with no region in StaticDataDao leaves the SelView at its layout text;
		// the city lookup below follows the same rule.
		AddressInfo addressInfo = StaticDataDao.getRegionByCode(carSource
				.getProvinceCode());
		if (addressInfo != null) {
			provinceView.setDefaultText(addressInfo.getName());
		}

		addressInfo = StaticDataDao.getRegionByCode(carSource.getCityCode());
		if (addressInfo != null) {
			cityView.setDefaultText(addressInfo.getName());
		}

		// newPercent is matched by value against the wear entries; no match leaves wearView
		// unchanged.
		WearInfo wearInfo= StaticDataDao.getWearByValue(carSource.getNewPercent());
		if (wearInfo!=null) {
			wearView.setDefaultText(wearInfo.getName());
		}
		
		updateNegotiableIcon(carSource.getIsNegotiable());

		colorEdit.setText(carSource.getColor());
		updateColorCompleteIcon(carSource.getIsColorComplete());
		contactEdit.setText(carSource.getContact());
		telephoneEdit.setText(carSource.getTelephone());
		// 备注为null或为"(null)"时不显示
		if (carSource.getRemark() != null) {
			if (!"(null)".equals(carSource.getRemark())) {
				remarkEdit.setText(carSource.getRemark());
			}
		}
		
		String resourceId = carSource.getResourceId();
		// Without a resource id, no image is requested and photoView keeps the visibility set in
		// the layout.
		if (!TextUtils.isEmpty(resourceId)) {
			ImageLoader.getInstance().displayImage(ApiUrls.godUrl + "common/get/resource?resourceId="+resourceId, photoView);
			photoView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 打开图片查看界面
	 */
	private void openPhotoViewer(String imageUrl) {
		if (!TextUtils.isEmpty(imageUrl)) {
			Intent intent = new Intent(this, PhotoViewActivity.class);
			intent.putExtra("img", imageUrl);
			startActivity(intent);
			// zoom_enter animates the viewer in; 0 means no animation for this activity as it goes
			// behind.
			overridePendingTransition(R.anim.zoom_enter, 0);
		}
	}

	/**
	 * 更新是否议价的图片状态
	 * @param isNegotiable 是否可议价
	 */
	private void updateNegotiableIcon(boolean isNegotiable) {
		if (isNegotiable) {
			negotiableIcon.setImageResource(R.drawable.switch_open);
		} else {
			negotiableIcon.setImageResource(R.drawable.switch_close);
		}
	}

	/**
	 * 打开编辑页面
	 */
	private void openEditPage() {
		// Uses the context field BaseActivity sets in onCreate, and passes the unchanged object
		// under the same "carSource" key this page reads.
		Intent intent = new Intent(context, EditCarSourceActivity.class);
		intent.putExtra("carSource", carSource);
		startActivity(intent);
	}

	@Override
	public boolean onMessage(Message msg) {
		// Ignores every message routed to this page and returns false.
		return false;
	}

}
