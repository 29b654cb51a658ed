/*
 * Gson type token capturing ArrayList<CarSourceInfo>, so a JSON array reply can be parsed into a
 * typed list of car sources.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import com.talvevo.carsaleassistant.domain.CarSourceInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 
 * 车源查询列表类型
 * 
 */
class CarSourceListTypeToken extends TypeToken<ArrayList<CarSourceInfo>> {

	final CarSourceListActivity activity;

	CarSourceListTypeToken(CarSourceListActivity activity) {

		this.activity = activity;
	}

}
