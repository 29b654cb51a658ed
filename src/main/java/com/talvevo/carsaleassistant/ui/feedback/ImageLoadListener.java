/*
 * Waits for ImageLoader to finish a feedback image, then defers resizing to a pre-draw listener,
 * which runs once the view has been laid out and has a width. Started, failed and cancelled loads
 * do nothing, so the view keeps its layout height.
 */
package com.talvevo.carsaleassistant.ui.feedback;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {

	final FeedBackAdapter adapter;

	ImageLoadListener(FeedBackAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadingStarted(String imgUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imgUri, View view, Bitmap loadedImage) {
		view.getViewTreeObserver().addOnPreDrawListener(new ImageLoadPreDrawListener(this, view, loadedImage));
	}

	@Override
	public void onLoadingFailed(String imgUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingCancelled(String imgUri, View view) {
	}

}
