/*
 * Callback given the index and text of a chosen value.
 */
package com.talvevo.carsaleassistant.ui.widget;

public interface ValueSelectListener {

	void onValueSelected(int index,String value);
}
