/*
 * Handles no message codes, so every message falls straight through to the base Handler behaviour.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.os.Handler;
import android.os.Message;

class FollowUpListHandler extends Handler {
	final FollowUpListFragment fragment;
    FollowUpListHandler(FollowUpListFragment fragment){
    	this.fragment=fragment;
    }
    
	@Override
	public void handleMessage(Message msg) {
	    switch(msg.what)
	    {
	    }
		super.handleMessage(msg);
	}
}
