/*
 * A popup with two tappable rows that is built once in the constructor and then shown just under a
 * fixed anchor view. The constructor stores the context, anchor and click listener, and then
 * initViews inflates the layout, wires both rows to that one listener and sets the size, animation
 * and focus. showAtAnchor places the popup against the anchor with screen-scaled offsets. Because
 * both rows share one listener, that listener must tell them apart by the clicked view's id.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.utils.OSUtils;

public class AnchoredPopupWindow extends PopupWindow {
	private Context context;
	private View anchor;
	private View contentView;
	private final float designWidth = 720;
	private final float designHeight = 1280;
	
	private int widthPx = 203;    
	private int heightPx = 160;
	

	private android.view.View.OnClickListener clickListener;

	private LinearLayout firstButtonLayout;
	private LinearLayout secondButtonLayout;
	
	
	public AnchoredPopupWindow(Context context,View anchor,android.view.View.OnClickListener clickListener) {
		this.context = context;
		this.anchor = anchor;
		this.clickListener = clickListener;
		initViews();
	}
	
	private void initViews(){

		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_popup_window, null);

        firstButtonLayout = (LinearLayout)contentView.findViewById(R.id.lay_first);
        secondButtonLayout = (LinearLayout)contentView.findViewById(R.id.lay_second);
        
        firstButtonLayout.setOnClickListener(clickListener);
        secondButtonLayout.setOnClickListener(clickListener);
        
        setContentView(contentView);
        // A background drawable is set because PopupWindow needs one for outside touches and the
        // back key to dismiss it on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        setWidth(widthPx);
        setHeight(heightPx);
        // These scaled values replace the pixel sizes set just before, so they are the size in
        // effect.
        setWidth(OSUtils.scaleByScreen(174.0F));
        setHeight(OSUtils.scaleByScreen(159.0F));
        setAnimationStyle(R.style.PopupAnimation);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
	}
	

	public void showAtAnchor(){

		// showAsDropDown places the popup at the anchor's bottom-left corner, and negative offsets
		// move it left and up after OSUtils.scaleByScreen scales them.
		int xoff = -124;
		int yoff = -30;
		xoff = OSUtils.scaleByScreen(xoff);
		yoff = OSUtils.scaleByScreen(yoff);
		showAsDropDown(anchor,xoff,yoff);
	}
	
	/**
	 * Dismisses only while the popup is on screen, so calling it again is harmless.
	 */
	public void hideIfShowing(){
		if(contentView!=null){
			if(this.isShowing()){
				dismiss();
			}
		}
	}
	
	
}
