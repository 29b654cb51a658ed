package com.talvevo.carsaleassistant.ui.holded;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvevo.carsaleassistant.AppTestCase;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.api.ResultCallback;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.staticdata.SelStaticData;
import com.talvevo.carsaleassistant.domain.user.User;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.ui.widget.datepicker.TextPickerDialog;

import java.time.Duration;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/**
 * Logs salesperson 1 in and loads the static data and the company's cars as the home page does after
 * login; finds and taps texts on screen.
 */
public abstract class HeldLostTestCase extends AppTestCase {

    @Before
    public void login() {
        ApiUrls.baseUrl = server.baseUrl();
        UserSession.setUser(new Gson().fromJson("{\"id\":\"1\",\"name\":\"张伟\"}", User.class));
        Object[] data = new Object[2];
        ManagerRegistry.getInstance().getNetworkManager().fetchStaticData(into(data, 0));
        waitFor(() -> data[0] != null);
        ManagerRegistry.getInstance().getNetworkManager().fetchCaInfo(UserSession.getCaId(), into(data, 1));
        waitFor(() -> data[1] != null);
        SelStaticData cars = new Gson().fromJson(data[1].toString(), SelStaticData.class);
        UserSession.getStaticData().setCarBrands(cars.getCarBrands());
        UserSession.getStaticData().setCarModels(cars.getCarModels());
        UserSession.getStaticData().setCarConfigs(cars.getCarConfigs());
        UserSession.getStaticData().setCarColors(cars.getCarColors());
    }

    private static ResultCallback into(Object[] data, int index) {
        return new ResultCallback() {
            public void onResult(Object result) {
                data[index] = result;
            }

            public void onError(int errorCode, String errorMessage) {
                data[index] = errorMessage;
            }
        };
    }

    /** Starts the activity the app asked for last, with the app's intent. */
    protected static <T extends Activity> T follow(Class<T> cls) {
        return start(cls, nextStarted());
    }

    /** Starts the activity that from asked a result of, with the app's intent. */
    protected static <T extends Activity> T forResult(Activity from, Class<T> cls) {
        return start(cls, shadowOf(from).getNextStartedActivityForResult().intent);
    }

    /** Waits until child finishes and hands its result to from, as the system does. */
    protected static void returned(Activity from, Activity child) {
        waitFor(child::isFinishing);
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Waits until the list shows the given number of rows. */
    protected static void waitForRows(ListView list, int rows) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
    }

    /** Taps the view showing this text (or its first clickable parent). */
    protected static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Waits until a picker dialog shows. */
    protected static void waitForPicker() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TextPickerDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Drags the wheel of the picker shown last up by this many rows, slowly, and lets it settle. */
    protected static void scrollPicker(int rows) {
        View wheel = ShadowDialog.getLatestDialog().findViewById(com.talvevo.carsaleassistant.R.id.text);
        shadowOf(Looper.getMainLooper()).idle();
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        float to = y - rows * ((ViewGroup) wheel).getChildAt(0).getHeight();
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, (y + to) / 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The value a picker row shows. */
    protected static String picked(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view instanceof StocksSelView ? ((StocksSelView) view).getSelValue() : ((SelView) view).getSelValue();
    }

    /** Presses OK in the picker dialog shown last. */
    protected static void pickerOk() {
        ShadowDialog.getLatestDialog().findViewById(com.talvevo.carsaleassistant.R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
