package com.talvevo.carsaleassistant.ui.widget.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The items shown behind one row, from left to right in the order added.
 */
public class SwipeMenu {

	final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

	SwipeMenu() {
	}

	public void addMenuItem(SwipeMenuItem item) {
		items.add(item);
	}
}
