/*
 * Signs a user in, restoring the saved account, the remember-password flag and the password from
 * preferences. When a server URL is already stored, hasServerUrl installs it as ApiUrls.baseUrl
 * and the screen enters factory mode, logging in directly through loginRemote. Otherwise
 * attemptLogin first resolves the server from the factory code through queryServerUrl, whose
 * LoginServerCallback carries the account and password. goToMain posts message 1003 to
 * MainActivity and closes this screen, which leaves with a slide-out-to-bottom transition.
 */
package com.talvevo.carsaleassistant.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.application.AppEnvironment;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.project.http.RequestParams;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.widget.LoadingDialog;
import com.talvevo.carsaleassistant.utils.InputValidator;
import com.talvevo.carsaleassistant.utils.Md5Utils;
import com.talvevo.carsaleassistant.utils.PreferenceUtils;
import com.talvevo.carsaleassistant.utils.StringUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText factoryCodeEdit;
    private EditText accountEdit;
    private EditText passwordEdit;
    private CheckBox rememberCheck;
    private TextView forgetPwdLink;
    Button loginButton;
    boolean rememberPwd = false;
    private LoadingDialog loadingDialog;
    /**
     * Set only in initViews, from whether a server URL is saved. It decides between direct login
     * and server lookup, both in attemptLogin and for the forgot-password link.
     */
    private boolean factoryMode = false;

    private void initViews() {
        enableExitAnimation = false;
        factoryCodeEdit = (EditText) findViewById(R.id.id_server_url);
        accountEdit = (EditText) findViewById(R.id.id_edit_username);
        passwordEdit = (EditText) findViewById(R.id.id_et_password);
        rememberCheck = (CheckBox) findViewById(R.id.btn_chbox);
        forgetPwdLink = (TextView) findViewById(R.id.id_tv_forget_pw);
        loginButton = (Button) findViewById(R.id.btn_login);
        forgetPwdLink.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        // ********************* 帐号与密码 *******************
        String account = PreferenceUtils.getString("key_LoginNumber", "");
        if (!StringUtils.isEmpty(account)) {
            accountEdit.setText(account);
        }
        // Defaults to checked when nothing has been saved.
        boolean isCheck = PreferenceUtils.getBoolean("key_isCheck", true);
        rememberCheck.setChecked(isCheck);
        // The listener is attached after setChecked, so restoring the saved state does not trigger
        // it.
        rememberCheck.setOnCheckedChangeListener(new LoginCheckBoxListener(this));
        rememberPwd = rememberCheck.isChecked();
        String loginPwd = PreferenceUtils.getString("key_LoginPwd", "");
        // The saved password is filled in only when remembering is on and a saved value exists.
        if (rememberPwd && loginPwd.length() > 0) {
            passwordEdit.setText(loginPwd);
        }
        // Besides returning a flag, hasServerUrl also sets ApiUrls.baseUrl as a side effect.
        if (hasServerUrl()) {
            factoryMode = true;
            factoryCodeEdit.setEnabled(false);
            // The field then shows a label plus the stored code and cannot be edited.
            factoryCodeEdit.setText("厂商编号：" + getFactoryCode());
        }
    }

    private void showLoading(String message) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show(message);
    }

    void loginRemote(String account, final String password) {
        // The server receives the MD5 digest of the password, while LoginCallback keeps the plain
        // account and password.
        String pass = Md5Utils.md5(password);
        ManagerRegistry.getInstance().getNetworkManager()
                .login(account, pass, AppEnvironment.deviceId, new LoginCallback(this, account, password));
    }

    private void queryServerUrl(final String factoryCode, final String account, final String password) {
        RequestParams params = new RequestParams();
        // Built on godUrl rather than baseUrl, so the lookup works before any server URL is saved.
        String url = ApiUrls.godUrl + "common/query/url?";
        params.put("number", factoryCode);
        ManagerRegistry.getInstance().getNetworkManager()
                .requestWithParams(url, params, new LoginServerCallback(this, account, password));
    }

    private boolean hasServerUrl() {
        boolean hasUrl = false;
        String customizedUrl = PreferenceUtils.getString("key_server_url", "");
        if (!StringUtils.isEmpty(customizedUrl)) {
            ApiUrls.baseUrl = customizedUrl;
            hasUrl = true;
        }
        return hasUrl;
    }

    private String getFactoryCode() {
        return PreferenceUtils.getString("key_ca_number", "");
    }

    private void attemptLogin() {
        String account = accountEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        String factoryCode = factoryCodeEdit.getText().toString().trim();
        // The checks short-circuit in order, so checking stops at the first failing field and
        // nothing is sent.
        if (!InputValidator.checkFactoryCode(context, factoryCode)
                || !InputValidator.checkAccount(this, account)
                || !InputValidator.checkPassword(this, password)) {
            return;
        }
        // Shown only after all checks pass; showLoading replaces any dialog that is already open.
        showLoading("正在登录...");
        if (factoryMode) {
            loginRemote(account, password);
        } else {
            queryServerUrl(factoryCode, account, password);
        }
    }

    final void goToMain() {
        // Message.obtain takes a message from the global pool instead of allocating a new one.
        Message msg = Message.obtain();
        msg.what = 1003;
        dispatchMessage(MainActivity.class, msg);
        finish();
    }

    final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onCreatePage(Bundle savedInstanceState) {
        setContentView(R.layout.login);
        initViews();
    }

    @Override
    public boolean onMessage(Message msg) {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the transition applies to this exit; 0 gives the revealed
        // screen no enter animation.
        overridePendingTransition(0, R.anim.slide_out_bottom);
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
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.id_tv_forget_pw:
                String factoryCode = factoryCodeEdit.getText().toString().trim();
                // In factory mode the server is known, so the reset screen opens directly.
                // Otherwise a valid factory code is needed first.
                if (factoryMode) {
                    startActivity(new Intent(this, ForgetPwdActivity.class));
                } else if (InputValidator.checkFactoryCode(context, factoryCode)) {
                    // The server is not known yet: it is resolved first, with no one to log in.
                    queryServerUrl(factoryCode, null, null);
                }
                break;
        }
    }
}
