/*
 * Runnable that starts the DropdownFreshView footer frame animation when it is run.
 */
package com.talvevo.carsaleassistant.ui.widget;

class StartSecondArrowTask implements Runnable {
	final DropdownFreshView dropdownView;
	StartSecondArrowTask(DropdownFreshView dropdownView){
		this.dropdownView = dropdownView;
	}
	@Override
	public void run() {
		dropdownView.footerFrames.start();
	}
}
