/*
 * A ViewPager that swallows two exception types thrown while deciding whether to intercept a
 * touch.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * @ClassName: PhotoViewPager
 */
public class PhotoViewPager extends ViewPager {

  public PhotoViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    try {
      return super.onInterceptTouchEvent(event);
    } catch (IllegalArgumentException e) {
    } catch (ArrayIndexOutOfBoundsException e) {
    }

    // Reached only after an exception; returning false leaves the event with the child views.
    return false;
  }
}
