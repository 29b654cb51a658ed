/*
 * Adapts the activity's notices list to list rows. getCount and getNotice read activity.notices on
 * each call, so the adapter keeps no copy of its own. getView inflates or recycles a row, stores
 * its holder in viewHolder, and then bindView fills that holder, showing a date header only where
 * the day changes.
 */
package com.talvevo.carsaleassistant.ui.assignment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.Notice;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;
import com.talvevo.carsaleassistant.utils.DateFormateUtil.DateFormater;
import com.talvevo.carsaleassistant.utils.StringUtils;

class NoticeAdapter extends BaseAdapter {

	final CustomerMessageActivity activity;
	/**
	 * Holds the holder of the row being bound. getView sets it immediately before bindView reads
	 * it.
	 */
	private NoticeViewHolder viewHolder;

	NoticeAdapter(CustomerMessageActivity activity) {
		super();
		this.activity = activity;
	}
	
	// hides the date header when the previous notice was sent on the same day
	private int getHeaderVisibility(int position, String currDayStr) {
		int visibility = View.VISIBLE;
		// Example: if rows 4 and 5 fall on the same day, row 5's header is hidden and row 4's
		// stays; row 0 always shows its header.
		if (position != 0) {
			Notice prevNotice = getNotice(position - 1);
			String day = DateFormateUtil.formatDate(prevNotice.getSendTime());
			if (day.equals(currDayStr)) {
				visibility = View.GONE;
			}
		}
		return visibility;
	}
	
	private void bindView(int position) {
		Notice notice = getNotice(position);

		viewHolder.contentView.setText(notice.getContent());

		String timeStr = DateFormateUtil.format(DateFormater.NORMAL.getValue(),
				notice.getSendTime());

		// The text before the first space of the formatted time is used as the day for the header.
		String dateStr = timeStr.split(" ")[0];

		// If that part is empty, the row's header and time views are left as they were.
		if (!StringUtils.isEmpty(dateStr)) {
			int visibility = getHeaderVisibility(position, dateStr);

			viewHolder.dateHeaderView.setVisibility(visibility);
			viewHolder.dateHeaderView.setText(dateStr);
			viewHolder.timeView.setText(timeStr);
		}
	}

	
	public Notice getNotice(int position) {
		return activity.notices.get(position);
	}

	@Override
	public int getCount() {
		return activity.notices.size();
	}

	@Override
	public Object getItem(int position) {
		return getNotice(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.list_item_customer_message, parent, false);
			viewHolder = new NoticeViewHolder(activity);

			viewHolder.contentView = (TextView) convertView
					.findViewById(R.id.contentTxt);
			viewHolder.timeView = (TextView) convertView
					.findViewById(R.id.timeTxt);
			viewHolder.dateHeaderView = (TextView) convertView
					.findViewById(R.id.dateTxt);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (NoticeViewHolder) convertView.getTag();
		}

		bindView(position);

		return convertView;
	}

}
