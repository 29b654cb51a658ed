/*
 * Checks whether a path exists and closes streams while ignoring null and close failures.
 */
package com.talvevo.carsaleassistant.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtils {

	/** True when a file or folder exists at path; false for null or "". */
	public static boolean existsPath(String path) {
		return path != null && path.length() > 0 && new File(path).exists();
	}

	/** Closes the stream, ignoring null and any IOException. */
	public static void closeQuietly(Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			// An IOException from close is swallowed, so callers in finally blocks cannot lose an
			// earlier exception to it.
			closeable.close();
		} catch (IOException e) {
			// ignored
		}
	}
}
