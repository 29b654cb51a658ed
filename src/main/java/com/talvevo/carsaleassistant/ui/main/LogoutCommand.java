/*
 * Logout command: it makes the logout item clickable again, clears the saved login, user and
 * static data, then replaces the MainActivity screen with a new one.
 */
package com.talvevo.carsaleassistant.ui.main;

import android.app.Activity;
import android.content.Intent;

import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.widget.CommandHandler;

class LogoutCommand extends CommandHandler {
	final MyInfoActivity activity;

	LogoutCommand(MyInfoActivity myInfoActivity) {
		this.activity = myInfoActivity;
	}

	@Override
	public void commandHandler() {
		this.activity.logoutItem.setClickable(true);
		UserSession.saveLoginInfo(false, null, null);
		UserSession.setUser(null);
		UserSession.setStaticData(null);
		// The existing MainActivity is finished through the registry before a new one is started
		// from this screen's context.
		ManagerRegistry.getInstance().getActivityManager().finishActivity(MainActivity.class);
		Intent intent = new Intent(this.activity.context, MainActivity.class);
		this.activity.context.startActivity(intent);
		((Activity) this.activity.context).finish();
	}
}
