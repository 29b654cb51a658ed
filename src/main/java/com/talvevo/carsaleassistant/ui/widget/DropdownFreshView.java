/*
 * Implements pull-to-refresh around one scrolling child: a header view sits above it, hidden by a
 * negative top margin, and a footer view sits below it. A drag down at the top of the content, or
 * up at its bottom, is intercepted and turned into changes of the header's top margin, which
 * shifts everything below it. Releasing past a threshold starts a refresh and calls the matching
 * listener. headerState and footerState go from pull to release-ready (3) to animating, and the
 * animating state blocks further pulls until resetHeader or resetFooter is called.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;

public class DropdownFreshView extends LinearLayout {
	private static final int START_TIME = 250;
	/**
	 * Fraction of finger travel applied to the margin, so a 50 pixel drag moves the header 15
	 * pixels.
	 */
	private static final float OFFSET_RATIO = 0.3f;
	private static final int STATE_PULL = 2;
	/**
	 * Set while a refresh runs; canScrollOrPull refuses every pull while either state holds it.
	 */
	private static final int STATE_ANIMATE = 4;

	private View headerView;
	private View footerView;
	private ImageView headerArrow;
	private TextView headerText;
	private ImageView headerProgress;
	private ImageView footerArrow;
	private TextView footerText;
	private ImageView footerProgress;

	AnimationDrawable headerFrames;
	AnimationDrawable footerFrames;

	private int headerHeight;// 头视图高度
	private int footerHeight;// 尾视图高度

	/* 动画效果 */
	private RotateAnimation flipUp;
	private RotateAnimation flipDown;

	/** 用来填充布局 */
	private LayoutInflater inflater;

	/** 状态 */
	private int headerState = 0;
	private int footerState = 0;
	private DropMode dropMode = DropMode.ALL;

	private AdapterView<?> adapterView;
	private ScrollView scrollView;
	private int lastTouchY;
	/**
	 * 1 for a downward pull that reveals the header, 0 for an upward pull that reveals the footer.
	 * canScrollOrPull sets it, and it keeps its value after the gesture ends.
	 */
	private int pullDirection;

	/** 回调接口 */
	private DropdownMarker reloadListener;
	private DropdownEndListener headerListener;
	private DropdownStartListener footerListener;

	public DropdownFreshView(Context context) {
		super(context);
		initAnimations();
	}

	public DropdownFreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimations();
	}

	/**
	 * Header and footer are measured before any layout pass so their natural heights are known
	 * when they are added. A positive layout height is used exactly; anything else is measured
	 * unconstrained.
	 */
	private void measureView(View child) {

		ViewGroup.LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
		int lpHeight = params.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);

	}

	/**
	 * Returns true, and records pullDirection, only when a move of more than 3 pixels would pull
	 * past an edge: downward with the content at its top, or upward with it at its bottom.
	 */
	private boolean canScrollOrPull(int deltaY) {
		if (headerState == STATE_ANIMATE || footerState == STATE_ANIMATE)
			return false;
		if (adapterView != null) {
			if (deltaY > 0 && Math.abs(deltaY) > 3) {
				View child = adapterView.getChildAt(0);
				if (child == null) {
					pullDirection = 1;
					return true;
				}
				if (adapterView.getFirstVisiblePosition() == 0
						&& child.getTop() == 0) {
					pullDirection = 1;
					return true;
				}
				int top = child.getTop();
				int padding = adapterView.getPaddingTop();
				// Also treats the list as at its top when the first row is within 8 pixels of the
				// list's top padding.
				if ((adapterView.getFirstVisiblePosition() == 0)
						&& (Math.abs(top - padding) <= 8)) {
					pullDirection = 1;
					return true;
				}
			} else if (deltaY < 0 && Math.abs(deltaY) > 3) {
				// The bottom counts as reached when the last row ends inside this view's height
				// and is the adapter's last item; an empty list counts as both top and bottom.
				View lastChild = adapterView.getChildAt(adapterView
						.getChildCount() - 1);
				if (lastChild == null) {
					pullDirection = 0;
					return true;
				}
				if (lastChild.getBottom() <= getHeight()
						&& adapterView.getLastVisiblePosition() == adapterView
								.getCount() - 1) {
					pullDirection = 0;
					return true;
				}
			}
		}

		if (scrollView != null) {
			View child = scrollView.getChildAt(0);
			int top = scrollView.getScrollY();
			// For a ScrollView, top means a scroll offset of 0, and bottom means the content
			// height fits within this view's height plus the scroll offset.
			if (deltaY > 0 && Math.abs(deltaY) > 3 && top == 0) {
				pullDirection = 1;
				return true;
			} else if (deltaY < 0
					&& Math.abs(deltaY) > 3
					&& child.getMeasuredHeight() <= getHeight()
							+ scrollView.getScrollY()) {
				pullDirection = 0;
				return true;
			}
		}
		return false;
	}

	private void updateHeader(int deltaY) {
		// Reaching a margin of 0 shows the whole header and marks it release-ready (3) once. While
		// part of the header is still hidden, the state goes back to STATE_PULL with the pull
		// text.
		int topMargin = moveHeader(deltaY);
		if (topMargin >= 0 && headerState != 3) {
			headerText.setText(R.string.update_refresh);
			headerArrow.clearAnimation();
			headerArrow.startAnimation(flipUp);
			headerState = 3;
		} else if (topMargin < 0 && topMargin > -headerHeight) {
			headerArrow.clearAnimation();
			headerArrow.startAnimation(flipUp);
			headerText.setText(R.string.pull_to_refresh);
			headerState = STATE_PULL;
		}
	}

	private void updateFooter(int deltaY) {
		// The footer also moves through the header's margin: pulling up makes the margin more
		// negative. With heights 100 and 80, a margin of -180 or lower means the footer is fully
		// out and marks it release-ready.
		int topMargin = moveHeader(deltaY);
		if ((Math.abs(topMargin) - headerHeight) >= footerHeight
				&& (footerState != 3)) {
			footerText.setText(R.string.pull_to_refresh_footer_release_label);
			footerArrow.clearAnimation();
			footerArrow.startAnimation(flipUp);
			footerState = 3;
		} else if ((Math.abs(topMargin) - headerHeight) < footerHeight) {
			footerArrow.clearAnimation();
			footerArrow.startAnimation(flipUp);
			footerText.setText(R.string.pull_to_refresh_footer);
			footerState = STATE_PULL;
		}
	}

	private int moveHeader(int deltaY) {
		int topMargin = 0;
		LayoutParams layout = (LayoutParams) headerView.getLayoutParams();
		// Example: a margin of -100 and a downward delta of 50 give -85, and an upward delta of 40
		// gives -112; the cast truncates toward zero.
		float y = layout.topMargin + deltaY * OFFSET_RATIO;

		// During a footer pull, a downward move cannot bring the header into view while the margin
		// is within headerHeight.
		if (deltaY > 0 && pullDirection == 0
				&& Math.abs(layout.topMargin) <= headerHeight) {
			return layout.topMargin;
		}
		// During a header pull, an upward move stops once the header is fully hidden again, so it
		// cannot start revealing the footer.
		if (deltaY < 0 && pullDirection == 1
				&& Math.abs(layout.topMargin) >= headerHeight) {
			return layout.topMargin;
		} else {
			layout.topMargin = (int) y;
			headerView.setLayoutParams(layout);
			invalidate();
			topMargin = layout.topMargin;
		}
		return topMargin;
	}

	/**
	 * The header is added here in the constructor, so it comes before the children inflated from
	 * XML and takes index 0; fillAfter keeps the arrow turned after its rotation.
	 */
	private void initAnimations() {
		setOrientation(LinearLayout.VERTICAL);

		flipUp = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUp.setInterpolator(new LinearInterpolator());
		flipUp.setDuration(START_TIME);
		flipUp.setFillAfter(true);

		flipDown = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDown.setInterpolator(new LinearInterpolator());
		flipDown.setDuration(START_TIME);
		flipDown.setFillAfter(true);

		inflater = LayoutInflater.from(getContext());
		addHeaderView();
	}

	private void addHeaderView() {
		headerView = inflater.inflate(R.layout.refresh_header, this, false);
		headerArrow = (ImageView) headerView
				.findViewById(R.id.header_arrow);
		headerText = (TextView) headerView.findViewById(R.id.header_text);
		headerProgress = (ImageView) headerView
				.findViewById(R.id.header_progress);
		headerFrames = (AnimationDrawable) headerProgress.getBackground();

		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();

		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
		// A top margin of minus its own height keeps the header just above the visible area until
		// a pull changes it.
		params.topMargin = -headerHeight;
		addView(headerView, params);
	}

	private void addFooterView() {
		footerView = inflater.inflate(R.layout.refresh_footer, this, false);
		footerArrow = (ImageView) footerView
				.findViewById(R.id.footer_arrow);
		footerText = (TextView) footerView.findViewById(R.id.footer_text);
		footerProgress = (ImageView) footerView
				.findViewById(R.id.footer_progress);
		footerFrames = (AnimationDrawable) footerProgress.getBackground();

		measureView(footerView);
		footerHeight = footerView.getMeasuredHeight();

		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight);
		addView(footerView, params);
	}

	private void findChildViews() {
		int childCount = getChildCount();
		// Three children means header, content and footer; the search skips the last child, which
		// is the footer.
		if (childCount < 3) {
			throw new IllegalArgumentException(
					"This layout must contain 3 child views,and AdapterView or ScrollView must in the second position!");
		}
		for (int i = 0; i < childCount - 1; i++) {
			View child = getChildAt(i);
			if (child instanceof AdapterView<?>) {
				adapterView = (AdapterView<?>) child;
			}
			if (child instanceof ScrollView) {
				scrollView = (ScrollView) child;
			}

		}
		if (adapterView == null && scrollView == null) {
			throw new IllegalArgumentException(
					"must contain a AdapterView or ScrollView in this layout!");
		}
	}

	private int getHeaderTopMargin() {
		return ((LayoutParams) headerView.getLayoutParams()).topMargin;
	}

	/*****
	 * 头部和尾部触发操作
	 */
	private void triggerHeaderRefresh() {
		// The refresh is marked as running before the listener is called, so pulls are refused
		// until resetHeader. A margin of 0 keeps the header fully shown while loading.
		headerState = STATE_ANIMATE;
		setHeaderTopMargin(0);
		headerArrow.setVisibility(View.GONE);
		headerArrow.clearAnimation();
		headerArrow.setImageDrawable(null);
		headerProgress.setVisibility(View.VISIBLE);
		headerView.post(new StartFirstArrowTask(this));
		headerText.setText(R.string.dropdownlistview_head_loading);

		if (headerListener != null) {
			headerListener.onDropdownEnd(this);
		}
	}

	private void triggerFooterRefresh() {
		footerState = STATE_ANIMATE;
		// Parks the margin where the whole footer is visible, for example -180 with heights 100
		// and 80.
		setHeaderTopMargin(-(headerHeight + footerHeight));
		footerArrow.setVisibility(View.GONE);
		footerArrow.clearAnimation();
		footerArrow.setImageDrawable(null);
		footerProgress.setVisibility(View.VISIBLE);
		footerView.post(new StartSecondArrowTask(this));
		footerText.setText(R.string.dropdownlistview_footer_loading);

		if (footerListener != null) {
			footerListener.onDropdownStart(this);
		}
	}

	private void setHeaderTopMargin(int topMargin) {
		LayoutParams params = (LayoutParams) headerView.getLayoutParams();
		params.topMargin = topMargin;
		headerView.setLayoutParams(params);
		invalidate();
	}

	/**
	 * Must be called after loading. STATE_PULL lets canScrollOrPull accept pulls again.
	 */
	public void resetHeader() {
		// Returns the margin to -headerHeight, which hides the header, and restores the arrow
		// image that was cleared when the refresh started.
		setHeaderTopMargin(-headerHeight);
		headerArrow.setVisibility(View.VISIBLE);
		headerArrow.setImageResource(R.drawable.arrow_down);
		headerText.setText(R.string.pull_to_refresh);
		headerProgress.setVisibility(View.GONE);
		headerView.post(new StopFirstArrowTask(this));
		headerState = STATE_PULL;
	}

	public void resetFooter() {
		// Also resets through the header margin, because the footer was revealed by making that
		// margin more negative. footerState must leave STATE_ANIMATE here for pulls to resume.
		setHeaderTopMargin(-headerHeight);
		footerArrow.setVisibility(View.VISIBLE);
		footerArrow.setImageResource(R.drawable.arrow_up);
		footerText.setText(R.string.pull_to_refresh_footer);
		footerProgress.setVisibility(View.GONE);
		footerView.post(new StopSecondArrowTask(this));
		footerState = STATE_PULL;
	}

	/******
	 * 刷新触发
	 */
	public void finishHeaderRefresh() {
		// Shows the header in the same loading state as a released pull but calls no listener;
		// resetHeader is still needed to end it.
		headerState = STATE_ANIMATE;
		setHeaderTopMargin(0);
		headerArrow.setVisibility(View.GONE);
		headerArrow.clearAnimation();
		headerArrow.setImageDrawable(null);
		headerProgress.setVisibility(View.VISIBLE);
		headerView.post(new RestartFirstArrowTask(this));
		headerText.setText(R.string.dropdownlistview_head_loading);
	}

	public void setDropMode(DropMode dropMode) {
		this.dropMode = dropMode;
	}

	public void setLastUpdated(CharSequence lastUpdated){
	}

	public void setOnHeaderRefreshListener(DropdownEndListener headerListener) {
		this.headerListener = headerListener;
	}

	public boolean getIsRefreshing() {
		return headerState == STATE_ANIMATE || footerState == STATE_ANIMATE;
	}

	public void setOnFooterRefreshListener(DropdownStartListener footerListener) {
		this.footerListener = footerListener;
	}

	public void setOnReloadListener(DropdownMarker reloadListener) {
		this.reloadListener = reloadListener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The footer is added after inflation so it follows the XML children; findChildViews then
		// needs at least three children and throws otherwise.
		addFooterView();
		findChildViews();
	}

	// 返回true,自己处理触摸事件
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Only a move that canScrollOrPull accepts is taken from the child. lastTouchY is not
		// updated on those moves, so the first delta in onTouchEvent is measured from the down
		// event.
		int y = (int) ev.getRawY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			if (canScrollOrPull(y - lastTouchY))
				return true;
			break;
		default:
			return false;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		int y = (int) ev.getRawY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// On release, a header pull refreshes only if the margin reached 0, and a footer pull
			// only if the footer is fully out; otherwise the header returns to -headerHeight.
			int margin = getHeaderTopMargin();
			if (pullDirection == 1) {
				if (margin >= 0) {
					triggerHeaderRefresh();
				} else {
					setHeaderTopMargin(-headerHeight);
				}
			} else if (pullDirection == 0) {
				if ((Math.abs(margin) - headerHeight) >= footerHeight) {
					triggerFooterRefresh();
				} else
					setHeaderTopMargin(-headerHeight);
			}
			break;

		case MotionEvent.ACTION_MOVE:
			int deltaY = y - lastTouchY;

			// dropMode only gates this movement; canScrollOrPull still intercepts pulls in a
			// disallowed direction, which then move nothing.
			if ((dropMode == DropMode.ALL || dropMode == DropMode.HEAD)
					&& pullDirection == 1) {
				updateHeader(deltaY);
			} else if ((dropMode == DropMode.ALL || dropMode == DropMode.FOOTER)
					&& pullDirection == 0) {
				updateFooter(deltaY);
			}
			// Updating on each move makes deltaY the change since the last event, not since the
			// touch began.
			lastTouchY = y;
			break;
		default:
			break;
		}

		return super.onTouchEvent(ev);
	}

	/**
	 * ALL allows both pulls, HEAD only the header pull, FOOTER only the footer pull.
	 */
	public enum DropMode {
		ALL, HEAD, FOOTER;
	}
}
