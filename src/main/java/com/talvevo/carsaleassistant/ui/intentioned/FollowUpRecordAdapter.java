/*
 * Renders FollowUpRecordActivity.records as rows of date, degree and content, reusing rows through
 * a holder kept in each row's tag. getView loads the shared holder field and bindView writes into
 * it, so the two run as a pair.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.FollowUpRecord;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;

class FollowUpRecordAdapter extends BaseAdapter {
	final FollowUpRecordActivity activity;
	private FollowUpRecordViewHolder holder;
	FollowUpRecordAdapter(FollowUpRecordActivity activity){
		this.activity=activity;
	}
	
	public FollowUpRecord getRecord(int pos) {
		return activity.records.get(pos);
	}

	@Override
	public int getCount() {
		return activity.records.size();
	}

	@Override
	public Object getItem(int pos) {
		return getRecord(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Every row reports id 0, so ids never tell rows apart.
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			// Inflates the same row layout as FollowUpListAdapter but looks up only three of its
			// views.
			rowView = activity.getLayoutInflater().inflate(R.layout.list_item_follow_up, parent,false);
			holder = new FollowUpRecordViewHolder(activity);
			holder.dateView = (TextView) rowView
					.findViewById(R.id.follow_date);
			holder.degreeView = (TextView) rowView
					.findViewById(R.id.follow_degree);
			holder.contentView = (TextView) rowView
					.findViewById(R.id.follow_content);
			rowView.setTag(holder);
		} else {
			holder = (FollowUpRecordViewHolder) rowView.getTag();
		}
		bindView(pos);
		return rowView;
	}

	private void bindView(int pos) {
		FollowUpRecord record = getRecord(pos);
		String date = DateFormateUtil.formatDate(record.getCreatetime());
		holder.dateView.setText(date);
		// The degree text comes straight from the record, with no lookup in static data.
		holder.degreeView.setText(record.getDegreeName());
		holder.contentView.setText(record.getContent());
	}
}
