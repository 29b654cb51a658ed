/*
 * Shows one held customer's details on a page whose content view is built only once. setCustomer
 * must run before createContentView is first called, because inflating the layout calls initViews,
 * which looks up the widgets and at once calls fillData to copy the customer's fields into them.
 * Later calls return the same root view after detaching it from any previous parent, so the
 * widgets keep the values they were given the first time, unless fillData runs again.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomer;
import com.talvevo.carsaleassistant.ui.base.BaseFragment;
import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.ui.widget.switchbutton.SwitchButton;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;
import com.talvevo.carsaleassistant.utils.DateFormateUtil.DateFormater;

/**
 * 客户详细信息
 */
public class CustomerDetailFragment extends BaseFragment {
	
	private View rootView;
	private EditText nameView;
	private EditText cellphoneView;
	private EditText addressView;
	private EditText qqView;
	private EditText weixinView;
	private SelView channelView;
	private SelView typeView;
	private SwitchButton wantAddCarSwitch;
	
	private HoldedCustomer customer;
	private SelView followUpTimeView;
	
	/**
	 * Runs once per fragment instance, and only from createContentView when the root view is first
	 * inflated.
	 */
	private void initViews() {
		
		nameView = (EditText) rootView.findViewById(R.id.nameView);
		cellphoneView = (EditText) rootView.findViewById(R.id.cellphoneView);
		addressView = (EditText) rootView.findViewById(R.id.addressView);
		typeView = (SelView) rootView.findViewById(R.id.typeView);
		qqView = (EditText) rootView.findViewById(R.id.qqView);
		weixinView = (EditText) rootView.findViewById(R.id.weixinView);
		channelView = (SelView) rootView.findViewById(R.id.channelView);
		typeView = (SelView) rootView.findViewById(R.id.typeView);
		wantAddCarSwitch = (SwitchButton) rootView.findViewById(R.id.wantAddCarSwitch);
		// The want-car switch only displays the stored flag and cannot be toggled on this page.
		wantAddCarSwitch.setEnabled(false);
		followUpTimeView = (SelView) rootView.findViewById(R.id.followUpTimeView);
		
		fillData();
	}
	
	private Handler handler = new CustomerDetailHandler(this);
	
	@Override
	public void onPageResume() {}

	@Override
	public void onPagePause() {}

	@Override
	public View getContentView() {
		return null;
	}

	@Override
	public void onPageDestroy() {}
	
	/**
	 * Needs customer and its inner customer to be non-null; only the held record, which may be
	 * null, is checked.
	 */
	public void fillData(){
		nameView.setText(customer.getCustomer().getName());
		cellphoneView.setText(customer.getCustomer().getCellphone());
		addressView.setText(customer.getCustomer().getAddress());
		// A customer without its held record shows no QQ, WeChat or want-car flag.
		if(customer.getHoldedCustomerEx() != null){
			qqView.setText(customer.getHoldedCustomerEx().getQq());
			weixinView.setText(customer.getHoldedCustomerEx().getWeixin());
		}
		channelView.setDefaultText(customer.getCustomer().getChannelName());
		typeView.setDefaultText(customer.getCustomer().getTypeName());
		// A missing record or missing flag leaves the switch untouched, so it is not forced off.
		if(customer.getHoldedCustomerEx() != null && customer.getHoldedCustomerEx().getIsWantedAddCar() != null)
			wantAddCarSwitch.setChecked(customer.getHoldedCustomerEx().getIsWantedAddCar());
		
		// A follow-up time of 0 means none is stored. The page then shows the current time in the
		// NORMAL pattern instead of a blank.
		if(customer.getCustomer().getNextFollowUpTime() != 0){
			String dateString = DateFormateUtil.format(DateFormater.NORMAL.getValue(), customer.getCustomer().getNextFollowUpTime());
			followUpTimeView.setDefaultText(dateString);
		}
		else {
			String dateString = DateFormateUtil.formatNow(DateFormater.NORMAL.getValue());
			followUpTimeView.setDefaultText(dateString);
		}
	}
	
	/**
	 * Must be called before the content view is first created; a later call replaces the field,
	 * but the widgets are not refilled.
	 */
	public void setCustomer(HoldedCustomer customer){
		this.customer = customer;
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Inflating only on first use keeps the same widgets, and the values they hold, across
		// repeated createContentView calls.
		if(rootView == null){
			rootView = inflater.inflate(R.layout.holded_customer_detail_page, container, false);
			initViews();
		}
		
		//避免重用的时候，报错
		ViewGroup parent = (ViewGroup) rootView.getParent();   
	    if (parent != null) {   
	        parent.removeView(rootView);   
	    }   
	    return rootView;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {}
}
