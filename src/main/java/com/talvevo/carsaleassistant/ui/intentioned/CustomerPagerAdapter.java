/*
 * Serves the activity's fragments list as pager pages, reading its size and items live.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class CustomerPagerAdapter extends FragmentPagerAdapter {

  final IntentCustomerActivity activity;

  public CustomerPagerAdapter(IntentCustomerActivity activity, FragmentManager fragmentManager) {
    super(fragmentManager);
    this.activity = activity;
  }

  @Override
  public Fragment getItem(int position) {
    return activity.fragments.get(position);
  }

  @Override
  public int getCount() {
    return activity.fragments.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Titles wrap by modulo: with 3 titles, position 4 shows tabTitles[1].
    return activity.tabTitles[position % activity.tabTitles.length];
  }
}
