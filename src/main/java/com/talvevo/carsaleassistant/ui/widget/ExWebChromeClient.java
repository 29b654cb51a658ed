package com.talvevo.carsaleassistant.ui.widget;

import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ExWebChromeClient extends WebChromeClient {
	final WebViewEx webView ;
	ExWebChromeClient(WebViewEx webView)
	{
		this.webView = webView;
	}
	@Override
	public void onConsoleMessage(String message, int lineNumber, String sourceId) {

		// Page console output goes to logcat under the tag "webview".
		Log.d("webview", message + " -- From line "
				+ lineNumber + " of "
				+ sourceId);
	}
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {

		// Returning true claims the alert as handled, so WebView shows no dialog of its own; the
		// alert is confirmed here so that the page's script goes on.
		result.confirm();
		return true;
	}
	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
			JsResult result) {
		new JsConfirmCancelListener(this,result);
		// Returning true keeps WebView from showing its own confirm dialog; with no dialog here the
		// confirm is answered as cancelled, so that the page's script goes on.
		result.cancel();
		return true;
	}
	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result) {

		return super.onJsPrompt(view, url, message, defaultValue, result);
	}
	@Override
	public void onReceivedTitle(WebView view, String title) {

		super.onReceivedTitle(view, title);
	}

}
