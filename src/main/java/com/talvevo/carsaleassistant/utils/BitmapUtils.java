package com.talvevo.carsaleassistant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 位图解码与保存。setMaxSize limits the size of the following decodes (by whole-number
 * subsampling) until resetMaxSize.
 */
public class BitmapUtils {

	/** 0 means no limit. */
	private static int maxWidth = 0;
	private static int maxHeight = 0;

	public static void setMaxSize(int width, int height) {
		maxWidth = width;
		maxHeight = height;
	}

	public static void resetMaxSize() {
		maxWidth = 0;
		maxHeight = 0;
	}

	/** Null when the file is missing or not an image. */
	public static Bitmap decodeFile(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/** Reads the stream to its end; null when it cannot be read or is not an image. */
	public static Bitmap decodeStream(InputStream is) {
		if (is == null) {
			return null;
		}
		byte[] data;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int count;
			while ((count = is.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
			data = out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	public static Bitmap decodeResource(Context context, int resId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), resId, options);
		options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(context.getResources(), resId, options);
	}

	/**
	 * Writes the bitmap to path, as PNG when the path ends in ".png" and as JPEG otherwise. Returns
	 * false, writing nothing, for a null or recycled bitmap.
	 */
	public static boolean saveBitmap(Bitmap bitmap, String path) {
		if (bitmap == null || bitmap.isRecycled()) {
			return false;
		}
		Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
				? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(path);
			return bitmap.compress(format, 90, out);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			FileUtils.closeQuietly(out);
		}
	}

	/** The smallest power of two that brings the image within the limit; 1 without a limit. */
	private static int sampleSize(int width, int height) {
		int sample = 1;
		if (maxWidth > 0 && maxHeight > 0 && width > 0 && height > 0) {
			while (width / sample > maxWidth || height / sample > maxHeight) {
				sample *= 2;
			}
		}
		return sample;
	}
}
