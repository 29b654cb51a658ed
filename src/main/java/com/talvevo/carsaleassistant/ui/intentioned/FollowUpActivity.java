/*
 * Records a follow-up for the customer whose id arrives in the "customerId" extra. Degree and
 * manner choices come from the session's static lists, the content from a text box, and the next
 * time from a selector that defaults to now. On submit it builds a FollowUpRecord and serializes
 * it with Gson. The JSON and the caId are formatted into the follow-up URL, and the request is
 * sent through the network manager with a FollowUpCallback bound to this activity while a loading
 * dialog shows. hideLoading has package access, so code in this package can close that dialog.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.FollowUpRecord;
import com.talvevo.carsaleassistant.domain.staticdata.FollowUpDegree;
import com.talvevo.carsaleassistant.domain.staticdata.FollowUpManner;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.widget.LoadingDialog;
import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;
import com.talvevo.carsaleassistant.utils.DateFormateUtil.DateFormater;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加跟进记录的界面
 * @ClassName: FollowUpActivity
 *
 */
public class FollowUpActivity extends BaseActivity 
					implements View.OnClickListener{

	private LinearLayout backButton; //后退按钮
	private SelView mannerView;  //客户跟进方式选择
	private EditText contentEdit;
	private SelView degreeView;  //客户意向度选择
	private SelView nextTimeView;  //下次跟进时间选择
	Button submitButton;  //提交按钮 
	
	/**
	 * Read in onCreatePage from the "customerId" extra and copied into each record; it stays null
	 * when the extra is absent.
	 */
	private String customerId = null;
	//获取跟踪状态列表数据
	private List<FollowUpDegree> degrees = null;
	//获取跟踪方式列表数据
	private List<FollowUpManner> manners = null;
	
	FollowUpRecord record;
	private LoadingDialog loadingDialog;
	
	private void initViews(){
		backButton = (LinearLayout)findViewById(R.id.imgbtn_left);
		mannerView = (SelView)findViewById(R.id.tele_pop);
		contentEdit = (EditText)findViewById(R.id.edit_content);
		submitButton = (Button)findViewById(R.id.bt_submit);
		degreeView = (SelView)findViewById(R.id.sel_degree);
		nextTimeView = (SelView)findViewById(R.id.sel_follow_time);
		//设置下次跟进默认时间
		String follow = DateFormateUtil.formatNow(DateFormater.NORMAL.getValue());
		nextTimeView.setDefaultText(follow);
		//意向度默认显示
		degrees = UserSession.getStaticData().getFollowUpDegrees();
		// Names are added in static-list order, so getSelIndex later indexes straight back into
		// degrees or manners; a null or empty list leaves the selector unfilled.
		if(degrees!=null&&degrees.size()>0){
			ArrayList<String> values = new ArrayList<String>();
			// Inserting at index i here is a plain append, because i always equals the current
			// size.
			for(int i=0;i < degrees.size();i++)
				values.add(i, degrees.get(i).getName());
			degreeView.setDataArray(values);
		}
		//跟踪方式默认显示
		manners = UserSession.getStaticData().getFollowUpManners();
		if(manners!=null&&manners.size()>0){
			ArrayList<String> values = new ArrayList<String>();
			for(int i=0;i < manners.size();i++)
				values.add(i, manners.get(i).getName());
			mannerView.setDataArray(values);
		}
	}
	
	private void sendRecord(String url){
		ManagerRegistry.getInstance().getNetworkManager()
			.requestJson(url, new FollowUpCallback(this));
	}
	
	private void bindListeners(){
		
		backButton.setOnClickListener(this);		
		submitButton.setOnClickListener(this);
	}

	Handler handler = new FollowUpHandler(this);
	private final int requestCode = 1001;
	
	/**
	 * 显示动画
	 * @param msg 显示的内容
	 */
	private void showLoading(String msg){
		if(loadingDialog==null)
			loadingDialog = new LoadingDialog(this);
		
		loadingDialog.show(msg);
	}
	
	private void submitRecord(){
		// Without both static lists (not loaded) no degree or manner can be chosen.
		if(degrees==null||degrees.size()==0||manners==null||manners.size()==0){
			ToastHelper.show(this, "您还有必填项没有完成！", 1000);
			return;
		}
		// Once unclickable, further taps on the submit button no longer reach onClick.
		submitButton.setClickable(false);
		// Example: with degrees [X, Y] and Y selected, the index is 1, so Y's id and name go into
		// the record.
		int degree = degrees.get(degreeView.getSelIndex()).getId();
		int manner = manners.get(mannerView.getSelIndex()).getId();
		String content = contentEdit.getText().toString().trim();
		
		Gson gson = new Gson(); 
		record = new FollowUpRecord();
		record.setContent(content);
		record.setDegreeId(degree);
		record.setDegreeName(degrees.get(degreeView.getSelIndex()).getName());
		record.setCustomerId(customerId);
		
		record.setMannerId(manner);
		record.setMannerName(manners.get(mannerView.getSelIndex()).getName());
		String value = nextTimeView.getSelValue();
		long nextTime = DateFormateUtil.parse(DateFormater.NORMAL.getValue(), value);
		// A zero parse result leaves the record's next time unset.
		if(nextTime!=0)
			record.setNextTime(nextTime);
		
		String json = gson.toJson(record);
		// The record JSON is placed in the URL after the caId.
		String url = String.format(ApiUrls.customerFollowUpUrl(), UserSession.getCaId(), json);
		
		showLoading("正在添加...");
		sendRecord(url);
		
	}
	
	/**
	 * 隐藏动画
	 */
	final void hideLoading(){
		if(loadingDialog==null)
			loadingDialog = new LoadingDialog(this);
		
		loadingDialog.dismiss();
		loadingDialog = null;
	}
	
	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.activity_follow_up);
		
		customerId = this.getIntent().getStringExtra("customerId");
		
		initViews();
		
		bindListeners();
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
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.imgbtn_left:
			this.finish();
			break;
		
		case R.id.bt_submit:
			submitRecord();
			break;
		}
		
	}

}
