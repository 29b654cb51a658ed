package com.talvevo.carsaleassistant.ui.carsource;

/**
 * 对话框动作
 */
public interface ActionDialogListener {
	
	/**
	 * Called for the gallery button, before the dialog is dismissed.
	 */
	public void onGallerySelected();

	/**
	 * Called for the camera button only, not for the back key or an outside touch.
	 */
	public void onCameraSelected();
	
}
