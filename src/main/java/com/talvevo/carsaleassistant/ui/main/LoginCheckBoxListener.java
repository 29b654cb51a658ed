/*
 * Copies each checked-state change of the checkbox into the login activity's rememberPwd field and
 * writes the same value to the key_isCheck preference.
 */
package com.talvevo.carsaleassistant.ui.main;

import android.widget.CompoundButton;

import com.talvevo.carsaleassistant.utils.PreferenceUtils;

class LoginCheckBoxListener implements

		CompoundButton.OnCheckedChangeListener {
	final LoginActivity activity;

	LoginCheckBoxListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		activity.rememberPwd = isChecked;
		PreferenceUtils.putBoolean("key_isCheck", isChecked);
	}
}
