package com.talvevo.carsaleassistant.ui.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A vertical wheel: a TosGallery with lines above and below the centred, selected row.
 */
public class WheelView extends TosGallery {

	private final Paint linePaint = new Paint();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		linePaint.setColor(0xffd0d0d0);
		linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (rowHeight > 0) {
			float top = (getHeight() - rowHeight) / 2;
			canvas.drawLine(0, top, getWidth(), top, linePaint);
			canvas.drawLine(0, top + rowHeight, getWidth(), top + rowHeight, linePaint);
		}
	}
}
