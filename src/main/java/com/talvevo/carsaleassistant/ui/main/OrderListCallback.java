/*
 * Handles one page of the held-customer list request for OrderManagerActivity and keeps the
 * RefreshType that started the request. Both the error path and the result path first end that
 * refresh. A result whose "list" array is non-empty advances pageIndex, appends the customers and
 * redraws the list.
 */
package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomer;
import com.talvevo.carsaleassistant.model.RefreshType;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

class OrderListCallback implements StringCallback {
    private final RefreshType refreshType;
    final OrderManagerActivity activity;

    OrderListCallback(OrderManagerActivity activity, RefreshType refreshType) {
        this.activity = activity;
        this.refreshType = refreshType;
    }

    @Override
    public void onError(int code, String message) {
        this.activity.finishRefresh(this.refreshType);
        ToastHelper.show(this.activity, message, 1000);
    }

    @Override
    public void onResult(String response) {
        this.activity.finishRefresh(this.refreshType);
        try {
            String list=new JSONObject(response).optString("list");
            ArrayList<HoldedCustomer> customers=new ArrayList<HoldedCustomer>();
            // An empty array leaves pageIndex and the list unchanged and shows no message.
            if ((customers=new Gson().fromJson(list, new HoldedCustomerListType(this).getType())).size()>0) {
                this.activity.pageIndex +=1;
                this.activity.customers.addAll(customers);
                this.activity.refreshList();
            }
        } catch (Exception e) {
            // Any exception while parsing or appending, such as invalid JSON, ends here with a
            // fixed toast.
            e.printStackTrace();
            ToastHelper.show(this.activity, "已无更多", 1000);
        }
    }
}
