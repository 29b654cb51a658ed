package com.talvevo.carsaleassistant.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvevo.carsaleassistant.AppTestCase;
import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.model.UserSession;

import org.robolectric.shadows.ShadowDialog;

/** Logs in through the home page as the salesperson does; reads the app's dialogs. */
public abstract class HomeTestCase extends AppTestCase {

    /** Home, its login link, the login form as zhangwei; returns home once the user and cars are loaded. */
    protected static MainActivity logIn() {
        MainActivity home = start(MainActivity.class);
        click(home, R.id.main_default_page_login);
        LoginActivity login = start(LoginActivity.class, nextStarted());
        type(login, R.id.id_server_url, "1001");
        type(login, R.id.id_edit_username, "zhangwei");
        type(login, R.id.id_et_password, "123456");
        click(login, R.id.btn_login);
        waitFor(() -> login.isFinishing() && home.findViewById(R.id.main_user_name_text).getVisibility() == View.VISIBLE
                && UserSession.getStaticData().getCarBrands().size() == 2);
        return home;
    }

    /** The class of the activity the app started last. */
    protected static String started() {
        Intent intent = nextStarted();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Asserts the two-button dialog shown last has this message, and presses its first or second button. */
    protected static void answer(String message, boolean second) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.alert_content)).getText().toString());
        dialog.findViewById(second ? R.id.dialog_second_button : R.id.dialog_first_button).performClick();
        waitFor(() -> !dialog.isShowing());
    }
}
