/*
 * Drop-down menu anchored to a given view that opens one of four car source screens. The
 * constructor builds and configures the PopupWindow once; show and hide only toggle its
 * visibility. Each menu entry starts its activity from the stored context and then hides the menu.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.utils.OSUtils;

/**
 * 车源列表界面更多动作
 */
public class CarSourceMorePopup implements android.view.View.OnClickListener {

	private PopupWindow popupWindow = null;
	private Context context;
	private View anchorView;
	private ViewGroup contentView;

	public CarSourceMorePopup(Context context, View anchorView) {
		this.context = context;

		this.anchorView = anchorView;
		setupPopup();
	}

	private void setupPopup() {
		popupWindow = new PopupWindow(context);

		contentView = (ViewGroup) View.inflate(context, R.layout.item_menu_popup_window, null);

		popupWindow.setContentView(contentView);
		// A background drawable lets the popup close on outside touches and the back key on older
		// Android versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Width and height go through OSUtils.scaleByScreen rather than being fixed pixel values.
		popupWindow.setWidth(OSUtils.scaleByScreen(174.0F));
		popupWindow.setHeight(OSUtils.scaleByScreen(275.0F));

		popupWindow.setAnimationStyle(R.style.PopupWindowAnim);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);

		contentView.findViewById(R.id.action_release).setOnClickListener(this);
		contentView.findViewById(R.id.action_search).setOnClickListener(this);
		contentView.findViewById(R.id.mine_carsource_release)
			.setOnClickListener(this);
		contentView.findViewById(R.id.mine_carsource_collect)
			.setOnClickListener(this);
	}

	public void show() {
		// Showing only while hidden keeps repeated taps from showing it twice; the negative
		// offsets shift the menu left and up from the anchor's lower-left corner.
		if (popupWindow != null && !popupWindow.isShowing())
			popupWindow.showAsDropDown(anchorView,
					OSUtils.scaleByScreen(-124.0F), OSUtils.scaleByScreen(-30.0F));
	}

	public void hide() {
		if (popupWindow != null && popupWindow.isShowing())
			popupWindow.dismiss();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_release:

			Intent openReleaseCarSource = new Intent(context,
					ReleaseCarSourceActivity.class);
			context.startActivity(openReleaseCarSource);

			hide();

			break;
		case R.id.action_search:
			
			Intent openSearchCarSource = new Intent(context,
					SearchCarSourceActivity.class);
			context.startActivity(openSearchCarSource);
			
			((Activity)context).overridePendingTransition(R.anim.slide_in_from_left, 0);
			
			hide();

			break;

		case R.id.mine_carsource_release:
			Intent viewReleased = new Intent(context,
					MyReleaseCarSourceListActivity.class);
			context.startActivity(viewReleased);

			hide();
			break;
		case R.id.mine_carsource_collect:
			Intent viewMyCollected = new Intent(context,
					MyCollectCarSourceListActivity.class);
			context.startActivity(viewMyCollected);

			hide();
			break;
		}
	}
}
