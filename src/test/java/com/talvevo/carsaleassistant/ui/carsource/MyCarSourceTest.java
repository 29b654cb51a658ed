/*
 * Tests publishing and keeping user 1's own car sources; the server starts with one of them, 本田
 * 雅阁. releaseForm fills every required field except the picker choices, and submit presses the
 * button and confirms the dialog. Pictures arrive in two ways: pickFromGallery serves a PNG
 * through the resolver for a fixed content address, and CameraStandIn answers a camera start.
 * Deleting TempPicture.tempPicturePath before sending forces the missing-picture path, which must
 * leave the form open and usable.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvevo.carsaleassistant.CameraStandIn;
import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.CarSourceInfo;
import com.talvevo.carsaleassistant.ui.feedback.media.TempPicture;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Publishing a car source and keeping my own: list, edit, delete. */
public class MyCarSourceTest extends CarSourceTestCase {

    private ReleaseCarSourceActivity releaseForm(CarSourceListActivity list) {
        // Opened from the market's popup, so the market list is the one that reloads after
        // publishing.
        ReleaseCarSourceActivity form = popup(list, R.id.action_release, ReleaseCarSourceActivity.class);
        type(form, R.id.etBrand, "大众");
        type(form, R.id.etModel, "帕萨特");
        type(form, R.id.etPriority, "2.0T 自动豪华版");
        type(form, R.id.etPrice, "22.5");
        type(form, R.id.etContact, "张伟");
        type(form, R.id.etTelephone, "13800000001");
        return form;
    }

    private static void submit(ReleaseCarSourceActivity form) {
        click(form, R.id.btnSubmit);
        // The submit button only opens a confirmation; 确认 is what sends the form.
        dialogButton("确认");
    }

    private MyReleaseCarSourceListActivity myReleasesWith(int rows) {
        MyReleaseCarSourceListActivity mine = start(MyReleaseCarSourceListActivity.class);
        // Waits for an exact count, so the list has loaded before rows are read.
        waitFor(() -> count(mine, R.id.lv_carsources) == rows);
        return mine;
    }

    @Test
    public void publishInBeijingWithoutAPicture() {
        CarSourceListActivity list = market();
        ReleaseCarSourceActivity form = releaseForm(list);
        // 北京市 needs no city pick; the row then shows the province name as the city too.
        pick(form, R.id.selProvince, "北京市");
        submit(form);
        waitForToast("发布成功");
        assertTrue(form.isFinishing());
        // Three sources existed, so one more makes 4, with the new one at row 0.
        waitFor(() -> count(list, R.id.lv_car_source) == 4);
        assertEquals("大众 帕萨特\n2.0T 自动豪华版\n价格：22.5\n全新\n北京市 北京市\n", row(list, R.id.lv_car_source, 0));
    }

    @Test
    public void publishWithAPicture() throws Exception {
        ReleaseCarSourceActivity form = releaseForm(market());
        pickFromGallery(form, R.id.llPhotoPlaceholder);
        assertEquals(View.VISIBLE, form.findViewById(R.id.flPhotoContainer).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.llPhotoPlaceholder).getVisibility());
        // the picture file is gone by the time of sending: nothing is sent, and the user can choose again
        assertTrue(new File(TempPicture.tempPicturePath).delete());
        submit(form);
        // The toast is shown at once, without a request: the form stays open and the button
        // becomes clickable again.
        assertEquals("获取图像出错，请重试！", toast());
        assertFalse(form.isFinishing());
        assertTrue(form.findViewById(R.id.btnSubmit).isClickable());
        // Clears the current picture, which brings back the placeholder that opens the picker.
        click(form, R.id.btnDelete);
        pickFromGallery(form, R.id.llPhotoPlaceholder);

        submit(form);
        waitForToast("发布成功");
        // User 1 now has two: the new 帕萨特 at row 0 above 雅阁.
        MyReleaseCarSourceListActivity mine = myReleasesWith(2);
        tapRow(mine, R.id.lv_carsources, 0);
        CarSourceDetailActivity detail = follow(CarSourceDetailActivity.class);
        assertEquals("帕萨特", text(detail, R.id.et_model));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_photo).getVisibility());
    }

    /** Taps the photo row, chooses the gallery and answers with a picture. */
    private static void pickFromGallery(Activity form, int photoRow) throws Exception {
        click(form, photoRow);
        dialogButton("从相册选择");
        IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The address is arbitrary: any content address works once a stream is registered for it
        // below.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // Registered on the application's resolver, which the activity reads the picture through.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // The gallery answers with the picked address as its data.
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Test
    public void publishWithACameraPhoto() throws Exception {
        // The provider must exist before the form asks the camera for a photo.
        CameraStandIn.install();
        ReleaseCarSourceActivity form = releaseForm(market());
        click(form, R.id.llPhotoPlaceholder);
        dialogButton("拍照");
        CameraStandIn.takePhoto(form);
        ImageView photo = form.findViewById(R.id.imgPhoto);
        // A width of 36 proves the bitmap shown was decoded from the file the camera wrote.
        assertEquals(CameraStandIn.WIDTH, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());

        submit(form);
        waitForToast("发布成功");
        // The first entry of publisher 1's list is checked to be the new 帕萨特 before its resourceId
        // is used.
        JsonObject mine = new Gson().fromJson(query("carsource/query/by/publisher?publisherId=1"), JsonObject.class)
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("帕萨特", mine.get("model").getAsString());
        URL sent = new URL(server.godUrl() + "common/get/resource?resourceId=" + mine.get("resourceId").getAsString());
        // The picture stored on the server decodes to the same width, so the photo itself was
        // uploaded.
        assertEquals(CameraStandIn.WIDTH, ImageIO.read(sent).getWidth());
    }

    @Test
    public void aMissingRequiredFieldToastsItsText() {
        ReleaseCarSourceActivity form = releaseForm(market());
        // A config of spaces only counts as missing.
        type(form, R.id.etPriority, "  ");
        submit(form);
        assertEquals("请输入车辆配置！", toast());
        assertTrue(form.findViewById(R.id.btnSubmit).isClickable());

        // A negotiable price may stay empty; the telephone may not.
        type(form, R.id.etPriority, "2.0T");
        type(form, R.id.etPrice, "");
        // rlNegotiable marks the price negotiable, so the empty price passes and the empty
        // telephone is the next check to fail.
        click(form, R.id.rlNegotiable);
        type(form, R.id.etTelephone, "");
        submit(form);
        assertEquals("请输入联系电话！", toast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void backingOutOfThePublishConfirmationKeepsTheButtonWorking() {
        ReleaseCarSourceActivity form = releaseForm(market());
        click(form, R.id.btnSubmit);
        // Cancelling leaves the dialog without either button; idling runs what the cancel posts.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // The button must be clickable again after a cancel, or the second submit would never
        // send.
        assertTrue(form.findViewById(R.id.btnSubmit).isClickable());
        submit(form);
        waitForToast("发布成功");
    }

    @Test
    public void myReleases() {
        CarSourceListActivity list = market();
        MyReleaseCarSourceListActivity mine = popup(list, R.id.mine_carsource_release, MyReleaseCarSourceListActivity.class);
        waitFor(() -> count(mine, R.id.lv_carsources) == 1);
        assertEquals("我的发布", text(mine, R.id.tvTitle));
        // Only the user's own source is listed, not the other dealers' sources.
        assertTrue(row(mine, R.id.lv_carsources, 0).startsWith("本田 雅阁\n2.0L 自动舒适版\n价格：16.5\n全新\n"));

        tapRow(mine, R.id.lv_carsources, 0);
        CarSourceDetailActivity detail = follow(CarSourceDetailActivity.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_edit).getVisibility());
        // The user's own source shows the edit entry and hides the call and SMS bar, the reverse
        // of a market detail.
        assertEquals(View.GONE, detail.findViewById(R.id.action_bar).getVisibility());
    }

    @Test
    public void editOne() throws Exception {
        MyReleaseCarSourceListActivity mine = myReleasesWith(1);
        tapRow(mine, R.id.lv_carsources, 0);
        CarSourceDetailActivity detail = follow(CarSourceDetailActivity.class);
        click(detail, R.id.tv_edit);
        EditCarSourceActivity edit = follow(EditCarSourceActivity.class);
        assertEquals("雅阁", text(edit, R.id.modelEdit));
        assertEquals("16.5", text(edit, R.id.priceEdit));
        assertEquals("店内展车", text(edit, R.id.remarkEdit));

        type(edit, R.id.priceEdit, "15.8");
        pick(edit, R.id.wear_selector, "九成新");
        // Removes the existing picture first, which puts the picker back in the media row.
        click(edit, R.id.deleteButton);
        pickFromGallery(edit, R.id.mediaContainer);
        // As in publishing, a missing temporary file stops the send with a toast and leaves the
        // editor open.
        assertTrue(new File(TempPicture.tempPicturePath).delete());
        click(edit, R.id.confirmButton);
        assertEquals("获取图像出错，请重试！", toast());
        assertFalse(edit.isFinishing());
        click(edit, R.id.deleteButton);
        pickFromGallery(edit, R.id.mediaContainer);
        click(edit, R.id.confirmButton);
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());
        // A successful edit closes both the editor and the detail, and the list reloads with the
        // new price and wear.
        assertTrue(detail.isFinishing());
        waitFor(() -> count(mine, R.id.lv_carsources) == 1 && row(mine, R.id.lv_carsources, 0).contains("价格：15.8\n九成新\n"));
    }

    @Test
    public void editingARemarkOfNullShowsAndSendsNone() throws Exception {
        JsonObject answer = new Gson().fromJson(query("carsource/query/by/publisher?publisherId=1"), JsonObject.class);
        CarSourceInfo mine = new Gson().fromJson(answer.getAsJsonObject("data").getAsJsonArray("list").get(0),
                CarSourceInfo.class);
        // The remark is set to the literal text "(null)"; the editor must show it as empty and
        // save an empty remark.
        mine.setRemark("(null)");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCarSourceActivity.class);
        // Started directly with the car source as the "carSource" extra, which is what the detail
        // screen passes.
        EditCarSourceActivity edit = start(EditCarSourceActivity.class, intent.putExtra("carSource", mine));
        assertEquals("", text(edit, R.id.remarkEdit));
        click(edit, R.id.confirmButton);
        waitForToast("修改成功");
        assertTrue(query("carsource/query/by/publisher?publisherId=1").contains("\"remark\":\"\""));
    }

    @Test
    public void deleteOne() throws Exception {
        MyReleaseCarSourceListActivity mine = myReleasesWith(1);
        swipeMenu(mine, R.id.lv_carsources, 0, "删除");
        waitForToast("删除成功");
        assertEquals(0, count(mine, R.id.lv_carsources));
        // The deleted source is gone from the server's market query as well.
        assertFalse(query("carsource/query").contains("雅阁"));
    }
}
