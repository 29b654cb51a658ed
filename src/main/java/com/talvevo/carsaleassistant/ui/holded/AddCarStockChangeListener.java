package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.ui.widget.OnDataChangeListener;

/**
 * Passes the picked stock index on, which fills the engine number and enables the put-car switch.
 */
class AddCarStockChangeListener implements OnDataChangeListener {

    final AddHoldedCarFragment activity;

    AddCarStockChangeListener(AddHoldedCarFragment fragment) {
        this.activity = fragment;
    }

    @Override
    public void onDataChanged(int selIndex, String selValue) {
        activity.onStockSelected(selIndex);
    }
}
