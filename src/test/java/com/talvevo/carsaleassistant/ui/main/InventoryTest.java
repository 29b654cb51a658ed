/*
 * Checks the stock screen: its list of cars, the four filters that narrow it, and a failed reload.
 * Each test opens the page logged in and waits for the two seeded rows. rows() and filters() turn
 * the screen into strings that are compared with the row strings VW and TOYOTA.
 */
package com.talvevo.carsaleassistant.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.ui.widget.DateSelView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class InventoryTest extends HomeTestCase {
    /**
     * Each is one row as rows() writes it, with fields separated by spaces and a newline after the
     * count.
     */
    private static final String VW = "大众 朗逸 1.6L 自动舒适版 白色 2\n", TOYOTA = "丰田 卡罗拉 1.8L 自动GL-i 白色 1\n";

    private InventoryActivity page;
    private ListView list;

    @Before
    public void open() {
        logIn();
        page = start(InventoryActivity.class);
        list = page.findViewById(R.id.carlistview_place);
        // The two stock rows must be drawn before a test reads them.
        waitFor(() -> list.getChildCount() == 2);
    }

    /** The rows as shown: brand, model, config, colour, count. */
    private String rows() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : new int[]{R.id.stock_brand, R.id.stock_model, R.id.stock_config, R.id.stock_color, R.id.stock_count}) {
                out.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append(id == R.id.stock_count ? "\n" : " ");
            }
        }
        return out.toString();
    }

    /** Moves the filter's choice this many items on, one row at a time; 0 picks the same again. */
    private void pick(int id, int rows) {
        // Math.max makes rows 0 loop once and Math.min makes that single step 0, re-picking the
        // current item; rows 2 makes two steps of 1.
        for (int i = 0; i < Math.max(rows, 1); i++) {
            pick(page, id, Math.min(rows, 1));
        }
    }

    private String value(int id) {
        return ((DateSelView) page.findViewById(id)).getSelValue();
    }

    private String filters() {
        // An empty filter adds nothing between its spaces, so a brand with three empty filters
        // reads as the brand followed by three spaces.
        return value(R.id.brand_sel) + " " + value(R.id.model_sel) + " " + value(R.id.conf_sel) + " " + value(R.id.color_sel);
    }

    @Test
    public void stockFilteredByBrandModelConfigAndColour() {
        assertEquals(VW + TOYOTA, rows());

        pick(R.id.brand_sel, 2);
        assertEquals("丰田\n", texts(page.findViewById(R.id.brand_sel)));
        pick(R.id.model_sel, 1);
        pick(R.id.conf_sel, 1);
        pick(R.id.color_sel, 1);
        assertEquals("丰田 卡罗拉 1.8L 自动GL-i 白色", filters());
        // The filters are applied only when the filter bar is clicked.
        click(page, R.id.filterlayout);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(TOYOTA, rows());

        pick(R.id.color_sel, 1);
        assertEquals("红色", value(R.id.color_sel));
        click(page, R.id.filterlayout);
        // An empty result shows the no-stock toast and empties the list.
        waitFor(() -> "没有库存啦".equals(toast()) && list.getChildCount() == 0);

        // Picking a brand lists its models afresh and clears model, config and colour.
        pick(R.id.brand_sel, 0);
        // The brand plus three empty values, each after a space.
        assertEquals("丰田   ", filters());
        click(page, R.id.filterlayout);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(TOYOTA, rows());
    }

    @Test
    public void aFailedLoadToastsTheErrorAndStopsLoading() {
        server.stop();
        click(page, R.id.filterlayout);
        waitForToast("网络异常，请稍后重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The rows drawn before the failure stay on screen.
        assertEquals(VW + TOYOTA, rows());
    }
}
