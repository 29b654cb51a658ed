/*
 * Drives an intended customer's detail screen, its three tabs and the screens they open, then
 * checks what was saved by what the detail screen and the list show afterwards. Each test starts
 * from openZhao, which opens the list and the customer in row 0 and waits for his one intended
 * car. Sub-screens are reached with follow, and returnResult hands their result back to the detail
 * screen so it updates without reopening. The last test instead starts the follow-up screen by
 * itself with an intent it builds.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.staticdata.SelStaticData;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.failed.FailedCustomerListActivity;
import com.talvevo.carsaleassistant.ui.holded.HoldedCustomerListActivity;
import com.talvevo.carsaleassistant.ui.widget.SelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** One intended customer: its three tabs, editing it and its cars, follow-ups, and moving it to held or lost. */
public class IntentCustomerTest extends IntentionedTestCase {

    /**
     * Detail screen of the customer opened by openZhao; every test sets it before use.
     */
    private IntentCustomerActivity detail;

    /** Opens 赵先生 (row 0) and waits until his intended car is loaded. */
    private void openZhao() {
        openList();
        detail = openCustomer(0);
        // Waiting for the first car's title means the cars tab is ready before any test taps it.
        waitForText(detail, "意向1");
    }

    /** Row i of the intended cars as the tab's list draws it (the tab shows one car at a time). */
    private View carRow(int i) {
        ListView cars = detail.findViewById(R.id.listview);
        // Asks the adapter for a fresh view instead of reading the list's children, so a car that
        // is scrolled out can still be checked; passing null makes getView build a new row rather
        // than reuse one.
        return cars.getAdapter().getView(i, null, cars);
    }

    @Test
    public void showsTheThreeTabs() {
        openZhao();
        assertEquals("赵先生", text(detail, R.id.edit_name));
        assertEquals("13900000011", text(detail, R.id.edit_phone));
        assertNotNull(find(screen(detail), "H级(7日内购车)"));
        // The edit button shows only on the customer tab, and switching to the cars tab hides it.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imgbtn_right3).getVisibility());
        tap(screen(detail), "意向车型");
        assertEquals(View.GONE, detail.findViewById(R.id.imgbtn_right3).getVisibility());
        assertNotNull(find(screen(detail), "朗逸"));
        assertNotNull(find(screen(detail), "1.6L 自动舒适版"));
        tap(screen(detail), "跟进记录");
        waitForText(detail, "到店看车，预约试驾");
        String shown = texts(screen(detail));
        // Both texts were waited for, so neither index is -1; the smaller index means the newer
        // record is drawn above the older one.
        assertTrue(shown, shown.indexOf("到店看车，预约试驾") < shown.indexOf("电话沟通，客户对朗逸很感兴趣"));
    }

    @Test
    public void editsTheCustomer() {
        openZhao();
        click(detail, R.id.imgbtn_right3);
        EditIntentCustomerActivity edit = follow(EditIntentCustomerActivity.class);
        assertEquals("赵先生", text(edit, R.id.edittext_customer_name));
        type(edit, R.id.edittext_customer_name, "赵建国");
        type(edit, R.id.edittext_customer_addr, "上海市徐汇区漕溪路1号");
        // Item 1 of the intent levels is the A level that the detail screen and the reopened
        // editor then show.
        pick(edit, R.id.btn_customer_intent_level, 1);
        click(edit, R.id.imgbtn_right);
        waitForToast("修改客户信息成功");
        // Hands the editor's result back to the detail screen, which redraws name, address and
        // level from it.
        returnResult(edit, detail);
        assertEquals("赵建国", text(detail, R.id.edit_name));
        assertEquals("上海市徐汇区漕溪路1号", text(detail, R.id.edit_address));
        assertNotNull(find(screen(detail), "A级(15日内购车)"));
        click(detail, R.id.imgbtn_right3);
        edit = follow(EditIntentCustomerActivity.class);
        assertEquals("A级(15日内购车)", ((SelView) edit.findViewById(R.id.btn_customer_intent_level)).getSelValue());
        // The list opened by openZhao is still alive and already shows the new name in row 0
        // before it is opened again.
        assertNotNull(find(rows().getChildAt(0), "赵建国"));
        openList();
        assertNotNull(find(rows().getChildAt(0), "赵建国"));
    }

    @Test
    public void addsAndEditsIntendedCars() {
        openZhao();
        tap(screen(detail), "意向车型");
        click(detail, R.id.button_addcar);
        AddCarActivity add = follow(AddCarActivity.class);
        // With one car already, the new one is titled as the second, and the deal price starts
        // filled in.
        assertEquals("意向2", text(add, R.id.title_text));
        assertEquals("11.5", text(add, R.id.dealprice_edit));
        pick(add, R.id.brand_selview, 1);
        // Picking brand item 1 resets the model to that brand's first model.
        assertEquals("卡罗拉", ((SelView) add.findViewById(R.id.model_selview)).getSelValue());
        type(add, R.id.count_edit, "2");
        click(add, R.id.edit_linear);
        waitForToast("新增车型成功");
        returnResult(add, detail);
        // Row 1 is the new car, after the existing car at row 0.
        assertNotNull(find(carRow(1), "意向2"));
        assertNotNull(find(carRow(1), "卡罗拉"));

        // The tab shows one car at a time, so the list is scrolled to the new car before it is
        // tapped.
        scrollUntil(detail, detail.findViewById(R.id.listview), "意向2");
        tap(screen(detail), "意向2");
        EditIntentCarActivity edit = follow(EditIntentCarActivity.class);
        assertEquals("意向2", text(edit, R.id.title_text));
        // Changing the model fills config, colour and deal price with that model's defaults, as
        // the next three checks show.
        pick(edit, R.id.model_selview, 1);
        assertEquals("2.5L 自动豪华版", ((SelView) edit.findViewById(R.id.config_selview)).getSelValue());
        assertEquals("黑色", ((SelView) edit.findViewById(R.id.car_color_selview)).getSelValue());
        assertEquals("24.5", text(edit, R.id.dealprice_edit));
        click(edit, R.id.edit_linear);
        waitForToast("修改车型成功");
        returnResult(edit, detail);
        assertNotNull(find(carRow(1), "凯美瑞"));
        // The old model name must be gone from row 1, so the car was changed and not added.
        assertNull(find(carRow(1), "卡罗拉"));
    }

    @Test
    public void addsAFollowUpRecordShownFirst() {
        openZhao();
        tap(screen(detail), "跟进记录");
        waitForText(detail, "到店看车，预约试驾");
        click(detail, R.id.add_follow_button);
        FollowUpActivity add = follow(FollowUpActivity.class);
        type(add, R.id.edit_content, "客户确认周六试驾");
        click(add, R.id.bt_submit);
        waitForToast("添加成功");
        returnResult(add, detail);
        String shown = texts(screen(detail));
        assertTrue(shown, shown.indexOf("客户确认周六试驾") < shown.indexOf("到店看车，预约试驾"));
    }

    @Test
    public void movesTheCustomerToHeldWithAStockCar() {
        openZhao();
        click(detail, R.id.button_message);
        TranslateToHoldedActivity move = follow(TranslateToHoldedActivity.class);
        assertEquals("转为保有客户", text(move, R.id.title_tv));
        tap(screen(move), "保有车型");
        click(move, R.id.stocks);
        waitForPicker();
        // Confirming the picker takes the selected stock car; the transaction price is then typed
        // by hand.
        pickerOk();
        type(move, R.id.transactionPrice, "11.6");
        click(move, R.id.submit_btn);
        waitForToast("转保有客户成功");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The list still open from openZhao goes from 10 rows to 9 once the customer leaves it,
        // and the held list then shows him.
        waitForRows(rows(), 9);
        assertNull(find(screen(list), "赵先生"));
        HoldedCustomerListActivity held = start(HoldedCustomerListActivity.class);
        waitForText(held, "赵先生");
    }

    @Test
    public void movesTheCustomerToLostWithAReason() {
        openZhao();
        click(detail, R.id.button_translatetofail);
        TranslateToFailedActivity move = follow(TranslateToFailedActivity.class);
        assertEquals("转为战败客户", text(move, R.id.title_tv));
        tap(screen(move), "战败车型");
        // On this screen the brand and model of the lost sale are typed, not picked.
        type(move, R.id.sel_carBrand, "本田");
        type(move, R.id.sel_carModel, "雅阁");
        click(move, R.id.submit_btn);
        waitForToast("转战败客户成功");
        // As with held, the customer leaves the intended list and appears in the lost list.
        waitForRows(rows(), 9);
        assertNull(find(screen(list), "赵先生"));
        FailedCustomerListActivity lost = start(FailedCustomerListActivity.class);
        waitForText(lost, "赵先生");
    }

    @Test
    public void rejectsIncompleteCustomerAndCarForms() {
        openZhao();
        click(detail, R.id.imgbtn_right3);
        EditIntentCustomerActivity edit = follow(EditIntentCustomerActivity.class);
        // A single space counts as an empty phone, so saving is refused with the required-field
        // toast.
        type(edit, R.id.edittext_customer_phone, " ");
        click(edit, R.id.imgbtn_right);
        assertEquals("您还有必填项没有完成！", toast());
        // The cars tab of the detail screen is reached while the editor is still open.
        tap(screen(detail), "意向车型");
        click(detail, R.id.button_addcar);
        AddCarActivity add = follow(AddCarActivity.class);
        click(add, R.id.edit_linear);
        // Submitting a car with nothing chosen gives an error toast and leaves the add screen
        // open.
        assertEquals("您输入的信息有误，请仔细核对！", toast());
        assertFalse(add.isFinishing());
    }

    /**
     * Before the static data is loaded (no degrees or manners) a submit asks for them. The server refuses a record
     * for a customer it does not know; the message shows, the loading dialog goes and the button works again.
     */
    @Test
    public void aRefusedFollowUpCanBeSentAgain() {
        // Customer id 404 is one the test server does not know; the same intent starts both
        // screens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowUpActivity.class).putExtra("customerId", "404");
        SelStaticData loaded = UserSession.getStaticData();
        // Without static data the screen has no degrees or manners to choose, so the submit stops
        // at the required-field check.
        UserSession.setStaticData(null);
        FollowUpActivity bare = start(FollowUpActivity.class, intent);
        click(bare, R.id.bt_submit);
        assertEquals("您还有必填项没有完成！", toast());
        // The button must stay clickable after the check fails.
        assertTrue(bare.findViewById(R.id.bt_submit).isClickable());
        // Restored before the second start, because the second screen and later code read the
        // static data from UserSession.
        UserSession.setStaticData(loaded);

        FollowUpActivity add = start(FollowUpActivity.class, intent);
        click(add, R.id.bt_submit);
        // This time the record is sent, and the server's refusal text is shown as a toast.
        waitForToast("客户不存在");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(add.findViewById(R.id.bt_submit).isClickable());
        assertFalse(add.isFinishing());
    }
}
