/*
 * Feeds the fragment's cars list into a ListView, one row per held car, and reads that list live
 * from HoldedCarListFragment2, so changing it and calling notifyDataSetChanged is enough to
 * refresh. getView inflates or recycles a row, keeps its widgets in a CarViewHolder stored as the
 * row's tag, attaches an EditCarClickListener carrying the row index, and then bindView fills the
 * widgets from the car. The holder field is shared state: bindView and the click listener read
 * whichever holder getView set last.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomerCar;
import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.ui.widget.switchbutton.SwitchButton;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;
import com.talvevo.carsaleassistant.utils.StringUtils;

class CarListAdapter extends BaseAdapter {
	
	final HoldedCarListFragment2 fragment;
	
	CarListAdapter(HoldedCarListFragment2 fragment){
		this.fragment = fragment;
	}
	
	/**
	 * Holder of the row that getView most recently handled; bindView writes into it and
	 * EditCarClickListener reads its container id.
	 */
	CarViewHolder holder;

	/**
	 * Reads straight from the fragment's list, so any index outside 0..size-1 throws
	 * IndexOutOfBoundsException.
	 */
	public HoldedCustomerCar getCar(int rowIndex) {
		return fragment.cars.get(rowIndex);
	}

	@Override
	public int getCount() {
		return fragment.cars.size();
	}

	@Override
	public Object getItem(int rowIndex) {
		return getCar(rowIndex);
	}

	@Override
	public long getItemId(int rowIndex) {
		// Every row reports id 0, so rows are told apart by position only.
		return 0;
	}

	@Override
	public View getView(int rowIndex, View convertView, ViewGroup parent) {
		// A null convertView means there is no row to recycle, so a new row is inflated and its
		// widgets are looked up once; recycled rows skip every findViewById call.
		if (convertView == null) {
			// attachToRoot false applies the parent's layout params without adding the row,
			// because the ListView adds it itself.
			convertView = LayoutInflater.from(fragment.hostActivity).inflate(
					R.layout.holded_car_list_item, parent, false);
			holder = new CarViewHolder(fragment);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.titleView);
			holder.carUserView = (EditText) convertView
					.findViewById(R.id.carUserView);
			holder.carUserPhoneView = (EditText) convertView
					.findViewById(R.id.carUserPhoneView);
			holder.purposeView = (SelView) convertView
					.findViewById(R.id.purposeView);
			holder.paymentMethodView = (SelView) convertView
					.findViewById(R.id.paymentMethodView);
			holder.brandView = (SelView) convertView
					.findViewById(R.id.brandView);
			holder.modelView = (SelView) convertView
					.findViewById(R.id.modelView);
			holder.configView = (SelView) convertView
					.findViewById(R.id.configView);
			holder.transactionPriceView = (EditText) convertView
					.findViewById(R.id.transactionPriceView);
			holder.frameNumberView = (EditText) convertView
					.findViewById(R.id.frameNumberView);
			holder.engineNumberView = (EditText) convertView
					.findViewById(R.id.engineNumberView);
			holder.licenseNumberView = (EditText) convertView
					.findViewById(R.id.licenseNumberView);
			holder.licenseRegTimeView = (EditText) convertView
					.findViewById(R.id.licenseRegTimeView);
			holder.deliveryTimeView = (EditText) convertView
					.findViewById(R.id.deliveryTimeView);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.container);
			holder.colorView = (SelView) convertView.findViewById(R.id.colorView);
			holder.putCarSwitch = (SwitchButton) convertView.findViewById(R.id.putCarSwitch);

			// The tag is how a recycled row gets its holder back in the else branch.
			convertView.setTag(holder);
		} else {
			holder = (CarViewHolder) convertView.getTag();
		}
		// 复用的行也要绑定当前行号
		holder.container.setOnClickListener(new EditCarClickListener(this, rowIndex));

		// Binding runs for new and recycled rows alike, so a reused row never keeps the previous
		// car's values.
		bindView(rowIndex);

		return convertView;
	}
	
	private void bindView(int rowIndex){
		HoldedCustomerCar car = getCar(rowIndex);
		// The title is the prefix followed by the 1-based position, so index 0 shows 保有 1 and
		// index 2 shows 保有 3.
		holder.titleView.setText("保有 " + (rowIndex + 1));
		holder.carUserView.setText(car.getHoldedCustomerCarEx().getCarUser());
		holder.carUserPhoneView.setText(car.getHoldedCustomerCarEx().getCarUserPhone());
		holder.purposeView.setDefaultText(car.getHoldedCustomerCarEx().getPurposeName());
		holder.paymentMethodView.setDefaultText(car.getHoldedCustomerCarEx().getPaymentMethodName());
		holder.brandView.setDefaultText(car.getCustomerCar().getCarBrandName());
		holder.modelView.setDefaultText(car.getCustomerCar().getCarModelName());
		holder.configView.setDefaultText(car.getCustomerCar().getCarConfigName());
		holder.transactionPriceView.setText(StringUtils.floatToPlainString(car.getHoldedCustomerCarEx().getTransactionPrice()));
		// Frame and engine numbers come from the car's stock, and are blank without one.
		if(car.getHoldedCustomerCarEx().getStock() != null){
			holder.frameNumberView.setText(car.getHoldedCustomerCarEx().getStock().getVehicleFrameNumber());
			holder.engineNumberView.setText(car.getHoldedCustomerCarEx().getStock().getEngineNumber());
		}else{
			// Explicit blanks are needed because a recycled row would otherwise still show the
			// previous car's numbers.
			holder.frameNumberView.setText("");
			holder.engineNumberView.setText("");
		}

		holder.licenseNumberView.setText(car.getHoldedCustomerCarEx().getLicenseNumber());
		holder.licenseRegTimeView.setText(DateFormateUtil.formatDate(car.getHoldedCustomerCarEx().getLicenseRegistrationTime()));
		holder.deliveryTimeView.setText(DateFormateUtil.formatDate(car.getHoldedCustomerCarEx().getDeliveryTime()));
		
		// The colour is blank when the car has none.
		if(car.getCustomerCar().getColorOfCar() != null)
			holder.colorView.setDefaultText(car.getCustomerCar().getColorOfCar().getColor());
		else
			holder.colorView.setDefaultText("");
		
		holder.putCarSwitch.setChecked(car.getHoldedCustomerCarEx().isPutCar());
		// The switch only displays the stored put-car flag and cannot be toggled in the list;
		// edits go through the screen opened by a click on the container.
		holder.putCarSwitch.setEnabled(false);
	}
}
