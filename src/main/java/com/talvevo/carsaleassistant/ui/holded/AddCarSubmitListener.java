/*
 * A click asks the activity to query stocks; the listener keeps no state beyond the activity
 * reference.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.view.View;

class AddCarSubmitListener implements View.OnClickListener {

    final AddHoldedCarActivity activity;

    AddCarSubmitListener(AddHoldedCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.queryStocks();
    }
}
