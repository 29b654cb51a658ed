/*
 * Keeps one lazily built manager per IManager.ManagerType in a map behind a synchronized
 * singleton. The DB manager is built with the application passed to setApplication, so that call
 * must come before the first DB request, or the manager is built with null and cached.
 */
package com.talvevo.carsaleassistant.application;

import com.talvevo.carsaleassistant.manager.ActivityManager;
import com.talvevo.carsaleassistant.manager.DatabaseManager;
import com.talvevo.carsaleassistant.manager.IManager;
import com.talvevo.carsaleassistant.manager.NetworkManager;

import java.util.HashMap;
import java.util.Map;

public final class ManagerRegistry {

	private static ManagerRegistry instance;
	private Map<IManager.ManagerType, IManager> managers = null;
	private ThisApplication application;

	public ManagerRegistry() {
		managers = new HashMap<IManager.ManagerType, IManager>();
	}

	public static synchronized ManagerRegistry getInstance() {
		if (instance == null) {
			instance = new ManagerRegistry();
		}
		return instance;
	}

	public IManager getManager(IManager.ManagerType type) {
		// A cached instance is returned as is; otherwise one is created and stored for later
		// calls.
		IManager m = managers.get(type);
		if (m == null) {
			switch (type) {
			case DB:
				m = new DatabaseManager(application);
				break;
			case NETWOTK:
				m = new NetworkManager();
				break;
			case ACTIVITY:
				m = new ActivityManager();
				break;
			// An unhandled type stores and returns null, so the next call for that type tries
			// again.
			default:
				break;
			}
			managers.put(type, m);
		}
		return m;
	}

	public void setApplication(ThisApplication app) {
		application = app;
	}

	public NetworkManager getNetworkManager() {
		return (NetworkManager) getManager(IManager.ManagerType.NETWOTK);
	}

	public ActivityManager getActivityManager() {
		return (ActivityManager) getManager(IManager.ManagerType.ACTIVITY);
	}

	public ThisApplication getApplication() {
		return application;
	}

	public void clearActivities() {
		// Delegates to the ActivityManager, creating it first if it does not exist yet.
		getActivityManager().finishAll();
	}
}
