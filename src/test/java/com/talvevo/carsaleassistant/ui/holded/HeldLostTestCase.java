/*
 * Base for the held and lost customer tests. Before each test it points ApiUrls at the test
 * server, puts a user with id 1 in UserSession and loads the static data and the company's cars,
 * so screens can start directly without the login screen. Helpers start the screen another one
 * requested for a result, step a date-time picker row forward by a day, and read what a picker row
 * shows.
 */
package com.talvevo.carsaleassistant.ui.holded;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.gson.Gson;
import com.talvevo.carsaleassistant.AppTestCase;
import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.domain.user.User;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.widget.SelView;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/**
 * Logs salesperson 1 in and loads the static data and the company's cars as the home page does after
 * login; opens the screens the app asks for and reads its pickers.
 */
public abstract class HeldLostTestCase extends AppTestCase {

    @Before
    public void login() {
        // ApiUrls.baseUrl is static, so each test sets it to this server's URL, and must do so
        // before the loads below.
        ApiUrls.baseUrl = server.baseUrl();
        // Only id and name are set on this user.
        UserSession.setUser(new Gson().fromJson("{\"id\":\"1\",\"name\":\"张伟\"}", User.class));
        loadStaticDataAndCars();
    }

    /** Starts the activity that from asked a result of, with the app's intent. */
    protected static <T extends Activity> T forResult(Activity from, Class<T> cls) {
        // Consumes the next for-result request recorded on from and starts cls with its intent, so
        // the extras the app put there reach the new screen. If from made no such request, there
        // is no intent to read and the call fails.
        return start(cls, shadowOf(from).getNextStartedActivityForResult().intent);
    }

    /** Turns the date-time picker of the row on by a day and presses OK; returns what the row then shows. */
    protected static String nextDay(Activity activity, int id) {
        click(activity, id);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Moves the picker's day column one step forward.
        turn(picker, R.id.day, 1);
        press(picker, R.id.dialog_btn_ok);
        // Reads the row back after OK, so callers can compare the shown value before and after.
        return picked(activity, id);
    }

    /** The value a picker row shows. */
    protected static String picked(Activity activity, int id) {
        View view = activity.findViewById(id);
        // StocksSelView is checked first. Any other view is cast to SelView, so a view of neither
        // type throws ClassCastException.
        return view instanceof StocksSelView ? ((StocksSelView) view).getSelValue() : ((SelView) view).getSelValue();
    }
}
