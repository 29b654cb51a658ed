/*
 * List adapter that shows each held customer of OrderManagerActivity as a row with name, phone and
 * creation date. It reads straight from the activity's customers list, so the count and the items
 * always follow that list. getView inflates a row or reuses one, stores that row's holder in the
 * shared holder field and then calls bindView, which reads that field. The date row is shown only
 * when a customer's formatted date differs from the previous customer's date.
 */
package com.talvevo.carsaleassistant.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomer;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;

class OrderAdapter extends BaseAdapter {
    private OrderViewHolder holder;
    final OrderManagerActivity activity;

    OrderAdapter(OrderManagerActivity orderManagerActivity) {
        this.activity = orderManagerActivity;
    }

    // The date header is shown only on the first item of each day
    private int getDateVisibility(int position, String date) {
        // Example: formatted dates A, A, B give VISIBLE, GONE, VISIBLE. At position 0 the
        // short-circuit skips the read of index -1.
        if ((position == 0) || (!DateFormateUtil.formatDate(getHoldedCustomer(position - 1).getCustomer().getCreatetime()).equals(date))) {

            return View.VISIBLE;
        }
        return View.GONE;
    }

    private void bindView(int position) {
        HoldedCustomer holdedCustomer = getHoldedCustomer(position);
        this.holder.nameView.setText(holdedCustomer.getCustomer().getName());
        this.holder.phoneView.setText(holdedCustomer.getCustomer().getCellphone());
        String dateText = DateFormateUtil.formatDate(holdedCustomer.getCustomer().getCreatetime());
        int visibility = getDateVisibility(position, dateText);
        this.holder.dateView.setVisibility(visibility);
        this.holder.dateView.setText(dateText);
    }

    @Override
    public int getCount() {
        return this.activity.customers.size();
    }

    public HoldedCustomer getHoldedCustomer(int position) {
        return this.activity.customers.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getHoldedCustomer(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = this.activity.getLayoutInflater().inflate(R.layout.list_item_order_info,parent, false);
            this.holder = new OrderViewHolder(activity);
            this.holder.nameView = (TextView) convertView.findViewById(R.id.name);
            this.holder.phoneView = (TextView) convertView.findViewById(R.id.phone);
            this.holder.dateView = (TextView) convertView.findViewById(R.id.date);
            convertView.setTag(holder);
        }else{
            holder = (OrderViewHolder) convertView.getTag();
        }
        // The holder field must already point at this row's holder, because bindView writes
        // through the field and takes no holder parameter.
        bindView(position);
        return convertView;
    }
}
