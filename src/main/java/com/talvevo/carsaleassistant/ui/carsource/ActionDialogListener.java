package com.talvevo.carsaleassistant.ui.carsource;

/**
 * 对话框动作
 */
public interface ActionDialogListener {
	
	/**
	 * Called for the confirm button, before the dialog is dismissed.
	 */
	public void onConfirm();

	/**
	 * Called for the cancel button only, not for the back key or an outside touch.
	 */
	public void onCancel();
	
}
