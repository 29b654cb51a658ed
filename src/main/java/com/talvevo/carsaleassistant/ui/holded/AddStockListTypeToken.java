/*
 * A Gson type token: subclassing TypeToken captures ArrayList<Stock>, so getType returns the full
 * generic type.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.domain.Stock;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AddStockListTypeToken extends TypeToken<ArrayList<Stock>> {

    final AddCarStockLoadCallback callback;

    AddStockListTypeToken(AddCarStockLoadCallback callback) {
        this.callback = callback;
    }
}
