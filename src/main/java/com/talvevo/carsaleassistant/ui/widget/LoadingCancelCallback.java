package com.talvevo.carsaleassistant.ui.widget;

public interface LoadingCancelCallback{
	/**
	 * LoadingKeyListener calls this when back is pressed while the loading dialog is open.
	 */
	void onCancel();
}
