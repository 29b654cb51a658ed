/*
 * Runnable that stops the DropdownFreshView header frame animation when it is run.
 */
package com.talvevo.carsaleassistant.ui.widget;

class StopFirstArrowTask implements Runnable {
	final DropdownFreshView dropdownView;
	StopFirstArrowTask(DropdownFreshView dropdownView){
		this.dropdownView = dropdownView;
	}
	@Override
	public void run() {
		dropdownView.headerFrames.stop();

	}
}
