/*
 * Lists the activity's held customers with name and phone and groups the rows by creation date: a
 * row shows its date header only when its formatted date differs from that of the row above. It
 * reads activity.customers directly, so a change there needs a notifyDataSetChanged. Like the car
 * adapter, it keeps the current row's holder in a field that bindView writes into.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomer;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;

/**
 * 客户列表
 */
class CustomerListAdapter extends BaseAdapter {
	
	final HoldedCustomerListActivity activity;
	CustomerListAdapter(HoldedCustomerListActivity activity){
		this.activity = activity;
	}
	
	private CustomerViewHolder holder;
	
	/**
	 * The first row always shows its header. Later rows compare formatted text with the previous
	 * row only, so dates A, A, B give VISIBLE, GONE, VISIBLE, while A, B, A show all three
	 * headers.
	 */
	private int getHeaderVisibility(int rowIndex, String date){
		if(rowIndex == 0)
			return View.VISIBLE;
		
		HoldedCustomer previous = getCustomer(rowIndex - 1);
		if(DateFormateUtil.formatDate(previous.getCustomer().getCreatetime()).equals(date))
			return View.GONE;
		return View.VISIBLE;
	}
	
	private void bindView(int rowIndex){
		HoldedCustomer c = getCustomer(rowIndex);
		holder.nameView.setText(c.getCustomer().getName());
		holder.phoneView.setText(c.getCustomer().getCellphone());
		String date = DateFormateUtil.formatDate(c.getCustomer().getCreatetime());
		// The formatted date is computed once and used both for the comparison and as the header
		// text.
		int visible = getHeaderVisibility(rowIndex, date);
		holder.dateView.setVisibility(visible);
		holder.dateView.setText(date);
	}

	public HoldedCustomer getCustomer(int rowIndex) {
		return activity.customers.get(rowIndex);
	}

	@Override
	public int getCount() {
		return activity.customers.size();
	}

	@Override
	public Object getItem(int rowIndex) {
		return getCustomer(rowIndex);
	}

	@Override
	public long getItemId(int rowIndex) {
		return 0;
	}

	@Override
	public View getView(int rowIndex, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.customer_list_item,
					parent, false);
			holder = new CustomerViewHolder(activity);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.nameView);
			holder.phoneView = (TextView) convertView
					.findViewById(R.id.phoneView);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.dateView);

			convertView.setTag(holder);
		} else {
			holder = (CustomerViewHolder) convertView.getTag();
		}

		bindView(rowIndex);

		return convertView;
	}
}
