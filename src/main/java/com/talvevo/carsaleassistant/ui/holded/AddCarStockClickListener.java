/*
 * Tapping the stock selector makes the fragment query stocks for the chosen brand, model, config
 * and color.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.view.View;

class AddCarStockClickListener implements View.OnClickListener {

    final AddHoldedCarFragment fragment;

    AddCarStockClickListener(AddHoldedCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.queryStocks();
    }
}
