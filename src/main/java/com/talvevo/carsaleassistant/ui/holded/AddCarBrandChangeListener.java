/*
 * Relays a brand change to the fragment, which rebuilds the model list for that brand index and
 * then loads configs and colors for its first model.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.ui.widget.OnDataChangeListener;

class AddCarBrandChangeListener implements OnDataChangeListener {

    final AddHoldedCarFragment fragment;

    AddCarBrandChangeListener(AddHoldedCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChanged(int selIndex, String selValue) {
        fragment.loadModels(selIndex);
    }
}
