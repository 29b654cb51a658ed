/*
 * Command that makes the logout item of the info screen clickable again when its handler runs.
 */
package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.ui.widget.CommandHandler;

class EnableClickCommand extends CommandHandler {
    final MyInfoActivity activity;

    EnableClickCommand(MyInfoActivity myInfoActivity) {
        this.activity = myInfoActivity;
    }

    @Override
    public void commandHandler() {
        this.activity.logoutItem.setClickable(true);
    }
}
