/*
 * Collects four search filters and hands them to FailedCustomerListActivity as message 1006
 * through dispatchMessage, then closes. The Bundle keys here must match the ones the list reads,
 * including "carMode" for the model. The base class's exit-animation flag is switched off, and
 * finish supplies its own slide-out to the right.
 */
package com.talvevo.carsaleassistant.ui.failed;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;

public class SearchFailedCustomerActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout backButton;
    private EditText nameEdit, phoneEdit;
    private EditText brandEdit, modelEdit;
    private LinearLayout searchButton;

    private void initViews() {
        // 取消退出界面动画
        enableExitAnimation = false;
        
        backButton = (LinearLayout) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        nameEdit = (EditText) findViewById(R.id.name_edit);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        brandEdit = (EditText) findViewById(R.id.brand_edit);
        modelEdit = (EditText) findViewById(R.id.model_edit);
        searchButton = (LinearLayout) findViewById(R.id.btn_submit_search);
        searchButton.setOnClickListener(this);
    }

    private void submitSearch() {
        // Disabled so a second tap cannot send the search twice before the page closes.
        searchButton.setClickable(false);
        // Empty fields are sent as empty strings, and the list treats an empty value as no filter.
        String carBrand = brandEdit.getText().toString().trim();
        String carModel = modelEdit.getText().toString().trim();
        String customerName = nameEdit.getText().toString().trim();
        String customerPhone = phoneEdit.getText().toString().trim();
        Message message = Message.obtain();
        message.what = 1006;
        Bundle data = new Bundle();
        data.putString("customerName", customerName);
        data.putString("customerPhone", customerPhone);
        data.putString("carBrand", carBrand);
        data.putString("carMode", carModel);
        message.setData(data);
        dispatchMessage(FailedCustomerListActivity.class, message);
        finish();
    }

    @Override
    public void onCreatePage(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_failed);
        initViews();
    }

    @Override
    public boolean onMessage(Message msg) {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Set right after super.finish() so this slide-out replaces the default close transition,
        // both for back and for search.
        overridePendingTransition(0, R.anim.slide_out_right);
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
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit_search:
                submitSearch();
                break;
            default:
                break;
        }
    }
}
