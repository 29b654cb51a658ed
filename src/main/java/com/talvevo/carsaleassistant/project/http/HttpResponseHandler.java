package com.talvevo.carsaleassistant.project.http;

import org.apache.http.Header;

/**
 * Receives the outcome of one HttpClient request on the main thread: exactly one of onSuccess and
 * onFailure is called.
 */
public abstract class HttpResponseHandler {

	/**
	 * The server answered with a status below 400.
	 *
	 * @param statusCode the HTTP status
	 * @param headers the response headers, never null
	 * @param responseBody the body, empty when there was none
	 */
	public abstract void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

	/**
	 * The server answered with status 400 or above, or the request failed.
	 *
	 * @param statusCode the HTTP status, or 0 when no response was received
	 * @param headers the response headers, or null when no response was received
	 * @param responseBody the error body, or null when there is none
	 * @param error the cause
	 */
	public abstract void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);
}
