package com.talvevo.carsaleassistant.ui.intentioned;

import com.talvevo.carsaleassistant.ui.widget.OnDataChangeListener;

class SearchCustomerCallback implements OnDataChangeListener {

  final SearchCustomerActivity activity;

  SearchCustomerCallback(SearchCustomerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDataChanged(int tag, String data) {
    // Any data change reloads models for the tag; the data string is ignored.
    activity.loadModels(tag);
  }
}
