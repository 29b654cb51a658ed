/*
 * Dialog click listener that answers a held JavaScript confirm as cancelled, whichever button was
 * pressed.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmCancelListener implements DialogInterface.OnClickListener{
	final ExWebChromeClient chromeClient;
	private final JsResult result;
	JsConfirmCancelListener(ExWebChromeClient client,JsResult result)
	{
		chromeClient =client;
		this.result = result;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The which argument is not read.
		result.cancel();
	}

}
