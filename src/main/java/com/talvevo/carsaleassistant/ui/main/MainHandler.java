package com.talvevo.carsaleassistant.ui.main;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
	final MainActivity activity;

	MainHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 1002 arrives from MainStaticDataCallback once static data is stored. 1003 shows the logged-in
		// user and reloads user data.
		switch (msg.what) {
		case 1002:
			activity.loadCarDetail();
			break;
		case 1003:
			activity.updateUserInfo(true);
			activity.loadUserData();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
