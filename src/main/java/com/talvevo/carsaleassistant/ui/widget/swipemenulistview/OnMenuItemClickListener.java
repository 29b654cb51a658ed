package com.talvevo.carsaleassistant.ui.widget.swipemenulistview;

/**
 * Told when an item of an open swipe menu is tapped.
 */
public interface OnMenuItemClickListener {

	/**
	 * @param position the row's position in the list's data
	 * @param menu the menu the tapped item belongs to
	 * @param index the item's index, in the order the creator added it
	 * @return true to keep the menu open, false to close it
	 */
	boolean onMenuItemClick(int position, SwipeMenu menu, int index);
}
