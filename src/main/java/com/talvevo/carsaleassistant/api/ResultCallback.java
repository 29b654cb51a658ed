/*
 * Delivers either an untyped result object or an error code with a message.
 */
package com.talvevo.carsaleassistant.api;

/**
 * Result Callback
 *
 */
public interface ResultCallback {

    public void onResult(Object result);

    public void onError(int errorCode, String errorMessage);

}
