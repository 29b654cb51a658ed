/*
 * Handles the car-list network response for an IntentCarFragment, and hides the loading view first
 * on both paths. On success Gson parses the JSON into the fragment's cars list, replacing the old
 * one. A new CarListAdapter is attached only when at least one car came back. Any parse exception
 * is caught and shown as a fixed toast.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.google.gson.Gson;

import java.lang.reflect.Type;

class CarListCallback implements StringCallback {

  final IntentCarFragment fragment;

  CarListCallback(IntentCarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(int code, String msg) {
    fragment.loadingView.hide();
    ToastHelper.show(fragment.hostActivity, msg, 1000);
  }

  @Override
  public void onResult(String result) {
    fragment.loadingView.hide();
    try {
      Gson gson = new Gson();
      Type type = new CarListTypeToken(this).getType();
      fragment.cars = gson.fromJson(result, type);
      // With no cars returned, no adapter is attached; addCar in the fragment creates one later.
      if (fragment.cars != null && fragment.cars.size() > 0) {
        fragment.adapter = new CarListAdapter(fragment);
        fragment.listView.setAdapter(fragment.adapter);
      }
    } catch (Exception e) {
      e.printStackTrace();
      ToastHelper.show(fragment.hostActivity, "网络异常，没有返回数据", 1000);
    }
  }
}
