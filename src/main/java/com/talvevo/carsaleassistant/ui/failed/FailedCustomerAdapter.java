/*
 * Adapts the list activity's customers list into rows showing name, phone and creation date. The
 * list is read on every call rather than copied, so the activity must call refreshAdapter after
 * changing it. A date is shown only on the first row of each run of customers whose formatted
 * creation dates are equal, which groups rows by date when the list is ordered by creation time.
 */
package com.talvevo.carsaleassistant.ui.failed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.customer.FailedCustomer;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;

class FailedCustomerAdapter extends BaseAdapter {
    final FailedCustomerListActivity activity;
    /**
     * getView sets this for the row in hand and bindView reads it, so bindView only works right
     * after getView has picked the holder.
     */
    private ViewHolder holder;

    FailedCustomerAdapter(FailedCustomerListActivity activity) {
        this.activity = activity;
    }

    /**
     * Example: rows dated A, A, B give VISIBLE, GONE, VISIBLE. The first row always shows its
     * date.
     */
    private int getDateVisibility(int position, String date) {
        int visibility;
        if (position == 0)
            visibility = View.VISIBLE;
        else {
            FailedCustomer last = getFailedCustomer(position -1);
            String lastDate = DateFormateUtil.formatDate(last.getCustomer().getCreatetime());
            if (lastDate.equals(date))
                visibility = View.GONE;
            else
                visibility = View.VISIBLE;
        }
        return visibility;
    }

    private void bindView(int position) {
        FailedCustomer customer = getFailedCustomer(position);
        holder.nameView.setText(customer.getCustomer().getName());
        holder.phoneView.setText(customer.getCustomer().getCellphone());
        String date = DateFormateUtil.formatDate(customer.getCustomer().getCreatetime());
        int visibility = getDateVisibility(position, date);
        holder.dateView.setVisibility(visibility);
        holder.dateView.setText(date);
    }

    public FailedCustomer getFailedCustomer(int index) {
        return activity.customers.get(index);
    }

    @Override
    public int getCount() { return activity.customers.size(); }

    @Override
    public Object getItem(int i) { return getFailedCustomer(i); }

    @Override
    public long getItemId(int i) { return 0; }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row already carries its holder in its tag, so view lookups happen only when a
        // row is inflated.
        if (view == null) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            view = layoutInflater.inflate(R.layout.listview_item_failed_customer, viewGroup, false);
            holder = new ViewHolder(activity);
            holder.nameView = (TextView) view.findViewById(R.id.name_view);
            holder.phoneView = (TextView) view.findViewById(R.id.phone_view);
            holder.dateView = (TextView) view.findViewById(R.id.date_view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        bindView(i);
        return view;
    }
}
