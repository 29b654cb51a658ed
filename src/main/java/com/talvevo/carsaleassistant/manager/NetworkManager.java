/*
 * Starts the app's HTTP requests, each through a fresh HttpClient and a handler object that turns
 * the reply into calls on the caller's callback. Static data and app images are parsed by their
 * handlers, login also stores the user in UserSession, and the remaining requests hand the body
 * back as text. Because no client is reused, settings such as a timeout apply only to the request
 * that set them.
 */
package com.talvevo.carsaleassistant.manager;

import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.api.AppImageCallback;
import com.talvevo.carsaleassistant.api.ResultCallback;
import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.api.UrlBuilder;
import com.talvevo.carsaleassistant.project.http.HttpClient;
import com.talvevo.carsaleassistant.project.http.RequestParams;

public class NetworkManager implements IManager{

	public void fetchStaticData(ResultCallback callback) {
		HttpClient client = new HttpClient();
		client.get(ApiUrls.getAllStaticDataUrl(), new StaticDataCallback(this, callback));
	}

	public void fetchAppImages(AppImageCallback callback) {
		HttpClient client = new HttpClient();
		client.get(ApiUrls.godUrl + "appimage/query", new AppImageListCallback(this, callback));
	}

	public void postFeedback(RequestParams params, ResultCallback callback) {
		HttpClient client = new HttpClient();
		client.get(ApiUrls.godUrl + "feedback/ca?", params, new PassThroughCallback(this, callback));
	}

	public void fetchAllCars(String caId, ResultCallback callback) {
		HttpClient client = new HttpClient();
		RequestParams params = new RequestParams();
		params.put("caId", caId);
		// The caId is sent as a request parameter rather than built into the URL.
		client.get(ApiUrls.getAllCarsUrl(), params, new PassThroughCallback(this, callback));
	}

	public void requestJson(String url, StringCallback callback) {
		HttpClient client = new HttpClient();
		client.get(url, new ForwardingCallback(this, callback));
	}

	public void requestWithParams(String url, RequestParams params, StringCallback callback) {
		// Fixes the timeout at 10000, in the unit HttpClient.setTimeout uses.
		requestWithTimeout(url, params, callback, 10000);
	}

	public void requestWithTimeout(String url, RequestParams params, StringCallback callback, int timeout) {
		HttpClient client = new HttpClient();
		client.setTimeout(timeout);
		client.get(url, params, new ForwardingResultCallback(this, callback));
	}
	
	public void login(String account, String password, String alias, ResultCallback callback){
	   HttpClient client = new HttpClient();
	   String loginUrl = UrlBuilder.buildLoginUrl(account, password, alias);
	   // The account and password go in a POST body, not in the URL.
	   client.post(loginUrl, new CaUserCallback(this, callback));
	}

	public void sendMail(String account, ResultCallback callback) {
		HttpClient client = new HttpClient();
		// UrlBuilder builds the whole URL from the account, so no separate params are sent.
		String sendMailUrl = UrlBuilder.buildSendMailUrl(account);
		client.get(sendMailUrl, new PassThroughCallback(this, callback));
	}
}
