/*
 * Passes the picked stock's index to the edit activity's showEngineNumber and ignores the selected
 * text.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.ui.widget.OnDataChangeListener;

class EditCarStockChangeListener implements OnDataChangeListener {

    final EditHoldedCarActivity activity;

    EditCarStockChangeListener(EditHoldedCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChanged(int selIndex, String selValue) {
        activity.showEngineNumber(selIndex);
    }
}
