/*
 * Keeps three matrices: baseMatrix fits the drawable into the view, zoomMatrix holds the user's
 * zoom and pan, and drawMatrix is their product, which is set on the ImageView. Touches go to the
 * scale detector and, when no pinch is under way, to the gesture detector for drags and taps.
 * Every change ends in applyMatrix, which centres or clamps the pan before redrawing. update must
 * run once the view has a size and a drawable, or the base fit stays the identity.
 */
package com.talvevo.carsaleassistant.ui.widget.photoview;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Gives an ImageView pinch zoom, drag and double-tap zoom. The photo is first fitted into the
 * view; the scale is relative to that fit and stays between the min and max scales. Double taps
 * go to a PhotoTapListener unless another double-tap listener is set.
 */
public class PhotoAttacher extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener,
		ScaleGestureDetector.OnScaleGestureListener, ValueAnimator.AnimatorUpdateListener {

	/** Told the tap position on the photo, each from 0 to 1. */
	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	/** Told the tap position in the view, in pixels. */
	public interface OnViewTapListener {
		void onViewTap(View view, float x, float y);
	}

	/**
	 * Scales are relative to the fitted size, so 1.0 is the fit itself. Pinching is clamped to the
	 * range 1.0 to 3.0, while setScale uses whatever value it is given.
	 */
	private static final float MIN_SCALE = 1.0f;
	private static final float MID_SCALE = 1.75f;
	private static final float MAX_SCALE = 3.0f;

	private final ImageView imageView;
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;
	private final Matrix baseMatrix = new Matrix();
	private final Matrix zoomMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final RectF displayRect = new RectF();
	private final float[] matrixValues = new float[9];
	private OnPhotoTapListener photoTapListener;
	private OnViewTapListener viewTapListener;
	private ValueAnimator animator;
	/**
	 * Focal point of the current or most recent zoom, in view pixels. It is shared by setScale,
	 * onScale and each animation frame.
	 */
	private float focusX;
	private float focusY;

	public PhotoAttacher(ImageView imageView) {
		this.imageView = imageView;
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setOnTouchListener(this);
		gestureDetector = new GestureDetector(imageView.getContext(), this);
		gestureDetector.setOnDoubleTapListener(new PhotoTapListener(this));
		scaleDetector = new ScaleGestureDetector(imageView.getContext(), this);
	}

	/** A null listener brings back the default PhotoTapListener. */
	public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
		gestureDetector.setOnDoubleTapListener(listener != null ? listener : new PhotoTapListener(this));
	}

	/** Stops the attacher: the view no longer reacts to touches. */
	public void cleanup() {
		if (animator != null) {
			animator.cancel();
		}
		imageView.setOnTouchListener(null);
		gestureDetector.setOnDoubleTapListener(null);
	}

	public ImageView getImageView() {
		return imageView;
	}

	public OnPhotoTapListener getPhotoTapListener() {
		return photoTapListener;
	}

	public OnViewTapListener getViewTapListener() {
		return viewTapListener;
	}

	public float getMinScale() {
		return MIN_SCALE;
	}

	public float getMidScale() {
		return MID_SCALE;
	}

	public float getMaxScale() {
		return MAX_SCALE;
	}

	/**
	 * Reads only the X scale of zoomMatrix. zoomTo always scales X and Y by the same factor, so
	 * this value stands for both, and panning does not change it.
	 */
	public float getScale() {
		zoomMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}

	/**
	 * Zooms to scale about the focal point, given in view pixels.
	 */
	public void setScale(float scale, float focalX, float focalY, boolean animate) {
		if (animator != null) {
			animator.cancel();
		}
		focusX = focalX;
		focusY = focalY;
		if (animate) {
			// Animates from the current scale over 200 ms. Each frame calls onAnimationUpdate,
			// which zooms to that frame's value about the stored focus.
			animator = ValueAnimator.ofFloat(getScale(), scale).setDuration(200);
			animator.addUpdateListener(this);
			animator.start();
		} else {
			zoomTo(scale);
		}
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		zoomTo((Float) animation.getAnimatedValue());
	}

	private void zoomTo(float scale) {
		// Works with a relative factor. At scale 1.5, a target of 3.0 gives a factor of 2.0, which
		// postScale multiplies in about the focus point.
		float factor = scale / getScale();
		zoomMatrix.postScale(factor, factor, focusX, focusY);
		applyMatrix();
	}

	/**
	 * The photo's bounds in view pixels, or null without a photo.
	 */
	public RectF getDisplayRect() {
		Drawable drawable = imageView.getDrawable();
		if (drawable == null) {
			return null;
		}
		// Maps the drawable's intrinsic bounds through drawMatrix, so the result reflects fit,
		// zoom and pan together. The same RectF is returned each time and is overwritten by the
		// next call.
		displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawMatrix.mapRect(displayRect);
		return displayRect;
	}

	/**
	 * Fits a new photo or a resized view again, at scale 1.
	 */
	void update() {
		Drawable drawable = imageView.getDrawable();
		int width = imageView.getWidth();
		int height = imageView.getHeight();
		// Skipped until the view has been laid out and has a drawable, since fitting into a zero
		// size cannot work.
		if (drawable == null || width == 0 || height == 0) {
			return;
		}
		baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
				new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
		zoomMatrix.reset();
		applyMatrix();
	}

	/**
	 * Centres a photo smaller than the view and keeps a larger one covering it, then shows it.
	 */
	private void applyMatrix() {
		// drawMatrix is built twice: first to measure where the photo lands, then again after
		// zoomMatrix receives the correcting shift.
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(zoomMatrix);
		RectF rect = getDisplayRect();
		if (rect != null) {
			zoomMatrix.postTranslate(shift(rect.left, rect.right, imageView.getWidth()),
					shift(rect.top, rect.bottom, imageView.getHeight()));
			drawMatrix.set(baseMatrix);
			drawMatrix.postConcat(zoomMatrix);
		}
		imageView.setImageMatrix(drawMatrix);
	}

	/**
	 * Example: a photo 400 wide at left 50 in a 600 view gives (600-400)/2-50 = 50, centring it at
	 * 100 to 500. A photo 900 wide at left -100 gives 0; at left 20 it gives -20; with its right
	 * edge at 550 it gives 50. A photo wider than the view therefore never shows a gap at either
	 * edge.
	 */
	private static float shift(float start, float end, int size) {
		if (end - start <= size) {
			return (size - (end - start)) / 2 - start;
		}
		if (start > 0) {
			return -start;
		}
		return end < size ? size - end : 0;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Without a drawable the touch is not consumed, so the view and its parents handle it as
		// usual.
		if (imageView.getDrawable() == null) {
			return false;
		}
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
			// A zoomed photo takes drags for itself rather than letting a pager turn the page.
			v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
		}
		// Every event reaches the scale detector so it can track pointers. The gesture detector is
		// skipped during a pinch, so two-finger moves are not also read as drags.
		scaleDetector.onTouchEvent(event);
		if (!scaleDetector.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// The gesture detector reports distance as previous position minus current position, so it
		// is negated here. Dragging right by 10 pixels moves the photo right by 10.
		zoomMatrix.postTranslate(-distanceX, -distanceY);
		applyMatrix();
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		// Example: at scale 2.5, a factor of 1.5 asks for 3.75, which is clamped to 3.0. At scale
		// 1.0, a factor of 0.8 stays at 1.0.
		float scale = Math.max(MIN_SCALE, Math.min(getScale() * detector.getScaleFactor(), MAX_SCALE));
		focusX = detector.getFocusX();
		focusY = detector.getFocusY();
		zoomTo(scale);
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}
}
