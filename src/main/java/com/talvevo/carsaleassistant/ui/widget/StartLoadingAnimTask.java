/*
 * Runnable that starts the LoadingDialog frame animation after its content view is set.
 */
package com.talvevo.carsaleassistant.ui.widget;

class StartLoadingAnimTask implements Runnable {
	final LoadingDialog dialog;
	StartLoadingAnimTask(LoadingDialog dialog)
	{
		this.dialog = dialog;
	}
	@Override
	public void run() {
		dialog.frameAnimation.start();
	}
}
