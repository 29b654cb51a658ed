/*
 * Bottom sheet dialog with two buttons that reports the tapped button to an optional
 * ActionDialogListener and then closes. The constructor applies the sheet style and drops the
 * title bar. onCreate inflates the layout, pins the window full-width to the bottom with its
 * animation, and routes both buttons to onClick.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talvevo.carsaleassistant.R;

/**
 * 确认对话框
 */
public class ActionDialog extends Dialog implements android.view.View.OnClickListener{

	/**
	 * Stays null until setListener is called; onClick checks it, so a dialog without a listener
	 * still dismisses on either button.
	 */
	private ActionDialogListener listener = null;
	
	public ActionDialog(Context context) {
		super(context, R.style.ActionSheetDialogStyle);
		
		// Window features must be requested before content is set, and the content is only set
		// later in onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
	}

	public void setListener(ActionDialogListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.dialog_action_popup);
		
		Window actionSheetWindow = getWindow();

		actionSheetWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
		actionSheetWindow.setGravity(Gravity.BOTTOM);

		actionSheetWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		
		findViewById(R.id.alert_dialog_confirm).setOnClickListener(this);
		findViewById(R.id.alert_dialog_cancel).setOnClickListener(this);
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.alert_dialog_cancel:
			if (listener != null) {
				listener.onCameraSelected();
			}
			dismiss();
			break;
		case R.id.alert_dialog_confirm:
			if (listener != null) {
				listener.onGallerySelected();
			}
			dismiss();
			break;
		}
	}

}
