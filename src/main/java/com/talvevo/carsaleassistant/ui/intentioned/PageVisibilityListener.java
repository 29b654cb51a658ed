/*
 * Listens for pager page changes and shows or hides the activity's edit button for the selected
 * page. Scroll progress and scroll-state changes are ignored; only a completed selection changes
 * the button.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.support.v4.view.ViewPager;
import android.view.View;

class PageVisibilityListener implements ViewPager.OnPageChangeListener {

  final IntentCustomerActivity activity;

  PageVisibilityListener(IntentCustomerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float offset, int offsetPixels) {

  }

  /**
   * The edit button is visible only at position 0; every other position hides it.
   */
  @Override
  public void onPageSelected(int position) {
    if (position == 0) {
      activity.editButton.setVisibility(View.VISIBLE);
    } else {
      activity.editButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
