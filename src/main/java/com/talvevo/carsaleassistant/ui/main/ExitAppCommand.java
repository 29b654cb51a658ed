/*
 * Command that clears the saved login state, the current user and the static data, then ends the
 * process.
 */
package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.widget.CommandHandler;

class ExitAppCommand extends CommandHandler {
    final MainActivity activity;

    ExitAppCommand(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void commandHandler() {
        UserSession.saveLoginInfo(false, null, null);
        UserSession.setUser(null);
        UserSession.setStaticData(null);
        // The session is cleared first because System.exit(0) stops the process and nothing after
        // it runs.
        System.exit(0);
    }
}
