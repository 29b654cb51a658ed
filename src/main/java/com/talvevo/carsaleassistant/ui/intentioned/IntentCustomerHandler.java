/*
 * Handles no message codes; every message sent to it goes directly to the default Handler
 * behaviour.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.os.Handler;
import android.os.Message;

class IntentCustomerHandler extends Handler {
	final IntentCustomerActivity activity;
    IntentCustomerHandler(IntentCustomerActivity activity){
    	this.activity=activity;
    }
    
	@Override
	public void handleMessage(Message msg) {
	    switch(msg.what)
	    {
	    }
		super.handleMessage(msg);
	}
}
