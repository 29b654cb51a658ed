/*
 * Checks login and e-mail input and shows a toast through ToastHelper for each value it rejects.
 * All required-field checks go through checkRequired, which treats null and whitespace-only text
 * as missing.
 */
package com.talvevo.carsaleassistant.utils;

import android.content.Context;
import android.util.Patterns;

import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

/**
 * 输入校验。Each check shows a toast and reports failure when the value is not accepted.
 */
public class InputValidator {

	public static boolean checkFactoryCode(Context context, String factoryCode) {
		return checkRequired(context, factoryCode, "请输入厂商编号！");
	}

	public static boolean checkAccount(Context context, String account) {
		return checkRequired(context, account, "请输入帐号！");
	}

	public static boolean checkPassword(Context context, String password) {
		return checkRequired(context, password, "请输入密码！");
	}

	/** Full-width "＠" becomes "@"; null stays null. */
	public static String normalizeAtSign(String text) {
		return text == null ? null : text.replace('＠', '@');
	}

	/**
	 * 1 when the address is valid; 0 when it is empty and 2 when it is not an e-mail address, both
	 * after a toast.
	 */
	public static int checkEmail(Context context, String email) {
		// The empty check runs first, so email is known to be non-null when trim is called below.
		if (StringUtils.isEmptyIgnoringSpaces(email)) {
			ToastHelper.show(context, "请输入邮箱！");
			return 0;
		}
		if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
			ToastHelper.show(context, "邮箱格式不正确！");
			return 2;
		}
		return 1;
	}

	/** False, after showing toastMsg, when value is null or only spaces. */
	public static boolean checkRequired(Context context, String value, String toastMsg) {
		if (StringUtils.isEmptyIgnoringSpaces(value)) {
			ToastHelper.show(context, toastMsg);
			return false;
		}
		return true;
	}
}
