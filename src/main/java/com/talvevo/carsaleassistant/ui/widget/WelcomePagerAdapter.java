/*
 * Pager adapter over a fixed list of welcome page views. Each page is added to the pager when
 * instantiated and removed when destroyed. Only the last page keeps its skip text, which is hidden
 * on the other pages. Tapping it saves the current version name, opens MainActivity and finishes
 * the host activity. The logintype extra passed on is true in new mode and false in update mode,
 * chosen by the mode given to the constructor.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.ui.main.MainActivity;
import com.talvevo.carsaleassistant.utils.PreferenceUtils;
import com.talvevo.carsaleassistant.utils.VersionUtils;

import java.util.List;

public class WelcomePagerAdapter extends PagerAdapter implements View.OnClickListener {
	final SoftEnterPage enterPage;
	private Context context = null;
	private List<View> pages = null;
	private int mode=MODE_NEW; 
	private final static int MODE_NEW=0;
	private final static int MODE_UPDATE=1;
	public WelcomePagerAdapter(SoftEnterPage page,Context context,List<View> pages,int mode){
		this.enterPage = page;
		this.context = context;
		this.pages = pages;
		this.mode=mode;
	}
	/**
	 * Returning null means the pager keeps no adapter state across recreation.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager)container).addView(pages.get(position), 0);
		// The skip view is looked up on each instantiate, and a page without tv_skip is shown
		// unchanged.
		TextView btn = (TextView)pages.get(position).findViewById(R.id.tv_skip);
		if(position == pages.size()-1){
			if(btn != null){
				btn.setOnClickListener(this);
			}
		}else {
			if(btn != null){
				btn.setVisibility(View.GONE);
			}
		}
		return pages.get(position);
	}
	@Override
	public void restoreState(Parcelable state, ClassLoader loader) { }
	@Override
	public void startUpdate(View container) { }
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView(pages.get(position));
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages serve as their own keys, since instantiateItem returns the page view itself.
		return view == object;
	}
	@Override
	public int getCount() {
		return pages.size();
	}
	@Override
	public void finishUpdate(View container) { }
	@Override
	public void onClick(View v) {
		PreferenceUtils.putString("key_Version", VersionUtils.getVersionName(context));
		Intent intent = new Intent(context,MainActivity.class);
		// Any mode other than 0 or 1 starts MainActivity without the logintype extra.
		switch (mode) {
		case MODE_NEW:
			intent.putExtra("logintype", true);
			break;
		case MODE_UPDATE:
			intent.putExtra("logintype", false);
			break;
		}
		// The context must be an Activity, because it is cast in order to finish the welcome
		// screen.
		context.startActivity(intent);
		((Activity)context).finish();
	}
}
