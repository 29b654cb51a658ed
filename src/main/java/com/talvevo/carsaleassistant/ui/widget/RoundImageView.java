/*
 * An ImageView whose drawing is clipped to a rounded rectangle covering its bounds. draw() paints
 * a white rounded rectangle into a layer. It then draws the image into a second layer whose SRC_IN
 * paint keeps the image only where that rectangle was painted. bounds is updated in onLayout. The
 * radius is given in dp and converted to pixels once in initPaints.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.talvevo.carsaleassistant.R;

/**
 * 圆角图片
 * 类名：RoundImageView
 */
public class RoundImageView extends ImageView {

  private final Paint imagePaint = new Paint();
  private final Paint backgroundPaint = new Paint();
  private final RectF bounds = new RectF();
  private boolean circle = false;
  /**
   * Starts in dp and holds pixels once initPaints has run. setRectRadius stores its value directly
   * as pixels.
   */
  private float cornerRadius = 6f;
  private Context context;

  public RoundImageView(Context context) {
    super(context);
    this.context = context;
    initPaints();
  }

  public RoundImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    if (attrs != null) {
      final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.RoundImage);

      // Reads imgradius and keeps the default if it is absent. The
      // dimension comes in pixels, so it is taken back to dp for initPaints to scale once.
      float density = getResources().getDisplayMetrics().density;
      cornerRadius = styledAttrs.getDimension(R.styleable.RoundImage_imgradius, cornerRadius * density) / density;
      styledAttrs.recycle();
    }
    initPaints();
  }

  private void initPaints() {
    imagePaint.setAntiAlias(true);
    imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    backgroundPaint.setAntiAlias(true);
    backgroundPaint.setColor(Color.WHITE);
    // This is the only conversion to pixels; for example, 6 dp at density 2 becomes 12 pixels.
    cornerRadius = cornerRadius * getResources().getDisplayMetrics().density;
  }

  @Override
  public void draw(Canvas canvas) {

    // The white rounded rectangle in this layer is the shape the image is kept within.
    canvas.saveLayer(bounds, backgroundPaint, Canvas.ALL_SAVE_FLAG);
    canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);
    // super.draw goes into this layer. When it is composited, its SRC_IN paint keeps only the
    // pixels that fall over the rounded rectangle.
    canvas.saveLayer(bounds, imagePaint, Canvas.ALL_SAVE_FLAG);
    super.draw(canvas);
    canvas.restore();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    final int w = getWidth(), h = getHeight();
    bounds.set(0, 0, w, h);
    if (circle) {
      // When circle is set, the radius is made equal to the view's width.
      cornerRadius = w;
    }
  }

  /**
   * @Description: 设置圆角半径
   */
  public void setRectRadius(float rectRadius) {
    // The value is used as pixels without density scaling; invalidate redraws with the new
    // corners.
    this.cornerRadius = rectRadius;
    invalidate();
  }
}
