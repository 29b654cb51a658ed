/*
 * Parses the static-data response with Gson into a SelStaticData, stores it in the user session
 * and posts message 1002 to the main handler; a request error or any parse exception instead
 * dismisses loading and shows the network-error dialog.
 */
package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.domain.staticdata.SelStaticData;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.api.ResultCallback;
import com.google.gson.Gson;

class MainStaticDataCallback implements ResultCallback {
	final MainActivity activity;

	MainStaticDataCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int errCode, String errMsg) {

		activity.loadingDialog.dismiss();
		activity.showNetworkErrorDialog();
	}

	@Override
	public void onResult(Object result) {

		try {

			SelStaticData staticData = new Gson().fromJson(result.toString(),

			SelStaticData.class);

			UserSession.setStaticData(staticData);

			// Sent only after the data is stored, so whatever handles 1002 can read it from the
			// session.
			activity.handler.sendEmptyMessage(1002);

		} catch (Exception e) {
			e.printStackTrace();
			activity.loadingDialog.dismiss();
			activity.showNetworkErrorDialog();
		}
	}
}
