package com.talvevo.carsaleassistant.ui.intentioned;

import com.talvevo.carsaleassistant.ui.widget.OnDataChangeListener;

class SearchCustomerCallback implements OnDataChangeListener {

  final SearchCustomerActivity activity;

  SearchCustomerCallback(SearchCustomerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDataChanged(int index, String text) {
    // Any data change reloads models for the index; the text is ignored.
    activity.loadModels(index);
  }
}
