/*
 * Handles a list pick for a SelView: stores the chosen index, shows the text, and tells the
 * SelView's OnDataChangeListener if one is set.
 */
package com.talvevo.carsaleassistant.ui.widget;

import com.talvevo.carsaleassistant.ui.widget.datepicker.TextSelectListener;

class ListPickCallback implements TextSelectListener {
    final SelView owner;

    ListPickCallback(SelView selView) {
        owner = selView;
    }

    @Override
    public void onTextSelected(int sel, String selText) {
        // selIndex is updated before the listener runs, so getSelIndex inside the listener already
        // returns sel.
        owner.selIndex = sel;
        owner.setContentText(selText);
        if (owner.dataChangeListener != null) {
            owner.dataChangeListener.onDataChanged(sel, selText);
        }
    }
}
