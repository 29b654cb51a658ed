/*
 * Shows an intentioned customer for editing and saves the changes. fillFields reads the customer
 * from the "customer" extra and fills the text fields and selectors, using the customer's values
 * and the session's static lists. On save, submit checks the required fields. buildCustomerJson
 * then writes the form values back into that same customer object and serializes it with Gson. The
 * JSON and the caId are formatted into the modify URL and sent through the network manager, with
 * an EditIntentCustomerCallback bound to this activity. The layout must be set before initViews
 * runs, and fillFields must run before any save, because it is what sets customer.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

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
import com.talvevo.carsaleassistant.domain.customer.IntentionedCustomer;
import com.talvevo.carsaleassistant.domain.customer.IntentionedCustomerEx;
import com.talvevo.carsaleassistant.domain.staticdata.CustomerChannel;
import com.talvevo.carsaleassistant.domain.staticdata.CustomerType;
import com.talvevo.carsaleassistant.domain.staticdata.CustomerVocation;
import com.talvevo.carsaleassistant.domain.staticdata.IntentionedCustomerLevel;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.widget.LoadingDialog;
import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;
import com.talvevo.carsaleassistant.utils.DateFormateUtil.DateFormater;
import com.talvevo.carsaleassistant.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

public class EditIntentCustomerActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout backButton;
	private LinearLayout saveButton; 
	private EditText nameEdit; 
	private EditText cellphoneEdit; 
	private EditText addressEdit; 
	private SelView vocationView; 
	private SelView typeView; 
	private SelView channelView;
	private EditText commentEdit;
	private SelView birthdayView;
	private SelView levelView; 
	private SelView followUpTimeView; 
    /**
     * Set only by fillFields and edited in place by buildCustomerJson before serializing; it stays
     * null if the launching intent lacks a usable "customer" extra.
     */
    IntentionedCustomer customer;
	LoadingDialog loadingDialog;
	
	private String getTrimmedText(EditText edit){
		return edit.getText().toString().trim();
	}
	
	/**
	 * Runs after setContentView, since every findViewById lookup needs the inflated layout; it
	 * ends with fillFields so all views exist before they are filled.
	 */
	private void initViews(){ 
	
		backButton = (LinearLayout)findViewById(R.id.imgbtn_left);
		backButton.setOnClickListener(this);
		
		saveButton = (LinearLayout)findViewById(R.id.imgbtn_right);
		saveButton.setOnClickListener(this);
		
		nameEdit = (EditText)findViewById(R.id.edittext_customer_name);
		
		cellphoneEdit = (EditText)findViewById(R.id.edittext_customer_phone);
		
		addressEdit = (EditText)findViewById(R.id.edittext_customer_addr);

		vocationView = (SelView)findViewById(R.id.btn_customer_occupation);

		levelView = (SelView)findViewById(R.id.btn_customer_intent_level);
		
		typeView = (SelView)findViewById(R.id.btn_customer_type);
		

		channelView = (SelView)findViewById(R.id.btn_customer_source); 

		followUpTimeView = (SelView)findViewById(R.id.sel_follow_time);

		commentEdit = (EditText)findViewById(R.id.edittext_customer_reserve);
		birthdayView = (SelView)findViewById(R.id.btn_customer_birthday);
		
		fillFields();
	}
	
	private void fillFields(){
		
		Intent intent = this.getIntent();
		// When the extra is absent or null, every field stays blank and customer stays null, so a
		// later save fails inside buildCustomerJson and shows the bad-input toast.
		if(intent.hasExtra("customer")){
			
			customer = (IntentionedCustomer)intent.getSerializableExtra("customer");
			if(customer!=null){
				nameEdit.setText(customer.getCustomer().getName());
				cellphoneEdit.setText(customer.getCustomer().getCellphone());
				addressEdit.setText(customer.getCustomer().getAddress());
				commentEdit.setText(customer.getCustomer().getComment());
				
				String birth = DateFormateUtil.formatDate(customer.getCustomer().getBirthday());
				birthdayView.setDefaultText(birth);
			
				// Each selector list is built in the same order as its static-data list, so the
				// index later read by getSelIndex maps back to the matching entry; setItemsByValue
				// is given the customer's current name to preselect.
				ArrayList<String> values = new ArrayList<String>();
				
				for(CustomerVocation vocation:UserSession.getStaticData().getCustomerVocations()){
					values.add(vocation.getName());
				}
				vocationView.setItemsByValue(values, customer.getCustomer().getVocationName());
				
				// The one list object is cleared and refilled for each selector instead of
				// creating a new list.
				values.clear();
				for(CustomerType type:UserSession.getStaticData().getCustomerTypes()){
					values.add(type.getName());
				}
				typeView.setItemsByValue(values, customer.getCustomer().getTypeName());

				values.clear();
				for(CustomerChannel channel:UserSession.getStaticData().getCustomerChannels()){
					values.add(channel.getName());
				}
				channelView.setItemsByValue(values, customer.getCustomer().getChannelName());

				values.clear();
				for(IntentionedCustomerLevel level:UserSession.getStaticData().getIntentionedCustomerLevels()){
					values.add(level.getName());
				}
				levelView.setItemsByValue(values, customer.getIntentionedCustomerEx().getLevelName());
				
				if(customer.getCustomer().getNextFollowUpTime()!=0){
					String follow = DateFormateUtil.format(DateFormater.NORMAL.getValue(), customer.getCustomer().getNextFollowUpTime());
					followUpTimeView.setDefaultText(follow);		
				}else{
					// 没有下次跟进时间时默认显示当前时间
					String follow = DateFormateUtil.formatNow(DateFormater.NORMAL.getValue());
					followUpTimeView.setDefaultText(follow);		
				}
				
			}
		}
	}
	
	/**
	 * Name and cellphone are the only fields checked here; every other field may be left as shown.
	 */
	private boolean validateInput(){
		boolean valid = true;
		
		if(StringUtils.isTextEmpty(nameEdit) || StringUtils.isTextEmpty(cellphoneEdit))
			valid=false;
		
		return valid;
	}

	/**
	 * Copies the form into customer and returns its Gson JSON, or null when any step throws, for
	 * example when customer is null or a selection index is outside its static list; submit treats
	 * null as bad input.
	 */
	private String buildCustomerJson(){
		String json= null;
		
		try{
			Gson gson = new Gson();  
			

			Customer baseCustomer = customer.getCustomer();
			
			baseCustomer.setName(getTrimmedText(nameEdit));
			
			baseCustomer.setCellphone(getTrimmedText(cellphoneEdit));
			
			baseCustomer.setAddress(getTrimmedText(addressEdit));
			

			long birth = DateFormateUtil.parse(DateFormater.DD.getValue(), birthdayView.getSelValue());
			baseCustomer.setBirthday(birth);
			
			// Example: with vocations [A, B, C] and C selected, getSelIndex gives 2, so C's id is
			// stored together with the displayed name.
			baseCustomer.setVocationId(UserSession.getStaticData().getCustomerVocations().get(vocationView.getSelIndex()).getId());
			baseCustomer.setVocationName(vocationView.getSelValue());
			
			baseCustomer.setChannelId(UserSession.getStaticData().getCustomerChannels().get(channelView.getSelIndex()).getId());
			baseCustomer.setChannelName(channelView.getSelValue());
			
			baseCustomer.setTypeId(UserSession.getStaticData().getCustomerTypes().get(typeView.getSelIndex()).getId());
			baseCustomer.setTypeName(typeView.getSelValue());

			String time = followUpTimeView.getSelValue();
			long follow = DateFormateUtil.parse(DateFormater.NORMAL.getValue(), time);
			// A parse result of 0 keeps the customer's previous next follow-up time instead of
			// overwriting it.
			if(follow!=0)
				baseCustomer.setNextFollowUpTime(follow);
			
			baseCustomer.setComment(commentEdit.getText().toString().trim());
			

			IntentionedCustomerEx customerEx = customer.getIntentionedCustomerEx();
			customerEx.setLevelId(UserSession.getStaticData().getIntentionedCustomerLevels().get(levelView.getSelIndex()).getId());
			customerEx.setLevelName(levelView.getSelValue());
			
			customer.setCustomer(baseCustomer);
			customer.setIntentionedCustomerEx(customerEx);
			
			json = gson.toJson(customer);
		}catch(Exception ex){
			ex.printStackTrace();
			json = null;
		}
		return json;
	}
	
	/**
	 * Order is validate, build JSON, show the loading dialog, then send; the reply goes to
	 * EditIntentCustomerCallback, which is given this activity.
	 */
	private void submit(){
		if(!validateInput()){
			ToastHelper.show(this.context, "您还有必填项没有完成！", 1000);
		}
		else{
			
			// url first holds the customer JSON and becomes the request URL only after the format
			// call below.
			String url = buildCustomerJson();
			
			if(url==null){
				ToastHelper.show(this.context, "您输入的信息有误，请仔细核对！", 1000);
			}
			else{
				// The dialog is created on the first submit and reused on later ones.
				if(loadingDialog==null)
					loadingDialog = new LoadingDialog(this);
				
				loadingDialog.show("正在修改");				
				// The format arguments are the caId first and the JSON second.
				url = String.format(ApiUrls.modifyIntentionedCustomerUrl(), UserSession.getCaId(), url);
				
				ManagerRegistry.getInstance().getNetworkManager()
					.requestJson(url, new EditIntentCustomerCallback(this));
			}
		}
	}
	
	
	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.activity_edit_intention_customer);
		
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

	/**
	 * The left header button closes the page without saving; the right one runs submit.
	 */
	@Override
	public void onClick(View view) {
		switch(view.getId())
		{
		case R.id.imgbtn_left:
			finish();
			break;
		case R.id.imgbtn_right:
			submit();
			break;
		}
		
	}
	
	Handler handler = new EditIntentCustomerHandler(this);
    private final int requestCode = 1001;
}
