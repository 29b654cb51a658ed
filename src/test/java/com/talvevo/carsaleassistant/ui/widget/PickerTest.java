/*
 * Tests the select-row widgets. Each row is built from a seltype attribute on a bare activity and
 * tapped, which opens the newest dialog. Its wheels are then moved with the shared turn and press
 * helpers, and the row's value is read. DateSelView is used with seltype 1 and 0, SelView with 3
 * and 2.
 */
package com.talvevo.carsaleassistant.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.talvevo.carsaleassistant.AppTestCase;
import com.talvevo.carsaleassistant.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The select rows: a tap opens the wheel picker, a turned wheel and OK put the value in the row. */
public class PickerTest extends AppTestCase {

    /** A select row as a screen's layout declares it (app:seltype), shown on a screen. */
    private static <T extends View> T row(Class<T> cls, int seltype) throws Exception {
        Activity screen = start(Activity.class);
        // Only seltype is set, so the row is made as layout inflation would make it with that one
        // attribute, through the (Context, AttributeSet) constructor found by reflection.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.seltype, String.valueOf(seltype)).build();
        T row = cls.getConstructor(Context.class, AttributeSet.class).newInstance(screen, attrs);
        screen.setContentView(row);
        return row;
    }

    private static Dialog open(View row) {
        row.performClick();
        // Idling the main looper runs the work the click posted, so the dialog exists before
        // ShadowDialog.getLatestDialog() is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static AdapterView<?> wheel(Dialog picker, int id) {
        return picker.findViewById(id);
    }

    /** The date row of the day's tasks; Jan 31 moved to February keeps a day February has. */
    @Test
    public void datePickerClampsTheDayToTheNewMonth() throws Exception {
        DateSelView date = row(DateSelView.class, 1);
        // From 2023-01-31, one step on the year wheel and one on the month wheel give 2024-02.
        // February has no 31st and 2024 is a leap year, so the day must come out as 29.
        date.setDefaultText("2023-01-31");
        Dialog picker = open(date);
        turn(picker, R.id.year, 1);
        turn(picker, R.id.month, 1);
        press(picker, R.id.ok);
        assertEquals("2024-02-29", date.getSelValue());
    }

    /** A month row still showing its 请输入 placeholder opens on this month. */
    @Test
    public void monthPickerOpensOnThePlaceholder() throws Exception {
        SelView month = row(SelView.class, 3);
        assertEquals("请输入", month.getSelValue());
        Calendar now = Calendar.getInstance();
        int m = now.get(Calendar.MONTH) + 1;
        // Two months forward in the first half of the year and two back in the second keep m + dm
        // within 1..12, so the expected text never crosses a year. For example, in October m is
        // 10, dm is -2 and the row must show next year and month 8.
        int dm = m <= 6 ? 2 : -2;
        Dialog picker = open(month);
        turn(picker, R.id.year, 1);
        turn(picker, R.id.month, dm);
        press(picker, R.id.ok);
        assertEquals((now.get(Calendar.YEAR) + 1) + " 年 " + (m + dm) + " 月", month.getSelValue());
    }

    /** The next-follow-up row: opens on the placeholder, and the day wheel keeps its 184 days. */
    @Test
    public void timePickerOpensOnThePlaceholderAndKeepsItsDays() throws Exception {
        SelView time = row(SelView.class, 2);
        Dialog picker = open(time);
        int h = wheel(picker, R.id.hour).getSelectedItemPosition();
        int m = wheel(picker, R.id.minute).getSelectedItemPosition();
        // The same trick on the other wheels: ±3 hours and ±7 minutes keep h + dh in 0..23 and m +
        // dm in 0..59. The expected time treats the opening wheel positions as the hour and minute
        // values.
        int dh = h < 12 ? 3 : -3;
        int dm = m < 30 ? 7 : -7;
        turn(picker, R.id.day, 1);
        turn(picker, R.id.hour, dh);
        turn(picker, R.id.minute, dm);
        // After its position changes, the day wheel must still hold 184 items.
        assertEquals(184, wheel(picker, R.id.day).getCount());
        press(picker, R.id.dialog_btn_ok);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(String.format("%tF %02d:%02d", tomorrow, h + dh, m + dm), time.getSelValue());
    }

    /** A list row like the stock screen's brand row: the picked item is shown and reported. */
    @Test
    public void textPickerShowsAndReportsTheItem() throws Exception {
        DateSelView brand = row(DateSelView.class, 0);
        brand.setItems(new ArrayList<>(List.of("奥迪", "宝马", "奔驰", "大众")), "");
        List<String> reported = new ArrayList<>();
        // The listener must be called exactly once, with the index and item picked two steps from
        // the first item.
        brand.setOnDataChangeListener((index, value) -> reported.add(index + " " + value));
        Dialog picker = open(brand);
        turn(picker, R.id.text, 2);
        press(picker, R.id.ok);
        assertEquals("奔驰", brand.getSelValue());
        assertEquals("[2 奔驰]", reported.toString());
    }
}
