/*
 * Passes the brand selector's new index to the edit activity's onBrandSelected and ignores the
 * selected text.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.ui.widget.OnDataChangeListener;

class EditCarBrandChangeListener implements OnDataChangeListener {

    final EditHoldedCarActivity activity;

    EditCarBrandChangeListener(EditHoldedCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChanged(int selIndex, String selValue) {
        activity.onBrandSelected(selIndex);
    }
}
