package com.talvevo.carsaleassistant.ui.intentioned;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvevo.carsaleassistant.AppTestCase;
import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.api.ResultCallback;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.staticdata.SelStaticData;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.utils.Md5Utils;

import java.time.Duration;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/**
 * Logs salesperson zhangwei in and loads the static data and the company's cars as the app does after
 * login; opens the intended customer list and finds, taps and picks on screen.
 */
public abstract class IntentionedTestCase extends AppTestCase {

    protected IntentCustomerListActivity list;

    @Before
    public void login() {
        ApiUrls.baseUrl = server.baseUrl();
        Object[] data = new Object[3];
        ManagerRegistry.getInstance().getNetworkManager().login("zhangwei", Md5Utils.md5("123456"), null, into(data, 0));
        waitFor(() -> data[0] != null);
        ManagerRegistry.getInstance().getNetworkManager().fetchStaticData(into(data, 1));
        waitFor(() -> data[1] != null);
        ManagerRegistry.getInstance().getNetworkManager().fetchCaInfo(UserSession.getCaId(), into(data, 2));
        waitFor(() -> data[2] != null);
        SelStaticData cars = new Gson().fromJson(data[2].toString(), SelStaticData.class);
        UserSession.getStaticData().setCarBrands(cars.getCarBrands());
        UserSession.getStaticData().setCarModels(cars.getCarModels());
        UserSession.getStaticData().setCarConfigs(cars.getCarConfigs());
        UserSession.getStaticData().setCarColors(cars.getCarColors());
    }

    private static ResultCallback into(Object[] data, int index) {
        return new ResultCallback() {
            @Override
            public void onResult(Object result) {
                data[index] = result;
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                throw new AssertionError(errorMessage);
            }
        };
    }

    protected ListView rows() {
        return list.findViewById(R.id.lv_list);
    }

    /** Opens the list and waits for its first page (10 of the 12 seeded customers). */
    protected void openList() {
        list = start(IntentCustomerListActivity.class);
        waitForRows(rows(), 10);
    }

    /** Opens the customer of this row (0: 赵先生, who has one car and two follow-ups). */
    protected IntentCustomerActivity openCustomer(int row) {
        rows().performItemClick(rows().getChildAt(row), row, 0);
        return follow(IntentCustomerActivity.class);
    }

    /** Starts the activity the app asked for last, with the app's intent. */
    protected static <T extends Activity> T follow(Class<T> cls) {
        Intent intent = nextStarted();
        assertNotNull("nothing started", intent);
        return start(cls, intent);
    }

    /** Hands the finished activity's result to the activity (or its fragment) that asked for it. */
    protected static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitForRows(ListView list, int rows) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
    }

    protected static void waitForText(Activity activity, String text) {
        waitFor(() -> find(screen(activity), text) != null);
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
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
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView
                && text.contentEquals(((TextView) view).getText())) {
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

    /** Taps the picker row, drags its wheel up by this many rows and presses OK. */
    protected static void pick(Activity activity, int id, int rows) {
        click(activity, id);
        View wheel = ShadowDialog.getLatestDialog().findViewById(R.id.text);
        shadowOf(Looper.getMainLooper()).idle();
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        float to = y - rows * ((ViewGroup) wheel).getChildAt(0).getHeight();
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, (y + to) / 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
