/*
 * Provides the form for editing a failed customer and serializes it for the host activity through
 * CustomerFormProvider. On first view creation, fillData reads the FailedCustomer passed under
 * "customer" in the host activity's intent and fills name, phone and comment. It also loads the
 * failure-reason choices from the session's static data and presets the failed time and the
 * follow-up time. getCustomerJson writes the edited fields back into that same customer object,
 * builds a fresh FailedCustomerEx and returns the whole object as JSON, or null when any step
 * throws. isFormValid requires only a non-empty name and phone.
 */
package com.talvevo.carsaleassistant.ui.failed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.customer.Customer;
import com.talvevo.carsaleassistant.domain.customer.FailedCustomer;
import com.talvevo.carsaleassistant.domain.customer.FailedCustomerEx;
import com.talvevo.carsaleassistant.domain.staticdata.FailedReason;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.add.CustomerFormProvider;
import com.talvevo.carsaleassistant.ui.base.BaseFragment;
import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;
import com.talvevo.carsaleassistant.utils.DateFormateUtil.DateFormater;
import com.talvevo.carsaleassistant.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改战败客户Fragment
 */
public class EditFailedCustomerFragment extends BaseFragment implements View.OnClickListener, CustomerFormProvider {
    private View rootView;
    /**
     * Set only by fillData when the intent carries "customer"; without it, buildCustomerJson
     * throws inside its try and returns null.
     */
    private FailedCustomer failedCustomer;

    private EditText nameEdit;
    private EditText cellphoneEdit;
    private SelView failedTimeView;
    private SelView failedReasonView;
    private EditText commentEdit;
    private SelView followUpView;

    private Handler handler = new EditFailedCustomerFragmentHandler(this);

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_edit_failed_customer, container, false);
            this.initViews();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return this.rootView;
    }

    @Override
    public void onPageResume() {
    }

    @Override
    public void onPagePause() {
    }

    @Override
    public void onPageDestroy() {

    }

    @Override
    public View getContentView() {
        return null;
    }


    @Override
    public void initPage(Bundle savedInstanceState) {

    }

    private void initViews() {
        this.nameEdit = (EditText) this.rootView.findViewById(R.id.name_edit);
        this.cellphoneEdit = (EditText) this.rootView.findViewById(R.id.phone_edit);
        this.failedTimeView = (SelView) this.rootView.findViewById(R.id.failed_time_select);
        this.failedReasonView = (SelView) this.rootView.findViewById(R.id.failed_reason_select);
        this.commentEdit = (EditText) this.rootView.findViewById(R.id.intention_comment_edit);
        this.followUpView = (SelView) this.rootView.findViewById(R.id.follow_up_select);
        fillData();
    }

    private void fillData() {
        // hostActivity is cast to Activity to read the launching intent, so this fragment must be
        // hosted by an Activity.
        Intent intent = ((Activity) hostActivity).getIntent();
        if (intent.hasExtra("customer")) {
            this.failedCustomer = (FailedCustomer) intent.getSerializableExtra("customer");
            this.nameEdit.setText(this.failedCustomer.getCustomer().getName());
            this.cellphoneEdit.setText(this.failedCustomer.getCustomer().getCellphone());
            this.commentEdit.setText(this.failedCustomer.getCustomer().getComment());
            
            // Reason names are copied in the static data's order, so the selector's index matches
            // the list index used later to look up the reason id.
            ArrayList<String> reasonArray = new ArrayList<String>();
            List<FailedReason> reasons = UserSession.getStaticData().getFailedReason();
            for(FailedReason reason : reasons){
            	reasonArray.add(reason.getName());
            }
            this.failedReasonView.setDataArray(reasonArray);
            // The failed time is not taken from the customer; it always starts at the current time
            // formatted with the DD pattern.
            this.failedTimeView.setDefaultText(DateFormateUtil.formatNow(DateFormateUtil.DateFormater.DD.getValue()));
            // Zero means no follow-up time is stored; a stored time is shown with the NORMAL
            // pattern, otherwise formatDaysLater with 3 supplies the default.
            if (this.failedCustomer.getCustomer().getNextFollowUpTime() != 0) {
                String followUpText = DateFormateUtil.format(DateFormater.NORMAL.getValue(), this.failedCustomer.getCustomer().getNextFollowUpTime());
                this.followUpView.setDefaultText(followUpText);
            } else {
                String followUpText = DateFormateUtil.formatDaysLater(DateFormater.NORMAL.getValue(), 3);
                this.followUpView.setDefaultText(followUpText);
            }
        }
    }

    /**
     * Changes the customer held by failedCustomer in place and replaces its FailedCustomerEx, so a
     * call alters that object even if the JSON is never sent.
     */
    private String buildCustomerJson() {
        try {
            Gson gson = new Gson();
            Customer customer = this.failedCustomer.getCustomer();
            customer.setName(getTrimmedText(this.nameEdit));
            customer.setCellphone(getTrimmedText(this.cellphoneEdit));
            customer.setComment(getTrimmedText(this.commentEdit));
            String followUpTimeStr = this.followUpView.getSelValue();
            // A zero result leaves the customer's existing follow-up time unchanged instead of
            // clearing it.
            long nextFollowUpTime = DateFormateUtil.parse(DateFormater.NORMAL.getValue(), followUpTimeStr);
            if (nextFollowUpTime != 0) {
                customer.setNextFollowUpTime(nextFollowUpTime);
            }
            
            // A new FailedCustomerEx replaces the old one, so any field not set here is serialized
            // with its default value.
            FailedCustomerEx ex = new FailedCustomerEx();
            ex.setIntentionedCustomerId(customer.getId());
            ex.setFailedReason(this.failedReasonView.getSelValue());
            // The selector index is used directly on the static reason list; an index outside it
            // throws IndexOutOfBoundsException, which the catch below turns into a null result.
            ex.setFailedReasonId(UserSession.getStaticData().getFailedReason().get(this.failedReasonView.getSelIndex()).getId());
            ex.setFailedTime(DateFormateUtil.parseDate(this.failedTimeView.getSelValue()));
            this.failedCustomer.setCustomer(customer);
            this.failedCustomer.setFailedCustomerEx(ex);
            return gson.toJson(this.failedCustomer);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private String getTrimmedText(EditText edit) {
        return edit.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
        }
    }

    @Override
    public String getCustomerJson() {
        return buildCustomerJson();
    }

    /**
     * Checks only that name and phone are non-empty; the reason, times and comment are not
     * validated here.
     */
    @Override
    public boolean isFormValid() {
        return !StringUtils.isTextEmpty(this.nameEdit) && !StringUtils.isTextEmpty(this.cellphoneEdit);
    }
}
