package com.talvevo.carsaleassistant.ui.widget;

import android.support.v4.view.cm;

public class SoftEnterPageChangeListener implements cm {
    final SoftEnterPage page;

    public SoftEnterPageChangeListener(SoftEnterPage page) {
        this.page = page;
    }

    /**
     * Both a overloads highlight the tip at position, while b ignores its argument.
     */
    @Override
    public void a(int position) {
        page.setCurrentTip(position);
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
        page.setCurrentTip(position);
    }

    @Override
    public void b(int position) {
    }
}
