package com.talvevo.carsaleassistant.ui.widget.swipemenulistview;

/**
 * Another name for OnSwipeListener, accepted wherever that is.
 */
public interface SwipeListener extends OnSwipeListener {
}
