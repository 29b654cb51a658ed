/*
 * Handles the stock query that the fragment sends. The fragment's loading dialog is closed first
 * on every path. A non-empty reply is read as a JSON object whose "list" field Gson turns into
 * stocks for showStocks, which toasts by itself when the list is null or empty.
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

class AddCarStockQueryCallback implements StringCallback {

    final AddHoldedCarFragment fragment;

    AddCarStockQueryCallback(AddHoldedCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int requestCode, String message) {
        this.fragment.dismissLoading();
        ToastHelper.show(this.fragment.hostActivity, "暂无待售车辆", 1000);
    }

    @Override
    public void onResult(String result) {
        this.fragment.dismissLoading();
        // An empty reply only closes the dialog, leaving the stock selector as it was.
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject object = new JSONObject(result);
                String liststr = object.optString("list");
                // Subclassing TypeToken keeps ArrayList<Stock> as the target, so the elements come
                // out as Stock objects.
                Type type = new QueryStockListTypeToken(this).getType();
                Gson gson = new Gson();
                List<Stock> list = gson.fromJson(liststr, type);
                this.fragment.showStocks(list);
            } catch (JSONException e) {
                e.printStackTrace();
                ToastHelper.show(this.fragment.hostActivity, "暂无待售车辆", 1000);
            }
        }
    }
}
