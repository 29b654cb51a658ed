package com.talvevo.carsaleassistant.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 预览用位图加载
 */
public class BitmapLoader {

	/** Pictures are subsampled to at most this many pixels on each side for preview. */
	private static final int MAX_PREVIEW_SIZE = 1280;

	/** Null when the file is missing or not an image. */
	public static Bitmap loadBitmap(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		while (options.outWidth / sample > MAX_PREVIEW_SIZE || options.outHeight / sample > MAX_PREVIEW_SIZE) {
			sample *= 2;
		}
		options.inSampleSize = sample;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}
}
