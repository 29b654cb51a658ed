// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface), which is not served here: the
// real SDK is an Android archive with native code and a push service. This class only keeps what
// it is given, so the app compiles and runs without push; no notification ever arrives.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Same static method names and parameters as the SDK calls the app makes. The public fields hold
 * the last values passed in, for tests.
 */
public class JPushInterface {

	/** True after init. */
	public static volatile boolean initialized;
	/** True between onResume and onPause. */
	public static volatile boolean resumed;
	/** The last alias set, or null. */
	public static volatile String alias;
	/** The sequence number passed with the last alias. */
	public static volatile int aliasSequence;
	/** The last value given to setLatestNotificationNumber, 0 when never called. */
	public static volatile int latestNotificationNumber;

	/**
	 * This stub only sets a flag, whereas the JPush SDK's init starts its push service.
	 */
	public static void init(Context context) {
		initialized = true;
	}

	public static void onResume(Context context) {
		resumed = true;
	}

	public static void onPause(Context context) {
		resumed = false;
	}

	public static void setLatestNotificationNumber(Context context, int maxNum) {
		latestNotificationNumber = maxNum;
	}

	public static void setAlias(Context context, int sequence, String newAlias) {
		aliasSequence = sequence;
		alias = newAlias;
	}
}
