package com.talvevo.carsaleassistant.ui.assignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talvevo.carsaleassistant.AppTestCase;
import com.talvevo.carsaleassistant.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My notices and my month tasks, started directly as the menu would. */
public class AssignmentTest extends AppTestCase {

    @Test
    public void readsNoticesAndLoadsMore() {
        login("zhangwei", "123456");
        CustomerMessageActivity activity = start(CustomerMessageActivity.class);
        ListView list = activity.findViewById(R.id.listView);
        // The server holds four notices. Waiting for exactly that count means the page has loaded
        // before any rows are read.
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("我的消息", text(activity, R.id.titleTxt));
        // Measuring and laying out at a fixed 480 by 800 makes the ListView build its child rows,
        // so texts(list) can read them in order.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        String shown = texts(list);
        // Rows run newest first: the notice sent yesterday must come before the other two.
        int newest = shown.indexOf("周一上午九点在会议室召开销售例会。"); // sent yesterday
        assertTrue(shown, newest >= 0 && newest < shown.indexOf("周六起新车展区移至二楼。"));
        assertTrue(shown, shown.indexOf("周六起新车展区移至二楼。") < shown.indexOf("十二月请各位顾问抓紧跟进H级客户。"));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Formatted in the default time zone with the same yyyy-MM-dd pattern, so the check
        // matches the date the row shows.
        assertTrue(shown, shown.contains(day.format(new Date(1514764800000L))));

        // Clears the fixed size, so the list is laid out inside the refresh layout again before
        // the pull-up.
        list.requestLayout(); // back to the screen's own height, then a pull up to load more
        idle(100);
        pullUp(activity.findViewById(R.id.refreshLayout), list);
        // All four notices are already shown, so loading more only toasts and leaves the count at
        // 4.
        waitForToast("已无更多");
        assertEquals(4, list.getAdapter().getCount());
    }

    /** Taps the row above the chosen one on a picker wheel and lets it settle. */
    private static void tapRowAbove(AdapterView<?> wheel) {
        // Half a row height above the selected row's top is the middle of the row before it. For
        // example, top 100 and height 40 give y = 80, inside the row spanning 60 to 100.
        View chosen = wheel.getSelectedView();
        tapWheel(wheel, chosen.getTop() - chosen.getHeight() / 2);
    }

    @Test
    public void showsMonthTargetsAndAMonthWithNoneToasts() {
        login("zhangwei", "123456");
        CustomerMonthTaskActivity activity = start(CustomerMonthTaskActivity.class);
        assertEquals("我的任务", text(activity, R.id.titleTxt));
        // Waits on the rate, then reads the counts it came from: 3 of 10 gives 30.00%, and 1 held
        // of 4 gives 25.00%.
        waitFor(() -> "30.00%".equals(text(activity, R.id.intentionRateView)));
        assertEquals("10", text(activity, R.id.taskTotalView));
        assertEquals("3", text(activity, R.id.intentionedCountView));
        assertEquals("4", text(activity, R.id.holdTotalView));
        assertEquals("1", text(activity, R.id.heldCountView));
        assertEquals("25.00%", text(activity, R.id.holdRateView));

        // the same month a year earlier has no task
        click(activity, R.id.dateSel);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Lets the picker's wheels settle, so getSelectedView returns the current year's row.
        idle(1000);
        tapRowAbove((AdapterView<?>) picker.findViewById(R.id.year));
        press(picker, R.id.ok);
        // Computed from today's calendar, because the picker starts at the current year.
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        String picked = texts(activity.findViewById(R.id.dateSel));
        assertTrue(picked, picked.contains(lastYear + " 年"));
        click(activity, R.id.queryButton);
        waitForToast("没有任务");
        // A month with no task resets the figures to 0 and 0.00% instead of keeping the previous
        // month's values.
        assertEquals("0", text(activity, R.id.taskTotalView));
        assertEquals("0.00%", text(activity, R.id.intentionRateView));
    }

    @Test
    public void serverDownToastsNetworkErrorOnBothScreens() {
        login("zhangwei", "123456");
        // With the server stopped after login, every request from these screens fails.
        server.stop();
        start(CustomerMessageActivity.class);
        waitForToast("网络异常，请稍后重试");

        // The toast from the first screen already has the same text. Counting toasts first makes
        // the wait below see only the second screen's toast.
        int shown = ShadowToast.shownToastCount();
        CustomerMonthTaskActivity tasks = start(CustomerMonthTaskActivity.class);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("网络异常，请稍后重试", toast());
        assertEquals("0.00%", text(tasks, R.id.intentionRateView));
    }
}
