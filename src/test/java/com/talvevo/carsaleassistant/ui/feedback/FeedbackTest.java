/*
 * Drives the feedback screen under Robolectric against the test server, logged in through the
 * app's own login call. Every test opens the screen and waits for the three loaded rows, then
 * works the input toolbar, the picture picker or the list, and checks both the rows on screen and
 * what a freshly started screen reloads. The row helper forces a layout so list children exist.
 * pickFromGallery answers the screen's gallery request with a generated PNG. Sending runs in the
 * background, so tests wait for the adapter count to grow rather than checking right after a
 * click.
 */
package com.talvevo.carsaleassistant.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvevo.carsaleassistant.AppTestCase;
import com.talvevo.carsaleassistant.CameraStandIn;
import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.ui.widget.PhotoViewActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** The feedback conversation of 张伟 (user 1): his two posts, one with a picture, and one reply. */
public class FeedbackTest extends AppTestCase {

    /** Logs in through the app's network call, as the login screen does, and opens the screen. */
    private FeedbackActivity open() {
        login("zhangwei", "123456");
        FeedbackActivity activity = start(FeedbackActivity.class);
        // Waiting for all three rows before returning gives every test the same starting
        // conversation. The fixed positions 0 to 2 used below depend on that order.
        waitForRows(activity.findViewById(R.id.feedback_list), 3);
        return activity;
    }

    /** The row as the list shows it. */
    private static View row(FeedbackActivity activity, int position) {
        ListView list = activity.findViewById(R.id.feedback_list);
        // A ListView only creates child views after measure and layout, so each call lays the list
        // out again at a fixed 480-pixel width and a large exact height before reading a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // getChildAt counts from the first visible row, so the adapter position is shifted by
        // getFirstVisiblePosition. A row outside the laid-out range gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String rowText(FeedbackActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.content)).getText().toString();
    }

    private static TextView input(FeedbackActivity activity) {
        return activity.findViewById(R.id.toolbar).findViewById(R.id.content);
    }

    private static void pickFromGallery(FeedbackActivity activity) throws Exception {
        click(activity, R.id.picture_button);
        click(activity, R.id.picture_from_gallery);
        ShadowActivity shadow = shadowOf(activity);
        // This takes the recorded request off the shadow. The same intent must be passed to
        // receiveResult so the result reaches the screen under the request it made.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // A blank 64x48 image, encoded as PNG, gives the content resolver real image bytes for the
        // screen to decode.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The stream is registered under the picked Uri, so the screen's read of that Uri returns
        // these bytes. A ByteArrayInputStream can only be read through once.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
        // Idling the main looper runs the work the result handler posted, so the checks below see
        // the finished state.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_picture_layout).getVisibility());
        // The picture button switching to pic_selected marks a pending picture. The last-but-one
        // test checks that it returns to icon_picture after sending.
        assertEquals(R.drawable.pic_selected, shadowOf(((ImageView) activity.findViewById(R.id.picture_button)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void listsBothSidesAndTappingPictureOpensViewer() {
        FeedbackActivity activity = open();
        assertEquals("车源列表能否按价格排序？", rowText(activity, 0));
        assertEquals("已记录您的建议，会在后续版本考虑。", rowText(activity, 1));
        assertEquals("登录偶尔较慢。", rowText(activity, 2));
        // Masking with HORIZONTAL_GRAVITY_MASK drops the vertical bits, so only the side is
        // compared: own posts sit right, replies left.
        assertEquals(Gravity.RIGHT, ((LinearLayout) row(activity, 0)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(Gravity.LEFT, ((LinearLayout) row(activity, 1)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.image_container).getVisibility());

        row(activity, 2).findViewById(R.id.feedback_image).performClick();
        Intent viewer = nextStarted();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives a URL built from the server's godUrl, the resource path and the
        // row's resource id, not the drawable shown in the row.
        assertEquals(server.godUrl() + "common/get/resource?resourceId=r6", viewer.getStringExtra("img"));
    }

    @Test
    public void sendsTextAndTheServerKeepsIt() {
        FeedbackActivity activity = open();
        input(activity).setText("希望增加夜间模式");
        click(activity, R.id.button_post);
        ListView list = activity.findViewById(R.id.feedback_list);
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("希望增加夜间模式", rowText(activity, 3));
        // A successful send clears the input; compare the failure test, where the text stays.
        assertEquals("", input(activity).getText().toString());

        // A second screen loads from the server, so finding the post there proves the server
        // stored it, not just the first screen's local list.
        FeedbackActivity again = start(FeedbackActivity.class);
        waitForRows(again.findViewById(R.id.feedback_list), 4);
        assertEquals("希望增加夜间模式", rowText(again, 3));
    }

    @Test
    public void sendsPictureFromGallery() throws Exception {
        FeedbackActivity activity = open();
        pickFromGallery(activity);
        click(activity, R.id.button_post);
        ListView list = activity.findViewById(R.id.feedback_list);
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals(View.VISIBLE, row(activity, 3).findViewById(R.id.image_container).getVisibility());
        // A picture-only post shows the image container and hides the text container.
        assertEquals(View.GONE, row(activity, 3).findViewById(R.id.content_container).getVisibility());

        FeedbackActivity again = start(FeedbackActivity.class);
        waitForRows(again.findViewById(R.id.feedback_list), 4);
        // The image view carries its URL in its tag. The server assigns the resource id, so only
        // the prefix is checked.
        String img = (String) row(again, 3).findViewById(R.id.feedback_image).getTag();
        assertTrue(img, img.startsWith(server.godUrl() + "common/get/resource?resourceId="));
    }

    @Test
    public void sendsPictureFromCamera() throws Exception {
        // This is installed before the screen opens so the camera request the screen makes is
        // answered by CameraStandIn.
        CameraStandIn.install();
        FeedbackActivity activity = open();
        click(activity, R.id.picture_button);
        click(activity, R.id.picture_from_camera);
        CameraStandIn.takePhoto(activity);
        ImageView preview = activity.findViewById(R.id.add_picture);
        // The preview width matching CameraStandIn.WIDTH shows the taken photo, not a placeholder,
        // is what will be sent.
        assertEquals(CameraStandIn.WIDTH, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
        click(activity, R.id.button_post);
        ListView list = activity.findViewById(R.id.feedback_list);
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals(View.VISIBLE, row(activity, 3).findViewById(R.id.image_container).getVisibility());
    }

    @Test
    public void emptyPostToastsItsText() {
        FeedbackActivity activity = open();
        // Whitespace-only text counts as empty. The toast comes without a network call, so it is
        // read at once with no wait.
        input(activity).setText("   ");
        click(activity, R.id.button_post);
        assertEquals("亲，您还没输入内容", toast());
    }

    @Test
    public void afterAPostTouchingWithoutFocusIsSafeAndANewPictureIsSent() throws Exception {
        FeedbackActivity activity = open();
        input(activity).setText("第一条");
        click(activity, R.id.button_post);
        ListView list = activity.findViewById(R.id.feedback_list);
        waitFor(() -> list.getAdapter().getCount() == 4);
        // a touch on the title, which no view takes, goes to the screen itself
        View title = ((ViewGroup) activity.findViewById(R.id.allback).getParent()).getChildAt(1);
        int[] at = new int[2];
        title.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // An ACTION_DOWN 5 pixels inside the title goes straight to the activity. The test only
        // needs it not to throw before the next post.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));

        pickFromGallery(activity);
        click(activity, R.id.button_post);
        waitFor(() -> list.getAdapter().getCount() == 5);
        assertEquals(View.VISIBLE, row(activity, 4).findViewById(R.id.image_container).getVisibility());
        // After the second send, the button is back on icon_picture, so the picture state was
        // reset.
        assertEquals(R.drawable.icon_picture, shadowOf(((ImageView) activity.findViewById(R.id.picture_button)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sentMessagesStayWhenOlderOnesLoad() {
        FeedbackActivity activity = open();
        ListView list = activity.findViewById(R.id.feedback_list);
        // Nine posts bring the list from 3 to 12 rows. Each loop waits for its own row, so the
        // posts reach the server in order. rows is a new local each time so the lambda can capture
        // it.
        for (int i = 1; i <= 9; i++) {
            input(activity).setText("建议" + i);
            click(activity, R.id.button_post);
            int rows = 3 + i;
            waitFor(() -> list.getAdapter().getCount() == rows);
        }
        // scroll back to the top and pull down for the older page the posts pushed onto page 2
        list.setSelection(0);
        // Called only for its layout, so the list really sits at the top before the drag.
        row(activity, 0);
        drag(activity.findViewById(R.id.feedback_refresh_view), 400);
        // More than 12 rows means an older page was added. The last row still being 建议9 shows the
        // sent posts stayed at the end.
        waitFor(() -> list.getAdapter().getCount() > 12);
        assertEquals("建议9", rowText(activity, list.getAdapter().getCount() - 1));
    }

    @Test
    public void serverDownToastsOnLoadAndKeepsTheUnsentText() {
        FeedbackActivity activity = open();
        // The server stops only after the first load, so just the post and the later reload fail.
        server.stop();
        ListView list = activity.findViewById(R.id.feedback_list);
        input(activity).setText("没发出去");
        click(activity, R.id.button_post);
        waitForToast("发送失败，请重新发送");
        assertEquals("没发出去", input(activity).getText().toString());
        // The failed send adds no row and, as the line above shows, keeps the typed text.
        assertEquals(3, list.getAdapter().getCount());

        start(FeedbackActivity.class);
        waitForToast("网络异常，请稍后重试");
    }
}
