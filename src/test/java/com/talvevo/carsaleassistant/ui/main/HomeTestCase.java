/*
 * Helpers for the home-page tests: the activity the app started last, and answering the app's
 * two-button confirm dialog.
 */
package com.talvevo.carsaleassistant.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.talvevo.carsaleassistant.AppTestCase;
import com.talvevo.carsaleassistant.R;

import org.robolectric.shadows.ShadowDialog;

/** Reads the screens the home page starts and the app's dialogs. */
public abstract class HomeTestCase extends AppTestCase {

    /** The class of the activity the app started last. */
    protected static String started() {
        Intent intent = nextStarted();
        // Null when nextStarted has no intent, so a test can assert that nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Asserts the two-button dialog shown last has this message, and presses its first or second button. */
    protected static void answer(String message, boolean second) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.alert_content)).getText().toString());
        // In the logout dialog the first button cancels and the second confirms, as MyInfoTest
        // shows.
        dialog.findViewById(second ? R.id.dialog_second_button : R.id.dialog_first_button).performClick();
        // Waits until the dialog is closed, so the button's effect has happened before the test
        // goes on.
        waitFor(() -> !dialog.isShowing());
    }
}
