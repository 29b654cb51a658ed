/*
 * Resizes one image view to the loaded bitmap's aspect ratio, once, just before the view is next
 * drawn.
 */
package com.talvevo.carsaleassistant.ui.feedback;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;

class ImageLoadPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ImageLoadListener listener;
    private final View view;
    private final Bitmap bitmap;

    ImageLoadPreDrawListener(ImageLoadListener listener, View view, Bitmap bitmap) {
        this.listener = listener;
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public boolean onPreDraw() {
        // It removes itself first so it runs once per load; returning false cancels this draw
        // pass, so the view is drawn again at its new height.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        listener.adapter.adjustImageHeight(view, bitmap.getWidth(), bitmap.getHeight());
        return false;
    }
}
