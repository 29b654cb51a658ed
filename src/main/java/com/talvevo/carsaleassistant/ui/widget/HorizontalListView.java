/*
 * A horizontally scrolling AdapterView that shows a window of adapter items and recycles the views
 * that scroll out of it. Touches go to a GestureDetector; onFling starts the Scroller and asks for
 * layout. Each onLayout turns the change in scrollX into a pixel delta. It then drops the children
 * that the delta pushes off screen, adds new adapter views on either side, and lays every child
 * out again from displayOffset. While a fling is still running, it posts a ListLayoutRunnable.
 * firstIndex, lastIndex, displayOffset and previousScrollX are carried from one layout pass to the
 * next.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

public class HorizontalListView extends AdapterView<ListAdapter> {

  /**
   * Field initializers run after super() and before this body, so gestureListener already exists
   * when reset() builds the GestureDetector around it.
   */
  public HorizontalListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    reset();
  }

  public boolean enabled = true;
  /**
   * Adapter position just left of the first child; -1 means there is nothing more to add on the
   * left.
   */
  int firstIndex = -1;
  protected Scroller scroller;
  private GestureDetector gestureDetector;
  /**
   * Next adapter position to append on the right, one past the last child.
   */
  private int lastIndex = 0;
  /**
   * Stays at Integer.MAX_VALUE until fillRight lays out the last adapter item and can compute the
   * real limit.
   */
  private int maxScrollX = Integer.MAX_VALUE;
  /**
   * X of the first child's left edge; it goes negative as items scroll off to the left.
   */
  private int displayOffset = 0;
  /**
   * Views removed by removeOffscreen are queued here and handed back to the adapter as
   * convertView; poll() returns null when the queue is empty.
   */
  private Queue<View> viewCache = new LinkedList<View>();
  protected int scrollX;
  protected int previousScrollX;
  protected ListAdapter adapter;
  boolean resetRequired = false;
  OnItemSelectedListener onItemSelectedListener;
  OnItemClickListener onItemClickListener;
  OnItemLongClickListener onItemLongClickListener;

  private int firstVisiblePosition = 0;
  private int lastReportedPosition = -1;
  private ListScrollListener scrollListener = null;
  private DataSetObserver dataSetObserver = new ListDataObserver(this);
  private GestureDetector.OnGestureListener gestureListener = new ListGestureListener(this);

  private synchronized void reset() {
    this.firstIndex = -1;
    this.lastIndex = 0;
    this.displayOffset = 0;
    this.previousScrollX = 0;
    this.scrollX = 0;
    this.maxScrollX = Integer.MAX_VALUE;
    this.scroller = new Scroller(getContext());
    this.gestureDetector = new GestureDetector(getContext(), this.gestureListener);
  }

  /**
   * Recurses once per appended item while the right edge, shifted by delta, is still inside the
   * width. For example, with width 300 and 100-pixel items starting from edge 0, it appends three
   * items and stops at 300.
   */
  private void fillRight(int rightEdge, int delta) {
    if (!(rightEdge + delta < getWidth() && this.lastIndex < this.adapter.getCount()))
      return;
    View child = adapter.getView(lastIndex, viewCache.poll(), this);
    addAndMeasure(child, -1);
    rightEdge += child.getMeasuredWidth();
    // Once the last item is laid out, the scroll limit is known
    if (lastIndex == (adapter.getCount() - 1)) {
      // Total content width minus the view width. With previousScrollX 0, a last right edge of 500
      // and width 300, the scroll limit is 200; content narrower than the view clamps it to 0 just
      // below.
      maxScrollX = ((previousScrollX + rightEdge) - getWidth());
    }
    if (maxScrollX < 0) {
      maxScrollX = 0;
    }
    lastIndex++;
    fillRight(rightEdge, delta);
  }

  /**
   * Index -1 appends the child and index 0 prepends it. The AT_MOST specs let a child be no larger
   * than this view.
   */
  private void addAndMeasure(View child, int index) {
    ViewGroup.LayoutParams params = child.getLayoutParams();
    if (params == null)
      params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
    addViewInLayout(child, index, params, true);
    int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST);
    int heightSpec = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST);
    child.measure(widthSpec, heightSpec);
  }

  final synchronized void reload() {
    reset();
    removeAllViewsInLayout();
    requestLayout();
  }

  /**
   * The edges are read from the current children, so with no children both fills start from 0.
   */
  private void fillAdjacent(int delta) {
    int rightEdge = 0;
    View child = getChildAt(getChildCount() - 1);
    if (child != null)
      rightEdge = child.getRight();
    fillRight(rightEdge, delta);
    int leftEdge = 0;
    child = getChildAt(0);
    if (child != null)
      leftEdge = child.getLeft();
    fillLeft(leftEdge, delta);
  }

  private void fillLeft(int leftEdge, int delta) {
    // A prepended child moves displayOffset left by its width, so offsetChildren still places the
    // existing children where they were.
    while (leftEdge + delta > 0 && this.firstIndex >= 0) {
      View child = adapter.getView(this.firstIndex, viewCache.poll(), this);
      addAndMeasure(child, 0);
      leftEdge -= child.getMeasuredWidth();
      firstIndex--;
      displayOffset -= child.getMeasuredWidth();
    }
    // firstIndex now sits one before the leftmost child, so the child at index 0 is position
    // firstIndex + 1.
    firstVisiblePosition = firstIndex + 1;
  }

  private void removeOffscreen(int delta) {
    // When the leftmost child is removed, its width is added to displayOffset so the next child
    // takes over its left edge.
    for (View child = getChildAt(0); child != null && child.getRight() + delta <= 0; child = getChildAt(0)) {
      displayOffset += child.getMeasuredWidth();
      viewCache.offer(child);
      removeViewInLayout(child);
      firstIndex++;
    }

    for (View child = getChildAt(getChildCount() - 1); child != null && child.getLeft() + delta >= getWidth(); child = getChildAt(getChildCount() - 1)) {
      viewCache.offer(child);
      removeViewInLayout(child);
      lastIndex--;
    }
  }

  /**
   * Lays children end to end from displayOffset. Each gap also includes the child's right padding.
   */
  private void offsetChildren(int delta) {
    if (getChildCount() <= 0)
      return;
    displayOffset += delta;
    int lastRightEdge = displayOffset;
    for (int index = 0; index < getChildCount(); index++) {
      View child = getChildAt(index);
      int childWidth = child.getMeasuredWidth();
      child.layout(lastRightEdge, 0, lastRightEdge + childWidth, child.getMeasuredHeight());
      lastRightEdge += (childWidth + child.getPaddingRight());
    }

  }

  void notifyScrollChanged(int firstVisiblePosition) {
    // Reports only when the first visible position differs from the last one reported, so repeated
    // layouts at the same position stay quiet.
    if (firstVisiblePosition != lastReportedPosition && scrollListener != null) {
      lastReportedPosition = firstVisiblePosition;
      scrollListener.onItemScrolled(this, firstVisiblePosition, getChildCount(), (adapter == null ? 0 : adapter.getCount()));
    }
  }

  protected boolean onDown(MotionEvent event) {
    // A new touch stops any fling that is still running.
    scroller.forceFinished(true);
    return true;
  }

  protected boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
    synchronized (this) {
      // The velocity is negated: a leftward swipe has negative velocity and increases scrollX. The
      // fling is bounded to 0..maxScrollX.
      scroller.fling(scrollX, 0, (int) -velocityX, 0, 0, maxScrollX, 0, 0);
    }
    requestLayout();
    return true;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {

    // Children see the event first, then the gesture detector does. The event counts as handled if
    // either one handled it.
    boolean handled = super.dispatchTouchEvent(ev);
    handled |= gestureDetector.onTouchEvent(ev);
    return handled;
  }

  @Override
  public ListAdapter getAdapter() {

    return this.adapter;
  }

  @Override
  public int getLastVisiblePosition() {
    return this.firstVisiblePosition + getChildCount() - 1;
  }

  @Override
  public View getSelectedView() {
    return null;
  }

  @Override
  protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {

    super.onLayout(changed, left, top, right, bottom);
    if (adapter == null)
      return;
    // reset() zeroes previousScrollX, so the delta below becomes minus the saved scroll and the
    // rebuilt children are shifted by that amount.
    if (resetRequired) {
      int savedScrollX = previousScrollX;
      reset();
      removeAllViewsInLayout();
      scrollX = savedScrollX;
      resetRequired = false;
    }

    if (scroller.computeScrollOffset()) {
      scrollX = scroller.getCurrX();
    }

    // Clamping to 0 and to maxScrollX also stops the fling, so the layout loop below ends at
    // either bound.
    if (scrollX <= 0) {
      scrollX = 0;
      scroller.forceFinished(true);
    }

    if (scrollX >= maxScrollX) {
      scrollX = maxScrollX;
      scroller.forceFinished(true);
    }

    // A positive scroll change moves children left. For example, previousScrollX 100 and scrollX
    // 150 give a delta of -50.
    int delta = previousScrollX - scrollX;
    // Removing views first fills the cache that the following fills reuse, and the order of these
    // three calls relies on that.
    removeOffscreen(delta);
    fillAdjacent(delta);
    offsetChildren(delta);
    previousScrollX = scrollX;

    // While the fling runs, another layout pass is posted; the position is reported only once the
    // scroller has stopped.
    if (!scroller.isFinished()) {
      post(new ListLayoutRunnable(this));
    } else {
      notifyScrollChanged(firstVisiblePosition);
    }
  }

  @Override
  public void setAdapter(ListAdapter adapter) {

    // The observer is moved off the old adapter so its changes no longer reach this view.
    if (this.adapter != null)
      this.adapter.unregisterDataSetObserver(dataSetObserver);
    this.adapter = adapter;
    this.adapter.registerDataSetObserver(this.dataSetObserver);
    // reload() drops every child and resets the indexes, so the new adapter is laid out again from
    // position 0.
    reload();
  }

  @Override
  public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
    this.onItemClickListener = listener;
  }

  @Override
  public void setOnItemLongClickListener(
    AdapterView.OnItemLongClickListener listener) {
    this.onItemLongClickListener = listener;
  }

  @Override
  public void setOnItemSelectedListener(
    AdapterView.OnItemSelectedListener listener) {
    this.onItemSelectedListener = listener;
  }

  @Override
  public void setSelection(int position) {

  }

  public void setOnScrollListener(ListScrollListener mOnScrollListener) {
    this.scrollListener = mOnScrollListener;

  }

}
