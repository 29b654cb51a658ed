/*
 * Shows a personal menu whose rows all go through one onClick keyed by view id: back finishes the
 * page, three rows open the customer-message, monthly-task and feedback screens, and the logout
 * row asks for confirmation. initViews looks up every row and must run after setContentView, since
 * the lookups need the inflated layout.
 */
package com.talvevo.carsaleassistant.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.ui.assignment.CustomerMessageActivity;
import com.talvevo.carsaleassistant.ui.assignment.CustomerMonthTaskActivity;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.feedback.FeedbackActivity;
import com.talvevo.carsaleassistant.ui.widget.DialogHelper;

public class MyInfoActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Package-private, unlike the other rows, so classes in this package can reach it.
	 */
	LinearLayout logoutItem;
	private LinearLayout customerMessageItem;
	private LinearLayout monthTaskItem;
	private LinearLayout feedbackItem;
	private LinearLayout backButton;

	private void initViews() {
		backButton = (LinearLayout) findViewById(R.id.ui_control_back);
		backButton.setOnClickListener(this);

		customerMessageItem = (LinearLayout) this
				.findViewById(R.id.my_info_customer_item);
		monthTaskItem = (LinearLayout) this
				.findViewById(R.id.my_info_customermonth_item);
		logoutItem = (LinearLayout) this
				.findViewById(R.id.my_info_logout_text);
		feedbackItem = (LinearLayout) this.findViewById(R.id.my_info_feedback);

		customerMessageItem.setOnClickListener(this);
		monthTaskItem.setOnClickListener(this);
		logoutItem.setOnClickListener(this);
		feedbackItem.setOnClickListener(this);
	}
	/**
	 * startActivity returns without waiting for the new screen, so the row is disabled only for
	 * the length of this call.
	 */
	private void openCustomerMessage() {
		customerMessageItem.setClickable(false);
		Intent intent = new Intent(this, CustomerMessageActivity.class);
		startActivity(intent);
		customerMessageItem.setClickable(true);
	}

	/**
	 * @Description: 打开意见反馈页面
	 */
	private void openFeedback() {
		feedbackItem.setClickable(false);
		Intent intent = new Intent(this, FeedbackActivity.class);
		startActivity(intent);
		feedbackItem.setClickable(true);
	}

	private void openMonthTask() {
		monthTaskItem.setClickable(false);
		Intent intent = new Intent(this, CustomerMonthTaskActivity.class);
		startActivity(intent);
		monthTaskItem.setClickable(true);
	}
	private void confirmLogout() {
		// Unlike the other rows, this one stays unclickable when the method returns; the dialog's
		// cancel button gets EnableClickCommand and its confirm button gets LogoutCommand, both
		// built on this activity.
		logoutItem.setClickable(false);
		LogoutCommand logoutCommand = new LogoutCommand(this);
		EnableClickCommand enableClickCommand = new EnableClickCommand(
				this);
		DialogHelper.showDialog(context, "提示", "取消", "确定", "您真的确定退出吗？",
				enableClickCommand, logoutCommand);
	}

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_info);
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
		case R.id.ui_control_back:
			// Back only finishes this page; nothing is returned to the caller.
			this.finish();
			break;
		case R.id.my_info_customer_item:
			this.openCustomerMessage();
			break;
		case R.id.my_info_feedback:
			this.openFeedback();
			break;
		case R.id.my_info_customermonth_item:
			this.openMonthTask();
			break;
		case R.id.my_info_logout_text:
			this.confirmLogout();
			break;
		}
	}
}
