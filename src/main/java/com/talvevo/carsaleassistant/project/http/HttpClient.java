/*
 * Runs each request on a shared pool of daemon threads and delivers exactly one callback per
 * request on the main looper. execute picks the wire form: a multipart POST when the params hold
 * files, a form POST of the encoded query for post(), and otherwise a GET with the params appended
 * to the re-encoded URL query. A status of 400 or more, and any exception, goes to onFailure with
 * whatever status, headers and body were read by then.
 */
package com.talvevo.carsaleassistant.project.http;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A small asynchronous HTTP client on HttpURLConnection. Requests run on a background thread and
 * the handler is called on the main thread.
 * <p>
 * get() sends a GET with the parameters URL-encoded in the query. When the parameters hold a file,
 * it sends a multipart/form-data POST to the same URL instead, with every parameter as a part.
 * post() sends the URL's query, encoded the same way, as a form POST body instead of in the URL.
 * The query already in the URL is re-encoded value by value, because callers put raw text (JSON,
 * Chinese, "+") there.
 */
public class HttpClient {

	private static final Charset UTF_8 = Charset.forName("UTF-8");
	private static final int DEFAULT_TIMEOUT = 10000;

	/**
	 * This is a cached pool, so threads are made on demand and concurrent requests never queue
	 * behind one another. The threads are daemon threads, so they do not keep the process alive.
	 */
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable, "HttpClient");
			thread.setDaemon(true);
			return thread;
		}
	});

	/**
	 * Bound to the main looper, so every callback runs on the UI thread no matter which thread
	 * called get or post.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private int timeout = DEFAULT_TIMEOUT;

	/** Connect and read timeout in milliseconds; 10000 by default. */
	public void setTimeout(int ms) {
		timeout = ms;
	}

	public void get(String url, HttpResponseHandler handler) {
		get(url, null, handler);
	}

	public void get(final String url, final RequestParams params, final HttpResponseHandler handler) {
		// The timeout is copied when the request is queued, not read on the worker thread. A later
		// setTimeout therefore cannot change a request already in flight.
		final int requestTimeout = timeout;
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				execute(url, params, requestTimeout, false, handler);
			}
		});
	}

	/** Like get, but the query goes in an application/x-www-form-urlencoded POST body, out of the URL. */
	public void post(final String url, final HttpResponseHandler handler) {
		final int requestTimeout = timeout;
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				execute(url, null, requestTimeout, true, handler);
			}
		});
	}

	/**
	 * Runs on a worker thread. status, headers and body start as 0, null and null and are filled
	 * in as the exchange goes on, so a failure reports exactly what was received before it.
	 */
	private void execute(String url, RequestParams params, int requestTimeout, boolean form, HttpResponseHandler handler) {
		HttpURLConnection connection = null;
		int status = 0;
		Header[] headers = null;
		byte[] body = null;
		try {
			boolean multipart = params != null && params.hasFiles();
			// The URL's own query is encoded before the params are appended. This way the params,
			// which toQueryString has already encoded, are not encoded a second time.
			String requestUrl = encodeQuery(url);
			if (params != null && !multipart) {
				requestUrl = appendQuery(requestUrl, params.toQueryString());
			}
			int mark = form ? requestUrl.indexOf('?') : -1;
			connection = (HttpURLConnection) new URL(mark < 0 ? requestUrl : requestUrl.substring(0, mark)).openConnection();
			connection.setConnectTimeout(requestTimeout);
			connection.setReadTimeout(requestTimeout);
			connection.setUseCaches(false);
			if (multipart) {
				writeMultipart(connection, params);
			} else if (mark >= 0) {
				writePost(connection, "application/x-www-form-urlencoded; charset=UTF-8",
						requestUrl.substring(mark + 1).getBytes(UTF_8));
			} else {
				connection.setRequestMethod("GET");
			}
			// getResponseCode sends the request if it has not gone yet and waits for the reply. A
			// connect or timeout failure lands in the catch below with status still 0.
			status = connection.getResponseCode();
			headers = readHeaders(connection);
			// For 4xx and 5xx responses the body comes from getErrorStream, which can be null. A
			// null stream becomes an empty array rather than null.
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			body = in == null ? new byte[0] : readFully(in);
			if (status >= 400) {
				// A status of 400 or more is a failure even though its body was read. The error
				// carries only the status, for example "HTTP 404".
				postFailure(handler, status, headers, body, new IOException("HTTP " + status));
			} else {
				postSuccess(handler, status, headers, body);
			}
		} catch (Exception e) {
			// Catches every Exception, including those raised while building the URL, so each
			// request ends in exactly one callback.
			postFailure(handler, status, headers, body, e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private void postSuccess(final HttpResponseHandler handler, final int status, final Header[] headers,
			final byte[] body) {
		if (handler == null) {
			return;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				handler.onSuccess(status, headers, body);
			}
		});
	}

	private void postFailure(final HttpResponseHandler handler, final int status, final Header[] headers,
			final byte[] body, final Throwable error) {
		if (handler == null) {
			return;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				handler.onFailure(status, headers, body, error);
			}
		});
	}

	/**
	 * URL-encodes each value (and name) in the URL's query: the text after the first "?" is split on
	 * "&", and each piece on its first "=". Values are taken as raw text, so an existing "%" is
	 * encoded too. Empty pieces, such as in "?&a=1", are dropped.
	 */
	static String encodeQuery(String url) {
		int mark = url.indexOf('?');
		if (mark < 0) {
			return url;
		}
		StringBuilder query = new StringBuilder();
		// Example: "u?q=a+b&&x" splits into "q=a+b", "" and "x". The empty piece is skipped, and
		// the result is "u?q=a%2Bb&x".
		for (String piece : url.substring(mark + 1).split("&")) {
			if (piece.length() == 0) {
				continue;
			}
			if (query.length() > 0) {
				query.append('&');
			}
			// Only the first '=' splits name from value. Any later '=' stays in the value and is
			// encoded as %3D.
			int equals = piece.indexOf('=');
			if (equals < 0) {
				query.append(RequestParams.encode(piece));
			} else {
				query.append(RequestParams.encode(piece.substring(0, equals))).append('=')
						.append(RequestParams.encode(piece.substring(equals + 1)));
			}
		}
		// The part up to and including '?' is kept as it is. A URL whose query is all empty
		// pieces, such as "u?&", therefore ends with a bare "u?".
		return url.substring(0, mark + 1) + query;
	}

	/** Adds an encoded query to a URL that may already end in "?" or hold a query. */
	static String appendQuery(String url, String query) {
		// Empty params leave the URL untouched, so no stray '?' or '&' is added.
		if (query.length() == 0) {
			return url;
		}
		if (url.indexOf('?') < 0) {
			return url + "?" + query;
		}
		// Example: "u?a=1" plus "b=2" gives "u?a=1&b=2", while "u?" plus "b=2" gives "u?b=2".
		if (url.endsWith("?") || url.endsWith("&")) {
			return url + query;
		}
		return url + "&" + query;
	}

	private static void writeMultipart(HttpURLConnection connection, RequestParams params) throws IOException {
		// The UUID's dashes are removed, leaving 32 hex characters after the fixed prefix.
		String boundary = "----HttpClientBoundary" + UUID.randomUUID().toString().replace("-", "");
		// The whole body is built in memory first, because writePost needs its exact length for
		// fixed-length streaming. Each file is therefore held fully in memory while it is sent.
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (Map.Entry<String, String> entry : params.getStringParams().entrySet()) {
			writeText(body, "--" + boundary + "\r\n"
					+ "Content-Disposition: form-data; name=\"" + quote(entry.getKey()) + "\"\r\n"
					+ "Content-Type: text/plain; charset=UTF-8\r\n\r\n");
			writeText(body, entry.getValue());
			writeText(body, "\r\n");
		}
		for (Map.Entry<String, RequestParams.FileParam> entry : params.getFileParams().entrySet()) {
			RequestParams.FileParam file = entry.getValue();
			writeText(body, "--" + boundary + "\r\n"
					+ "Content-Disposition: form-data; name=\"" + quote(entry.getKey())
					+ "\"; filename=\"" + quote(file.file.getName()) + "\"\r\n"
					+ "Content-Type: " + file.contentType + "\r\n\r\n");
			// readFully closes the FileInputStream. A missing or unreadable file throws here and
			// fails the whole request.
			body.write(readFully(new FileInputStream(file.file)));
			writeText(body, "\r\n");
		}
		writeText(body, "--" + boundary + "--\r\n");

		writePost(connection, "multipart/form-data; boundary=" + boundary, body.toByteArray());
	}

	/** Sends bytes as the body of a POST of the given content type. */
	private static void writePost(HttpURLConnection connection, String contentType, byte[] bytes) throws IOException {
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", contentType);
		connection.setFixedLengthStreamingMode(bytes.length);
		OutputStream out = connection.getOutputStream();
		try {
			out.write(bytes);
		} finally {
			out.close();
		}
	}

	private static void writeText(ByteArrayOutputStream out, String text) throws IOException {
		out.write(text.getBytes(UTF_8));
	}

	/** Escapes the characters that would end a quoted header parameter. */
	private static String quote(String text) {
		// Example: a file named a"b.jpg becomes a\"b.jpg. CR and LF become spaces, so a name
		// cannot break the header line.
		return text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\r", " ").replace("\n", " ");
	}

	private static Header[] readHeaders(HttpURLConnection connection) {
		List<Header> headers = new ArrayList<Header>();
		for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
			// The null key holds the status line.
			if (entry.getKey() == null) {
				continue;
			}
			for (String value : entry.getValue()) {
				headers.add(new BasicHeader(entry.getKey(), value));
			}
		}
		return headers.toArray(new Header[headers.size()]);
	}

	/** Reads the stream to its end and closes it. */
	private static byte[] readFully(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
