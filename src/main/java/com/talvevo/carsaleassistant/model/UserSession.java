/*
 * Keeps process-wide login state in static fields: the current user and a shared static-data
 * object that is created lazily. The login flag, account and password are written to preferences.
 * The user id doubles as the CA id, and resource URLs are built by appending an id to the base
 * URL's common resource path.
 */
package com.talvevo.carsaleassistant.model;

import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.domain.staticdata.SelStaticData;
import com.talvevo.carsaleassistant.domain.user.User;
import com.talvevo.carsaleassistant.utils.PreferenceUtils;

/**
 * 当前登录会话：登录用户、静态数据和保存的登录信息。
 * Static-only; the preferences go through PreferenceUtils, whose context is the application held by
 * ManagerRegistry.
 */
public class UserSession {

	private static User currentUser;
	/** One shared object: every caller reads and changes the same lists. */
	private static SelStaticData staticData;

	/**
	 * Never null: when nothing is set (before loading, or after logout) an empty object is created
	 * and kept, so later calls return that same object.
	 */
	public static synchronized SelStaticData getStaticData() {
		if (staticData == null) {
			staticData = new SelStaticData();
		}
		return staticData;
	}

	/**
	 * Null is allowed here. The next getStaticData call then creates and keeps a fresh empty
	 * object.
	 */
	public static synchronized void setStaticData(SelStaticData data) {
		staticData = data;
	}

	public static User getCurrentUser() {
		return currentUser;
	}

	public static void setUser(User user) {
		currentUser = user;
	}

	/**
	 * Login returns only the user, so the CA id is the current user's id. Null when nobody is
	 * logged in.
	 */
	public static String getCaId() {
		return getUserId();
	}

	/**
	 * The current user's id, or null when nobody is logged in.
	 */
	public static String getUserId() {
		// The field is read once into a local, so a concurrent setUser(null) between the null
		// check and getId cannot cause a NullPointerException.
		User user = currentUser;
		return user == null ? null : user.getId();
	}

	/**
	 * Saves (or with false, null, null clears) the login state. The password is stored as typed;
	 * it is hashed when it is sent.
	 */
	public static void saveLoginInfo(boolean loggedIn, String account, String password) {
		PreferenceUtils.putBoolean("key_login_status", loggedIn);
		PreferenceUtils.putString("key_LoginNumber", account);
		PreferenceUtils.putString("key_LoginPwd", password);
	}

	/**
	 * The id is appended as given. For example, id 42 gives godUrl +
	 * "common/get/resource?resourceId=42".
	 */
	public static String getResourceUrl(String resourceId) {
		return ApiUrls.godUrl + "common/get/resource?resourceId=" + resourceId;
	}
}
