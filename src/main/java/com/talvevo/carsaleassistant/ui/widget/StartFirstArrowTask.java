/*
 * Runnable that starts the DropdownFreshView header frame animation, the same call
 * RestartFirstArrowTask makes.
 */
package com.talvevo.carsaleassistant.ui.widget;

class StartFirstArrowTask implements Runnable {
	final DropdownFreshView dropdownView;
	StartFirstArrowTask(DropdownFreshView dropdownView){
		this.dropdownView = dropdownView;
	}
	@Override
	public void run() {
		dropdownView.headerFrames.start();
	}
}
