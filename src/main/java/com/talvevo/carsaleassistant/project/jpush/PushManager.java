/*
 * A lazily created singleton for JPush setup that keeps only the application context, so holding
 * it does not keep an activity alive. Each alias registration gets a fresh sequence number from a
 * counter guarded by the instance lock.
 */
package com.talvevo.carsaleassistant.project.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送设置（JPush）
 */
public class PushManager {

	/** Notifications kept in the status bar; older ones are removed. */
	private static final int MAX_NOTIFICATIONS = 5;

	private static PushManager instance;

	private final Context context;
	private int aliasSequence = 0;

	private PushManager(Context context) {
		this.context = context.getApplicationContext();
	}

	/**
	 * The context argument is used only on the first call. Later calls return the existing
	 * instance.
	 */
	public static synchronized PushManager getInstance(Context context) {
		if (instance == null) {
			instance = new PushManager(context);
		}
		return instance;
	}

	public void configureNotification() {
		JPushInterface.setLatestNotificationNumber(context, MAX_NOTIFICATIONS);
	}

	/** Registers the alias that the server pushes to; a null or empty alias is not sent. */
	public synchronized void setAlias(String alias) {
		if (alias == null || alias.length() == 0) {
			return;
		}
		JPushInterface.setAlias(context, ++aliasSequence, alias);
	}
}
