package com.talvevo.carsaleassistant.ui.widget.photoview;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface PhotoTapCallback {
}
