/*
 * Forwards each selected index to EditIntentCarActivity.loadModels; the text that comes with the
 * change is ignored.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import com.talvevo.carsaleassistant.ui.widget.OnDataChangeListener;

class EditIntentCarItemListener implements OnDataChangeListener {
	final EditIntentCarActivity activity;
    EditIntentCarItemListener(EditIntentCarActivity activity){
		this.activity=activity;
	}

	@Override
	public void onDataChanged(int index, String text) {
		activity.loadModels(index);
	}
}
