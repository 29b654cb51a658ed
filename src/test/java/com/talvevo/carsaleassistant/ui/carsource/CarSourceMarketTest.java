/*
 * Tests the marketplace of other dealers' car sources as salesperson 1. Helpers from
 * CarSourceTestCase read rows straight from adapters and reach the server directly. The server
 * starts with three car sources; publishSagitar adds more as user 2, so rows appear newest first
 * ahead of them. Report and collect actions go through each row's swipe menu, and their effect is
 * checked by querying the server itself.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.ui.widget.DropdownFreshView;
import com.talvevo.carsaleassistant.ui.widget.PhotoViewActivity;

import org.junit.Test;

/** Browsing, looking at, reporting, collecting and searching other dealers' car sources. */
public class CarSourceMarketTest extends CarSourceTestCase {

    /** The detail of seed car source 2 (丰田 凯美瑞 by 王强), opened from the marketplace. */
    private CarSourceDetailActivity detailOfCamry() {
        CarSourceListActivity list = market();
        // Checks that row 1 is the Camry before tapping it, so a change in row order fails here
        // rather than in a later assertion.
        assertTrue(row(list, R.id.lv_car_source, 1).startsWith("丰田 凯美瑞"));
        tapRow(list, R.id.lv_car_source, 1);
        return follow(CarSourceDetailActivity.class);
    }

    private void publishSagitar(int i) throws Exception {
        // Only the model number changes with i, so the rows read "大众 速腾1" to "大众 速腾10"; newPercent
        // 10 shows as 全新.
        publish("2", "{\"brand\":\"大众\",\"model\":\"速腾" + i + "\",\"config\":\"1.4T\",\"price\":13.5,"
                + "\"isNegotiable\":false,\"newPercent\":10,\"provinceCode\":\"440000\",\"cityCode\":\"440100\","
                + "\"contact\":\"李娜\",\"telephone\":\"13800000002\"}");
    }

    /** Pulled down at the top, the market shows its first page anew; pulled up at the end, the next page. */
    @Test
    public void browseRefreshAndLoadMore() throws Exception {
        for (int i = 1; i <= 10; i++) {
            publishSagitar(i);
        }
        CarSourceListActivity list = market();
        // Thirteen sources exist (ten published plus three already there), but the first page
        // stops at 10.
        assertEquals(10, count(list, R.id.lv_car_source));
        // The last one published heads the list; a row reads brand and model, config, price, wear,
        // then province and city.
        assertEquals("大众 速腾10\n1.4T\n价格：13.5\n全新\n广东省 广州市\n", row(list, R.id.lv_car_source, 0));

        DropdownFreshView fresh = list.findViewById(R.id.dfv);
        publishSagitar(11);
        // 速腾11 is published after the page was shown, so it appears only once a pull from the top
        // reloads the first page.
        drag(fresh, 300); // pulled down at the top: the first page again
        waitFor(() -> row(list, R.id.lv_car_source, 0).startsWith("大众 速腾11"));
        pullUp(fresh, list.findViewById(R.id.lv_car_source));
        // Eleven published plus three already there gives 14. The Camry, second of the older
        // three, lands at index 12, after the eleven new rows and the first older row.
        waitFor(() -> count(list, R.id.lv_car_source) == 14);
        assertEquals("丰田 凯美瑞\n2.5L 自动豪华版\n价格：面议\n九成新\n江苏省 南京市\n", row(list, R.id.lv_car_source, 12));

        pullUp(fresh, list.findViewById(R.id.lv_car_source));
        waitForToast("已无更多");
        assertEquals(14, count(list, R.id.lv_car_source));
    }

    @Test
    public void detail() {
        CarSourceDetailActivity detail = detailOfCamry();
        assertEquals("丰田", text(detail, R.id.et_brand));
        assertEquals("凯美瑞", text(detail, R.id.et_model));
        // A negotiable price shows as an empty field here, while the list shows 价格：面议.
        assertEquals("", text(detail, R.id.et_price));
        assertTrue(texts(detail.findViewById(R.id.auv_province)).contains("江苏省"));
        assertTrue(texts(detail.findViewById(R.id.auv_city)).contains("南京市"));
        assertTrue(texts(detail.findViewById(R.id.auv_wear)).contains("九成新"));
        assertEquals("一年车龄，保养记录齐全", text(detail, R.id.et_remark));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_photo).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.action_bar).getVisibility());
        // The Camry belongs to another user, so the call and SMS bar is shown and editing is
        // hidden; MyCarSourceTest checks the reverse for the user's own source.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_edit).getVisibility());
    }

    @Test
    public void callAndSms() {
        CarSourceDetailActivity detail = detailOfCamry();
        click(detail, R.id.btn_call_phone);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Dials the telephone stored with the car source.
        assertEquals("tel:13800000003", dial.getDataString());

        click(detail, R.id.btn_send_msg);
        Intent sms = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000003", sms.getDataString());
        // The SMS body greets the source's contact, 王强, by name.
        assertEquals("尊敬的王强", sms.getStringExtra("sms_body"));
    }

    @Test
    public void fullScreenPhoto() {
        click(detailOfCamry(), R.id.img_photo);
        Intent photo = nextStarted();
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        // The full-screen photo is loaded from the server's resource address for the source's
        // resourceId, r5.
        assertEquals(server.godUrl() + "common/get/resource?resourceId=r5", photo.getStringExtra("img"));
    }

    @Test
    public void report() throws Exception {
        CarSourceListActivity list = market();
        // Row 1 is the Camry.
        swipeMenu(list, R.id.lv_car_source, 1, "举报");
        waitForToast("已举报成功");
        // The report is checked on the server itself, not only through the toast.
        assertTrue(query("carsource/query").contains("\"isReported\":true"));

        // The server's refusal is shown as it is.
        swipeMenu(list, R.id.lv_car_source, 1, "举报");
        waitForToast("您已举报过该车源");
    }

    @Test
    public void collectAndSeeItUnderMyCollection() throws Exception {
        CarSourceListActivity list = market();
        // Row 2 is 大众 朗逸, car source 1.
        swipeMenu(list, R.id.lv_car_source, 2, "收藏");
        waitForToast("已收藏成功");

        MyCollectCarSourceListActivity mine = popup(list, R.id.mine_carsource_collect, MyCollectCarSourceListActivity.class);
        waitFor(() -> count(mine, R.id.listView) == 1);
        assertEquals("我的收藏", text(mine, R.id.textManage));
        assertTrue(row(mine, R.id.listView, 0).startsWith("大众 朗逸\n1.6L 自动舒适版\n价格：10.8\n全新\n"));

        tapRow(mine, R.id.listView, 0);
        CarSourceDetailActivity detail = follow(CarSourceDetailActivity.class);
        assertEquals("朗逸", text(detail, R.id.et_model));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.action_bar).getVisibility());

        // taken off the collection elsewhere: a pull from the top empties the list
        query("carsource/collect?userId=1&carSourceId=1&isCollect=0");
        drag(mine.findViewById(R.id.refresh_view), 400);
        waitForToast("已无更多");
        assertEquals(0, count(mine, R.id.listView));
    }

    @Test
    public void removeAFavourite() throws Exception {
        // Prepares the favourite on the server before the screen opens, so its first load shows
        // one row.
        query("carsource/collect?userId=1&carSourceId=2&isCollect=1");
        MyCollectCarSourceListActivity mine = start(MyCollectCarSourceListActivity.class);
        waitFor(() -> count(mine, R.id.listView) == 1);
        swipeMenu(mine, R.id.listView, 0, "取消收藏");
        waitForToast("取消收藏成功");
        assertEquals(0, count(mine, R.id.listView));
        // The server's favourites list for user 1 is empty too, not only the screen.
        assertTrue(query("carsource/query/collect?userId=1").contains("\"list\":[]"));
    }

    @Test
    public void searchWithFilters() throws Exception {
        // Two 卡罗拉 in 苏州 differ only in price: one is negotiable with no price, the other is priced
        // at 12. Choosing negotiable must keep only the first.
        publish("2", "{\"brand\":\"丰田\",\"model\":\"卡罗拉\",\"config\":\"1.8L\",\"isNegotiable\":true,"
                + "\"newPercent\":10,\"provinceCode\":\"320000\",\"cityCode\":\"320500\",\"telephone\":\"13800000002\"}");
        publish("2", "{\"brand\":\"丰田\",\"model\":\"卡罗拉\",\"config\":\"1.8L\",\"price\":12,\"isNegotiable\":false,"
                + "\"newPercent\":10,\"provinceCode\":\"320000\",\"cityCode\":\"320500\",\"telephone\":\"13800000002\"}");
        CarSourceListActivity list = market();
        SearchCarSourceActivity search = popup(list, R.id.action_search, SearchCarSourceActivity.class);
        // The surrounding spaces must not stop the brand from matching 丰田.
        type(search, R.id.car_mark_tv, " 丰田 ");
        pick(search, R.id.release_province_tv, "江苏省");
        pick(search, R.id.release_city_tv, "苏州市");
        click(search, R.id.release_negotiable);
        click(search, R.id.search_submit);
        // Submitting closes the search screen; the results replace the market list.
        assertTrue(search.isFinishing());

        waitFor(() -> count(list, R.id.lv_car_source) == 1);
        assertEquals("丰田 卡罗拉\n1.8L\n价格：面议\n全新\n江苏省 苏州市\n", row(list, R.id.lv_car_source, 0));
    }

    @Test
    public void searchInAProvinceWithoutCities() {
        CarSourceListActivity list = market();
        SearchCarSourceActivity search = popup(list, R.id.action_search, SearchCarSourceActivity.class);
        // 北京市 offers no city to pick, so the search runs on the province alone; no source is
        // there, so the list ends empty with a toast.
        pick(search, R.id.release_province_tv, "北京市");
        click(search, R.id.search_submit);
        assertTrue(search.isFinishing());
        waitForToast("已无更多");
        assertEquals(0, count(list, R.id.lv_car_source));
    }

    @Test
    public void aRefusedLoadToastsTheServerText() {
        // The server knows no user 9 and refuses, and its message is shown as the toast.
        login("9");
        MyCollectCarSourceListActivity mine = start(MyCollectCarSourceListActivity.class);
        waitForToast("用户不存在");
        assertEquals(0, count(mine, R.id.listView));
    }
}
