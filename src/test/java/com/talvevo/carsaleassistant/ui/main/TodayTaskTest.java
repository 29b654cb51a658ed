/*
 * Checks the today's-task screen against follow-up records that plan a next contact. Before each
 * test, two records made three days ago plan calls for today at 09:00 and 15:30. plan sends them
 * through the app's network manager the way the app does, and open starts the screen and waits for
 * its rows. rows() reads each row as kind, name, phone, time and state.
 */
package com.talvevo.carsaleassistant.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.intentioned.FollowUpActivity;
import com.talvevo.carsaleassistant.ui.widget.DateSelView;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;
import com.talvevo.carsaleassistant.utils.DateFormateUtil.DateFormater;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class TodayTaskTest extends HomeTestCase {
    /**
     * In milliseconds, HOUR is 3,600,000 and DAY is 86,400,000.
     */
    private static final long HOUR = 3600 * 1000L, DAY = 24 * HOUR;
    private static final String DD = DateFormater.DD.getValue();
    /**
     * Starts of today and of the day before, taken from the app's own date helpers so the planned
     * times fall on the days the screen shows.
     */
    private final long today = DateFormateUtil.getDayBeginTime(DateFormateUtil.formatNow(DD));
    private final long yesterday = DateFormateUtil.getDayBeginTime(DateFormateUtil.formatDayOffset(DD, 1));

    private TodayTaskActivity page;
    private ListView list;

    @Before
    public void planToday() {
        logIn();
        // today plus 9 hours shows as 09:00, and today plus 15.5 hours as 15:30.
        plan("6", today + 9 * HOUR, today - 3 * DAY);
        plan("2", today + 15 * HOUR + HOUR / 2, today - 3 * DAY);
    }

    /** Sends a follow-up record of the customer, made at made, planning the next one at next, as the app sends it. */
    private static void plan(String customerId, long next, long made) {
        // The record is written as JSON by hand and put into the follow-up address together with
        // the user's caId.
        String record = "{\"customerId\":\"" + customerId + "\",\"degreeId\":1,\"mannerId\":1,\"content\":\"\",\"nextTime\":"
                + next + ",\"createtime\":" + made + "}";
        // A one-slot array lets the callback set the answer, either the result or the error text.
        String[] answer = {null};
        ManagerRegistry.getInstance().getNetworkManager().requestJson(
                String.format(ApiUrls.customerFollowUpUrl(), UserSession.getCaId(), record), new StringCallback() {
                    @Override
                    public void onResult(String result) {
                        answer[0] = result;
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        answer[0] = errorMessage;
                    }
                });
        // Waits for the callback; an answer that does not name the customer fails the test.
        waitFor(() -> answer[0] != null);
        assertTrue(answer[0], answer[0].contains(customerId));
    }

    private void open(int rows) {
        page = start(TodayTaskActivity.class);
        list = page.findViewById(R.id.task_list);
        // Waiting for both counts makes sure the rows are drawn and not only held by the adapter,
        // because rows() reads drawn children.
        waitFor(() -> list.getAdapter().getCount() == rows && list.getChildCount() == rows);
    }

    /** The rows as shown: kind, name, phone, time, state. */
    private String rows() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            for (int id : new int[]{R.id.task_type, R.id.customer_name, R.id.customer_phone, R.id.customer_follow_time,
                    R.id.customer_state}) {
                out.append(((TextView) row.findViewById(id)).getText()).append(id == R.id.customer_state ? "\n" : " ");
            }
        }
        return out.toString();
    }

    private String day() {
        return ((DateSelView) page.findViewById(R.id.date_sel)).getSelValue();
    }

    @Test
    public void todaysAndYesterdaysTasks() {
        open(2);
        assertEquals(DateFormateUtil.formatNow(DD), day());
        // Rows come in time order, 09:00 before 15:30, and both are not yet followed.
        assertEquals("战败 郑先生 13900000016 09:00 未跟进\n意向 钱女士 13900000012 15:30 未跟进\n", rows());

        click(page, R.id.yesterday_button);
        // There are no tasks yesterday yet: a toast shows, the date moves back a day and the list
        // is empty.
        waitForToast("已无更多");
        assertEquals(DateFormateUtil.formatDayOffset(DD, 1), day());
        assertEquals(0, list.getAdapter().getCount());

        // The first record plans a call yesterday at 10:00; the second, made yesterday at 11:00
        // with no next time, turns that task to followed.
        plan("4", yesterday + 10 * HOUR, today - 5 * DAY);
        plan("4", 0, yesterday + 11 * HOUR);
        // Clicking yesterday again while on yesterday reloads the same day, as the date check
        // after it shows.
        click(page, R.id.yesterday_button);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(DateFormateUtil.formatDayOffset(DD, 1), day());
        assertEquals("保有 周女士 13900000014 10:00 已跟进\n", rows());
    }

    @Test
    public void aRowOpensTheFollowUpOfItsCustomerAndItsRecordShowsOnReturn() {
        open(2);
        list.performItemClick(list.getChildAt(1), 1, 0);
        // The row opens the follow-up screen for a result and passes its customer id.
        IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(FollowUpActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals("2", asked.intent.getStringExtra("customerId"));

        FollowUpActivity follow = start(FollowUpActivity.class, asked.intent);
        type(follow, R.id.edit_content, "电话回访，周末到店");
        click(follow, R.id.bt_submit);
        returnResult(follow, page);
        // The time is matched by pattern rather than fixed; the state must become followed.
        waitFor(() -> rows().matches("(?s).*意向 钱女士 13900000012 \\d\\d:\\d\\d 已跟进\n.*"));
    }

    @Test
    public void aFailedLoadEmptiesTheListAndToastsTheError() {
        open(2);
        server.stop();
        click(page, R.id.refresh_button);
        waitForToast("网络异常，请稍后重试");
        // Unlike the stock screen, a failed load empties this list.
        assertEquals(0, list.getChildCount());
    }
}
