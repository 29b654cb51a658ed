/*
 * Gson type token for ArrayList<CarSourceInfo>, letting a JSON array be read into that generic
 * list type.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import com.talvevo.carsaleassistant.domain.CarSourceInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class ReleaseListTypeToken extends TypeToken<ArrayList<CarSourceInfo>> {

	final MyReleaseCarSourceListActivity activity;
	
	ReleaseListTypeToken(MyReleaseCarSourceListActivity activity) {
		this.activity = activity;
	}
	
}
