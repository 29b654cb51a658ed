/*
 * Runnable that stops the DropdownFreshView footer frame animation when it is run.
 */
package com.talvevo.carsaleassistant.ui.widget;

class StopSecondArrowTask implements Runnable {
	final DropdownFreshView dropdownView;
	StopSecondArrowTask(DropdownFreshView dropdownView){
		this.dropdownView = dropdownView;
	}
	@Override
	public void run() {
		dropdownView.footerFrames.stop();

	}
}
