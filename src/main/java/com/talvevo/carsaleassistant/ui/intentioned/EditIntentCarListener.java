/*
 * Forwards each selected index to EditIntentCarActivity.showBottomPrice; the text that comes with
 * the change is not used.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import com.talvevo.carsaleassistant.ui.widget.OnDataChangeListener;

class EditIntentCarListener implements OnDataChangeListener {
	final EditIntentCarActivity activity;
	EditIntentCarListener(EditIntentCarActivity activity){
		this.activity=activity;
	}

	@Override
	public void onDataChanged(int index, String text) {
		activity.showBottomPrice(index);
	}
}
