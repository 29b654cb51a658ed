/*
 * Edits a failed customer passed in under the "customer" extra. The form is filled from that
 * object, and on submit the edited fields and a new failure record are written back into the same
 * object, serialized with Gson and sent to the modify-failed-customer URL. The reply goes to
 * EditFailedCustomerCallback, and the handler field and hideLoading are the hooks it can use to
 * act on this page. Failed-reason choices come from the session's static data, and the selected
 * index is used to look up the reason id, so the list shown and the list indexed must stay in the
 * same order.
 */
package com.talvevo.carsaleassistant.ui.failed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.customer.Customer;
import com.talvevo.carsaleassistant.domain.customer.FailedCustomer;
import com.talvevo.carsaleassistant.domain.customer.FailedCustomerEx;
import com.talvevo.carsaleassistant.domain.staticdata.FailedReason;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.widget.LoadingDialog;
import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 战败客户编辑
 */
public class EditFaliedCustomerActivity extends BaseActivity implements View.OnClickListener {

    final private int requestCode = 1001;
    private EditText nameEdit, cellphoneEdit, commentEdit;
    private SelView failedTimeView, failedReasonView, nextFollowUpView;
    /**
     * Set only by fillForm when the intent carries a customer. If it stays null, buildCustomerJson
     * throws inside its try block and returns null, so submitting shows the input-error toast.
     */
    FailedCustomer failedCustomer;
    private LinearLayout backButton;
    private LinearLayout submitButton;
    private LoadingDialog loadingDialog;

    //请求结果处理
    Handler handler = new EditFailedCustomerHandler(this);

    private String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void initViews() {
        backButton = (LinearLayout) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        submitButton = (LinearLayout) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        nameEdit = (EditText) findViewById(R.id.edit_name);
        cellphoneEdit = (EditText) findViewById(R.id.edit_cellphone);
        failedTimeView = (SelView) findViewById(R.id.sel_faildtime);
        failedReasonView = (SelView) findViewById(R.id.sel_faildreason);
        commentEdit = (EditText) findViewById(R.id.edit_comment);
        nextFollowUpView = (SelView) findViewById(R.id.sel_next_time);
        // The next follow-up time defaults to now, and fillForm may overwrite it with the
        // customer's stored time.
        String curDate = DateFormateUtil.formatNow(DateFormateUtil.DateFormater.NORMAL.getValue());
        nextFollowUpView.setDefaultText(curDate);
        fillForm();
    }

    private void showLoading(String message) {
        // The dialog is created lazily and reused. hideLoading clears the reference, so the next
        // call builds a fresh dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show(message);
    }

    private void fillForm() {
        Intent intent = getIntent();
        // Without the extra, the form stays empty and failedCustomer stays null.
        if (intent.hasExtra("customer")) {
            failedCustomer = (FailedCustomer) intent.getSerializableExtra("customer");
            if (failedCustomer != null) {
                nameEdit.setText(failedCustomer.getCustomer().getName());
                cellphoneEdit.setText(failedCustomer.getCustomer().getCellphone());
                String comment = failedCustomer.getCustomer().getComment();
                commentEdit.setText(comment);

                // Names are collected in the same order as the static reason list, so the index
                // selected here maps back to the right reason id in buildCustomerJson.
                ArrayList<String> reasonNames = new ArrayList<String>();
                for (FailedReason reason : UserSession.getStaticData().getFailedReason()) {
                    reasonNames.add(reason.getName());
                }

                failedReasonView.setItemsByValue(reasonNames, failedCustomer.getFailedCustomerEx().getFailedReason());
                // The failure date is shown in the DD pattern and read back with parseDate in
                // buildCustomerJson, so the two formats must agree or the submit is refused.
                failedTimeView.setDefaultText(DateFormateUtil.format(DateFormateUtil.DateFormater.DD.getValue(), failedCustomer.getFailedCustomerEx().getFailedTime()));
                // A stored time of 0 is treated as "no follow-up set", so the current time is
                // shown instead.
                if (failedCustomer.getCustomer().getNextFollowUpTime() != 0) {
                    String nextFollowTime = DateFormateUtil.format(DateFormateUtil.DateFormater.NORMAL.getValue(), failedCustomer.getCustomer().getNextFollowUpTime());
                    nextFollowUpView.setDefaultText(nextFollowTime);
                } else {
                    String curDate = DateFormateUtil.formatNow(DateFormateUtil.DateFormater.NORMAL.getValue());
                    nextFollowUpView.setDefaultText(curDate);
                }
            }
        }
    }

    /**
     * Copies the trimmed form values into the customer held by failedCustomer, which changes the
     * object that came from the intent. It then replaces that object's failure record with a fresh
     * one and returns the whole object as JSON. Any exception, such as a missing customer, an
     * unparsable date or a reason index outside the static list, is printed and null is returned.
     * submitEdit turns that null into an error toast.
     */
    private String buildCustomerJson() {
        String json = null;
        try {
            Gson gson = new Gson();
            Customer customer = failedCustomer.getCustomer();
            customer.setName(getTrimmedText(nameEdit));
            customer.setCellphone(getTrimmedText(cellphoneEdit));
            customer.setComment(getTrimmedText(commentEdit));
            long follow = DateFormateUtil.parse(DateFormateUtil.DateFormater.NORMAL.getValue(), nextFollowUpView.getSelValue());
            // A parse result of 0 leaves the earlier follow-up time in place rather than clearing
            // it.
            if (follow != 0)
                customer.setNextFollowUpTime(follow);

            // A new record is built rather than edited, so only the fields set below are sent for
            // it. The customer's id ties it to the customer.
            FailedCustomerEx failedCustomerEx = new FailedCustomerEx();
            failedCustomerEx.setIntentionedCustomerId(customer.getId());
            failedCustomerEx.setFailedReason(failedReasonView.getSelValue());
            // The selected index picks the reason from the static list. An index outside that list
            // throws, the catch returns null, and the submit is refused.
            failedCustomerEx.setFailedReasonId(UserSession.getStaticData().getFailedReason().get(failedReasonView.getSelIndex()).getId());
            failedCustomerEx.setFailedTime(DateFormateUtil.parseDate(failedTimeView.getSelValue()));

            failedCustomer.setCustomer(customer);
            failedCustomer.setFailedCustomerEx(failedCustomerEx);
            json = gson.toJson(failedCustomer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The JSON is built first. Only a non-null result shows the loading dialog and starts the
     * request, so a bad form never leaves a dialog open.
     */
    private void submitEdit() {
        String json = buildCustomerJson();
        if (json == null) {
            ToastHelper.show(this, "您输入的信息有误，请仔细核对！", 1000);
        } else {
            showLoading("正在修改");
            // The format string takes the caId and then the JSON, so the whole customer travels in
            // the request address.
            String url = String.format(ApiUrls.modifyFailedCustomerUrl(), UserSession.getCaId(), json);
            ManagerRegistry.getInstance().getNetworkManager().requestJson(url, new EditFailedCustomerCallback(this));
        }
    }

    /**
     * Dismisses the dialog and drops the reference, so the next showLoading creates a new one.
     * When no dialog exists, one is made just to be dismissed, so this call never dereferences
     * null.
     */
    final void hideLoading() {
        if (loadingDialog == null)  {
            loadingDialog = new LoadingDialog(this);
        }

        loadingDialog.dismiss();
        loadingDialog = null;
    }

    @Override
    public void onCreatePage(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_failed_customer);
        initViews();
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
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_submit:
                submitEdit();
                break;
            default:
                break;
        }
    }
}
