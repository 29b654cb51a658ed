/*
 * Handles taps on a PhotoViewActivity's photo: a double tap toggles the photoView scale between
 * 1.0 and 1.5, and a confirmed single tap closes the activity.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.talvevo.carsaleassistant.R;

class PhotoGestureListener implements GestureDetector.OnDoubleTapListener {
    final PhotoViewActivity activity;

    PhotoGestureListener(PhotoViewActivity photoViewActivity) {
        activity = photoViewActivity;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Scales above 1.1 count as zoomed and reset to 1.0; any other, such as 1.05, jumps to
        // 1.5.
        if (activity.photoView.getScale() - 1.0f > 0.1f) {
            activity.photoView.setScale(1.0f);
        } else {
            activity.photoView.setScale(1.5f);
        }
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        activity.finish();
        // Passing 0 means no enter animation for the screen that returns.
        activity.overridePendingTransition(0, R.anim.slide_bottom_out);
        return true;
    }
}
