/*
 * Callback given the WebView whose page finished loading, called from ExWebViewClient.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.webkit.WebView;

public interface PageFinishedListener {
	void onPageReady(WebView view);
}
