/*
 * A click starts the edit activity's stock query through queryStock; the listener keeps nothing
 * beyond the activity reference.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.view.View;

class EditCarSubmitListener implements View.OnClickListener {

    final EditHoldedCarActivity activity;

    EditCarSubmitListener(EditHoldedCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.queryStock();
    }
}
