/*
 * Records a picked option in a DateSelView: it stores the index, shows the text and then tells the
 * view's change listener, if one is set.
 */
package com.talvevo.carsaleassistant.ui.widget;

import com.talvevo.carsaleassistant.ui.widget.datepicker.TextSelectListener;

class TypeSelectListener implements TextSelectListener{

	final DateSelView dateView;
	TypeSelectListener(DateSelView dateView){
		this.dateView=dateView;
	}
	@Override
	public void onTextSelected(int index,String value) {
		dateView.selIndex = index;
		dateView.setContentText(value);
		// The listener runs after selIndex and the text are updated, so it sees the new state.
		if(dateView.changeListener != null){
			dateView.changeListener.onValueSelected(index, value);
		}
	}
}
