/*
 * Adapts the host fragment's cars list to a ListView, and reads that list live, so after the
 * fragment changes it a call to notifyDataSetChanged is enough to refresh. getView inflates a row
 * once and keeps a CarViewHolder in its tag, which a recycled row reuses. In both cases it sets a
 * fresh EditCarClickListener carrying the current position. bindView then copies one car's budget,
 * brand, config, model, price, count, color and 1-based label into the row. The holder field is
 * shared adapter state: it points at the row most recently bound, and EditCarClickListener reads
 * it.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.customer.IntentionedCustomerCar;
import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.utils.StringUtils;

class CarListAdapter extends BaseAdapter {

  final IntentCarFragment fragment;

  /**
   * Overwritten on every getView call before bindView writes through it, so it is not tied to any
   * one row.
   */
  CarViewHolder holder;

  CarListAdapter(IntentCarFragment fragment) {
    this.fragment = fragment;
  }

  private void bindView(int position) {
    IntentionedCustomerCar customerCar = getCar(position);
    holder.titleView.setText("意向 " + (position + 1));

    // A budget of 0 counts as unset and shows as a single space instead of "0". Any other value
    // goes through floatToPlainString.
    if (customerCar.getIntentionedCustomerCarEx().getBudget() != 0) {
      holder.budgetEdit.setText(StringUtils.floatToPlainString(customerCar.getIntentionedCustomerCarEx().getBudget()));
    } else {
      holder.budgetEdit.setText(" ");
    }

    holder.brandView.setDefaultText(customerCar.getCustomerCar().getCarBrandName());
    holder.configView.setDefaultText(customerCar.getCustomerCar().getCarConfigName());
    holder.modelView.setDefaultText(customerCar.getCustomerCar().getCarModelName());

    holder.priceEdit.setText(StringUtils.floatToPlainString(customerCar.getIntentionedCustomerCarEx().getQuotedPrice()));
    holder.countEdit.setText(String.valueOf(customerCar.getIntentionedCustomerCarEx().getBuyCount()));
    // titleView and indexLabel are found by the same view id, so this later text is the one the
    // row keeps. The count starts at 1, so position 0 shows 1.
    holder.indexLabel.setText("意向" + (position + 1));

    // The color view is written only when the car has a color object; otherwise it keeps whatever
    // text it already had.
    if (customerCar.getCustomerCar().getColorOfCar() != null) {
      holder.colorView.setDefaultText(customerCar.getCustomerCar().getColorOfCar().getColor());
    }
  }

  @Override
  public int getCount() {
    return fragment.cars.size();
  }

  public IntentionedCustomerCar getCar(int position) {
    return fragment.cars.get(position);
  }

  @Override
  public Object getItem(int position) {
    return getCar(position);
  }

  @Override
  public long getItemId(int position) {
    // Every row reports id 0, so rows cannot be told apart by id.
    return 0;
  }

  @Override
  public View getView(int position, View view, ViewGroup viewGroup) {
    if (view == null) {
      view = LayoutInflater.from(this.fragment.hostActivity).inflate(R.layout.listitem_car, viewGroup, false);
      holder = new CarViewHolder(fragment);
      holder.titleView = (TextView) view.findViewById(R.id.text_index);
      holder.budgetEdit = (EditText) view.findViewById(R.id.edit_budget);
      holder.brandView = (SelView) view.findViewById(R.id.sel_brand);
      holder.configView = (SelView) view.findViewById(R.id.sel_config);
      holder.modelView = (SelView) view.findViewById(R.id.sel_car);
      holder.priceEdit = (EditText) view.findViewById(R.id.edit_houseprice);
      holder.countEdit = (EditText) view.findViewById(R.id.edit_count);
      holder.indexLabel = (TextView) view.findViewById(R.id.text_index);
      holder.rowLayout = (LinearLayout) view.findViewById(R.id.listviewitemLayout);
      // The whole row layout is the click target, and the listener captures the position of this
      // call.
      holder.rowLayout.setOnClickListener(new EditCarClickListener(CarListAdapter.this, position));
      holder.colorView = (SelView) view.findViewById(R.id.sel_color);
      // Keeping the holder in the tag lets a recycled view skip the findViewById lookups above.
      view.setTag(holder);
    } else {
      holder = (CarViewHolder) view.getTag();
      // a recycled row must open the car it now shows
      holder.rowLayout.setOnClickListener(new EditCarClickListener(CarListAdapter.this, position));
    }

    bindView(position);

    return view;
  }

}
