/*
 * A Gson type token for the edit stock query: subclassing TypeToken captures ArrayList<Stock>, so
 * getType returns the generic type.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.domain.Stock;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class EditStockListTypeToken extends TypeToken<ArrayList<Stock>> {

    final EditCarStockQueryCallback callback;

    EditStockListTypeToken(EditCarStockQueryCallback callback) {
        this.callback = callback;
    }
}
