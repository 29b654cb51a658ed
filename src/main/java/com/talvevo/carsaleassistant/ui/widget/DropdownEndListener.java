package com.talvevo.carsaleassistant.ui.widget;

/**
 * Callback that receives the DropdownFreshView whose dropdown has ended.
 */
public interface DropdownEndListener{
	void onDropdownEnd(DropdownFreshView dropdown);
}
