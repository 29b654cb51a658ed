/*
 * An ImageView base class that clips its drawable to a mask supplied by a subclass. The drawable
 * is drawn into an offscreen layer, then the mask bitmap is drawn on top with DST_IN. That keeps
 * the drawable's pixels only where the mask is opaque, scaled by the mask's alpha.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public abstract class MaskedImage extends ImageView {
  private Bitmap cachedBitmap;
  private static final Xfermode xfermode;
  private Paint paint;

  static {
    xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
  }

  public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public MaskedImage(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Called the first time a mask is needed and again whenever the cached one has been recycled.
   */
  public abstract Bitmap createMaskBitmap();

  @Override
  protected void onDraw(Canvas canvas) {

    Drawable drawable = getDrawable();

    if (drawable != null) {
      try {
        if (paint == null) {
          paint = new Paint();
          paint.setFilterBitmap(false);
          paint.setXfermode(xfermode);
        }

        // The separate layer keeps DST_IN from acting on pixels already drawn beneath this view.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);

        // The mask is built once and reused for later draws until its bitmap is recycled.
        if (cachedBitmap == null || cachedBitmap.isRecycled()) {
          cachedBitmap = createMaskBitmap();
        }

        canvas.drawBitmap(cachedBitmap, 0, 0, paint);
        canvas.restoreToCount(saveCount);
      } catch (Exception e) {
        System.out.println("localStringBuilder==Attempting to draw with recycled bitmap. View ID = ");
      }
    }
  }

}
