/*
 * Checks the home screen's entrance tiles through the shared HomeTestCase helpers. When logged
 * out, a tapped tile must raise a login prompt, and the answer decides whether LoginActivity
 * starts. When logged in, each of eight tiles must start its own activity.
 */
package com.talvevo.carsaleassistant.ui.main.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.ui.carsource.CarSourceListActivity;
import com.talvevo.carsaleassistant.ui.failed.FailedCustomerListActivity;
import com.talvevo.carsaleassistant.ui.holded.HoldedCustomerListActivity;
import com.talvevo.carsaleassistant.ui.intentioned.IntentCustomerListActivity;
import com.talvevo.carsaleassistant.ui.main.HomeTestCase;
import com.talvevo.carsaleassistant.ui.main.InventoryActivity;
import com.talvevo.carsaleassistant.ui.main.LoginActivity;
import com.talvevo.carsaleassistant.ui.main.MainActivity;
import com.talvevo.carsaleassistant.ui.main.MyInfoActivity;
import com.talvevo.carsaleassistant.ui.main.OrderManagerActivity;
import com.talvevo.carsaleassistant.ui.main.TodayTaskActivity;

import org.junit.Test;

public class HomeEntranceGrideTest extends HomeTestCase {

    @Test
    public void notLoggedInATileAsksToLogInAndOkOpensLogin() {
        MainActivity home = start(MainActivity.class);
        View tile = home.findViewById(R.id.entrance_today_task);

        // The tile must turn unclickable as soon as it is tapped, and clickable again once the
        // prompt is answered with false.
        tile.performClick();
        assertFalse(tile.isClickable());
        answer("您还没有登录，现在去登录？", false);
        assertTrue(tile.isClickable());
        // A declined prompt must leave nextStarted() null, so no screen was launched.
        assertNull(nextStarted());

        // A second tile shows that the prompt is not tied to one entrance; accepting it must start
        // LoginActivity and leave that tile clickable.
        click(home, R.id.entrance_intentory);
        answer("您还没有登录，现在去登录？", true);
        assertEquals(LoginActivity.class.getName(), started());
        assertTrue(home.findViewById(R.id.entrance_intentory).isClickable());
    }

    @Test
    public void loggedInEachTileOpensItsScreen() {
        MainActivity home = logIn();
        // tiles and screens are parallel arrays: the tile at index i must start the screen at
        // index i, so adding a tile means adding both entries at the same position.
        int[] tiles = {R.id.entrance_intent, R.id.entrance_hold, R.id.entrancen_failed, R.id.entrance_order,
                R.id.entrance_today_task, R.id.entrance_car_consul, R.id.entrance_intentory, R.id.entrance_other};
        Class<?>[] screens = {IntentCustomerListActivity.class, HoldedCustomerListActivity.class,
                FailedCustomerListActivity.class, OrderManagerActivity.class, TodayTaskActivity.class,
                CarSourceListActivity.class, InventoryActivity.class, MyInfoActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(home, tiles[i]);
            assertEquals(screens[i].getName(), started());
        }
    }
}
