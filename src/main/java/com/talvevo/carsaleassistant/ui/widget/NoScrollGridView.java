/*
 * A GridView that measures itself tall enough to show every row, so it can sit inside a scrolling
 * parent.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class NoScrollGridView extends GridView {

  public NoScrollGridView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    // Measure with an effectively unbounded height so all rows are shown
    final int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    // MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
    // size the spec can carry.
    super.onMeasure(widthMeasureSpec, expandSpec);

  }
}
