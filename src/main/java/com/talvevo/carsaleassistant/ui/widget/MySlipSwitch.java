/*
 * An on/off switch drawn from three bitmaps: an on background, an off background and a thumb. A
 * touch that starts on the switch drags the thumb. On release, the position decides the new state,
 * and switchListener is called if the state changed. currentX drives both the background choice
 * and the thumb position. The view's size is always that of the on background.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.talvevo.carsaleassistant.R;

/**
 * 类名：MySlipSwitch
 * 描述：开关
 */
public class MySlipSwitch extends View implements View.OnTouchListener {

  /**
   * While false, onTouch returns false and ignores every event.
   */
  private boolean interactive = true;

  private Bitmap backgroundOn;
  private Bitmap backgroundOff;
  private Bitmap thumbBitmap;
  private Rect rightThumbRect;
  private Rect leftThumbRect;
  private boolean dragging = false;
  private boolean switchState = true;
  private float downX;
  private float currentX;
  /**
   * Set together with switchListener, so the callback is called only after a listener has been
   * given.
   */
  private boolean listenerSet = false;
  private BooleanCallback switchListener;
  /**
   * A parent that is told not to intercept touches while the switch is being dragged.
   */
  private FrameLayout viewPager = null;

  public MySlipSwitch(Context context, AttributeSet attrs) {
    super(context, attrs);

    init();
  }

  /**
   * A scale of 1 in both directions makes a same-size copy of the source.
   */
  private static Bitmap copyBitmap(Bitmap source) {
    float width = 1F;
    float height = 1F;
    Matrix matrix = new Matrix();
    matrix.postScale(width, height);// 长和宽放大缩小的比例

    int bmpWidth = source.getWidth();
    int bmpHeight = source.getHeight();
    source = Bitmap.createBitmap(source, 0, 0, bmpWidth, bmpHeight, matrix, true);
    return source;
  }

  private void init() {
    loadBitmaps();
    this.setOnTouchListener(this);
  }

  protected void loadBitmaps() {
    backgroundOn = BitmapFactory.decodeResource(this.getResources(), R.drawable.type_accressories_on);
    backgroundOn = copyBitmap(backgroundOn);
    backgroundOff = BitmapFactory.decodeResource(this.getResources(), R.drawable.type_accressories_off);
    backgroundOff = copyBitmap(backgroundOff);
    thumbBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.type_accressories_gun);
    thumbBitmap = copyBitmap(thumbBitmap);
    int top = 0;
    // Thumb rectangles for the two rest positions. With an 100-pixel background and a 40-pixel
    // thumb, the right one starts at 60.
    rightThumbRect = new Rect(backgroundOff.getWidth() - thumbBitmap.getWidth(), top, backgroundOff.getWidth(), top + thumbBitmap.getHeight());
    leftThumbRect = new Rect(0, top, thumbBitmap.getWidth(), top + thumbBitmap.getHeight());
  }

  protected boolean getSwitchState() {
    return switchState;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    float thumbNewLeft;

    Matrix matrix = new Matrix();
    Paint paint = new Paint();
    // The background turns to "on" at three fifths of the width in integer math, so for a width of
    // 100 that is at x 60.
    if (currentX < (backgroundOn.getWidth() * 3 / 5)) {
      canvas.drawBitmap(backgroundOff, matrix, paint);
    } else {
      canvas.drawBitmap(backgroundOn, matrix, paint);
    }

    if (dragging) {
      if (currentX > backgroundOn.getWidth()) {
        thumbNewLeft = backgroundOn.getWidth() - thumbBitmap.getWidth();
      } else {
        // The thumb is centered on the finger. A 40-pixel thumb at x 30 starts at 10; the clamp
        // below keeps it inside the background.
        thumbNewLeft = currentX - thumbBitmap.getWidth() / 2;
      }
    } else {
      if (switchState) {
        thumbNewLeft = rightThumbRect.left;
      } else {
        thumbNewLeft = leftThumbRect.left;
      }
    }

    if (thumbNewLeft < 0) {
      thumbNewLeft = 0;
    } else if (thumbNewLeft > backgroundOn.getWidth() - thumbBitmap.getWidth()) {
      thumbNewLeft = backgroundOn.getWidth() - thumbBitmap.getWidth();
    }

    canvas.drawBitmap(thumbBitmap, thumbNewLeft, 0, paint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The measure specs are ignored; the size always comes from the background bitmap.
    this.setMeasuredDimension(backgroundOn.getWidth(), backgroundOn.getHeight());
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (interactive == false) {
      // 若不可操作则直接返回false
      return false;
    }

    boolean previousState = this.switchState;
    if (viewPager != null) {
      // Interception stays disabled for the whole gesture and is handed back to the parent on
      // release.
      if (event.getAction() == MotionEvent.ACTION_UP) {
        viewPager.requestDisallowInterceptTouchEvent(false);
      } else {
        viewPager.requestDisallowInterceptTouchEvent(true);
      }
    }

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // A press outside the background's area is refused, so no drag begins.
        if (event.getX() > backgroundOn.getWidth() || event.getY() > backgroundOn.getHeight()) {
          return false;
        }
        dragging = true;
        downX = event.getX();
        currentX = downX;
        break;
      case MotionEvent.ACTION_MOVE:
        currentX = event.getX();
        break;
      case MotionEvent.ACTION_UP:
        dragging = false;
        // A release at or past half the width turns the switch on. For a width of 100 that means x
        // of 50 or more.
        // currentX moves to the end of the new state, so the background drawn matches it.
        if (event.getX() >= (backgroundOn.getWidth() / 2)) {
          this.switchState = true;
          currentX = backgroundOff.getWidth();
        } else {
          this.switchState = false;
          currentX = 0;
        }

        // The callback fires only when a release actually changed the state.
        if (listenerSet && (previousState != this.switchState)) {
          switchListener.onValueChanged(this.switchState);
        }
        break;
    }

    // Every accepted event redraws the switch so the thumb follows the finger.
    invalidate();
    return true;
  }

  public void setOnEnable(boolean enable) {
    interactive = enable;
  }

  public void setOnSwitchListener(BooleanCallback switchListener) {
    this.switchListener = switchListener;
    listenerSet = true;
  }

  /**
   * currentX is moved to match the new state so the right background is drawn; switchListener is
   * not called here.
   */
  public void setSwitchState(boolean switchState) {
    this.switchState = switchState;

    if (this.switchState) {
      this.currentX = backgroundOff.getWidth();
    } else {
      currentX = 0;
    }
  }

  public void setViewPager(FrameLayout v) {
    this.viewPager = v;
  }

}
