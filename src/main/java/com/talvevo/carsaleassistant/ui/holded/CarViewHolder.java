/*
 * Caches the widgets of one held-car row, so CarListAdapter looks them up once per inflated row
 * and then rebinds them through plain field access. The holder is stored as the row view's tag,
 * and its fields stay null until CarListAdapter.getView fills them.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.ui.widget.switchbutton.SwitchButton;

class CarViewHolder {
	final HoldedCarListFragment2 fragment;
	CarViewHolder(HoldedCarListFragment2 fragment){
		this.fragment = fragment;
	}
	
	TextView titleView;
	EditText carUserView;
	EditText carUserPhoneView;
	SelView purposeView;
	SelView paymentMethodView;
	SelView brandView;
	SelView modelView;
	SelView configView;
	EditText transactionPriceView;
	EditText frameNumberView;
	EditText engineNumberView;
	EditText licenseNumberView;
	EditText licenseRegTimeView;
	EditText deliveryTimeView;
	SelView colorView;
	SwitchButton putCarSwitch;
	
	LinearLayout container;
}
