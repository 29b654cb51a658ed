/*
 * Message handler bound to the form fragment. It handles no message itself and only defers to
 * Handler.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.os.Handler;
import android.os.Message;

class HoldedCustomerFormHandler extends Handler{
	final HoldedCustomerFormFragment form;
	
	HoldedCustomerFormHandler(HoldedCustomerFormFragment f){
		form = f;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
