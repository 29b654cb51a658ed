/*
 * Relays a model change to the fragment, which refills the config and color selectors for that
 * model; an index past the model list changes nothing.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.ui.widget.OnDataChangeListener;

class AddCarModelChangeListener implements OnDataChangeListener {

    final AddHoldedCarFragment fragment;

    AddCarModelChangeListener(AddHoldedCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChanged(int selIndex, String selValue) {
        fragment.loadConfigs(selIndex);
    }
}
