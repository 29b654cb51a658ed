/*
 * Handles double and single taps on a zoomable image through its attacher. A double tap steps the
 * zoom toward the tap point: below middle goes to middle, middle up to maximum goes to maximum,
 * and anything else goes back to minimum. A confirmed single tap inside the displayed photo is
 * reported as fractions of its width and height. Otherwise the view tap listener, if any, gets the
 * raw coordinates.
 */
package com.talvevo.carsaleassistant.ui.widget.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoTapListener  implements GestureDetector.OnDoubleTapListener{

	private PhotoAttacher attacher;
	
	
	public PhotoTapListener(PhotoAttacher attacher) {
		super();
		this.setAttacher(attacher);
	}

	public void setAttacher(PhotoAttacher attacher) {
		this.attacher = attacher;
	}
	
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// Without an attacher the double tap is left unconsumed.
		if (attacher == null){
			return false;
		}
		
		
		try {
			
			float scale = attacher.getScale();
			float x = e.getX();
			float y = e.getY();
			
			// For example, with min 1, mid 1.75 and max 3: scale 1.2 goes to 1.75, scale 2 goes to
			// 3, and scale 3 goes back to 1.
			if (scale < attacher.getMidScale()) {
				attacher.setScale(attacher.getMidScale(), x, y, true);
			} else if (scale >= attacher.getMidScale() && scale < attacher.getMaxScale()) {
				attacher.setScale(attacher.getMaxScale(), x, y, true);
			} else {
				attacher.setScale(attacher.getMinScale(), x, y, true);
			}
			
			
		} catch (ArrayIndexOutOfBoundsException ex) {
			// ignored
		}
		
		// Consumed even when the scaling threw and was ignored.
		return true;
		
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		
		if (attacher != null) {
			
			ImageView imageView = attacher.getImageView();
			
			if ( null != attacher.getPhotoTapListener()) {
				final RectF displayRect = attacher.getDisplayRect();
				
				if (null != displayRect) {
					final float x = e.getX(), y = e.getY();
					
					// Check to see if the user tapped on the photo
					if (displayRect.contains(x, y)) {
						
						// A tap at x 150 on a rect with left 100 and width 200 gives 0.25.
						float xResult = (x - displayRect.left)
								/ displayRect.width();
						float yResult = (y - displayRect.top)
								/ displayRect.height();
						
						attacher.getPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
						return true;
					}
				}
			}
			
			// Also reached when the photo listener exists but the tap missed the photo or there is
			// no display rect.
			if (attacher.getViewTapListener() != null) {
				attacher.getViewTapListener().onViewTap(imageView, e.getX(), e.getY());
			}
		}
		
		// Only a tap on the photo with a photo listener set consumes the event.
		return false;
	}

}
