/*
 * Launches the app in Robolectric from SplashActivity and prints the class name and visible texts
 * of the screen it settles on. On a first start it pages through the intro pages and leaves them
 * through the skip button. If the app then starts another activity, AppStart builds that activity
 * from the app's own intent and uses it as the final screen. It relies on AppTestCase's helpers
 * but not on its setup.
 */
package com.talvevo.carsaleassistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.talvevo.carsaleassistant.ui.main.SplashActivity;
import com.talvevo.carsaleassistant.ui.main.StartPathTest;
import com.talvevo.carsaleassistant.ui.widget.SoftEnterPage;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric: ThisApplication and the launcher activity, against the
 * stand-in server that -Dgod.url names (see README), and prints the texts of the screen it reaches.
 * Not part of the test run: `mvn test -Dtest=AppStart -Dgod.url=http://127.0.0.1:8080/god/`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws ClassNotFoundException {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by 2 s so the splash screen's delayed work runs without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The intro pages are added on top of the activity's content, so they would be its last
        // child.
        View last = content.getChildAt(content.getChildCount() - 1);
        if (last instanceof SoftEnterPage) {
            // The intro pages of a first start: go to the last one and leave through its button.
            ViewPager pager = (ViewPager) ((SoftEnterPage) last).getChildAt(0);
            // The skip button is reached on the last page, so the pager is moved there first and
            // the looper is idled to lay that page out.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            StartPathTest.skip(pager).performClick();
        }
        // The splash screen or the skip button may have started an activity; null means the splash
        // screen is still the screen shown.
        Intent next = AppTestCase.nextStarted();
        if (next != null) {
            // The started class comes only from the intent's component name, so it is loaded by
            // name; an unknown class throws ClassNotFoundException.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(cls, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println(AppTestCase.texts(screen.getWindow().getDecorView()));
    }
}
