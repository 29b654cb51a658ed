/*
 * Links the PhotoViewActivity progress bar to a Universal Image Loader request: the bar is shown
 * when loading starts and hidden when it completes or fails. Other callbacks keep the empty
 * defaults of SimpleImageLoadingListener.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class PhotoLoadingListener extends SimpleImageLoadingListener {
    final PhotoViewActivity activity;

    PhotoLoadingListener(PhotoViewActivity photoViewActivity) {
        super();
        activity = photoViewActivity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Completion and failure both hide the bar, so it never stays visible after either
        // outcome.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
