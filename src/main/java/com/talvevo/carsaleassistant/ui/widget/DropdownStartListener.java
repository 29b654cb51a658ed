package com.talvevo.carsaleassistant.ui.widget;

/**
 * Callback that receives the DropdownFreshView whose dropdown has started.
 */
public interface DropdownStartListener{
	void onDropdownStart(DropdownFreshView dropdown);
}
