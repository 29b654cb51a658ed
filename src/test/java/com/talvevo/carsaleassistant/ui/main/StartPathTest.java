/*
 * Follows the app's start paths: the splash with intro pages on a first start and straight to home
 * later, logging in and its errors, the remembered factory code and automatic login on restart,
 * the forgot-password screen, the banner, and leaving home. Tests read each started activity
 * through nextStarted and start it themselves, so every screen is driven one step at a time.
 */
package com.talvevo.carsaleassistant.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.talvevo.carsaleassistant.AppTestCase;
import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.widget.SoftEnterPage;
import com.talvevo.carsaleassistant.utils.PreferenceUtils;
import com.talvevo.carsaleassistant.utils.VersionUtils;

import java.net.CookieHandler;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class StartPathTest extends AppTestCase {

    /** The last intro page's button: only that page shows it. */
    public static View skip(ViewPager pager) {
        // A ViewPager keeps only the pages near the current one as children, so the caller must
        // move to the last page and let the looper run before calling this.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View skip = pager.getChildAt(i).findViewById(R.id.tv_skip);
            if (skip.getVisibility() == View.VISIBLE) {
                return skip;
            }
        }
        return null;
    }

    private static SoftEnterPage intro(SplashActivity splash) {
        // Searches the content view's children; null means no intro is showing.
        ViewGroup content = splash.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof SoftEnterPage) {
                return (SoftEnterPage) content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void firstStartShowsIntroThenHomeNotLoggedIn() {
        SplashActivity splash = start(SplashActivity.class);
        // Two seconds of idle lets the splash reach the point where the intro shows.
        idle(2000);
        SoftEnterPage intro = intro(splash);
        assertNotNull(intro);
        ViewPager pager = (ViewPager) intro.getChildAt(0);
        // Index of the last page, the only one that shows the skip button.
        int last = pager.getAdapter().getCount() - 1;
        pager.setCurrentItem(last);
        // Runs pending main-thread work so the last page is laid out before skip searches it.
        shadowOf(Looper.getMainLooper()).idle();
        skip(pager).performClick();

        Intent intent = nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity home = start(MainActivity.class, intent);
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_default_page_login).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.main_user_name_text).getVisibility());

        // The next start skips the intro pages.
        SplashActivity again = start(SplashActivity.class);
        idle(2000);
        // No intro on the second start, and home is started directly.
        assertEquals(null, intro(again));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logInShowsUserAndLoadsStaticDataAndCars() {
        // Every address the app asks for passes the cookie handler.
        List<String> asked = new ArrayList<>();
        // The handler records each URI and adds no cookies; put ignores whatever the server sets.
        CookieHandler.setDefault(new CookieHandler() {
            @Override
            public Map<String, List<String>> get(URI uri, Map<String, List<String>> headers) {
                asked.add(uri.toString());
                return Collections.emptyMap();
            }

            @Override
            public void put(URI uri, Map<String, List<String>> headers) {
            }
        });
        MainActivity home;
        try {
            home = logIn();
        } finally {
            // Reset in finally so that a failed login leaves no handler behind for later tests.
            CookieHandler.setDefault(null);
        }
        // The URIs are checked as strings: none may carry a passwordMd5 parameter, and the phone
        // login address of the test server must be among them.
        assertFalse(asked.toString(), asked.toString().contains("passwordMd5"));
        assertTrue(asked.contains(server.baseUrl() + "/common/login/phone"));
        waitFor(() -> home.findViewById(R.id.main_user_name_text).getVisibility() == View.VISIBLE);
        assertEquals("张伟", text(home, R.id.main_user_name_text));
        assertEquals("蓝湾汽车销售服务有限公司", text(home, R.id.main_company_name_text));
        assertEquals(View.GONE, home.findViewById(R.id.main_default_page_login).getVisibility());
        assertFalse(UserSession.getStaticData().getCustomerTypes().isEmpty());
        // The company's cars replace the brands of the static data: two of the three.
        waitFor(() -> UserSession.getStaticData().getCarBrands().size() == 2);
    }

    @Test
    public void logInErrorsToastTheirText() {
        MainActivity home = start(MainActivity.class);
        LoginActivity login = openLogin(home);

        submit(login, "", "zhangwei", "123456");
        // An empty code is rejected at once, before any request, so toast() is read without
        // waiting.
        assertEquals("请输入厂商编号！", toast());

        submit(login, "9999", "zhangwei", "123456");
        // An unknown code and a wrong password are refused by the server, so their toasts are
        // waited for; the login screen stays open.
        waitForToast("厂商编号不存在");

        submit(login, "1001", "zhangwei", "wrong");
        waitForToast("用户名或密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void factoryCodeIsRememberedAndLoginRestoresOnRestart() {
        logIn();
        LoginActivity login = openLogin(start(MainActivity.class));
        EditText code = login.findViewById(R.id.id_server_url);
        // After one login the code field is locked and shows the remembered code, and the password
        // is filled in too.
        assertFalse(code.isEnabled());
        assertEquals("厂商编号：1001", code.getText().toString());
        assertEquals("123456", text(login, R.id.id_et_password));
        // A null code leaves the locked field as it is.
        submit(login, null, "zhangwei", "123456");
        waitFor(login::isFinishing);

        // A restart logs in from the splash with the remembered account.
        UserSession.setUser(null);
        PreferenceUtils.putString("key_Version", VersionUtils.getVersionName(RuntimeEnvironment.getApplication()));
        start(SplashActivity.class);
        waitFor(() -> UserSession.getCurrentUser() != null);
        Intent intent = nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // logintype true marks this automatic login, unlike the logged-out start in MyInfoTest.
        assertTrue(intent.getBooleanExtra("logintype", false));
    }

    /** On a fresh install the forget link needs the factory code, which finds the server as login does. */
    @Test
    public void forgotPasswordAcceptsKnownMailOnly() {
        LoginActivity login = openLogin(start(MainActivity.class));
        click(login, R.id.id_tv_forget_pw);
        assertEquals("请输入厂商编号！", toast());
        // Without a code nothing is started.
        assertNull(nextStarted());
        type(login, R.id.id_server_url, "1001");
        click(login, R.id.id_tv_forget_pw);
        // The screen starts only after the code is looked up, so the test waits for the start.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ForgetPwdActivity forget = follow(ForgetPwdActivity.class);
        type(forget, R.id.id_forget_edit, "nobody@example.com");
        click(forget, R.id.btn_forget);
        waitForToast("该邮箱未注册，无法找回密码");
        // An unknown mail keeps the screen open; a known one closes it and shows a toast.
        assertFalse(forget.isFinishing());

        type(forget, R.id.id_forget_edit, "zhangwei＠example.com");
        click(forget, R.id.btn_forget);
        waitFor(forget::isFinishing);
        assertEquals("请去邮箱重新设置密码", toast());
    }

    @Test
    public void bannerShowsServerImagesAndTapOpensItsPage() {
        MainActivity home = start(MainActivity.class);
        ViewGroup tips = home.findViewById(R.id.tips_container);
        // Three tips mean the three banner images from the server have arrived.
        waitFor(() -> tips.getChildCount() == 3);

        View switcher = home.findViewById(R.id.viewSwitcherbanner);
        long now = SystemClock.uptimeMillis();
        // A down and an up 2 pixels and 50 ms apart count as a tap on the banner.
        switcher.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        switcher.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 12, 10, 0));
        Intent intent = nextStarted();
        assertEquals(BannerWebActivity.class.getName(), intent.getComponent().getClassName());
        String uri = intent.getStringExtra("uri");
        // The page address lies under the server's page path and reaches the web page in the uri
        // extra.
        assertTrue(uri.startsWith(server.godUrl() + "page/"));

        BannerWebActivity page = start(BannerWebActivity.class, intent);
        assertEquals("活动详情", text(page, R.id.tv_title));
        WebView web = page.findViewById(R.id.webView);
        assertEquals(uri, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void backTwiceOnHomeExits() {
        // Threads alive before the page is built, so that only timer threads started by this test
        // are counted.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        MainActivity home;
        // The stand-in holds its answers, the banners among them, until the home page is gone.
        synchronized (server) {
            // setup runs create, start and resume; the page is destroyed while the lock is still
            // held.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            home = controller.get();
            home.onBackPressed();
            // The first back press only shows a toast; the second finishes the page.
            assertEquals("再次点击退出", toast());
            assertFalse(home.isFinishing());
            home.onBackPressed();
            assertTrue(home.isFinishing());
            controller.pause().stop().destroy();
        }
        // The banners that come afterwards start no timer for the page that is gone.
        ViewGroup tips = home.findViewById(R.id.tips_container);
        // The banner answers land on the destroyed page, and waiting for the three tips makes sure
        // they were handled before the threads are checked.
        waitFor(() -> tips.getChildCount() == 3);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Any new thread whose name starts with Timer fails the test.
            assertFalse(thread.getName(), !before.contains(thread) && thread.getName().startsWith("Timer"));
        }
    }
}
