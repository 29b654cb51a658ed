/*
 * Shows a web page in an embedded web view, taking its address from the launching intent's "uri"
 * extra, under a fixed title with a back control that closes the screen. onCreate sets the layout
 * and calls initViews, which wires the back control and then calls loadBanner. The web view is
 * configured and loaded only when the extra is present and non-empty; otherwise the page stays
 * blank. Zoom is fixed: pinch and built-in zoom controls are off, and the initial scale comes from
 * the device width.
 */
package com.talvevo.carsaleassistant.ui.main;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.widget.WebViewEx;

public class BannerWebActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private LinearLayout backLayout;
    private WebViewEx webView;
    private String url;
    private final String uriKey = "uri";

    private void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.layout_back);
        backLayout.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("活动详情");
        loadBanner();
    }

    private void loadBanner() {
        url = getIntent().getStringExtra(uriKey);
        // A null or empty extra skips all setup, so webView stays null in that case.
        if (url != null && !url.equals("")) {
            webView = (WebViewEx) findViewById(R.id.webView);
            WebSettings settings = webView.getSettings();
            webView.setHorizontalScrollbarOverlay(false);
            webView.setVerticalScrollbarOverlay(false);
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setUseWideViewPort(false);
            settings.setBuiltInZoomControls(false);
            settings.setSupportZoom(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setLongClickable(false);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            // scale the page, laid out for a 720px wide screen, to the device width
            int zoomRatio = (int) (getScreenWidth() / (double) designWidth * 100.0);
            // Example: on a 1080px wide display, 1080 / 720 * 100 = 150, so the page opens at
            // 150%. On a 480px display the int cast truncates 66.67 to 66.
            webView.setInitialScale(zoomRatio);
            webView.loadUrl(url);
        }
    }

    private final int designWidth = 720;

    private int getScreenWidth() {
        return getWindowManager().getDefaultDisplay().getWidth();
    }

    @Override
    public void onCreatePage(Bundle savedInstanceState) {

    }

    @Override
    public boolean onMessage(Message msg) {
        return false;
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
            case R.id.layout_back:
                finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view setup happen here, after super.onCreate, rather than in onCreatePage,
        // which is left empty.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initViews();
    }
}
