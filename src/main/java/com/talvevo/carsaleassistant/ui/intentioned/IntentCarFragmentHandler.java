/*
 * A Handler for the car fragment whose switch has only a default case, so every message passes
 * straight on to Handler's own handleMessage.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.os.Handler;
import android.os.Message;

class IntentCarFragmentHandler extends Handler {

  final IntentCarFragment fragment;

  IntentCarFragmentHandler(IntentCarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      default:
        break;
    }
    super.handleMessage(msg);
  }
}
