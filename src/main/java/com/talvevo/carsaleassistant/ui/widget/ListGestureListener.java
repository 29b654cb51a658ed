/*
 * Turns gestures on a HorizontalListView into list actions. Down and fling go to the view's own
 * handlers, and scroll adds the drag distance to the view's scrollX and requests layout. Single
 * tap and long press find the child under the finger and report it with its adapter position to
 * the view's listeners.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class ListGestureListener extends GestureDetector.SimpleOnGestureListener{
	final HorizontalListView listView;
	ListGestureListener(HorizontalListView listView){
		this.listView = listView;
	}
	/**
	 * Compares raw screen coordinates with the child's on-screen bounds, so the list's own
	 * position and scroll do not affect the hit test.
	 */
	private boolean isTouchInside(MotionEvent e,View child)
	{
		Rect vRect = new Rect();
		int[] location = new int[2];
		child.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		vRect.set(x,y , child.getWidth()+x, y+child.getHeight());
		return vRect.contains((int)e.getRawX(), (int)e.getRawY());
	}
	@Override
	public boolean onDown(MotionEvent e)
	{
		return listView.onDown(e);
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return listView.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public void onLongPress(MotionEvent e) {
		int childCount = listView.getChildCount();
		for(int i=0;i<childCount;i++)
		{
			View child = listView.getChildAt(i);
			if(isTouchInside(e,child))
			{
				if(listView.onItemLongClickListener != null)
				{
					// Child i maps to adapter position firstIndex + 1 + i, so firstIndex is the
					// index just before the first visible child; for example, firstIndex -1 makes
					// child 0 position 0.
					listView.onItemLongClickListener.onItemLongClick(listView, child, listView.firstIndex+1+i, listView.adapter.getItemId(i+listView.firstIndex+1));
				}
				// Stops at the first child hit, so at most one item is reported.
				break;
			}
		}
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		synchronized (listView) {
			// distanceX is the previous x minus the current x, so scrollX grows as the finger
			// moves left; it is updated under the view's lock, as ListDataObserver does.
			listView.scrollX+=(int)distanceX;
		}
		listView.requestLayout();
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		// Both the click and the selected listener fire for the same child when each is set.
		for(int i=0;i<listView.getChildCount();i++)
		{
			View child = listView.getChildAt(i);
			if(isTouchInside(e,child))
			{
				if(listView.onItemClickListener != null)
				{
					listView.onItemClickListener.onItemClick(listView, child, listView.firstIndex+1+i, listView.adapter.getItemId(listView.firstIndex+1+i));
				}
				if(listView.onItemSelectedListener != null)
				{
					listView.onItemSelectedListener.onItemSelected(listView, child, listView.firstIndex+1+i, listView.adapter.getItemId(listView.firstIndex+1+i));
				}
				break;
			}
		}
		// Returns true even when no child was hit, so the tap is always consumed.
		return true;
	}
	
}
