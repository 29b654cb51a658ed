/*
 * A Gson type token for the fragment's stock query: subclassing TypeToken captures
 * ArrayList<Stock>, so getType returns the generic type.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.domain.Stock;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class QueryStockListTypeToken extends TypeToken<ArrayList<Stock>> {

    final AddCarStockQueryCallback callback;

    QueryStockListTypeToken(AddCarStockQueryCallback callback) {
        this.callback = callback;
    }
}
