/*
 * Click listener for the dialog's second button that dismisses the dialog, then runs the optional
 * CommandHandler.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.view.View;

class SecondButtonListener implements View.OnClickListener {

	private final CommandHandler handler;
	final ActionDialog dialog;

	// 构造函数
	SecondButtonListener(ActionDialog dialog, CommandHandler handler) {

		this.dialog = dialog;
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the handler runs, even when the handler is null.
		dialog.dismiss();
		if (handler != null)
			handler.commandHandler();
	}
}
