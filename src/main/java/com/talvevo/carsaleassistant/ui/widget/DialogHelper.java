/*
 * Static helpers that build and show ActionDialog instances with a text message and up to two
 * buttons. Each public method inflates the alert_content layout and puts the message into its text
 * view. It then hands that view, with the button labels and callbacks, to buildDialog, which sets
 * both buttons and the content on a new dialog. The showDialog variants mark the dialog cancelable
 * and return it so the caller can dismiss it later, while showMessage shows a single OK button and
 * returns nothing. Every method is synchronized on the class.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;

public abstract class DialogHelper {
	/**
	 * Same as the titled variant below, but it leaves the title view untouched.
	 */
	private synchronized static ActionDialog buildDialog(Context context,
			String btnText1, CommandHandler callback1, String btnText2,
			CommandHandler callback2, View contentview) {
		ActionDialog dlg = new ActionDialog(context);
		dlg.setFirstButton(btnText1, callback1);
		dlg.setSecondButton(btnText2, callback2);
		dlg.setContent(contentview);
		return dlg;
	}

	private synchronized static ActionDialog buildDialog(Context context,
			String title, String btnText1, CommandHandler callback1, String btnText2,
			CommandHandler callback2, View contentview) {
		ActionDialog dlg = new ActionDialog(context);
		// A null or empty title leaves alert_title as the layout has it; any other title
		// overwrites it.
		if (!(title==null ||"".equals(title))) {
			TextView titleText = (TextView)dlg.findViewById(R.id.alert_title);
			titleText.setText(title);
		}
		dlg.setFirstButton(btnText1, callback1);
		dlg.setSecondButton(btnText2, callback2);
		dlg.setContent(contentview);
		return dlg;
	}

	public synchronized static ActionDialog showDialog(Context context,
			String title, String btnText1, String btnText2, String message,
			CommandHandler callback1, CommandHandler callback2) {
		View contentview = LayoutInflater.from(context).inflate(R.layout.alert_content, null);
		TextView content = (TextView)contentview.findViewById(R.id.alert_content);
		content.setText(message);
		ActionDialog ad = buildDialog(context, title, btnText1, callback1, btnText2, callback2, contentview);
		ad.setCancelable(true);
		ad.show();
		return ad;
	}

	public synchronized static ActionDialog showDialog(Context context,
			String title, String btnText1, String btnText2, String message,
			CommandHandler callback1, CommandHandler callback2,Boolean isExit) {
		View contentview = LayoutInflater.from(context).inflate(R.layout.alert_content, null);
		TextView content = (TextView)contentview.findViewById(R.id.alert_content);
		content.setText(message);
		ActionDialog ad = buildDialog(context, title, btnText1, callback1, btnText2, callback2, contentview);
		// isExit is unboxed here, so it must not be null; true adds a listener that, on back,
		// dismisses the dialog and clears activities through ManagerRegistry.
		if(isExit) {
			ad.setOnKeyListener(new ExitOnBackKeyListener());
		}
		ad.setCancelable(true);
		ad.show();
		return ad;
	}

	public synchronized static void showMessage(Context context,String message){
		View contentview = LayoutInflater.from(context).inflate(R.layout.alert_content, null);
		TextView content = (TextView)contentview.findViewById(R.id.alert_content);
		content.setText(message);
		// The OK label goes to the first button with no callback, and the second button gets null
		// text and a null handler.
		ActionDialog dialog = buildDialog(context, 
				context.getString(R.string.ok), null, null, null, contentview);
		dialog.show();
	}
	public synchronized static void showMessage(Context context,String message,final CommandHandler callback){
		View contentview = LayoutInflater.from(context).inflate(R.layout.alert_content, null);
		TextView content = (TextView)contentview.findViewById(R.id.alert_content);
		content.setText(message);
		ActionDialog dialog = buildDialog(context, 
				context.getString(R.string.ok), callback, null, null, contentview);
		dialog.show();

	}

}
