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

/**
 * Pager for the welcome pages. Only the last page's skip button leaves the flow; every earlier
 * page hides it.
 */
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
	@Override
	public Parcelable saveState() {
		return null;
	}
	@Override
	public Object instantiateItem(View arg0, int arg1) {
		((ViewPager)arg0).addView(pages.get(arg1), 0);
		TextView btn = (TextView)pages.get(arg1).findViewById(R.id.tv_skip);
		// Pages without a tv_skip view are left alone on both branches.
		if(arg1 == pages.size()-1){
			if(btn != null){
				btn.setOnClickListener(this);
			}
		}else {
			if(btn != null){
				btn.setVisibility(View.GONE);
			}
		}
		return pages.get(arg1);
	}
	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) { }
	@Override
	public void startUpdate(View arg0) { }
	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager)arg0).removeView(pages.get(arg1));
	}
	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
	@Override
	public int getCount() {
		return pages.size();
	}
	@Override
	public void finishUpdate(View arg0) { }
	@Override
	public void onClick(View arg0) {
		// The current version is written under key_Version before MainActivity starts.
		PreferenceUtils.putString("key_Version", VersionUtils.getVersionName(context));
		Intent intent = new Intent(context,MainActivity.class);
		// MODE_NEW sends logintype true and MODE_UPDATE sends false. Any other mode adds no
		// logintype extra.
		switch (mode) {
		case MODE_NEW:
			intent.putExtra("logintype", true);
			break;
		case MODE_UPDATE:
			intent.putExtra("logintype", false);
			break;
		}
		// context must be an Activity, or the cast below throws ClassCastException.
		context.startActivity(intent);
		((Activity)context).finish();
	}
}
