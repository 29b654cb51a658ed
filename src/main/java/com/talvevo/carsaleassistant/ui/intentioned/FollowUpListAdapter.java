/*
 * Renders FollowUpListFragment.records as list rows, reusing inflated rows through a view holder
 * stored in each row's tag. getView loads the shared holder field with the row's holder and
 * bindView then writes into it, so the two must run in that order on the same thread. Degree names
 * always come from the session's static degree list by id. Manner names come from the record when
 * it has one, and otherwise from the static manner list.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.FollowUpRecord;
import com.talvevo.carsaleassistant.domain.staticdata.FollowUpDegree;
import com.talvevo.carsaleassistant.domain.staticdata.FollowUpManner;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;
import com.talvevo.carsaleassistant.utils.DateFormateUtil.DateFormater;

class FollowUpListAdapter extends BaseAdapter {
	final FollowUpListFragment fragment;
	/**
	 * Holder of the row currently being bound; overwritten on each getView call and read only by
	 * bindView.
	 */
	private FollowUpListViewHolder holder;
	FollowUpListAdapter(FollowUpListFragment fragment){
		this.fragment=fragment;
	}
	
	public FollowUpRecord getRecord(int pos) {
		return fragment.records.get(pos);
	}

	@Override
	public int getCount() {
		return fragment.records.size();
	}

	@Override
	public Object getItem(int pos) {
		return getRecord(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		View rowView = convertView;
		// A null convertView means no recycled row is available, so a new row is inflated and its
		// four TextViews are looked up once and cached in the tag.
		if (rowView == null) {
			LayoutInflater inflater = LayoutInflater.from(fragment.hostActivity);
			rowView = inflater.inflate(R.layout.list_item_follow_up, parent,false);
			holder = new FollowUpListViewHolder(fragment);
			holder.dateView = (TextView) rowView
					.findViewById(R.id.follow_date);
			holder.degreeView = (TextView) rowView
					.findViewById(R.id.follow_degree);
			holder.contentView = (TextView) rowView
					.findViewById(R.id.follow_content);
			holder.mannerView=(TextView) rowView.findViewById(R.id.follow_manner);
			rowView.setTag(holder);
		} else {
			holder = (FollowUpListViewHolder) rowView.getTag();
		}
		bindView(pos);
		return rowView;
	}

	private void bindView(int pos) {
		FollowUpRecord record = getRecord(pos);
		
		// The creation time is formatted with the NORMAL pattern from DateFormater.
		String date = DateFormateUtil.format(DateFormater.NORMAL.getValue(), record.getCreatetime());
		holder.dateView.setText(date);
		// The degree name is looked up by id in the session's degree list, and the first match
		// wins; with no match the row shows none, not a recycled row's.
		holder.degreeView.setText("");
		for (FollowUpDegree degree : UserSession.getStaticData().getFollowUpDegrees()) {
			if (degree.getId() == record.getDegreeId()) {
				holder.degreeView.setText(degree.getName());
				break;
			}
		}
		
		holder.contentView.setText(record.getContent());
		// fall back to the static manner list when the record carries no manner name
		if(TextUtils.isEmpty(record.getMannerName())){
			holder.mannerView.setText("");
			for (FollowUpManner manner : UserSession.getStaticData().getFollowUpManners()) {
				if (manner.getId() == record.getMannerId()) {
					holder.mannerView.setText(manner.getName());
					break;
				}
			}
		}else{
			holder.mannerView.setText(record.getMannerName());
		}
	}
}
