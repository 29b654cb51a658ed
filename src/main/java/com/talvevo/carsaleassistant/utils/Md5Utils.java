/*
 * Computes the MD5 hex digest of a string's UTF-8 bytes.
 */
package com.talvevo.carsaleassistant.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要
 */
public class Md5Utils {

	/** The MD5 of the UTF-8 bytes as 32 lower-case hex digits; null gives null. */
	public static String md5(String text) {
		if (text == null) {
			return null;
		}
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
			StringBuilder hex = new StringBuilder(digest.length * 2);
			for (byte b : digest) {
				// High nibble first; the & 0xF removes the sign extension of negative bytes, e.g.
				// byte 0xAB (-85) >> 4 is -6, and masking gives 10, written as 'a'.
				hex.append(Character.forDigit((b >> 4) & 0xF, 16));
				hex.append(Character.forDigit(b & 0xF, 16));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform provides MD5.
			throw new IllegalStateException(e);
		}
	}
}
