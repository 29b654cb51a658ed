/*
 * Adapter for the task list that reads the activity's tasks field on every call, so a notify is
 * enough after that list is cleared or replaced. Rows are recycled through a TodayTaskViewHolder
 * kept in the row tag; bindView fills the customer's name, phone, follow-up time of day and follow
 * state, while applyTypeStyle sets the label text and background from the customer type.
 */
package com.talvevo.carsaleassistant.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.FollowUpCustomerDTO;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;
import com.talvevo.carsaleassistant.utils.DateFormateUtil.DateFormater;

class TodayTaskAdapter extends BaseAdapter {
	final TodayTaskActivity activity;

	TodayTaskAdapter(TodayTaskActivity activity) {
		this.activity = activity;
	}

	/**
	 * Set by getView right before bindView and applyTypeStyle use it, so it always refers to the
	 * row being bound.
	 */
	private TodayTaskViewHolder holder;

	@Override
	public int getCount() {
		return activity.tasks.size();
	}

	public FollowUpCustomerDTO getTask(int index) {
		return activity.tasks.get(index);
	}

	@Override
	public Object getItem(int position) {
		return getTask(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.today_task_item, parent, false);

			holder = new TodayTaskViewHolder(activity);
			holder.typeView = (TextView) convertView.findViewById(R.id.task_type);
			holder.nameView = (TextView) convertView.findViewById(R.id.customer_name);
			holder.phoneView = (TextView) convertView
					.findViewById(R.id.customer_phone);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.customer_follow_time);
			holder.stateView = (TextView) convertView.findViewById(R.id.customer_state);

			convertView.setTag(holder);
		} else {
			holder = (TodayTaskViewHolder) convertView.getTag();
		}

		bindView(position);
		return convertView;
	}

	private void bindView(int position) {
		FollowUpCustomerDTO task = getTask(position);
		applyTypeStyle(task.getCustomer().getType());
		holder.nameView.setText(task.getCustomer().getName());
		holder.phoneView.setText(task.getCustomer().getCellphone());

		String timeStr = DateFormateUtil
				.format(DateFormater.NORMAL.getValue(),
						task.getCustomer().getNextFollowUpTime());
		// Keep only the time part after the date
		String[] items = timeStr.split(" ");
		// Needs at least one space in the NORMAL output; when there are several, only the second
		// piece is shown.
		holder.timeView.setText(items[1]);

		// True shows "followed up", false shows "not yet followed up".
		if (task.getState()) {
			holder.stateView.setText("已跟进");
		} else {
			holder.stateView.setText("未跟进");
		}
	}

	/**
	 * Any type other than the three known strings, null included, leaves the label unchanged,
	 * which on a recycled row means the previous row's text and background.
	 */
	private void applyTypeStyle(String type) {
		if ("intentioned".equals(type)) {
			holder.typeView
					.setText(activity.getResources().getString(R.string.intentioned));
			holder.typeView.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.bg_status_label_pink));

		} else if ("holded".equals(type)) {
			holder.typeView.setText(activity.getResources().getString(R.string.holded));
			holder.typeView.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.bg_status_label_orange));

		} else if ("failed".equals(type)) {
			holder.typeView.setText(activity.getResources().getString(R.string.failed));
			holder.typeView.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.bg_status_label_dark));
		}
	}
}
