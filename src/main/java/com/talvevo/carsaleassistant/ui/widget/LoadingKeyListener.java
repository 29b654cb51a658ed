/*
 * Key listener for LoadingDialog that reports a released back key to its cancel callback, if one
 * is set.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

class LoadingKeyListener implements DialogInterface.OnKeyListener
{
	final LoadingDialog dialog;
	LoadingKeyListener(LoadingDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if(this.dialog.cancelListener!=null){
			if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
				this.dialog.cancelListener.onCancel();
			}
		}
		// Returning false leaves normal handling, so a cancelable dialog still closes on back.
		return false;
	}
}
