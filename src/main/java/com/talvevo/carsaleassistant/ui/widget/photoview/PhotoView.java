package com.talvevo.carsaleassistant.ui.widget.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that fits its photo and lets the user zoom and drag it, through a PhotoAttacher.
 */
public class PhotoView extends ImageView {

	private final PhotoAttacher attacher;

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		attacher = new PhotoAttacher(this);
		attacher.update();
	}

	public PhotoAttacher getAttacher() {
		return attacher;
	}

	public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
		attacher.setOnDoubleTapListener(listener);
	}

	public float getScale() {
		return attacher.getScale();
	}

	/**
	 * Zooms about the view's centre.
	 */
	public void setScale(float scale) {
		attacher.setScale(scale, getWidth() / 2f, getHeight() / 2f, true);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// Null while the ImageView constructor sets an XML src.
		if (attacher != null) {
			attacher.update();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		attacher.update();
	}
}
