/*
 * Copies every checked-state change of a compound button into the edit activity's isWantedAddCar
 * field, so that field holds the button's latest state.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.widget.CompoundButton;

class HoldedCheckChangeListener implements CompoundButton.OnCheckedChangeListener{

    final EditHoldedCustomerActivity activity;
    
	HoldedCheckChangeListener(EditHoldedCustomerActivity activity)
    {
        super();
        this.activity = activity;
    }
	
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.isWantedAddCar = isChecked;
	}

}
