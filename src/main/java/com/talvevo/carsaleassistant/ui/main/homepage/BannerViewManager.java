/*
 * Rotates a home-page banner of images fetched over the network, falling back to one bundled image
 * when the fetch fails or returns nothing. The fetch callback posts SHOW_BANNERS to this Handler,
 * and handleMessage then builds the ImageSwitcher, the indicator dots and the auto-play timer on
 * the handler's thread. A Timer thread posts SHOW_NEXT, while swipes in onTouch move
 * currentPosition directly. Both paths end in showNextView or showPreviousView, which load the
 * image into the switcher's hidden view and update the dots. The host must forward onPause,
 * onResume and onDestroy so the timer is stopped and restarted.
 */
package com.talvevo.carsaleassistant.ui.main.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.AppImageCallback;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.ui.main.BannerWebActivity;
import com.talvevo.carsaleassistant.utils.ImageLoaderUtils;
import com.talvevo.carsaleassistant.utils.Logger;
import com.talvevo.carsaleassistant.utils.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BannerViewManager extends Handler implements
		android.view.View.OnTouchListener,
		android.view.View.OnClickListener, ViewSwitcher.ViewFactory {
	private Context mContext;
	private View mRoot;
	private ImageSwitcher mImageSwitcher;
	private LinearLayout mTipsRoot;
	private ImageView[] mTipsView;
	private Timer mTimer;
	private TimerTask mTask;
	private final String key_uri = "uri";
	private int[] mTipsId = {R.drawable.banner_tip_select,
			R.drawable.banner_tip_normal};
	int currentPosition = 0;// 当前图片的索引号
	private int mCurrTipsIndex = 0; // 小图片索引
	/**
	 * Period of the timer, and also the minimum pause after any switch, manual or automatic,
	 * before the next automatic one.
	 */
	int mInterval = 5000; // 自动播放时间
	boolean mIsRun = false;// 控制是否继续播放
	private boolean mDestroyed = false;// onDestroy已执行，不再启动计时器
	/**
	 * 消息，自动播放消息
	 */
	public final int SHOW_NEXT = 1001;
	/**
	 * 消息，banner列表已就绪
	 */
	public final int SHOW_BANNERS = 1002;

	private DisplayImageOptions failedOptions;

	/**
	 * Only the fetch starts here; the switcher, dots and timer stay unset until SHOW_BANNERS is
	 * handled.
	 */
	public BannerViewManager(Context context, View root) {
		this.mContext = context;
		this.mRoot = root;
		this.failedOptions = ImageLoaderUtils.createDisplayOptions(R.drawable.banner);
		getBannerInfo();
	}
	
	enum BannerAction {
		login, bind, gaokao, kouyu
	}

	enum BannerType {
		local, net
	}

	/**
	 * Loads the image into the switcher's hidden child and then flips to it, so the animations set
	 * just before play from the shown image to the new one.
	 */
	private void displayImage(String url){
		url = url.trim();
		ImageLoader.getInstance().displayImage(url, (ImageView)mImageSwitcher.getNextView(), failedOptions);
		  
		mImageSwitcher.showNext();
	}
	
	/**
	 * Fallback entry used when no banners come back: a bundled assets image with an empty link
	 * url.
	 */
	final AppImage getBanner() {
		AppImage appImage = new AppImage();
		appImage.setUrl("");
		appImage.setResourceId("assets://banner.png");
		return appImage;
	}

	/**
	 * 联网获取图片列表
	 */
	List<AppImage> mBannerList = new ArrayList<AppImage>();

	private void getBannerInfo() {
		// 请求数据
		ManagerRegistry.getInstance().getNetworkManager()
				.fetchAppImages(new AppImageCallback() {
					@Override
					public void onFailed(String message) {
						mBannerList.clear();
						mBannerList.add(getBanner());
						sendEmptyMessage(SHOW_BANNERS);
					}

					@Override
					public void onSuccess(List<AppImage> list) {
						if (list != null && list.size() > 0) {
							// The server list replaces the field outright, while the other paths
							// refill the existing list with one fallback entry, so mBannerList
							// holds at least one item whenever SHOW_BANNERS is handled.
							mBannerList = list;
						} else {
							mBannerList.clear();
							mBannerList.add(getBanner());
						}
						sendEmptyMessage(SHOW_BANNERS);
					}
				});
	}

	/**
	 * The switcher must exist before the timer starts, because the first SHOW_NEXT calls
	 * displayImage on it.
	 */
	private void initialize() {
		initSwitcher();
		initTips();
		startAutoSwitch();
	}

	private void initSwitcher() {
		mImageSwitcher = (ImageSwitcher) mRoot
				.findViewById(R.id.viewSwitcherbanner);
		mImageSwitcher.setFactory(this);
		displayImage(mBannerList.get(0).getResourceId());
		// With several banners the touch listener handles both swipes and taps (see onTouch); a
		// single banner only needs a click listener.
		if (mBannerList.size() > 1) {
			mImageSwitcher.setOnTouchListener(this);
		} else {
			mImageSwitcher.setOnClickListener(this);
		}
	}

	/**
	 * 初始化小图片
	 */
	private void initTips() {
		int size = mBannerList.size();
		if (size <= 1)
			return;

		mTipsRoot = (LinearLayout) mRoot.findViewById(R.id.tips_container);
		// One dot per banner, all drawn unselected, then setCurrTips(0) marks the first; a lone
		// banner gets no dots and mTipsView stays null.
		mTipsView = new ImageView[size];
		for (int i = 0; i < size; i++) {
			ImageView iv = new ImageView(mContext);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			params.leftMargin = 7;
			iv.setBackgroundResource(mTipsId[1]);
			mTipsRoot.addView(iv, params);
			mTipsView[i] = iv;
		}
		setCurrTips(0);
	}

	private boolean isLogin() {
		return true;
	}

	long mLastTime;
	
	private void onBannerClick() {
		if (mBannerList != null && mBannerList.size() > currentPosition) {
			AppImage info = mBannerList.get(currentPosition);
			if (info != null) {
				startWebView(info.getUrl());
			}
		}
	}

	/**
	 * 设置底部图片
	 * 
	 * @param index
	 */
	private void setCurrTips(int index) {
		if (mTipsView == null || mTipsView.length == 0)
			return;
		// The previous dot is cleared before the new one is set, so exactly one dot is
		// highlighted.
		mTipsView[mCurrTipsIndex].setBackgroundResource(mTipsId[1]);
		mTipsView[index].setBackgroundResource(mTipsId[0]);
		mCurrTipsIndex = index;
	}

	private void showNextView() {
		
		mImageSwitcher.setInAnimation(AnimationUtils.loadAnimation(mContext,
				R.anim.banner_scroll_in_from_right_anim));
		mImageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(mContext,
				R.anim.banner_scroll_out_from_right_anim));
		displayImage(mBannerList.get(currentPosition).getResourceId());
		// Resetting mLastTime makes the timer wait a full interval after this switch (see
		// startAutoSwitch).
		mLastTime = System.currentTimeMillis();
		setCurrTips(currentPosition);
	}

	private void showPreviousView() {
		mImageSwitcher.setInAnimation(AnimationUtils.loadAnimation(mContext,
				R.anim.banner_scroll_in_from_left_anim));
		mImageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(mContext,
				R.anim.banner_scroll_out_from_left_anim));
		displayImage(mBannerList.get(currentPosition % mBannerList.size())
				.getResourceId());
		mLastTime = System.currentTimeMillis();
		setCurrTips(currentPosition);
	}

	private void startActivity(Intent intent) {
		mContext.startActivity(intent);
	}

	/**
	 * 开始自动切换banner
	 */
	private void startAutoSwitch() {
		final int size = mBannerList.size();
		// A banner reply that comes after onDestroy starts no timer.
		if (size > 1 && !mDestroyed) {
			stopAutoSwitch();
			mLastTime = System.currentTimeMillis();
			mIsRun = true;
			mTask = new TimerTask() {
				@Override
				public void run() {
					if (mIsRun) {
						// Fires only if at least mInterval minus 1000 ms has passed since the last
						// switch. With mInterval 5000, a swipe at 3000 ms resets mLastTime. The
						// tick at 5000 sees 2000 ms elapsed (2000 − 5000 = −3000) and skips, and
						// the tick at 10000 sees 7000 ms elapsed and advances.
						if (Math.abs(System.currentTimeMillis() - mLastTime
								- mInterval) < 1000
								|| System.currentTimeMillis() - mLastTime
										- mInterval > 0) {
							mLastTime = System.currentTimeMillis();
							// This runs on the timer thread; the message moves the position and
							// the view update onto the handler's thread, where swipes move it too.
							sendEmptyMessage(SHOW_NEXT);
						}
					}
				}
			};
			mTimer = new Timer();
			// The first tick runs at once but sends nothing, since mLastTime was just set.
			mTimer.schedule(mTask, 0, mInterval);
		}
	}

	/**
	 * 进入webview的activity
	 */
	private void startWebView(String url) {
		if (!StringUtils.isEmpty(url)) {
			Intent intent = new Intent(mContext, BannerWebActivity.class);
			intent.putExtra(key_uri, url);
			startActivity(intent);
		}
	}

	private void stopAutoSwitch() {
		// Cleared first, so a task already running on the timer thread skips its send.
		mIsRun = false;
		if (mTimer != null) {
			mTimer.cancel();
			mTimer.purge();
			mTimer = null;
		}
		if (mTask != null) {
			mTask.cancel();
			mTask = null;
		}
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case SHOW_NEXT:
			// Wraps past the last banner: with three banners, position 2 goes to 0.
			if (currentPosition == mBannerList.size() - 1) {
				currentPosition = 0;
			} else {
				currentPosition++;
			}
			showNextView();
			break;
		// Builds the banner views once the list is ready; the case then falls into default's
		// break.
		case SHOW_BANNERS:
			initialize();
		default:
			break;
		}
		super.handleMessage(msg);
	}

	@Override
	public View makeView() {
		ImageView iView = new ImageView(mContext);
		iView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		iView.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		return iView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.viewSwitcherbanner:
			onBannerClick();
			break;
		default:
			break;
		}

	}

	/**
	 * mDestroyed stays true, so a later onResume or a late SHOW_BANNERS no longer starts the
	 * timer.
	 */
	public void onDestroy() {
		mDestroyed = true;
		stopAutoSwitch();
	}

	public void onPause() {
		stopAutoSwitch();
	}

	public void onResume() {
		startAutoSwitch();
	}

	boolean isVerticalScrolling = false;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isVerticalScrolling = false;
			clickTime = System.currentTimeMillis();
			downX = event.getX();
			downY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX();
			float moveY = event.getY();
			// A move more than four times as vertical as horizontal returns false, which leaves
			// the gesture to the parent. For example, dy 50 with dx 10 counts as vertical.
			if (Math.abs(moveY - downY) > 4 * (Math.abs(moveX - downX))) {
				isVerticalScrolling = true;
				return false;
			} else {
				isVerticalScrolling = false;
				break;
			}
		case MotionEvent.ACTION_UP:
			float upX = event.getX();
			float upY = event.getY();
			long currentMillis = System.currentTimeMillis();
			if (isVerticalScrolling) {
				return true;
			}
			float dx = Math.abs(upX - downX);
			float dy = Math.abs(upY - downY);

			double distance = Math.sqrt(dx * dx + dy * dy);
			Logger.debug("xxx", "xxx:" + distance);
			// Within 10 px of the down point and under one second counts as a tap that opens the
			// current banner's link; a longer still press does nothing.
			if (distance <= 10) {
				if (currentMillis - clickTime < 1000) {
					onBannerClick();
				}
				return true;
			} else if (upX - downX > 10) {// 向右滑
				if (currentPosition > 0) {
					currentPosition--;
				} else {
					currentPosition = mBannerList.size() - 1;
				}
				showPreviousView();
			} else if (downX - upX > 10) {// 向左滑
				if (currentPosition < mBannerList.size() - 1) {
					currentPosition++;
				} else {
					currentPosition = 0;
				}
				showNextView();
			}
			break;
		}
		return true;
	}

	private float downX;
	private float downY;
	long clickTime = 0;
}
