/*
 * Relays a stock pick to the fragment, which enables the put-car switch and fills the engine
 * number from the stock at that index.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.ui.widget.OnDataChangeListener;

class AddCarStockChangeListener implements OnDataChangeListener {

    final AddHoldedCarFragment fragment;

    AddCarStockChangeListener(AddHoldedCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChanged(int selIndex, String selValue) {
        fragment.onStockSelected(selIndex);
    }
}
