/*
 * Turns server reply text into a JSONObject. Both null input and malformed text come back as null
 * instead of raising an exception.
 */
package com.talvevo.carsaleassistant.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON解析
 */
public class JsonUtils {

	/** The text as a JSON object, or null when it is null or not a JSON object. Never throws. */
	public static JSONObject parseObject(String text) {
		if (text == null) {
			return null;
		}
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			return null;
		}
	}
}
