package com.talvevo.carsaleassistant.ui.intentioned;

import android.support.v4.app.Fragment;
import android.support.v4.app.q;
import android.support.v4.app.x;

class CustomerPagerAdapter extends x {

  final IntentCustomerActivity activity;

  public CustomerPagerAdapter(IntentCustomerActivity activity, q fragmentManager) {
    super(fragmentManager);
    this.activity = activity;
  }

  @Override
  public Fragment a(int position) {
    return activity.fragments.get(position);
  }

  @Override
  public int b() {
    return activity.fragments.size();
  }

  /**
   * Titles wrap by modulo, so with three titles position 4 gets title 1. Fragments do not wrap.
   */
  @Override
  public CharSequence c(int position) {
    return activity.tabTitles[position % activity.tabTitles.length];
  }
}
