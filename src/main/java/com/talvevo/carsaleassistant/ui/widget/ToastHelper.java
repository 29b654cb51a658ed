/*
 * Shows short messages in one shared custom Toast centred on screen. The first call inflates
 * toast_layout and keeps the Toast in a static field; later calls only replace the text of its
 * toast_content view and show it again. Each call removes the pending hideRunnable and posts it
 * again after the chosen delay.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talvevo.carsaleassistant.R;

/**
 * 用于消息提示的Toast快捷调用工具类
 */
public class ToastHelper {

	static Toast toast;
	/**
	 * Created when the class loads, so it posts to the Looper of the thread that first uses
	 * ToastHelper.
	 */
	private static Handler handler = new Handler();
	private static Runnable hideRunnable = new CancelDialogTask();
	
	public static void show(Context context, String content) {
		show(context, content, 1000);
	}
	
	public static void show(Context context, String content, int duration) {
		if(context != null){
			// Durations of 1 or less become 1000 ms: 0 gives 1000 while 2500 is kept.
			duration = duration > 1 ? duration : 1000;
			// Removing the earlier post first leaves only the newest delay pending.
			handler.removeCallbacks(hideRunnable);
			if(toast != null){
				// A reused Toast keeps the context, view and gravity from its first creation.
				TextView tv = (TextView) toast.getView().findViewById(R.id.toast_content);
				tv.setText(content);
			}
			else{
			    toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
				
				View toastView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
				TextView tv = (TextView) toastView.findViewById(R.id.toast_content);
				tv.setText(content);
				
			    toast.setView(toastView);
			    toast.setGravity(Gravity.CENTER, 0, 0);
			}
			toast.show();
			handler.postDelayed(hideRunnable, duration);
		}
	}
}
