package com.talvevo.carsaleassistant.ui.carsource;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.talvevo.carsaleassistant.AppTestCase;
import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.user.User;
import com.talvevo.carsaleassistant.model.UserSession;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** Salesperson 1 (张伟, who published 本田 雅阁) is logged in; helpers for lists, menus and pickers. */
abstract class CarSourceTestCase extends AppTestCase {

    @Before
    public void login() {
        // Runs before every test, so each test starts as salesperson 1.
        login("1");
    }

    /** What the login answer leaves behind: the user, read by Gson. */
    protected static void login(String userId) {
        // Only the id is set; the user's other fields keep the defaults Gson leaves.
        UserSession.setUser(new Gson().fromJson("{\"id\":\"" + userId + "\"}", User.class));
    }

    /** The marketplace, once its first page is shown. */
    protected CarSourceListActivity market() {
        CarSourceListActivity list = start(CarSourceListActivity.class);
        // Returns only after the first page is shown, so callers can read rows at once.
        waitFor(() -> count(list, R.id.lv_car_source) > 0);
        return list;
    }

    /** Opens an entry of the marketplace's 更多 popup and returns the screen it starts. */
    protected static <T extends Activity> T popup(CarSourceListActivity list, int item, Class<T> cls) {
        return popupEntry(list, R.id.ll_filter_bar, item, cls);
    }

    protected static int count(Activity activity, int listId) {
        ListView list = activity.findViewById(listId);
        // A list without an adapter counts as 0 rows, so waits can poll before the first load
        // without throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** The texts of a row as the list shows them, without its swipe menu (the row's second child). */
    protected static String row(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        // A null convertView makes the adapter build a fresh row. Child 0 holds the content, which
        // leaves the swipe menu's titles out of the text.
        return texts(((ViewGroup) list.getAdapter().getView(position, null, list)).getChildAt(0));
    }

    protected static void tapRow(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        // The click goes to a freshly built row with id 0; the screen's item listener gets the
        // position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    /** Swipes a row open and taps the menu item with this title. */
    protected static void swipeMenu(Activity activity, int listId, int position, String title) {
        ListView list = activity.findViewById(listId);
        // The row is built afresh, and tap looks for the title among the row's views, including
        // its menu.
        tap(list.getAdapter().getView(position, null, list), title);
    }

    /** Taps a button of the dialog shown last. */
    protected static void dialogButton(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Picks an item of a picker as a person would: open it, tap the row, wait for the wheel, OK. */
    protected static void pick(Activity activity, int selViewId, String item) {
        click(activity, selViewId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup wheel = dialog.findViewById(R.id.text);
        View row = find(wheel, item);
        // Climbs from the matched text up to the wheel's direct child, because only that child's
        // top and bottom are in the wheel's coordinates.
        while (row.getParent() != wheel) {
            row = (View) row.getParent();
        }
        // Taps the row's middle. For example, top 120 and bottom 160 give y = 140.
        tapWheel(wheel, (row.getTop() + row.getBottom()) / 2f);
        // OK reads whatever row the wheel has settled on.
        press(dialog, R.id.ok);
    }

    /** Another dealer's car source, published straight to the stand-in server. */
    protected void publish(String userId, String carSourceJson) throws Exception {
        // The JSON is URL-encoded as UTF-8, so quotes, braces and Chinese text survive in the
        // query string.
        URL url = new URL(server.godUrl() + "carsource/ca/add?userId=" + userId + "&carSource="
                + URLEncoder.encode(carSourceJson, StandardCharsets.UTF_8));
        try (InputStream in = url.openStream()) {
            // Reads the whole answer so the request completes before returning; the content is
            // discarded.
            in.readAllBytes();
        }
    }

    /** What the stand-in server answers to a query, as text. */
    protected String query(String pathAndQuery) throws Exception {
        try (InputStream in = new URL(server.godUrl() + pathAndQuery).openStream()) {
            // The answer is decoded as UTF-8 so Chinese text compares correctly in assertions.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
