/*
 * Maps a numeric error code to a fixed user-facing message. Any code other than -1000 and -1 gets
 * the generic failure text.
 */
package com.talvevo.carsaleassistant.model;

/**
 * 错误码对应的提示文字。Every text is at most 50 characters, the limit ApiResponseHandler applies to
 * server messages.
 */
public class ErrorMessages {

	/**
	 * -1000: the request itself failed (no connection, timeout, HTTP error).
	 * -1: the server's reply could not be used (not JSON, no or over-long msg).
	 */
	public static String getErrorMessage(int code) {
		switch (code) {
		case -1000:
			return "网络异常，请稍后重试";
		case -1:
			return "服务端数据异常，请稍后重试";
		default:
			return "操作失败，请稍后重试";
		}
	}
}
