/*
 * Holds process-wide static paths and device details, and creates the app's folders on external
 * storage. initPaths fills packageName, appVersion, deviceId and appDataDir once. getTempDir and
 * getDbDir then create and return subfolders of appDataDir, so they depend on initPaths having run
 * first.
 */
package com.talvevo.carsaleassistant.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.File;

public class AppEnvironment {

	/**
	 * Empty until initPaths runs; afterwards it is the external storage root, then
	 * carsaleassistant, then the package name.
	 */
	public static String appDataDir = "";
	public static String appVersion = "";
	public static String packageName = "";
	public static String deviceId = "";

	/**
	 * 获取外部存储根目录
	 * 
	 * @return
	 */
	public static String getExternalStoragePath() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	public static void initPaths(Context context) {
		// appVersion doubles as the run-once flag; if loading the version fails it stays empty,
		// and the whole setup repeats on the next call.
		if (appVersion.equals("")) {
			packageName = context.getPackageName();
			appVersion = loadVersionName(context);
			deviceId = loadDeviceId(context);

			appDataDir = getExternalStoragePath() + File.separator
					+ "carsaleassistant" + File.separator + packageName;

			File file = new File(appDataDir);
			if (file != null & !file.exists()) {
				file.mkdirs();
			}
		}
	}

	/*
	 * 临时存放路径
	 */
	public static String getTempDir() {
		File file = new File(appDataDir + "/temp/");

		if (file != null && !file.exists()) {
			file.mkdirs();
		}
		// The trailing slash lets callers append a file name directly.
		return file.getAbsolutePath() + "/";
	}

	/*
	 * 应用版本
	 */
	public static String loadVersionName(Context context) {
		// Returns the cached value once it is set; on a lookup failure the stack trace is printed
		// and the empty string is returned.
		if (appVersion.equals("")) {
			PackageManager packages = context.getPackageManager();
			PackageInfo packageInfo;
			try {
				packageInfo = packages.getPackageInfo(context.getPackageName(),
						0);
				appVersion = packageInfo.versionName;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return appVersion;
	}

	/*
	 * 存放数据库数据
	 */
	public static String getDbDir() {
		File file = new File(appDataDir + "/db/");
		if (file != null && !file.exists()) {
			file.mkdirs();
		}
		// The trailing slash matters because StaticDataDao.initDatabase appends staticdata.db
		// straight onto this result.
		return file.getAbsolutePath() + "/";
	}

	/**
	 * 获得设备号，没有时使用WiFi的MAC地址
	 * 
	 * @param context
	 * @return
	 */
	private static String loadDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String id = tm.getDeviceId();
		// Falls back to the Wi-Fi MAC address when the telephony id is null or empty.
		if (id == null || id.equals("")) {
			WifiManager wifiMan = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInf = wifiMan.getConnectionInfo();
			id = wifiInf.getMacAddress();
		}
		return id;
	}
}
