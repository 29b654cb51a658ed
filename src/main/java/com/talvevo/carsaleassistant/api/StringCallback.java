/*
 * The same outcome pair as ResultCallback, but the result arrives as a String.
 */
package com.talvevo.carsaleassistant.api;

/**
 * String result Callback
 *
 */
public interface StringCallback {

    public void onResult(String result);

    public void onError(int errorCode, String errorMessage);

}
