/*
 * Screen listing follow-up tasks for one day. Each load shows a loading dialog, clears tasks,
 * builds a query URL from the chosen day's begin and end times and the caId, and hands the
 * response to TodayTaskLoadCallback, which calls showTasks to parse it with Gson and refresh the
 * list. The tasks field is shared with TodayTaskAdapter, the swipe-menu listener and onItemClick,
 * which all read it by position. Tapping a row opens FollowUpActivity for a result, and an OK
 * result carrying a follow extra reloads the selector's day.
 */
package com.talvevo.carsaleassistant.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.FollowUpCustomerDTO;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.intentioned.FollowUpActivity;
import com.talvevo.carsaleassistant.ui.widget.DateSelView;
import com.talvevo.carsaleassistant.ui.widget.LoadingDialog;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuCreator;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuListView;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;
import com.talvevo.carsaleassistant.utils.DateFormateUtil.DateFormater;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TodayTaskActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private LinearLayout backButton;

	private TextView prevDayButton;
	private LinearLayout refreshButton;
	private DateSelView dateSelector;

	/**
	 * Used both to start FollowUpActivity and to match its result in onActivityResult.
	 */
	private final int requestCode = 1001;

	private SwipeMenuListView taskListView;

	private TodayTaskAdapter taskAdapter;

	/**
	 * Day string that buildTaskUrl turns into begin and end times; set by initViews,
	 * loadPreviousDay or loadSelectedDay right before each loadTasks call.
	 */
	private String selectedDate = null;

	/**
	 * Read live by position in the adapter and listeners; loadTasks clears it in place, while
	 * showTasks swaps in a new list on a non-empty parse.
	 */
	ArrayList<FollowUpCustomerDTO> tasks = new ArrayList<FollowUpCustomerDTO>();

	/**
	 * Replaced on every loadTasks call; TodayTaskLoadCallback dismisses whichever instance the
	 * field holds when the response arrives.
	 */
	LoadingDialog loadingDialog = null;

	/**
	 * Filled by buildTaskUrl and sent as the beginTime and endTime query parameters.
	 */
	private long beginTime = 0;
	private long endTime = 0;

	/**
	 * Constants spelled like the customer type strings that TodayTaskAdapter.applyTypeStyle
	 * compares against.
	 */
	public enum TaskType {
		intentioned, holded, failed
	}

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.today_task_page);
		// initViews also starts the first load, so the layout must be set before it runs.
		initViews();
	}

	private void initViews() {
		backButton = (LinearLayout) findViewById(R.id.back_layout);
		backButton.setOnClickListener(this);

		prevDayButton = (TextView) findViewById(R.id.yesterday_button);
		refreshButton = (LinearLayout) findViewById(R.id.refresh_button);
		prevDayButton.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		dateSelector = (DateSelView) findViewById(R.id.date_sel);

		// Today's date in the DD pattern is both the selector's initial text and the first
		// selectedDate.
		String today = DateFormateUtil.formatNow(DateFormater.DD.getValue());
		dateSelector.setDefaultText(today);

		taskListView = (SwipeMenuListView) findViewById(R.id.task_list);
		taskListView.setOnItemClickListener(this);

		initSwipeMenu();

		selectedDate = today;
		loadTasks();
	}

	/**
	 * A non-empty parse replaces tasks; a null or empty result keeps the current list, already
	 * cleared by loadTasks, and toasts that there is nothing more. refreshList runs in either
	 * case.
	 */
	void showTasks(String strTasks) {
		ArrayList<FollowUpCustomerDTO> tempTasks = parseTasks(strTasks);

		if (tempTasks != null && tempTasks.size() > 0) {
			tasks = tempTasks;
		} else {
			ToastHelper.show(context, "已无更多", 1000);
		}

		refreshList();
	}

	/**
	 * ACTION_SENDTO on an smsto: URI opens the messaging screen with the text prefilled through
	 * sms_body, and the user still sends it.
	 */
	void sendSms(String text, String phoneNum) {
		// 调短信的界面 把号码和电话号码带过去
		Uri smsToUri = Uri.parse("smsto:" + phoneNum);
		Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
		// 附带短信内容
		sendIntent.putExtra("sms_body", text);
		startActivity(sendIntent);
	}

	/**
	 * Any exception is logged and toasted and leaves the empty list created first; a successful
	 * parse can still yield null, which showTasks checks for.
	 */
	private ArrayList<FollowUpCustomerDTO> parseTasks(String strTasks) {
		ArrayList<FollowUpCustomerDTO> tasks = new ArrayList<FollowUpCustomerDTO>();
		try {

			Type tasksType = new TodayTaskTypeToken(this).getType();

			tasks = new Gson().fromJson(strTasks, tasksType);
		} catch (Exception e) {
			e.printStackTrace();
			ToastHelper.show(this, "已无更多", 1000);
		}
		return tasks;
	}

	/**
	 * Clearing and refreshing before the request empties the visible list while it loads; the
	 * first call is also where the adapter gets created.
	 */
	private void loadTasks() {

		loadingDialog = new LoadingDialog((BaseActivity) context);
		loadingDialog.show("正在加载...");

		tasks.clear();
		refreshList();

		String url = buildTaskUrl();
		ManagerRegistry.getInstance().getNetworkManager()
				.requestJson(url, new TodayTaskLoadCallback(this));
	}

	private void refreshList() {
		// The adapter is created on the first call and reused afterwards. Because it reads tasks
		// live, later loads only need a notify.
		if (taskAdapter == null) {
			taskAdapter = new TodayTaskAdapter(this);
			taskListView.setAdapter(taskAdapter);
		} else {
			taskAdapter.notifyDataSetChanged();
		}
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
	 * Reloads only when the follow-up screen returns OK with a follow extra, and it loads whatever
	 * day the selector shows now.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK
				&& data != null && data.hasExtra("follow")) {
			loadSelectedDay();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_layout:
			finish();
			break;
		case R.id.yesterday_button:
			loadPreviousDay();
			break;
		case R.id.refresh_button:
			loadSelectedDay();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row position indexes tasks directly; the customer id goes to FollowUpActivity, and
		// its result comes back through onActivityResult under requestCode.
		Intent intent = new Intent(context, FollowUpActivity.class);

		intent.putExtra("customerId", tasks.get(position).getCustomer().getId());
		startActivityForResult(intent, this.requestCode);
	}

	/**
	 * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
	 */
	final void dialPhone(String phoneNum) {
		Intent intent = new Intent(Intent.ACTION_DIAL);
		Uri data = Uri.parse("tel:" + phoneNum);
		intent.setData(data);
		startActivity(intent);
	}

	private void initSwipeMenu() {
		SwipeMenuCreator creator = new TaskSwipeMenuCreator(this);
		taskListView.setMenuCreator(creator);

		taskListView.setOnMenuItemClickListener(new TaskMenuItemClickListener(
				this));

		taskListView.setOnSwipeListener(new TaskSwipeListener(this));
	}

	/**
	 * Parameters are appended directly, so the base from queryNeedFollowUpCustomerUrl must already
	 * end in the query separator. Example: caId 7 with begin B and end E appends
	 * "caId=7&beginTime=B&endTime=E".
	 */
	private String buildTaskUrl() {
		beginTime = DateFormateUtil.getDayBeginTime(selectedDate);
		endTime = DateFormateUtil.getDayEndTime(selectedDate);

		String url = ApiUrls.queryNeedFollowUpCustomerUrl();

		url += "caId=" + UserSession.getCaId();
		url += "&beginTime=" + beginTime;
		url += "&endTime=" + endTime;

		return url;
	}

	/**
	 * The day comes from formatDayOffset with the DD pattern and offset 1 alone, independent of
	 * the current selectedDate; the selector text is set to it before loading.
	 */
	private void loadPreviousDay() {

		selectedDate = DateFormateUtil.formatDayOffset(DateFormater.DD.getValue(), 1);

		dateSelector.setDefaultText(selectedDate);

		loadTasks();
	}

	/**
	 * Re-reads the selector's value, so a date chosen there takes effect when refresh is pressed
	 * or a follow-up result arrives.
	 */
	private void loadSelectedDay() {

		selectedDate = dateSelector.getSelValue();

		loadTasks();
	}

}
