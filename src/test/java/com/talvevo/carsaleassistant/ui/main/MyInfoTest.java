/*
 * Checks the My Info screen. Its menu items each start their screen, and logging out asks for
 * confirmation, clears the user, closes home and starts home again logged out. The logout test
 * opens My Info from the home page, so home is a live activity that must finish.
 */
package com.talvevo.carsaleassistant.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.assignment.CustomerMessageActivity;
import com.talvevo.carsaleassistant.ui.assignment.CustomerMonthTaskActivity;
import com.talvevo.carsaleassistant.ui.feedback.FeedbackActivity;
import com.talvevo.carsaleassistant.utils.PreferenceUtils;
import com.talvevo.carsaleassistant.utils.VersionUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MyInfoTest extends HomeTestCase {

    @Test
    public void otherMenuOpensNoticesMonthTasksAndFeedback() {
        MyInfoActivity info = start(MyInfoActivity.class);
        click(info, R.id.my_info_customer_item);
        // started() reads the intent just started, so each click is checked before the next.
        assertEquals(CustomerMessageActivity.class.getName(), started());
        click(info, R.id.my_info_customermonth_item);
        assertEquals(CustomerMonthTaskActivity.class.getName(), started());
        click(info, R.id.my_info_feedback);
        assertEquals(FeedbackActivity.class.getName(), started());
        assertTrue(info.findViewById(R.id.my_info_feedback).isClickable());
        click(info, R.id.ui_control_back);
        assertTrue(info.isFinishing());
    }

    @Test
    public void logOutShowsTheLoginLinkAndTheNextStartDoesNotLogIn() {
        MainActivity home = logIn();
        click(home, R.id.entrance_other);
        MyInfoActivity info = start(MyInfoActivity.class, nextStarted());
        View logout = info.findViewById(R.id.my_info_logout_text);

        logout.performClick();
        // Pressing logout disables the item until the dialog is answered, as the next checks show.
        assertFalse(logout.isClickable());
        // The first button cancels: the item works again, the user stays and nothing is started.
        answer("您真的确定退出吗？", false);
        assertTrue(logout.isClickable());
        assertNotNull(UserSession.getCurrentUser());
        assertNull(nextStarted());

        logout.performClick();
        // The second button confirms the logout.
        answer("您真的确定退出吗？", true);
        assertNull(UserSession.getCurrentUser());
        assertTrue(info.isFinishing());
        assertTrue(home.isFinishing());
        Intent intent = nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity again = start(MainActivity.class, intent);
        assertEquals(View.VISIBLE, again.findViewById(R.id.main_default_page_login).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.main_user_name_text).getVisibility());

        // The next start waits and opens home without logging in.
        PreferenceUtils.putString("key_Version", VersionUtils.getVersionName(RuntimeEnvironment.getApplication()));
        start(SplashActivity.class);
        idle(2000);
        intent = nextStarted();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.getBooleanExtra("logintype", true));
        assertNull(UserSession.getCurrentUser());
    }
}
