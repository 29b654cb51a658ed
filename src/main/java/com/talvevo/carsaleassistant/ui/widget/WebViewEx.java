/*
 * Configures a WebView at construction: narrow-column layout, no saved passwords or form data, no
 * wide viewport or built-in zoom, JavaScript on and allowed to open windows, long click off, and
 * scrollbars drawn inside the content. It installs an ExWebViewClient and an ExWebChromeClient,
 * each given this view. The setters store a page-finished listener and a move-event flag in
 * fields.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewEx extends WebView {

	private Context context;
	
	public int maxProgress = 100;
	private boolean moveEventEnabled = true;
	private boolean verticalScrollEnabled = false;
	
	// 加载监听器
	PageFinishedListener pageFinishedListener = null;
	
	/**
	 * Field initializers run after the WebView super constructor and before applySettings, so both
	 * clients exist when they are installed.
	 */
	WebViewClient viewClient = new ExWebViewClient(this);
	WebChromeClient chromeClient = new ExWebChromeClient(this);
	
	public WebViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		applySettings();
	}
	
	public WebViewEx(Context context) {
		super(context);
		this.context = context;
		applySettings();
	}


	private void applySettings() {
		
		WebSettings settings = getSettings();
		if (settings != null) {
			
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
			settings.setSavePassword(false);
			settings.setSaveFormData(false);
			settings.setUseWideViewPort(false);
			settings.setBuiltInZoomControls(false);
			settings.setJavaScriptEnabled(true);
			settings.setJavaScriptCanOpenWindowsAutomatically(true);
			
			// long click
			setLongClickable(false);
			// This goes to the override below, so it only stores false.
			setVerticalScrollBarEnabled(verticalScrollEnabled);
			setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
			// 设置加载监听器
			setWebViewClient(viewClient);
			setWebChromeClient(chromeClient);
		}
	}
	
	/**
	 * 设置加载监听器
	 * @param pageFinishedListener
	 */
	public void setOnPageFinishedListener(PageFinishedListener pageFinishedListener){
		this.pageFinishedListener = pageFinishedListener;
	}
	
	/**
	 * 是否请求移动事件，默认为true
	 * @param value
	 */
	public void setRequestMoveEvent(boolean value){
		this.moveEventEnabled = value;
	}
	
	/**
	 * Records the flag only; super is not called, so the base view's own scrollbar setting is left
	 * unchanged.
	 */
	@Override
	public void setVerticalScrollBarEnabled(boolean v) {
		verticalScrollEnabled = v;
	}
	
}
