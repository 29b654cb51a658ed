/*
 * Single-method callback that receives one boolean value.
 */
package com.talvevo.carsaleassistant.ui.widget;

public interface BooleanCallback {

	public void onValueChanged(boolean value);
}
