/*
 * Turns raw HTTP callbacks into two outcomes that subclasses implement: onDataReceived when the
 * decoded JSON body has status 0, and onRequestFailed otherwise. A null body, JSON that parses to
 * null, or a nonzero status all end in onRequestFailed.
 */
package com.talvevo.carsaleassistant.api;

import android.text.TextUtils;

import com.talvevo.carsaleassistant.model.ErrorMessages;
import com.talvevo.carsaleassistant.project.http.HttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public abstract class ApiResponseHandler extends HttpResponseHandler {

    public abstract void onDataReceived(String data);

    public abstract void onRequestFailed(int statusCode, String errorMessage);

    @Override
    public void onSuccess(int httpStatus, Header[] headers, byte[] bytes) {
        if (bytes != null) {
            String bytesToString = new String(bytes);
            JSONObject jsonObject = JsonUtils.parseObject(bytesToString);
            if (jsonObject != null) {
                // A missing status reads as -1, so a body of just {"msg":"ok"} counts as a
                // failure.
                int statusCode = jsonObject.optInt("status", -1);
                String msg = jsonObject.optString("msg", ErrorMessages.getErrorMessage(-1));
                // fall back to the generic message when the server message is missing or too long
                if (TextUtils.isEmpty(msg) || msg.length() > 50) {
                    msg = ErrorMessages.getErrorMessage(-1);
                }
                if (statusCode != 0) {
                    onRequestFailed(statusCode, msg);
                } else {
                    String data = "";
                    if (jsonObject.has("data")) {
                        // optString returns a nested object or array as its JSON text, so
                        // subclasses receive data as a string; with no data key they get an empty
                        // string.
                        data = jsonObject.optString("data", "");
                    }
                    onDataReceived(data);
                }
            } else {
                onRequestFailed(-1, ErrorMessages.getErrorMessage(-1));
            }
        } else {
            onRequestFailed(-1, ErrorMessages.getErrorMessage(-1));
        }
    }

    @Override
    public void onFailure(int httpStatus, Header[] headers, byte[] bytes, Throwable throwable) {
        // Passes the HTTP status rather than a status field from the body, together with the
        // message for -1000.
        onRequestFailed(httpStatus, ErrorMessages.getErrorMessage(-1000));
    }
}
