/*
 * Gives each test a StubServer on a free port, points ApiUrls at it and clears the static app
 * state. After each test it waits out HttpClient's running requests, drains the main looper,
 * removes all windows and stops the server. Tests run on one thread: app actions post to the
 * paused Robolectric main looper, and HTTP answers from HttpClient's executor are also delivered
 * there. Because of this, waitFor repeatedly idles the looper until a condition holds. A test can
 * log in directly through the network manager (login, then loadStaticDataAndCars) or through the
 * screens (logIn); view, touch and picker helpers then drive the screens by id or shown text.
 */
package com.talvevo.carsaleassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.api.ResultCallback;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.application.ThisApplication;
import com.talvevo.carsaleassistant.domain.staticdata.SelStaticData;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.project.http.HttpClient;
import com.talvevo.carsaleassistant.stub.StubServer;
import com.talvevo.carsaleassistant.ui.main.LoginActivity;
import com.talvevo.carsaleassistant.ui.main.MainActivity;
import com.talvevo.carsaleassistant.ui.widget.datepicker.TextPickerDialog;
import com.talvevo.carsaleassistant.utils.Md5Utils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the stand-in server for each test and points the app at it; helpers to log in, to drive screens, their
 * lists and pickers, and to wait for what they show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * The running test's server, set in startServer and stopped in stopServer.
     */
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, so a busy port cannot make a test fail.
        server = StubServer.start(0);
        ApiUrls.godUrl = server.godUrl();
        // Only godUrl is known at first; login sets baseUrl to the server once a test logs in.
        ApiUrls.baseUrl = "";
        // Clears ManagerRegistry's static instance by reflection, so that getInstance below does
        // not return the previous test's registry and its managers.
        Field instance = ManagerRegistry.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // PreferenceUtils and the network code reach the application through this registry.
        ManagerRegistry.getInstance().setApplication((ThisApplication) RuntimeEnvironment.getApplication());
        // The user and static data are static, so without this they would carry over from the
        // previous test.
        UserSession.setUser(null);
        UserSession.setStaticData(null);
    }

    /**
     * Lets the app's requests still running finish here and takes this test's windows away, so that
     * no answer or layout of this test runs in the next one.
     */
    @After
    public void stopServer() throws Exception {
        // HttpClient's private static executor is read by reflection; the cast requires it to be a
        // ThreadPoolExecutor.
        Field executor = HttpClient.class.getDeclaredField("EXECUTOR");
        executor.setAccessible(true);
        ThreadPoolExecutor requests = (ThreadPoolExecutor) executor.get(null);
        // Waits at most 5 s; requests still running after that are left running.
        long end = System.currentTimeMillis() + 5000;
        while (requests.getActiveCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // Delivers the answers of the requests that just finished now, while this test's windows
        // still exist.
        shadowOf(Looper.getMainLooper()).idle();
        // removeView with immediate set to true detaches each window at once rather than on a
        // later looper pass.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            WindowManagerGlobal.getInstance().removeView(window, true);
        }
        server.stop();
    }

    /** Runs the main looper until the condition holds; the app's HTTP answers arrive there. */
    protected static void waitFor(BooleanSupplier condition) {
        // 10 s limit; fail throws an AssertionError that ends the test.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            // idle runs what is due on the main looper; the sleep gives the HTTP threads real time
            // to answer.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more pass runs the work that the condition's change posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper's clock on by this many milliseconds. */
    protected static void idle(int ms) {
        // idleFor moves the looper clock forward, so delayed posts and animations within that span
        // run at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static void waitForText(Activity activity, String text) {
        waitFor(() -> find(screen(activity), text) != null);
    }

    protected static void waitForToast(String text) {
        // Written as text.equals(toast()) so a missing toast (null) gives false rather than an
        // exception.
        waitFor(() -> text.equals(toast()));
    }

    /** Waits until the list shows the given number of rows. */
    protected static void waitForRows(ListView list, int rows) {
        // The adapter is null until the screen sets one, which counts as not ready yet.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
    }

    // ---- logging in ----

    /** Logs the salesperson in through the app's network call, as the login screen does once the server is known. */
    protected void login(String account, String password) {
        // baseUrl must point at the server before the call, since it is empty after startServer.
        ApiUrls.baseUrl = server.baseUrl();
        // A one-element array carries the result out of the callback, and waitFor loops until it
        // is filled; the password is sent as its MD5 hex.
        Object[] data = new Object[1];
        ManagerRegistry.getInstance().getNetworkManager().login(account, Md5Utils.md5(password), null, into(data, 0));
        waitFor(() -> data[0] != null);
        assertNotNull(UserSession.getCurrentUser());
    }

    /** Loads the static data and the company's cars of the user logged in, as the app does after login. */
    protected static void loadStaticDataAndCars() {
        // The two calls run one after the other because fetchAllCars needs UserSession.getCaId
        // from the static data.
        Object[] data = new Object[2];
        ManagerRegistry.getInstance().getNetworkManager().fetchStaticData(into(data, 0));
        waitFor(() -> data[0] != null);
        ManagerRegistry.getInstance().getNetworkManager().fetchAllCars(UserSession.getCaId(), into(data, 1));
        waitFor(() -> data[1] != null);
        // The cars' result is read as SelStaticData JSON through its toString; its four car lists
        // replace those in the static data already loaded.
        SelStaticData cars = new Gson().fromJson(data[1].toString(), SelStaticData.class);
        UserSession.getStaticData().setCarBrands(cars.getCarBrands());
        UserSession.getStaticData().setCarModels(cars.getCarModels());
        UserSession.getStaticData().setCarConfigs(cars.getCarConfigs());
        UserSession.getStaticData().setCarColors(cars.getCarColors());
    }

    /**
     * onError throws inside the callback, so a server error surfaces from the looper idle in
     * waitFor and fails the test.
     */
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

    /** Home, its login link, the login form as zhangwei; returns home once the user and cars are loaded. */
    protected static MainActivity logIn() {
        MainActivity home = start(MainActivity.class);
        LoginActivity login = openLogin(home);
        submit(login, "1001", "zhangwei", "123456");
        // Waits until the login screen has finished, home shows the user name, and the static data
        // holds two car brands and at least one model, which is what the StubServer's data gives.
        waitFor(() -> login.isFinishing() && home.findViewById(R.id.main_user_name_text).getVisibility() == View.VISIBLE
                && UserSession.getStaticData().getCarBrands().size() == 2 && !UserSession.getStaticData().getCarModels().isEmpty());
        return home;
    }

    /** Opens the login screen from home, as the home page's login link does. */
    protected static LoginActivity openLogin(MainActivity home) {
        click(home, R.id.main_default_page_login);
        // The home page's link starts LoginActivity through the app, so the intent is taken and
        // checked before that screen is built.
        Intent intent = nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return start(LoginActivity.class, intent);
    }

    /** Fills the login form (the factory code only when given) and presses its button. */
    protected static void submit(LoginActivity login, String code, String account, String password) {
        if (code != null) {
            type(login, R.id.id_server_url, code);
        }
        type(login, R.id.id_edit_username, account);
        type(login, R.id.id_et_password, password);
        click(login, R.id.btn_login);
    }

    // ---- screens ----

    protected static <T extends Activity> T start(Class<T> cls) {
        // An explicit intent for the class, as an app component would send.
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, post-create and resume and makes it
        // visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next activity that the app started, or null. */
    protected static Intent nextStarted() {
        // Robolectric removes the intent it returns, so each started activity is handed out once
        // and a second call gives the next one or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the app asked for last, with the app's intent. */
    protected static <T extends Activity> T follow(Class<T> cls) {
        Intent intent = nextStarted();
        assertNotNull("nothing started", intent);
        return start(cls, intent);
    }

    /** Waits until the activity finishes and hands its result to the activity (or its fragment) that asked for it. */
    protected static void returnResult(Activity from, Activity to) {
        waitFor(from::isFinishing);
        // The finished activity's own intent identifies the request in the caller's records, so
        // the result reaches the activity or fragment that asked for it.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button that opens a popup menu, then the menu's entry, and starts the screen the entry asked for. */
    protected static <T extends Activity> T popupEntry(Activity activity, int button, int entry, Class<T> cls) {
        click(activity, button);
        // The popup is found as the latest one the application shows, not through the activity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        return follow(cls);
    }

    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Text of the latest toast, shown through ToastHelper's own layout or plainly. */
    protected static String toast() {
        // Toasts built from ToastHelper's layout carry their text in R.id.toast_content; plain
        // text toasts are read through ShadowToast.
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView text = toast.getView().findViewById(R.id.toast_content);
            return text.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view showing this text (or its first clickable parent). */
    protected static void tap(View root, String text) {
        // Looks under the given root only, so a view in a dialog is not found from an activity's
        // screen.
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        // Climbs to the first clickable ancestor; if none is clickable, the top view gets the
        // click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible text view under the view that shows this text, or null. */
    protected static View find(View view, String text) {
        // Depth-first in child order, so the first matching view wins when several show the same
        // text; only the view's own visibility is checked.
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

    /** All texts shown under the view, in layout order. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view skips its whole subtree, so texts under a gone group are not listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    // ---- touches and pickers ----

    /** A finger drag by dy pixels, begun inside the view (negative: up, to load more; positive: down, to refresh). */
    protected static void drag(View view, int dy) {
        // Starts 50 px in; an upward drag starts at most 400 px down and inside the view, e.g. a
        // 300 px high view with dy -300 starts at 299 and ends at -1.
        stroke(view, 50, dy < 0 ? Math.min(400, view.getHeight() - 1) : 100, 0, dy);
    }

    /** A finger swipe leftwards across the view at this height, as opens a row's menu. */
    protected static void swipeLeft(View view, float y) {
        // Starts 5 px inside the right edge and moves a full width left; the idle lets the row's
        // menu animation finish.
        stroke(view, view.getWidth() - 5, y, -view.getWidth(), 0);
        idle(500);
    }

    /** A finger down at (x, y), moved by (dx, dy) in ten steps, and lifted there. */
    private static void stroke(View view, float x, float y, float dx, float dy) {
        // The events are 10 ms apart and the finger lifts at 120 ms, so the view reads a steady
        // movement of dx/10, dy/10 per step.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Each step position is measured from the start, so the tenth move already reaches the
            // end point.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** A finger drag up over the view, left to settle: a list shows its later rows. */
    protected static void scrollUp(View view) {
        drag(view, -300);
        idle(1000);
    }

    /** Finger drags up over the view until the screen shows the text. */
    protected static void scrollUntil(Activity activity, View view, String text) {
        for (int i = 0; i < 20 && find(screen(activity), text) == null; i++) {
            scrollUp(view);
        }
        assertNotNull("no view shows " + text, find(screen(activity), text));
    }

    /** Finger drags up over the pull view until the list's last row shows whole, then one pull up there (to load more). */
    protected static void pullUp(View pull, ListView list) {
        // Stops after 10 drags or once the last row is visible and its bottom fits inside the
        // list; the final drag then pulls past the end.
        for (int i = 0; i < 10 && (list.getLastVisiblePosition() < list.getCount() - 1
                || list.getChildAt(list.getChildCount() - 1).getBottom() > list.getHeight()); i++) {
            scrollUp(pull);
        }
        drag(pull, -300);
    }

    /** Taps a picker wheel at this height and lets it settle. */
    protected static void tapWheel(View wheel, float y) {
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart count as a tap, not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        idle(1000);
    }

    /** Waits until a picker dialog shows. */
    protected static void waitForPicker() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TextPickerDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Drags a wheel of the picker by this many rows (positive: on to later rows), holds still, lets go, waits. */
    protected static void turn(Dialog picker, int wheelId, int rows) {
        AdapterView<?> wheel = picker.findViewById(wheelId);
        // The wheel must be laid out before its height and selected row's height are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Later rows come up from below, so a positive count moves the finger up (negative y).
        int sign = rows > 0 ? -1 : 1;
        // Starting one pixel past the touch slop makes the very first move count as a drag; e.g.
        // height 300, slop 16, rows 2 of 50 px each gives y 133 and end 33.
        float y = wheel.getHeight() / 2f + sign * (ViewConfiguration.get(wheel.getContext()).getScaledTouchSlop() + 1);
        float end = y + sign * Math.abs(rows) * wheel.getSelectedView().getHeight();
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, wheel.getHeight() / 2f, 0));
        for (int i = 0; i <= 20; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 + 10 * i, MotionEvent.ACTION_MOVE, 10, y + (end - y) * i / 20, 0));
        }
        // A move at the end point at 500 ms leaves the finger still for about 290 ms, so the
        // release has near-zero speed and the wheel does not fling past its rows.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, end, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 10, end, 0));
        // Two seconds of looper time let the wheel snap to a row and report its selection.
        idle(2000);
    }

    /** Presses a button of the picker. */
    protected static void press(Dialog picker, int id) {
        picker.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses OK in the picker dialog shown last. */
    protected static void pickerOk() {
        press(ShadowDialog.getLatestDialog(), R.id.ok);
    }

    /** Taps the picker row, waits for its picker, turns its wheel on by this many rows and presses OK. */
    protected static void pick(Activity activity, int id, int rows) {
        click(activity, id);
        waitForPicker();
        // Only the wheel with id R.id.text is turned, so this suits single-wheel text pickers.
        turn(ShadowDialog.getLatestDialog(), R.id.text, rows);
        pickerOk();
    }
}
