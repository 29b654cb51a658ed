/*
 * Lets a user request a password-reset email. The typed address is trimmed, passed through
 * InputValidator.normalizeAtSign and checked, and only a value that passes starts the sendMail
 * request, with a ForgetPwdCallback bound to this activity. The submit button is made unclickable
 * for the whole attempt, and is re-enabled here only when validation fails. The loading dialog is
 * shown before the request, and dismissLoading is left package-visible with no caller inside this
 * class.
 */
package com.talvevo.carsaleassistant.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.widget.LoadingDialog;
import com.talvevo.carsaleassistant.utils.InputValidator;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {

    private Context activityContext;
    private EditText emailEdit;
    Button submitButton;
    private LoadingDialog loadingDialog;

    @Override
    public void onCreatePage(Bundle savedInstanceState) {
        setContentView(R.layout.forgetpw_layout);
        // Stored before initViews so that sendResetEmail can hand it to the validator.
        activityContext = this;
        initViews();
    }

    @Override
    public boolean onMessage(Message msg) {
        return false;
    }

    private void initViews() {
        findViewById(R.id.layout_back).setOnClickListener(this);
        emailEdit = (EditText) findViewById(R.id.id_forget_edit);
        submitButton = (Button) findViewById(R.id.btn_forget);
        submitButton.setOnClickListener(this);
        loadingDialog = new LoadingDialog(this);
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

    /**
     * Dismisses and replaces any existing dialog, including the never-shown one built in
     * initViews, so at most one dialog is on screen.
     */
    private void showLoading(String message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show(message);
    }

    private void sendResetEmail() {
        submitButton.setClickable(false);
        String account = InputValidator.normalizeAtSign(emailEdit.getText().toString().trim());
        int validateRsp = InputValidator.checkEmail(activityContext, account);
        // Only a result of 1 counts as valid; any other code makes the button usable again for
        // another try.
        if (validateRsp == 1) {
            showLoading("正在发送邮件...");
            ManagerRegistry.getInstance().getNetworkManager().sendMail(account, new ForgetPwdCallback(this));
        } else {
            submitButton.setClickable(true);
        }
    }

    final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_forget:
                sendResetEmail();
                break;
            case R.id.layout_back:
                finish();
                break;
        }
    }
}
