/*
 * Shows the user's task figures for the month chosen in a date selector. initViews sets the
 * selector to the current month and runs loadTasks at once, and the query button runs it again.
 * loadTasks turns the selected month text into start and end times, requests the task list, and
 * stores the parsed entries in tasks. Every path through the response, errors included, ends in
 * refreshStats, which fills six text views from the first entry or shows zeros.
 */
package com.talvevo.carsaleassistant.ui.assignment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.CAMonthTaskDTO;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.widget.DateSelView;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;
import com.talvevo.carsaleassistant.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONObject;

public class CustomerMonthTaskActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout backButton;
	private TextView titleView;
	private DateSelView dateSelector;
	private LinearLayout queryButton;
	/**
	 * Bounds of the selected month, set by loadTasks before each request.
	 */
	private long startMillis = 0;
	private long endMillis = 0;
	ArrayList<CAMonthTaskDTO> tasks = new ArrayList<CAMonthTaskDTO>();
	private TextView taskTotalView;
	private TextView intentionedCountView;
	private TextView intentionRateView;
	private TextView holdTotalView;
	private TextView heldCountView;
	private TextView holdRateView;

	public CustomerMonthTaskActivity() {
		super();
	}

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.activity_customer_month_task);

		initViews();

	}

	/**
	 * Expects a year, the year character, a month, then the month character. For example, 2015年3月
	 * splits into year 2015 and month 3. Text without the year character makes arr[1] throw, and
	 * non-numeric parts make Integer.valueOf throw.
	 */
	private long parseStartMillis(String txtMonth) {
		String[] arr = txtMonth.split("年");
		String year = arr[0].trim();
		String month = arr[1].split("月")[0].trim();
		return DateFormateUtil.getMonthStart(Integer.valueOf(year), Integer.valueOf(month));
	}

	/**
	 * Same parsing as parseStartMillis, but returns the end of that month from
	 * DateFormateUtil.getMonthEnd.
	 */
	private long parseEndMillis(String txtMonth) {
		String[] arr = txtMonth.split("年");
		String year = arr[0].trim();
		String month = arr[1].split("月")[0].trim();
		return DateFormateUtil.getMonthEnd(Integer.valueOf(year), Integer.valueOf(month));
	}

	private void initViews() {
		backButton = (LinearLayout) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.titleTxt);
		titleView.setText("我的任务");

		dateSelector = (DateSelView) findViewById(R.id.dateSel);
		dateSelector.setDefaultText(DateFormateUtil
				.formatNow(DateFormateUtil.DateFormater.MONTH.getValue()));

		queryButton = (LinearLayout) findViewById(R.id.queryButton);
		queryButton.setOnClickListener(this);

		taskTotalView = (TextView) findViewById(R.id.taskTotalView);
		intentionedCountView = (TextView) findViewById(R.id.intentionedCountView);
		intentionRateView = (TextView) findViewById(R.id.intentionRateView);
		holdTotalView = (TextView) findViewById(R.id.holdTotalView);
		heldCountView = (TextView) findViewById(R.id.heldCountView);
		holdRateView = (TextView) findViewById(R.id.holdRateView);

		loadTasks();

	}

	private void loadTasks() {
		// Cleared before the request, so if it fails, refreshStats finds an empty list and shows
		// zeros rather than the previous month's figures.
		tasks.clear();
		startMillis = parseStartMillis(dateSelector.getSelValue());
		endMillis = parseEndMillis(dateSelector.getSelValue());

		String url = String.format(ApiUrls.queryMonthTaskUrl(),
				UserSession.getCaId(), startMillis, endMillis, 1, 1);

		ManagerRegistry.getInstance().getNetworkManager()
				.requestJson(url, new StringCallback() {

					@Override
					public void onResult(String result) {

						try {
							JSONObject json = new JSONObject(result);
							String dataString = json.optString("list");
							// An absent or blank list field counts as no tasks, and tasks stays
							// empty.
							if (StringUtils.isEmptyIgnoringSpaces(dataString)) {
								ToastHelper.show(
										CustomerMonthTaskActivity.this, "没有任务",
										1000);
							} else {
								Gson gson = new Gson();
								Type t = new TypeToken<ArrayList<CAMonthTaskDTO>>() {}
										.getType();
								ArrayList<CAMonthTaskDTO> monthTasks = gson.fromJson(dataString, t);
								tasks.addAll(monthTasks);
							}
						} catch (Exception e) {
							// A failed parse adds nothing to tasks and shows a toast.
							e.printStackTrace();
							ToastHelper.show(CustomerMonthTaskActivity.this,
									"网络异常，没有返回数据", 1000);
						} finally {
							// Runs on every outcome of the response, so the views always match the
							// current contents of tasks.
							refreshStats();
						}
					}

					@Override
					public void onError(int errorCode, String error) {
						// tasks was cleared before the request, so this shows zeros.
						refreshStats();
						ToastHelper.show(CustomerMonthTaskActivity.this, error,
								1000);
					}
				});

	}

	/**
	 * Only the first task is shown. Each rate is the achieved count divided by the target; for
	 * example, a target of 20 with 5 achieved shows "25.00%", and a target of 0 shows "0.00%".
	 */
	final void refreshStats() {
		if (tasks != null && tasks.size() != 0) {

			DecimalFormat df = new DecimalFormat("0.00%");

			// Values are held as doubles so the rate is a floating-point division; with int
			// operands, 5 / 20 would give 0.
			double intentionTarget = tasks.get(0).getTask()
					.getIntentionedCustomerCount();
			double intentionedCount = tasks.get(0).getIntentionedCustomerCount();

			String intentionRate = df.format(intentionTarget == 0 ? 0 : intentionedCount / intentionTarget);

			double holdTarget = tasks.get(0).getTask()
					.getHoldedCustomerCount();
			double heldCount = tasks.get(0).getHoldedCustomerCount();

			String holdRate = df.format(holdTarget == 0 ? 0 : heldCount / holdTarget);

			// Cast back to int for display, which drops any fraction.
			taskTotalView
					.setText(String.valueOf((int) intentionTarget));
			intentionedCountView
					.setText(String.valueOf((int) intentionedCount));
			intentionRateView.setText(intentionRate);
			holdTotalView
					.setText(String.valueOf((int) holdTarget));
			heldCountView
					.setText(String.valueOf((int) heldCount));
			holdRateView.setText(holdRate);

		} else {
			// With no task entry, every count shows 0 and both rates show 0.00%, the same form
			// used for a zero target.
			taskTotalView.setText("0");
			intentionedCountView.setText("0");
			intentionRateView.setText("0.00%");
			holdTotalView.setText("0");
			heldCountView.setText("0");
			holdRateView.setText("0.00%");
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
	 * Reloads using the month currently in the selector.
	 */
	private void onConfirm() {
		loadTasks();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		switch (id) {
		case R.id.back:
			finish();
			break;
		case R.id.queryButton:
			onConfirm();
			break;

		default:
			break;
		}

	}

}
