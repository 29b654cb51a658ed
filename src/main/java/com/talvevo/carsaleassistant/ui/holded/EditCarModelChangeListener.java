/*
 * Passes the model selector's new index to the edit activity's onModelSelected and ignores the
 * selected text.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.ui.widget.OnDataChangeListener;

class EditCarModelChangeListener implements OnDataChangeListener {

    final EditHoldedCarActivity activity;

    EditCarModelChangeListener(EditHoldedCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChanged(int selIndex, String selValue) {
        activity.onModelSelected(selIndex);
    }
}
