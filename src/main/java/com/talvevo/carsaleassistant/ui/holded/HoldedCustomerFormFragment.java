/*
 * Edit form for a kept customer. It fills its fields from the host activity's "customer" extra
 * and, through the CustomerFormProvider methods, reports whether the form is valid and serializes
 * the edited customer to JSON with Gson. The view is inflated once and reused across view
 * recreation. The type and channel pickers are filled from the session's static data.
 * buildFormJson maps the picked indexes back to ids in those same lists, so both lists must keep
 * the same order between filling and saving.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.customer.Customer;
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomer;
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomerEx;
import com.talvevo.carsaleassistant.domain.staticdata.CustomerChannel;
import com.talvevo.carsaleassistant.domain.staticdata.CustomerType;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.add.CustomerFormProvider;
import com.talvevo.carsaleassistant.ui.base.BaseFragment;
import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;
import com.talvevo.carsaleassistant.utils.DateFormateUtil.DateFormater;
import com.talvevo.carsaleassistant.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

public class HoldedCustomerFormFragment extends BaseFragment implements OnClickListener, CustomerFormProvider {
	private View rootView;
	private Handler handler = new HoldedCustomerFormHandler(this);
	
	/**
	 * Set only by fillForm when the intent has a "customer" extra. buildFormJson writes the form
	 * values into this same object.
	 */
	private HoldedCustomer customer;
	
	private EditText nameEdit;
	private EditText cellphoneEdit;
	private EditText addressEdit;
	private SelView typeSel;
	private EditText qqEdit;
	private EditText weixinEdit;
	private SelView channelSel;
	private SelView followUpSel;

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
	public View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The view and its field references survive view recreation, so initViews and fillForm run
		// only on the first inflation.
		if(rootView==null){
			rootView = inflater.inflate(R.layout.holded_form_fmt, container, false);
			initViews();
		}

		// A reused view may still be attached to the previous container, and Android refuses to
		// add a view that already has a parent.
		ViewGroup parent = (ViewGroup)rootView.getParent();
		if(parent!=null){
			parent.removeView(rootView);
		}
		
		return rootView;
	}
	
	private void initViews(){
		nameEdit = (EditText)rootView.findViewById(R.id.snimpl_phone_edittext);
		cellphoneEdit = (EditText)rootView.findViewById(R.id.snimpl_cellphone_edittext);
		addressEdit = (EditText)rootView.findViewById(R.id.snimpl_name_edittext);
		typeSel = (SelView)rootView.findViewById(R.id.snimpl_type_selview);
		qqEdit = (EditText)rootView.findViewById(R.id.snimpl_qq_edittext);
		weixinEdit = (EditText)rootView.findViewById(R.id.snimpl_weixin_edittext);
		channelSel = (SelView)rootView.findViewById(R.id.snimpl_channel_selview);
		typeSel = (SelView)rootView.findViewById(R.id.snimpl_type_selview);
		followUpSel = (SelView)rootView.findViewById(R.id.snimpl_followup_selview);
		fillForm();
	}
	
	private void fillForm(){
		Intent intent = ((Activity) hostActivity).getIntent();
		// Without the extra nothing is filled and customer stays null. buildFormJson then throws
		// inside its try and returns null.
		if(intent.hasExtra("customer")){
			customer = (HoldedCustomer)intent.getSerializableExtra("customer");
			nameEdit.setText(customer.getCustomer().getName());
			cellphoneEdit.setText(customer.getCustomer().getCellphone());
			addressEdit.setText(customer.getCustomer().getAddress());
			
			ArrayList<String> items = new ArrayList<String>();
			for(CustomerType type : UserSession.getStaticData().getCustomerTypes()){
				items.add(type.getName());
			}
			typeSel.setItemsByValue(items, customer.getCustomer().getTypeName());
			items.clear();
			for(CustomerChannel c : UserSession.getStaticData().getCustomerChannels()){
				items.add(c.getName());
			}
			channelSel.setItemsByValue(items, customer.getCustomer().getChannelName());
			
			if(customer.getHoldedCustomerEx()!=null){
				qqEdit.setText(customer.getHoldedCustomerEx().getQq());
				weixinEdit.setText(customer.getHoldedCustomerEx().getWeixin());
			}
			
			// A stored time of 0 counts as no follow-up set.
			if(customer.getCustomer().getNextFollowUpTime()!=0){
				String v = DateFormateUtil.format(DateFormater.NORMAL.getValue(), customer.getCustomer().getNextFollowUpTime());
				followUpSel.setDefaultText(v);
			}else{
				// no follow-up time yet: default to a date three days ahead
				String v = DateFormateUtil.formatDaysLater(DateFormater.NORMAL.getValue(), 3);
				followUpSel.setDefaultText(v);
			}
		}
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
	}

	@Override
	public void onPageDestroy() {
	}
	
	/**
	 * Trims surrounding whitespace, so a field of only spaces reads as empty text.
	 */
	private String readText(EditText edit){
		return edit.getText().toString().trim();
	}
	
	/**
	 * Copies the form into the held customer and replaces its extra record with a new one holding
	 * qq and weixin. It then returns the Gson JSON of the whole customer. If any step throws, for
	 * example when a picker index is outside its static-data list, the trace is printed and null
	 * is returned. The customer may then be left partly updated.
	 */
	private String buildFormJson(){
		String json = null;
		try {
			Gson gson = new Gson();
			
			Customer c = customer.getCustomer();
			c.setName(readText(nameEdit));
			c.setCellphone(readText(cellphoneEdit));
			c.setAddress(readText(addressEdit));
			c.setChannelId(UserSession.getStaticData().getCustomerChannels().get(channelSel.getSelIndex()).getId());
			c.setChannelName(channelSel.getSelValue());
			c.setTypeId(UserSession.getStaticData().getCustomerTypes().get(typeSel.getSelIndex()).getId());
			c.setTypeName(typeSel.getSelValue());
			String followUpText = followUpSel.getSelValue();
			// A parse result of 0 leaves the customer's previous follow-up time in place.
			long nextFollowUpTime = DateFormateUtil.parse(DateFormater.NORMAL.getValue(), followUpText);
			if(nextFollowUpTime!=0)
				c.setNextFollowUpTime(nextFollowUpTime);
			
			HoldedCustomerEx e = new HoldedCustomerEx();
			e.setIntentionedCustomerId(c.getId());
			e.setQq(readText(qqEdit));
			e.setWeixin(readText(weixinEdit));
			
			customer.setCustomer(c);
			customer.setHoldedCustomerEx(e);
			json = gson.toJson(customer);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return json;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			default:
				break;
		}
	}

	@Override
	public String getCustomerJson() {
		return buildFormJson();
	}

	@Override
	public boolean isFormValid() {
		// Only the name and cellphone are required.
		return !StringUtils.isTextEmpty(nameEdit) && !StringUtils.isTextEmpty(cellphoneEdit);
	}
}
