/*
 * Sets up the process-wide Universal Image Loader with an unlimited disk cache in a chosen folder,
 * and builds per-view display options that show one drawable while loading, for an empty URI and
 * on failure. initImageLoader must run once before images are displayed; the options from
 * createDisplayOptions are passed to individual display calls.
 */
package com.talvevo.carsaleassistant.utils;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

/**
 * 图片加载（Universal Image Loader）配置
 */
public class ImageLoaderUtils {

	/**
	 * Sets up the shared ImageLoader with its disk cache in cacheDir. Must run before any
	 * displayImage call; later calls are ignored by ImageLoader.
	 */
	public static void initImageLoader(Context context, String cacheDir) {
		File dir = new File(cacheDir);
		if (!dir.exists()) {
			// mkdirs also creates missing parent folders; its boolean result is not checked.
			dir.mkdirs();
		}
		// The application context is passed so that the process-wide loader keeps no reference to
		// an activity.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
				.diskCache(new UnlimitedDiskCache(dir))
				.defaultDisplayImageOptions(new DisplayImageOptions.Builder()
						.cacheInMemory(true).cacheOnDisk(true).build())
				.build();
		ImageLoader.getInstance().init(config);
	}

	/** Shows drawableRes while loading, for an empty URI and on failure; caches in memory and on disk. */
	public static DisplayImageOptions createDisplayOptions(int drawableRes) {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(drawableRes)
				.showImageForEmptyUri(drawableRes)
				.showImageOnFail(drawableRes)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}
}
