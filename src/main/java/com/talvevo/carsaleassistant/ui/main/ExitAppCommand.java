package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.domain.staticdata.SelStaticData;
import com.talvevo.carsaleassistant.domain.user.User;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.widget.CommandHandler;

/**
 * Clears the saved login, the user and the static data, then ends the process.
 */
class ExitAppCommand extends CommandHandler {
    final MainActivity activity;

    ExitAppCommand(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void commandHandler() {
        UserSession.saveLoginInfo(Boolean.valueOf(false), null, null);
        UserSession.setUser((User) null);
        UserSession.setStaticData((SelStaticData) null);
        // Must stay last, because nothing after this line runs.
        System.exit(0);
    }
}
