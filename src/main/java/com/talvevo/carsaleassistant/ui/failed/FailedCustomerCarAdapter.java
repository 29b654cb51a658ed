/*
 * Binds the fragment's cars list to the list view, one row per car, and reads the list live so
 * notifyDataSetChanged reflects adds and replacements. getView inflates a row only when no
 * recycled view is offered and caches its views in a CarViewHolder tag. It then attaches a click
 * listener for the position and fills the row through bindView. The holder bound most recently is
 * kept in the holder field, which bindView and CarItemClickListener read.
 */
package com.talvevo.carsaleassistant.ui.failed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.customer.FailedCustomerCar;
import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.utils.StringUtils;

class FailedCustomerCarAdapter extends BaseAdapter{
	final FailedCustomerCarListFragment fragment;
    CarViewHolder holder;

    FailedCustomerCarAdapter(FailedCustomerCarListFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    /**
     * Relies on getView having just set holder for the same row; titles count from one, so
     * position 0 shows 1.
     */
    private void bindView(int position){
    	FailedCustomerCar car = getCar(position);
    	holder.titleView.setText("战败 " + (position + 1));
    	holder.brandView.setDefaultText(car.getCarBrandName());
    	holder.modelView.setDefaultText(car.getCarModelName());
    	holder.configView.setDefaultText(car.getCarConfigName());
    	// A zero price is treated as not entered and shown as a single space instead of 0.
    	if(car.getBuyPrice() != 0){
    	    holder.priceView.setText(StringUtils.floatToPlainString(car.getBuyPrice()));
    	}else{
    		holder.priceView.setText(" ");
    	}
    }
    
    public FailedCustomerCar getCar(int position){
    	 return this.fragment.cars.get(position);
    }
    
    @Override
	public int getCount() {
    	return this.fragment.cars.size();
	}

	@Override
	public Object getItem(int position) {
		 return getCar(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0; with BaseAdapter's default hasStableIds of false, the list does
		// not rely on these ids.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;       
	        if (convertView == null) {
	            view = LayoutInflater.from(this.fragment.hostActivity).inflate(
	                    R.layout.fragment_failed_car_list_item, parent, false);
	            this.holder = new CarViewHolder(this.fragment);
	            holder.titleView = (TextView) view.findViewById(R.id.textView);
	            holder.brandView = (SelView) view.findViewById(R.id.car_brand);
	            holder.modelView = (SelView) view.findViewById(R.id.car_model);
	            holder.configView = (SelView) view.findViewById(R.id.car_config);
	            holder.priceView = (EditText)view.findViewById(R.id.price_edit);
	            holder.itemLayout = (LinearLayout)view.findViewById(R.id.item_container);
	            view.setTag(holder);
	        } else {
	            this.holder = (CarViewHolder) view.getTag();
	        }
	        // recycled rows must open the car now shown at this position
	        holder.itemLayout.setOnClickListener(new CarItemClickListener(this, position));
	        bindView(position);
	        return view;
	}
}
