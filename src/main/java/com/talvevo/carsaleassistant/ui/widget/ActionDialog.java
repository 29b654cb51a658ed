/*
 * Builds a title-less dialog from the action_dialog layout with a replaceable content area and up
 * to two buttons. The constructor caches the divider, buttons and container, and the
 * package-private setters fill them. Clicking a shown button dismisses the dialog before its
 * CommandHandler runs. Null button text hides that button and the shared divider.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talvevo.carsaleassistant.R;

// 带内容区和两个按钮的对话框
public class ActionDialog extends Dialog {

	private View contentView;
	
	private View buttonDivider;
	private Button firstButton;
	private Button secondButton;
	private LinearLayout contentContainer;
	
	protected ActionDialog(Context context) {
	
		super(context, R.style.dialog);
		
		// The no-title feature must be requested before setContentView, because Android rejects
		// window feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutInflater.from(context).inflate(R.layout.action_dialog, null));
		// These lookups only find views after setContentView above has put the layout into the
		// window.
		buttonDivider = findViewById(R.id.dialog_button_divider);
		firstButton = (Button)findViewById(R.id.dialog_first_button);
		secondButton = (Button)findViewById(R.id.dialog_second_button);
		contentContainer = (LinearLayout)findViewById(R.id.dialog_content);
	}

	final void setContent(View view) {
		
		// The container is cleared first, so each call leaves exactly one content view.
		contentContainer.removeAllViews();
		contentContainer.addView(view);
		contentView = view;
	}

	final void setFirstButton(String text, final CommandHandler handler) {
		
		if (text == null) {
			firstButton.setVisibility(View.GONE);
			buttonDivider.setVisibility(View.GONE);
		} else {
			firstButton.setVisibility(View.VISIBLE);
			firstButton.setText(text);
			// Each call installs a new listener holding this dialog and the given handler.
			firstButton.setOnClickListener(new FirstButtonListener(this, handler));
		}
	}

	final void setSecondButton(String text, CommandHandler handler) {
			
		if (text == null) {
			secondButton.setVisibility(View.GONE);
			buttonDivider.setVisibility(View.GONE);
		} else {
			secondButton.setVisibility(View.VISIBLE);
			secondButton.setText(text);
			secondButton.setOnClickListener(new SecondButtonListener(this, handler));
		}
	}
}
