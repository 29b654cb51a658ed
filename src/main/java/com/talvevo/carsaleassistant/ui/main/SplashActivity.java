/*
 * Runs the launch screen: it reads device info, paints the background, and then either logs in
 * automatically or waits. When a saved server address is restored into ApiUrls.baseUrl and a saved
 * login exists, autoLogin sends the number and the MD5 of the saved password through the network
 * manager to SplashCallback. Otherwise message 1 is posted to SplashHandler after 2000 ms.
 * navigateToMain opens MainActivity with the logintype extra and finishes this page.
 */
package com.talvevo.carsaleassistant.ui.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.application.AppEnvironment;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.widget.SoftEnterPage;
import com.talvevo.carsaleassistant.utils.BitmapUtils;
import com.talvevo.carsaleassistant.utils.Md5Utils;
import com.talvevo.carsaleassistant.utils.OSUtils;
import com.talvevo.carsaleassistant.utils.PreferenceUtils;
import com.talvevo.carsaleassistant.utils.StringUtils;

/**
 * 启动页
 * 
 */
public class SplashActivity extends BaseActivity {

	/**
	 * Filled by hasSavedLogin and read by autoLogin, so hasSavedLogin must run first.
	 */
	private String loginNumber = "";
	private String loginPassword = "";

	/**
	 * 跳转到主页
	 * 
	 * @param loginType
	 *            登陆方式 0:登陆后跳转；1:选择不登录跳转
	 */
	void navigateToMain(int loginType) {
		Intent intent = new Intent(this, MainActivity.class);
		// 0 passes true and 1 passes false; any other value adds no extra, which MainActivity
		// reads as false.
		switch (loginType) {
		case 0:
			intent.putExtra("logintype", true);
			break;
		case 1:
			intent.putExtra("logintype", false);
			break;
		default:
			break;
		}

		startActivity(intent);
		this.finish();
	}

	/** 恢复已保存的服务端地址 **/
	private boolean restoreServerUrl() {

		// 读取服务端地址
		String savedUrl = PreferenceUtils.getString("key_server_url",
				"");

		// An empty saved address leaves ApiUrls.baseUrl as it was and makes onCreatePage skip
		// auto-login.
		if (StringUtils.isEmpty(savedUrl)) {
			return false;
		} else {
			ApiUrls.baseUrl = savedUrl;
			return true;
		}

	}

	/** 显示软件初次进入 **/
	void showSoftEnterPage(int textImageRes) {
		SoftEnterPage softEnterPage = new SoftEnterPage(this);
		softEnterPage.setupPages(textImageRes);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// addContentView lays the page over the existing splash content at full size, leaving that
		// content underneath.
		addContentView(softEnterPage, params);
	}

	/** 是否存在登陆记录 **/
	private boolean hasSavedLogin() {
		this.loginNumber = PreferenceUtils.getString(
				"key_LoginNumber", "");
		this.loginPassword = PreferenceUtils.getString(
				"key_LoginPwd", "");

		// Both values must be non-empty before the saved login status flag is consulted; that flag
		// defaults to false.
		if (StringUtils.isEmpty(loginNumber)
				|| StringUtils.isEmpty(loginPassword)) {
			return false;
		} else {
			return PreferenceUtils.getBoolean(
					"key_login_status", false);
		}
	}

	/** 自动登陆 **/
	private void autoLogin() {
		// The stored password is hashed here before sending, with AppEnvironment.deviceId
		// alongside.
		String encryptPassword = Md5Utils
				.md5(loginPassword);
		ManagerRegistry.getInstance().getNetworkManager()
				.login(loginNumber, encryptPassword, AppEnvironment.deviceId, new SplashCallback(this));
	}

	// -------------------------------------------------------------

	@Override
	public void onCreatePage(Bundle savedInstanceState) {

		// 设置布局文件
		setContentView(R.layout.activity_splash);

		// 初始化设备信息
		OSUtils.initDeviceInfo(this);

		// 禁用转换动画
		enableExitAnimation = false;

		// 设置背景
		LinearLayout layout = (LinearLayout) findViewById(R.id.splash_container);

		Bitmap bmp = BitmapUtils.decodeResource(this, R.drawable.activity_splash_bg);
		BitmapDrawable bd = new BitmapDrawable(bmp);

		layout.setBackgroundDrawable(bd);

		// 已保存服务端地址
		if (this.restoreServerUrl()) {
			// 尝试自动登陆
			if (!this.hasSavedLogin()) {
				// Each path without auto-login waits two seconds and leaves the next step to
				// SplashHandler's message 1.
				this.handler.sendEmptyMessageDelayed(1, 2000);
			} else {
				this.autoLogin();
			}
		} else {
			this.handler.sendEmptyMessageDelayed(1, 2000);
		}

	}

	// -------------------------------------------------------------
	// Handler消息处理

	Handler handler = new SplashHandler(this);

	@Override
	public boolean onMessage(Message msg) {
		return false;
	}

	// -------------------------------------------------------------
	// 页面进入、离开处理

	@Override
	public void onPausePage() {
		// Reports the page pause and resume to JPush, as its SDK expects from each activity.
		JPushInterface.onPause(this);
	}

	@Override
	public void onResumePage() {
		JPushInterface.onResume(this);
	}

	@Override
	public void onDestroyPage() {
		// A splash left early launches no main screen.
		handler.removeCallbacksAndMessages(null);
	}

}
