/*
 * WebViewClient tied to a WebViewEx. It runs that view's page-finished listener when a page
 * finishes and clears the background on page start. Every navigation is sent back through the
 * WebViewEx, so links load inside it.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ExWebViewClient extends WebViewClient {
	final WebViewEx webView ;
	ExWebViewClient(WebViewEx webView)
	{
		this.webView = webView;
	}
	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}
	@SuppressLint("NewApi")
	@Override
	public void onPageFinished(WebView view, String url) {
		// The listener is optional, and when it is null nobody is told.
		if(webView.pageFinishedListener != null){
			webView.pageFinishedListener.onPageReady(view);
		}
		super.onPageFinished(view, url);

	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	    // The view's background is cleared on every page start.
	    view.setBackgroundColor(Color.TRANSPARENT);
		super.onPageStarted(view, url, favicon);
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.d("WebViewClient", "shouldOverrideUrlLoading");
		// Loading through the owner and returning true stops the system from handing the link to
		// another app.
		webView.loadUrl(url);

		return true;
	}
}
