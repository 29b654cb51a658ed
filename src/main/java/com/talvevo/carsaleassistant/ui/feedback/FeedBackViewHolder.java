/*
 * Caches a feedback row's child views; it is stored in the row's tag so recycled rows skip the
 * lookups.
 */
package com.talvevo.carsaleassistant.ui.feedback;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class FeedBackViewHolder {
    public RelativeLayout imageContainer;
    public RelativeLayout contentContainer;
    public ImageView imageView;
    public TextView timeView;
    public TextView contentView;
}
