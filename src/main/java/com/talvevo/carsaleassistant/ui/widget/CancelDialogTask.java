/*
 * Runnable that cancels the shared ToastHelper toast when one is set.
 */
package com.talvevo.carsaleassistant.ui.widget;

class CancelDialogTask implements Runnable {
	@Override
	public void run() {
		if(ToastHelper.toast != null){
			ToastHelper.toast.cancel();
		}
	}

}
