/*
 * Wraps a ProgressDialog that shows an animated loading image and a message for an activity. The
 * dialog is created on the first show, using the activity's parent when there is one, and is kept
 * until dismiss. Each show inflates the content again, sets the text and starts the frame
 * animation. dismiss does nothing once the activity is finishing.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;

public class LoadingDialog {
	/**
	 * Set directly by callers in this package; LoadingKeyListener calls it when back is released.
	 */
	LoadingCancelCallback cancelListener;
	private ProgressDialog dialog = null;
	private Activity activity = null;
	private View contentView = null;
	AnimationDrawable frameAnimation = null;

	public LoadingDialog(Activity activity) {
		this.activity = activity;
	}

	public void dismiss() {
		if (activity == null || activity.isFinishing())
			return;
		if (dialog != null) {
			if (dialog.isShowing()) {
				frameAnimation.stop();
				dialog.dismiss();
				dialog = null;
			}
		}
	}

	public void show(String message) {
		this.showCancelable(message, false);
	}


	public void showCancelable(String message, boolean cancelable) {
		if (activity == null)
			return;
		if (dialog == null) {
			Activity parent = activity.getParent();
			if (parent == null) parent = activity;
			dialog = new ProgressDialog(parent,R.style.Dialog);
			// Cancelable is fixed when the dialog is first built, so later calls with a different
			// flag keep the old setting.
			dialog.setCancelable(cancelable);
			dialog.setCanceledOnTouchOutside(false);
		}

		dialog.show();

		contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
		TextView text = (TextView) contentView.findViewById(R.id.tv_wait_message);
		text.setText(message);

		dialog.setContentView(contentView);

		ImageView img = (ImageView) contentView.findViewById(R.id.img_loading);
		frameAnimation = (AnimationDrawable) img.getBackground();

		// Started through a post so that the animation begins after the content view is set.
		contentView.post(new StartLoadingAnimTask(this));
		// 设置键盘事件
		dialog.setOnKeyListener(new LoadingKeyListener(this));
	}


}
