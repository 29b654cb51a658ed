/*
 * Handler that decides where the splash screen goes next when a message arrives.
 */
package com.talvevo.carsaleassistant.ui.main;

import android.os.Handler;
import android.os.Message;

import com.talvevo.carsaleassistant.utils.PreferenceUtils;
import com.talvevo.carsaleassistant.utils.StringUtils;
import com.talvevo.carsaleassistant.utils.VersionUtils;

class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    // Same version as the stored one goes straight on, otherwise the intro page is shown
    @Override
    public void handleMessage(Message message) {
        // The stored version defaults to an empty string when none has been saved. message.what is
        // passed on to whichever page is chosen.
        if (StringUtils.equalsNullSafe(VersionUtils.getVersionName(this.activity), PreferenceUtils.getString("key_Version", ""))) {
            this.activity.navigateToMain(message.what);
        }else{
            this.activity.showSoftEnterPage(message.what);
        }
    }
}
