/*
 * Drives the photo viewer activity with raw touch events. One test loads an image from the test
 * server, then checks that a double tap zooms and a later single tap closes the screen. The other
 * starts the viewer with no img extra and expects it to finish at once.
 */
package com.talvevo.carsaleassistant.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talvevo.carsaleassistant.AppTestCase;
import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.ui.widget.photoview.PhotoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The full-screen photo viewer that the feedback and car source screens open. */
public class PhotoViewTest extends AppTestCase {

    /** A finger tap in the middle of the view, on the looper's clock. */
    private static void tap(View view) {
        // Down and up carry the same down time, so the view reads them as one gesture; the up
        // event's own time is taken after idle(50).
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(50);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private static Intent viewer() {
        return new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class);
    }

    @Test
    public void showsThePictureZoomsOnDoubleTapAndClosesOnTap() {
        PhotoViewActivity activity = start(PhotoViewActivity.class,
                viewer().putExtra("img", server.godUrl() + "common/get/resource?resourceId=r4"));
        PhotoView photo = activity.findViewById(R.id.photo_view_image_view);
        waitFor(() -> photo.getDrawable() != null);
        // The drawable's bitmap must be 320 pixels wide, and the progress view must be gone once
        // the drawable is set.
        assertEquals(320, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        assertEquals(View.GONE, activity.findViewById(R.id.photo_progress).getVisibility());

        // Two taps 100 ms apart form a double tap, which must set the scale to 1.5 (within 0.01)
        // without finishing the activity; the 500 ms idle lets pending looper work run before the
        // scale is read.
        tap(photo);
        idle(100);
        tap(photo);
        idle(500);
        assertEquals(1.5f, photo.getScale(), 0.01f);
        assertFalse(activity.isFinishing());

        // A lone tap on the zoomed photo must finish the activity.
        tap(photo);
        idle(500);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAPictureItClosesAndStops() {
        // setup() runs create, start and resume with an intent that lacks the img extra, so the
        // activity must already be finishing by the time destroy() returns.
        PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class, viewer())
                .setup().destroy().get();
        assertTrue(activity.isFinishing());
    }
}
