/*
 * Lets the user edit a customer who already owns a car and sends the edited record to the server.
 * The customer comes in as the "customer" intent extra; fillForm copies its fields into the form
 * and fills the type and channel pickers from the session's static data. On save, submit first
 * checks that name and cellphone are filled. buildCustomerJson then writes the form back into the
 * same customer object, attaches a new extension record and turns it into JSON, and the JSON and
 * the session id are placed into the modify URL.
 */
package com.talvevo.carsaleassistant.ui.holded;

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
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomer;
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomerEx;
import com.talvevo.carsaleassistant.domain.staticdata.CustomerChannel;
import com.talvevo.carsaleassistant.domain.staticdata.CustomerType;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.widget.LoadingDialog;
import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.talvevo.carsaleassistant.ui.widget.switchbutton.SwitchButton;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;
import com.talvevo.carsaleassistant.utils.DateFormateUtil.DateFormater;
import com.talvevo.carsaleassistant.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 修改保有客户
 *
 */
public class EditHoldedCustomerActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout backButton;
    private LinearLayout saveButton;

    private EditText nameEdit;
    private EditText cellphoneEdit;
    private EditText addressEdit;
    private EditText qqEdit;
    private EditText weixinEdit;
    private SelView channelView;
    private SelView typeView;
    private SelView followUpView;
    private SwitchButton wantCarSwitch;

    LoadingDialog progressDialog;

    HoldedCustomer holdedCustomer;

    /**
     * Holds the "wants another car" flag. It starts as false and is overwritten only when the
     * incoming record carries a non-null value; HoldedCheckChangeListener is given this activity
     * when the switch changes.
     */
    Boolean isWantedAddCar = false;

    String origin;

    private final int requestCode = 1001;

    Handler handler = new EditHoldedCustomerHandler(this);

    /**
     * 返回Edittext去除首尾空白后的内容
     * @param editText
     * @return
     */
    private String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void initViews() {
        backButton = (LinearLayout) findViewById(R.id.button_left);
        backButton.setOnClickListener(this);
        saveButton = (LinearLayout) findViewById(R.id.button_right);
        saveButton.setOnClickListener(this);
        //ui

        nameEdit = (EditText) findViewById(R.id.text_holded_name);
        cellphoneEdit = (EditText) findViewById(R.id.editText_holded_cellphone);
        addressEdit = (EditText) findViewById(R.id.editText_holded_address);
        typeView = (SelView) findViewById(R.id.selView_customer_type);
        qqEdit = (EditText) findViewById(R.id.editText_qq);
        weixinEdit = (EditText) findViewById(R.id.editText_weixin);
        channelView = (SelView) findViewById(R.id.selView_channel);
        typeView = (SelView) findViewById(R.id.selView_customer_type);
        followUpView = (SelView) findViewById(R.id.selView_follow_up);
        // The follow-up picker shows the current time unless fillForm finds a stored follow-up
        // time.
        String date = DateFormateUtil.formatNow(DateFormater.NORMAL.getValue());

        followUpView.setDefaultText(date);

        wantCarSwitch = (SwitchButton) findViewById(R.id.switchButton_want_car);
        wantCarSwitch.setEnabled(true);
        wantCarSwitch.setOnCheckedChangeListener(new HoldedCheckChangeListener(this));

        fillForm();
    }

    /**
     * The "origin" extra is always read. The form is filled only when a "customer" extra exists;
     * without it the fields stay empty and holdedCustomer stays null.
     */
    private void fillForm() {

        Intent intent = getIntent();
        this.origin = intent.getStringExtra("origin");
        if (intent.hasExtra("customer")) {
            holdedCustomer = (HoldedCustomer) intent.getSerializableExtra("customer");

            nameEdit.setText(holdedCustomer.getCustomer().getName());
            cellphoneEdit.setText(holdedCustomer.getCustomer().getCellphone());
            addressEdit.setText(holdedCustomer.getCustomer().getAddress());
            if (holdedCustomer.getHoldedCustomerEx() != null && holdedCustomer.getHoldedCustomerEx().getIsWantedAddCar() != null) {
                isWantedAddCar = holdedCustomer.getHoldedCustomerEx().getIsWantedAddCar();
            }
            // The Boolean field is unboxed here; it is never null because it starts as false and
            // only non-null values are assigned.
            wantCarSwitch.setChecked(isWantedAddCar);


            ArrayList<String> items = new ArrayList<String>();
            // The type and channel pickers list names in the static data's order, so
            // buildCustomerJson can map the selected index back to an id through the same list.
            for (CustomerType customerType : UserSession.getStaticData()
                    .getCustomerTypes()) {
                items.add(customerType.getName());
            }
            typeView.setItemsByValue(items, holdedCustomer.getCustomer().getTypeName());

            items.clear();
            for (CustomerChannel customerChannel : UserSession.getStaticData()
                    .getCustomerChannels()) {
                items.add(customerChannel.getName());
            }
            channelView.setItemsByValue(items, holdedCustomer.getCustomer().getChannelName());

            if (holdedCustomer.getHoldedCustomerEx() != null) {
                qqEdit.setText(holdedCustomer.getHoldedCustomerEx().getQq());
                weixinEdit.setText(holdedCustomer.getHoldedCustomerEx().getWeixin());
            }

            // A stored follow-up time of 0 counts as unset, and the current time is shown instead.
            if (holdedCustomer.getCustomer().getNextFollowUpTime() != 0) {
                String nextFollowUpTime = DateFormateUtil.format(DateFormater.NORMAL.getValue(), holdedCustomer.getCustomer().getNextFollowUpTime());
                followUpView.setDefaultText(nextFollowUpTime);
            } else {
                String date = DateFormateUtil.formatNow(DateFormater.NORMAL.getValue());
                followUpView.setDefaultText(date);
            }
        }
    }


    /**
     * 判断客户信息是否完整
     * @return
     */
    private boolean isFormComplete() {
        // Only name and cellphone are required; the other fields may be blank.
        return !StringUtils.isTextEmpty(nameEdit) &&
                !StringUtils.isTextEmpty(cellphoneEdit);
    }

    /**
     * 根据用户输入的信息结合Json格式的数据，组建Http请求内容
     * @return 如果请求内容创建失败，则返回null；否则返回创建好的用户信息
     */
    private String buildCustomerJson() {
        String customerJson = null;
        try {
            Gson gson = new Gson();

            Customer customer = holdedCustomer.getCustomer();
            customer.setName(getTrimmedText(nameEdit));
            customer.setCellphone(getTrimmedText(cellphoneEdit));
            customer.setAddress(getTrimmedText(addressEdit));
            customer.setChannelId(UserSession.getStaticData().getCustomerChannels().get(channelView.getSelIndex()).getId());
            customer.setChannelName(channelView.getSelValue());
            customer.setTypeId(UserSession.getStaticData().getCustomerTypes().get(typeView.getSelIndex()).getId());
            customer.setTypeName(typeView.getSelValue());
            // The parsed time is applied only when it is non-zero; otherwise the customer keeps
            // the follow-up time it already had.
            long follow = DateFormateUtil.parse(DateFormater.NORMAL.getValue(), followUpView.getSelValue());
            if (follow != 0)
                customer.setNextFollowUpTime(follow);

            // A new extension object replaces the incoming one, so only the customer id link, QQ,
            // WeChat and the wants-car flag are set in it.
            HoldedCustomerEx holdedCustomerEx = new HoldedCustomerEx();
            holdedCustomerEx.setIntentionedCustomerId(customer.getId());
            holdedCustomerEx.setQq(getTrimmedText(qqEdit));
            holdedCustomerEx.setWeixin(getTrimmedText(weixinEdit));
            holdedCustomerEx.setIsWantedAddCar(isWantedAddCar);

            holdedCustomer.setCustomer(customer);
            holdedCustomer.setHoldedCustomerEx(holdedCustomerEx);

            customerJson = gson.toJson(holdedCustomer);

        } catch (Exception e) {
            //internal error
            e.printStackTrace();
        }
        return customerJson;
    }

    /**
     * 修改保有客户
     */
    private void submit() {
        if (!isFormComplete()) {
            ToastHelper.show(context, "您还有必填项没有完成！", 1000);
        } else {
            String customerJson = buildCustomerJson();
            if (customerJson == null) {
                ToastHelper.show(context, "您输入的信息有误，请仔细核对！", 1000);
            } else {
                if (progressDialog == null) {
                    progressDialog = new LoadingDialog(this);
                }
                progressDialog.show("正在修改");

                // The template takes the session's caId first and the customer JSON second.
                String url = String.format(ApiUrls.modifyHoldedCustomerUrl(), UserSession.getCaId(), customerJson);

                ManagerRegistry.getInstance().getNetworkManager().requestJson(url, new HoldedCustomerCallback(this));
            }
        }
    }




    @Override
    public void onPausePage() {

    }

    @Override
    public void onCreatePage(Bundle bundle) {
        setContentView(R.layout.ui_holded_customer);
        initViews();
    }

    @Override
    public void onResumePage() {

    }

    @Override
    public boolean onMessage(Message msg) {
        return false;
    }

    @Override
    public void onDestroyPage() {


    }

    @Override
    public void onClick(View v) {
        // The left header button closes without saving, and the right one submits.
        switch (v.getId()) {
            case R.id.button_left:
                finish();
                break;

            case R.id.button_right:
                submit();
                break;
        }
    }
}
