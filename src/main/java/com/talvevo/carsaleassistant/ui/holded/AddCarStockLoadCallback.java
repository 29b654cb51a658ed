/*
 * Handles the stock-list reply for the activity. The loading indicator is closed first on every
 * path. A non-empty reply is read as a JSON object whose "list" field Gson turns into stocks for
 * onStocksLoaded, and a request error shows the same no-stock toast as a bad reply.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.text.TextUtils;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.domain.Stock;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class AddCarStockLoadCallback implements StringCallback {

    final AddHoldedCarActivity activity;

    AddCarStockLoadCallback(AddHoldedCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int requestCode, String message) {
        this.activity.dismissLoading();
        ToastHelper.show(this.activity.context, "暂无待售车辆", 1000);
    }

    @Override
    public void onResult(String result) {
        this.activity.dismissLoading();
        // An empty reply only closes the indicator: no toast is shown and onStocksLoaded is not
        // called.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject object = new JSONObject(result);
                String liststr = object.optString("list");
                // The token subclass carries the generic ArrayList<Stock> type, so Gson builds
                // Stock elements instead of plain maps.
                Type type = new AddStockListTypeToken(this).getType();
                Gson gson = new Gson();
                List<Stock> list = gson.fromJson(liststr, type);
                this.activity.onStocksLoaded(list);
            } catch (JSONException e) {
                e.printStackTrace();
                ToastHelper.show(this.activity.context, "暂无待售车辆", 1000);
            }
        }
    }
}
