/*
 * Keeps the SoftEnterPage indicator dots in step with its pager by forwarding page positions to
 * setCurrentTip.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.support.v4.view.ViewPager;

public class SoftEnterPageChangeListener implements ViewPager.OnPageChangeListener {
    final SoftEnterPage page;

    public SoftEnterPageChangeListener(SoftEnterPage page) {
        this.page = page;
    }

    /**
     * onPageSelected and onPageScrolled highlight the tip at position, while onPageScrollStateChanged
     * ignores its argument.
     */
    @Override
    public void onPageSelected(int position) {
        page.setCurrentTip(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The position here is the leftmost visible page, so while dragging forward the dot stays
        // put until onPageSelected moves it.
        page.setCurrentTip(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
