/*
 * Handles the edit activity's stock query. The progress is closed first on every path. A non-empty
 * reply is read as a JSON object whose "list" field Gson turns into stocks for showStocks, and a
 * request error shows the same no-stock toast as a bad reply.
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

class EditCarStockQueryCallback implements StringCallback {

    final EditHoldedCarActivity activity;

    EditCarStockQueryCallback(EditHoldedCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int requestCode, String message) {
        this.activity.dismissProgress();
        ToastHelper.show(this.activity.context, "暂无待售车辆", 1000);
    }

    @Override
    public void onResult(final String result) {
        this.activity.dismissProgress();
        // An empty reply only closes the progress: no toast is shown and showStocks is not called.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject object = new JSONObject(result);
                String liststr = object.optString("list");
                // The token subclass carries ArrayList<Stock>, so Gson builds Stock elements
                // instead of plain maps.
                Type type = new EditStockListTypeToken(this).getType();
                Gson gson = new Gson();
                List<Stock> list = gson.fromJson(liststr, type);
                this.activity.showStocks(list);
            } catch (JSONException e) {
                // Reached when the reply is not a JSON object.
                e.printStackTrace();
                ToastHelper.show(this.activity.context, "暂无待售车辆", 1000);
            }
        }
    }


}
