/*
 * Builds the home screen from a boolean extra that says whether the user is logged in. initHome
 * registers push under the device id, starts the static-data fetch when logged in, and then sets
 * up the text views and the banner. The fetch answers through MainStaticDataCallback. The
 * non-private methods for dialogs, car detail loading and hiding the loading dialog can be reached
 * by same-package callback and command classes, which are all given this activity. The banner
 * manager created in initBanner follows the page's pause, resume and destroy hooks.
 */
package com.talvevo.carsaleassistant.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.application.AppEnvironment;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.project.jpush.PushManager;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.main.homepage.BannerViewManager;
import com.talvevo.carsaleassistant.ui.widget.DialogHelper;
import com.talvevo.carsaleassistant.ui.widget.LoadingDialog;

/**
 * @ClassName: MainActivity
 * @Description: 主页
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
	private final int requestLoginCode = 1001;
	private final int requestRetryCode = 1002;
	LoadingDialog loadingDialog;
	private Context activityContext = null;
	private TextView loginText;
	private TextView companyNameText;
	private TextView userNameText;
	private RelativeLayout bannerLayout;
	/** 广告轮播 **/
	private BannerViewManager bannerManager;
	/** 是否已登录 */
	private boolean loginType = false;

	/** 完成跳转首页操作 */
	private void initHome() {
		// 注册推送服务
		registerPush();
		
		// Only a logged-in launch shows the loading dialog and asks the server for static data; a
		// guest launch goes straight to the views.
		if (loginType) {
			// 加载用户数据
			loadUserData();
		}
		
		// 初始化文字控件
		initTextViews();
		
		// 轮播初始化
		initBanner();
	}

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.activity_main);
		// 获取上下文
		activityContext = this;
		// 禁用转换动画
		enableExitAnimation = false;
		// 允许双击退出
		doubleBackToExit = true;
		
		// A missing extra reads as false, so a launch that omits it behaves as not logged in; this
		// must be read before initHome, which branches on it.
		loginType = getIntent().getBooleanExtra("logintype", false);
		// 跳转的首页
		initHome();
	}

	/**
	 * Created during construction with this activity, so it exists before onCreatePage or
	 * onMessage can use it.
	 */
	Handler handler = new MainHandler(this);

	@Override
	public boolean onMessage(Message msg) {
		switch (msg.what) {
		case 1003:
			// Forwards what 1003 to MainHandler as a new empty message, so the original obj and
			// data are not passed on.
			handler.sendEmptyMessage(1003);
			break;
		}
		return false;
	}

	@Override
	public void onPausePage() {
		// bannerManager的暂停
		if (bannerManager != null) {
			bannerManager.onPause();
		}
	}

	@Override
	public void onResumePage() {
		// bannerManager的启动
		if (bannerManager != null) {
			bannerManager.onResume();
		}
	}

	@Override
	public void onDestroyPage() {
		// bannerManager的销毁
		if (bannerManager != null) {
			bannerManager.onDestroy();
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.main_default_page_login:
			intent = new Intent(activityContext, LoginActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.zoom_enter, 0);
			break;
		default:
			break;
		}
	}

	/** 初始化广告轮播 **/
	private void initBanner() {
		bannerLayout = (RelativeLayout) this
				.findViewById(R.id.default_page_banner);
		// bannerManager is only set here, which is why the lifecycle hooks check it for null.
		bannerManager = new BannerViewManager(activityContext, bannerLayout);
	}

	/** 初始化文字控件 */
	private void initTextViews() {
		companyNameText = (TextView) this
				.findViewById(R.id.main_company_name_text);
		loginText = (TextView) this.findViewById(R.id.main_default_page_login);
		userNameText = (TextView) this.findViewById(R.id.main_user_name_text);
		// Must follow the three findViewById calls, since updateUserInfo writes to those views.
		updateUserInfo(loginType);
		loginText.setOnClickListener(this);
	}

	/** 更新用户信息 */
	void updateUserInfo(boolean loggedIn) {
		// Logged in shows the company and user name and hides the login link; logged out hides
		// both names and shows the link, which opens LoginActivity through onClick.
		if (loggedIn) {
			if (UserSession.getCurrentUser().getName() != null) {
				companyNameText.setText(UserSession.getCurrentUser().getCompanyName());
			}
			if (UserSession.getCurrentUser().getName() != null) {
				userNameText.setText(UserSession.getCurrentUser().getName());
			}
			companyNameText.setVisibility(View.VISIBLE);
			userNameText.setVisibility(View.VISIBLE);
			loginText.setVisibility(View.GONE);
			userNameText.setText(UserSession.getCurrentUser().getName());
		} else {
			companyNameText.setVisibility(View.GONE);
			userNameText.setVisibility(View.GONE);
			loginText.setVisibility(View.VISIBLE);
		}
	}

	/** 加载用户数据 */
	final void loadUserData() {
		showLoading();
		// The loading dialog shown here stays up until hideLoading is called.
		ManagerRegistry.getInstance().getNetworkManager()
				.fetchStaticData(new MainStaticDataCallback(this));
	}

	/** 显示网络异常弹框 */
	final void showNetworkErrorDialog() {
		DialogHelper
				.showDialog(this, "提示", "退出", "重试", "网络异常或服务端数据异常！",
						new ExitCommand(this), new RefreshCommand(this),
						false);
	}

	/** 加载汽车详细数据 */
	final void loadCarDetail() {
		// Requests every car for the current caId; StaticDataLoadCallback receives the answer.
		ManagerRegistry
				.getInstance()
				.getNetworkManager()
				.fetchAllCars(UserSession.getCaId(),
						new StaticDataLoadCallback(this));
	}

	/** 显示信息不完善弹框 */
	final void showIncompleteInfoDialog() {
		DialogHelper.showDialog(activityContext, null, "退出", null,
				"车型信息不完善，请联系管理员进行完善后使用！", new ExitAppCommand(this),
				null, true);
	}

	/** 注册推送服务 */
	private void registerPush() {
		// 开启推送
		PushManager.getInstance(this).configureNotification();
		// 保存deviceId别名
		PushManager.getInstance(this).setAlias(AppEnvironment.deviceId);
		Log.d("Token", "[DeviceId------------] " + AppEnvironment.deviceId);
	}

	/** 显示Loading */
	private void showLoading() {
		// Created on first use and reused, so repeated loads show the same dialog.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
		}
		loadingDialog.show("正在加载...");
	}

	/** 隐藏Loading */
	final void hideLoading() {
		// Covers the case where showLoading never ran.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}
}
