/*
 * Collects text and file parameters in two insertion-ordered maps that never share a key: a text
 * put removes any file under that key, and a file put removes any text. HttpClient reads the maps
 * directly for multipart bodies, and uses toQueryString for GET and form requests.
 */
package com.talvevo.carsaleassistant.project.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters, kept in the order they were put. A key put again replaces its value. Null
 * keys and null values are ignored. With a file among them, HttpClient sends a multipart POST.
 */
public class RequestParams {

	/** A file to upload and the content type of its part. */
	static final class FileParam {
		final File file;
		final String contentType;

		FileParam(File file, String contentType) {
			this.file = file;
			this.contentType = contentType;
		}
	}

	private final Map<String, String> stringParams = new LinkedHashMap<String, String>();
	private final Map<String, FileParam> fileParams = new LinkedHashMap<String, FileParam>();

	/**
	 * Example: put("a", file) followed by put("a", "x") leaves only the text "x", because the key
	 * is removed from the file map first.
	 */
	public void put(String key, String value) {
		if (key != null && value != null) {
			fileParams.remove(key);
			stringParams.put(key, value);
		}
	}

	/**
	 * Numbers and booleans are sent as their decimal text or as "true" and "false".
	 */
	public void put(String key, int value) {
		put(key, String.valueOf(value));
	}

	public void put(String key, boolean value) {
		put(key, String.valueOf(value));
	}

	/** Sent with the content type application/octet-stream. */
	public void put(String key, File file) throws FileNotFoundException {
		put(key, file, null);
	}

	/**
	 * @throws FileNotFoundException when file is null or is not an existing file; nothing is added
	 */
	public void put(String key, File file, String contentType) throws FileNotFoundException {
		// The file is checked before the key. A null key with a missing file still throws, while a
		// null key with a real file is ignored without error.
		if (file == null || !file.isFile()) {
			throw new FileNotFoundException(file == null ? "null" : file.getPath());
		}
		if (key != null) {
			stringParams.remove(key);
			fileParams.put(key, new FileParam(file, contentType == null ? "application/octet-stream" : contentType));
		}
	}

	Map<String, String> getStringParams() {
		return stringParams;
	}

	Map<String, FileParam> getFileParams() {
		return fileParams;
	}

	boolean hasFiles() {
		return !fileParams.isEmpty();
	}

	/** The text parameters as "k1=v1&k2=v2", UTF-8 URL-encoded. */
	String toQueryString() {
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> entry : stringParams.entrySet()) {
			if (query.length() > 0) {
				query.append('&');
			}
			// Example: the entry "a b" with value "x&y" becomes "a+b=x%26y". Entries are joined
			// with '&' in insertion order.
			query.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
		}
		return query.toString();
	}

	/**
	 * Uses URLEncoder's form encoding, so a space becomes '+', while '*', '-', '.' and '_' stay as
	 * they are.
	 */
	static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported.
			throw new IllegalStateException(e);
		}
	}
}
