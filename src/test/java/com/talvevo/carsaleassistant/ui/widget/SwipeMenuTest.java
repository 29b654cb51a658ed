/*
 * Builds a SwipeMenuListView on a bare activity with three rows and a two-item menu behind each
 * row. The test swipes the middle row open and taps its last menu item. It checks that the click
 * listener gets position 1, index 1 and a non-null menu, and that the row scrolls back to 0.
 */
package com.talvevo.carsaleassistant.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.talvevo.carsaleassistant.AppTestCase;
import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenu;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuItem;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuListView;
import com.talvevo.carsaleassistant.utils.OSUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** A customer list with a call / text menu behind each row, as the list screens build it. */
public class SwipeMenuTest extends AppTestCase {

    private static SwipeMenuItem item(Activity screen, int background, String title) {
        SwipeMenuItem item = new SwipeMenuItem(screen.getApplicationContext());
        item.setBackground(background);
        // Each item is OSUtils.scaleByScreen(100.0F) wide, so the open row is expected to be
        // scrolled by twice that.
        item.setWidth(OSUtils.scaleByScreen(100.0F));
        item.setTitle(title);
        item.setTitleSize(15);
        item.setTitleColor(Color.WHITE);
        return item;
    }

    private static void touch(View view, long down, int action, float x, float y) {
        // Every event of one gesture must be passed the same down time; the 20 ms idle after each
        // event runs the looper work it posts.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
        idle(20);
    }

    @Test
    public void aSwipedRowsMenuItemReachesTheCallbackAndCloses() {
        Activity screen = start(Activity.class);
        SwipeMenuListView list = new SwipeMenuListView(screen, null);
        list.setAdapter(new ArrayAdapter<>(screen, android.R.layout.simple_list_item_1, List.of("张伟", "李娜", "王强")));
        list.setMenuCreator(menu -> {
            menu.addMenuItem(item(screen, R.color.color_call_phone, "电话"));
            menu.addMenuItem(item(screen, R.color.color_send_msg, "短信"));
        });
        List<String> clicked = new ArrayList<>();
        list.setOnMenuItemClickListener((int position, SwipeMenu menu, int index) -> {
            clicked.add(position + "/" + index + "/" + (menu != null));
            // The listener returns false, and the row is afterwards expected back at scrollX 0.
            return false;
        });
        screen.setContentView(list);
        // Idling lets the list lay out its rows, so getChildAt(1) and the sizes read below exist.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(1);
        float y = row.getTop() + row.getHeight() / 2f;
        // Five pixels inside the right edge is over the last menu item (index 1), since the open
        // menu sits at the row's right end.
        float right = list.getWidth() - 5;

        swipeLeft(list, y);
        assertEquals(2 * OSUtils.scaleByScreen(100.0F), row.getScrollX());

        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, right, y);
        touch(list, down, MotionEvent.ACTION_UP, right, y);
        // The 500 ms idle lets pending looper work run before the row's scroll is read.
        idle(500);
        assertEquals("[1/1/true]", clicked.toString());
        assertEquals(0, row.getScrollX());
    }
}
