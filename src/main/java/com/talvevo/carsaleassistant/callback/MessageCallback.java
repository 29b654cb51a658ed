package com.talvevo.carsaleassistant.callback;

import android.os.Message;

/**
 * Handle message with callback
 *
 */
public interface MessageCallback {
    /**
     * Receives an android.os.Message; the boolean result is defined by each implementer.
     */
    boolean onMessage(Message message);
}
