/*
 * Gson type token for ArrayList<StockDTO>, keeping the generic element type that a plain class
 * literal would lose.
 */
package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.domain.StockDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class StockTypeToken extends

TypeToken<ArrayList<StockDTO>> {

	final InventoryActivity activity;

	StockTypeToken(InventoryActivity activity) {
		this.activity = activity;
	}
}
