/*
 * Turns a camera capture or a gallery pick into an upright bitmap and saves it to the shared
 * TempPicture path. openCamera and openGallery start activities with request codes 201 and 200.
 * When the result returns, loadCapturedPhoto or loadBitmapFromUri decodes the image under a
 * 720-pixel limit in BitmapUtils, reads the EXIF orientation, rotates the bitmap when needed and
 * overwrites the temp file with the result.
 */
package com.talvevo.carsaleassistant.ui.feedback.media;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.application.AppEnvironment;
import com.talvevo.carsaleassistant.utils.BitmapLoader;
import com.talvevo.carsaleassistant.utils.BitmapUtils;
import com.talvevo.carsaleassistant.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class PictureHelper {
	
	/**
	 * Passed to BitmapUtils.setMaxSize as both the width and the height before each decode.
	 */
	private static final int MAX_SIZE = 720;
	
	/**
	 * Maps the EXIF orientation tag to clockwise degrees: ROTATE_90 gives 90, ROTATE_180 gives 180
	 * and ROTATE_270 gives 270. A null or empty path, a missing tag, any flip or transpose value,
	 * or an IOException during reading gives 0.
	 */
	public static int getRotationDegrees(String imagePath) {
		int rotationDegrees = 0;
		if(!TextUtils.isEmpty(imagePath)) {
			try {
				ExifInterface exifInterface = new ExifInterface(imagePath);
				int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
				switch(orientation) {
					case ExifInterface.ORIENTATION_ROTATE_90:
						rotationDegrees = 90;
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						rotationDegrees = 180;
						break;
					case ExifInterface.ORIENTATION_ROTATE_270:
						rotationDegrees = 270;
						break;
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return rotationDegrees;
	}
	
	/**
	 * Reads the camera output from the temp path, rotates it upright and writes it back to the
	 * same path, so later reads of that file get the corrected image.
	 */
	public static Bitmap loadCapturedPhoto() {
		BitmapUtils.setMaxSize(MAX_SIZE, MAX_SIZE);
		Bitmap bitmap = BitmapUtils.decodeFile(TempPicture.tempPicturePath);
		int rotationDegrees = getRotationDegrees(TempPicture.tempPicturePath);
		if (rotationDegrees != 0) {
			bitmap = rotateBitmap(rotationDegrees, bitmap);
		}
		AppEnvironment.getTempDir();
		BitmapUtils.saveBitmap(bitmap, TempPicture.tempPicturePath);
		BitmapUtils.resetMaxSize();
		return bitmap;
	}
	
	/**
	 * Builds a filtered, rotated copy and then recycles source, so callers must use only the
	 * returned bitmap.
	 */
	public static Bitmap rotateBitmap(int rotationDegrees, Bitmap source) {
		Matrix matrix = new Matrix();
		matrix.postRotate(rotationDegrees);
		Bitmap rotateBitmap = Bitmap.createBitmap(source, 0, 0,source.getWidth(), source.getHeight(), matrix, true);
		recycleBitmap(source);
		return rotateBitmap;
	}
	
	/**
	 * Decodes from the content stream but reads EXIF through a file path from getFilePathFromUri,
	 * because getRotationDegrees takes a path. When no path resolves, no rotation is applied.
	 */
	public static Bitmap loadBitmapFromUri(Context context, Uri imageFileUri) {
		BitmapUtils.setMaxSize(MAX_SIZE, MAX_SIZE);
		Bitmap bitmap = null;
    	InputStream is = null;
    	try {
    		is = context.getContentResolver().openInputStream(imageFileUri);
    		String imagePath = getFilePathFromUri(context, imageFileUri);
    		bitmap = BitmapUtils.decodeStream(is);
    		int rotationDegrees = getRotationDegrees(imagePath);
    		if (rotationDegrees != 0) {
    			bitmap = rotateBitmap(rotationDegrees, bitmap);
    		}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			FileUtils.closeQuietly(is);
		}
    	AppEnvironment.getTempDir();
    	BitmapUtils.saveBitmap(bitmap, TempPicture.tempPicturePath);
    	BitmapUtils.resetMaxSize();
    	return bitmap;
	}
	
	public static void openGallery(Activity activity) {
		Intent picture = new Intent(Intent.ACTION_GET_CONTENT);
        picture.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // request code for picking a picture from the gallery
        activity.startActivityForResult(picture, 200);
	}
	
	public static void openCamera(Activity activity, String capturePicturePath) {
		Uri uriForFile = Uri.fromFile(new File(capturePicturePath));
		Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		camera.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
		// request code for taking a picture with the camera
		activity.startActivityForResult(camera, 201);
	}
	
	/**
	 * The dialog is shown before its image is set. If the file is missing, the preview stays
	 * empty. A touch outside the dialog dismisses it.
	 */
	public static void showPreviewDialog(Context context, String picturePath) {
		View previewView = View.inflate(context, R.layout.layout_preview_dialog, null);
		AlertDialog dialog = new AlertDialog.Builder(context).setView(previewView).create();
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);
		ImageView pictureView = (ImageView) previewView.findViewById(R.id.preview_picture);
		if (new File(picturePath).exists()) {
			pictureView.setImageBitmap(BitmapLoader.loadBitmap(picturePath));
		}
	}
	
	/**
	 * Skips null bitmaps and bitmaps that are already recycled, so repeated calls on the same
	 * bitmap are harmless.
	 */
	public static void recycleBitmap(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}
	
	/**
	 * Returns the path directly for file URIs and URIs with no scheme. For content URIs it reads
	 * the MediaStore DATA column of the first row. A null URI, any other scheme, an empty cursor
	 * or a missing column gives null.
	 */
	public static String getFilePathFromUri(Context context, Uri uri) {
		String filePath = null;
		if (uri != null) {
			String scheme = uri.getScheme();
			if (scheme == null) {
				filePath = uri.getPath();
			} else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
				filePath = uri.getPath();
			} else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
				Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
						if (columnIndex > -1) {
							filePath = cursor.getString(columnIndex);
						}
					}
					cursor.close();
				}
			}
		}
		return filePath;
	}
}
