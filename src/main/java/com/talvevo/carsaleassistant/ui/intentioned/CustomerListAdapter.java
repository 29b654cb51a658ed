/*
 * Adapts the activity's customers list to a ListView and reads it live, so updateAdapter can
 * refresh after new pages are appended. Each row shows the name and phone under a date header. The
 * header appears only above the first row of each run of equal creation dates, so the list looks
 * grouped by date when customers are ordered by creation time.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.customer.IntentionedCustomer;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;

class CustomerListAdapter extends BaseAdapter {

    final IntentCustomerListActivity activity;

    private CustomerViewHolder holder;

    CustomerListAdapter(IntentCustomerListActivity activity) {
        this.activity = activity;
    }

  /**
   * Compares this row's formatted date with the previous row's. For example, if rows A and B
   * format to the same date and C to another, their headers are visible, gone and visible.
   * Position 0 always shows its header.
   */
  private int headerVisibility(int position, String text) {
    if (position == 0) {
      return View.VISIBLE;
    } else {
      String preText = DateFormateUtil.formatDate(getCustomer(position - 1).getCustomer().getCreatetime());
      if (preText.equals(text)) {
        return View.GONE;
      } else {
        return View.VISIBLE;
      }
    }
  }

  private void bindView(int position) {
    IntentionedCustomer customer = getCustomer(position);
    holder.nameView.setText(customer.getCustomer().getName());
    holder.phoneView.setText(customer.getCustomer().getCellphone());
    String dateText = DateFormateUtil.formatDate(customer.getCustomer().getCreatetime());
    holder.dateView.setVisibility(headerVisibility(position, dateText));
    holder.dateView.setText(dateText);
  }

  @Override
  public int getCount() {
    return activity.customers.size();
  }

  public IntentionedCustomer getCustomer(int position) {
    return activity.customers.get(position);
  }

  @Override
  public Object getItem(int position) {
    return getCustomer(position);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View view, ViewGroup viewGroup) {
    if (view == null) {
      view = activity.getLayoutInflater().inflate(R.layout.listitem_customer, viewGroup, false);
      holder = new CustomerViewHolder(activity);
      holder.nameView = (TextView) view.findViewById(R.id.text_name);
      holder.phoneView = (TextView) view.findViewById(R.id.text_phone);
      holder.dateView = (TextView) view.findViewById(R.id.text_header);
      view.setTag(holder);
    } else {
      // A recycled row reuses its holder. bindView resets the header visibility every time, so the
      // old row's header state does not carry over.
      holder = (CustomerViewHolder) view.getTag();
    }

    bindView(position);

    return view;
  }

}
