/*
 * Stands in for the media provider and a camera app in Robolectric tests. install registers the
 * provider under MediaStore.AUTHORITY, so resolver calls for that authority reach call and
 * openFile. call turns a scanned file's path into a content address with the same path, and
 * openFile turns such an address back into that file on disk, so the photo round-trips between the
 * file and the content resolver. takePhoto takes the pending capture intent, writes a JPEG to its
 * output through the resolver, then delivers RESULT_OK and drains the main looper. install must
 * run before the screen starts the camera.
 */
package com.talvevo.carsaleassistant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Stand-in for the system's media provider, which Robolectric lacks, and for a camera app. Starting the camera
 * with a file:// output makes Android scan that file (the app targets an SDK below 30): the scan is answered with a
 * content address naming the file, and opening that address opens the file.
 */
public class CameraStandIn extends ContentProvider {
    /** Width of the photo the camera takes. */
    public static final int WIDTH = 36;

    /** Registers the stand-in as the media provider. */
    public static void install() {
        // Without this registration the resolver has no provider for the media authority, and
        // opening the camera output fails.
        Robolectric.setupContentProvider(CameraStandIn.class, MediaStore.AUTHORITY);
    }

    /** Answers the camera intent the activity started last: writes a JPEG to its output and returns RESULT_OK. */
    public static void takePhoto(Activity activity) throws IOException {
        // Takes the latest started-for-result intent off Robolectric's queue, so each takePhoto
        // needs its own camera start before it.
        IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Closing a ParcelFileDescriptor needs java.io opened to Robolectric, which this build does not do; the
        // stream on its descriptor closes the file itself.
        ParcelFileDescriptor file = activity.getContentResolver().openFileDescriptor(output, "w");
        try (OutputStream out = new FileOutputStream(file.getFileDescriptor())) {
            // A 36 by 24 RGB image; tests compare decoded widths against WIDTH to prove that the
            // bitmap shown and the one uploaded both come from this file.
            ImageIO.write(new BufferedImage(WIDTH, 24, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        // The result carries no data, so the app has to find the photo at the output address it
        // chose itself.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Runs the work that receiving the result posts to the main looper, so the photo is in
        // place before takePhoto returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, new Uri.Builder().scheme("content").authority(MediaStore.AUTHORITY)
                .path(arg).build());
        return out;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // parseMode turns "w" into write, create and truncate flags. A file that is missing when
        // opened for reading raises FileNotFoundException.
        return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public boolean onCreate() {
        // Reports a successful start so the provider can be set up.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The remaining operations do nothing: queries return no cursor, and deletes and updates
        // report 0 rows.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
