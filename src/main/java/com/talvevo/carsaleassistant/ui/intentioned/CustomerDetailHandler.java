/*
 * A Handler for the detail fragment whose switch has only a default case, so every message passes
 * straight on to Handler's own handleMessage.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.os.Handler;
import android.os.Message;

class CustomerDetailHandler extends Handler {

  final CustomerDetailFragment fragment;

  CustomerDetailHandler(CustomerDetailFragment fragment) {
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
