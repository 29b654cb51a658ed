/*
 * Shows a failed customer's details in form fields. The host must call setFailedCustomer before
 * the view is created, because createContentView inflates the layout once, looks up the fields and
 * fills them from that customer right away. The root view is cached and reused, and it is detached
 * from any old parent before being returned again. The follow-up field shows the customer's next
 * follow-up time, or the current time when none is set. The page lifecycle hooks from BaseFragment
 * are left empty.
 */
package com.talvevo.carsaleassistant.ui.failed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.customer.FailedCustomer;
import com.talvevo.carsaleassistant.ui.base.BaseFragment;
import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;
import com.talvevo.carsaleassistant.utils.DateFormateUtil.DateFormater;

public class CustomerDetailFragment extends BaseFragment {

    private View rootView;

    private EditText nameEdit;
    private EditText cellphoneEdit;
    private EditText failedTimeEdit;
    private EditText failedReasonEdit;
    private EditText commentEdit;
    private SelView followUpView;

    private Handler handler = new CustomerDetailHandler(this);
    /**
     * Stays null until setFailedCustomer is called; fillData dereferences it, so it must be set
     * before createContentView runs.
     */
    private FailedCustomer failedCustomer = null;
    
	private void initViews() {
        this.nameEdit = (EditText) this.rootView.findViewById(R.id.name_edit);
        this.cellphoneEdit = (EditText) this.rootView.findViewById(R.id.phone_edit);
        this.failedTimeEdit = (EditText) this.rootView.findViewById(R.id.failed_time_select);
        this.failedReasonEdit = (EditText) this.rootView.findViewById(R.id.failed_reason_select);
        this.commentEdit = (EditText) this.rootView.findViewById(R.id.intention_comment_edit);
        this.followUpView = (SelView) this.rootView.findViewById(R.id.follow_up_select);
        this.fillData();
    }

    @Override
    public void onPageResume() {
    }

    @Override
    public void onPagePause() {
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void onPageDestroy() {
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        // Inflation and filling happen only on the first call; later calls reuse the same view, so
        // the fields are not refilled if the customer changes afterwards.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_failed_customer_detail, container, false);
            this.initViews();
        }
        // A view can have only one parent, so a cached root still attached to an earlier container
        // is removed before it is returned for reattachment.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return this.rootView;
    }
    
    
    public void fillData() {
    	this.nameEdit.setText(this.failedCustomer.getCustomer().getName());
        this.cellphoneEdit.setText(this.failedCustomer.getCustomer().getCellphone());
        this.failedTimeEdit.setText(DateFormateUtil.formatDate(this.failedCustomer.getFailedCustomerEx().getFailedTime()));
        this.failedReasonEdit.setText(this.failedCustomer.getFailedCustomerEx().getFailedReason());
        this.commentEdit.setText(this.failedCustomer.getCustomer().getComment());
        
        // Zero marks an unset follow-up time; in that case the current time, formatted with the
        // NORMAL pattern, is shown instead.
        if (this.failedCustomer.getCustomer().getNextFollowUpTime() != 0) {
            String followUpText = DateFormateUtil.format(DateFormater.NORMAL.getValue(), this.failedCustomer.getCustomer().getNextFollowUpTime());
            this.followUpView.setDefaultText(followUpText);
        } else {
            String followUpText = DateFormateUtil.formatNow(DateFormater.NORMAL.getValue());
            this.followUpView.setDefaultText(followUpText);
        }
    }

    public void setFailedCustomer(FailedCustomer fcustomer){
        this.failedCustomer = fcustomer;
    }
    @Override
    public void initPage(Bundle savedInstanceState) {
    }
}
