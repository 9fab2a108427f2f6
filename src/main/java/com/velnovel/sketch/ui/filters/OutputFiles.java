/*
 * Builds the file paths the filter screens write to. Gallery JPGs and videos go into a
 * SketchArtMaker folder under the public Pictures directory. That folder is created on first use
 * and again whenever it no longer exists. Cache photos use one fixed name, so each new one
 * replaces the last.
 */
package com.velnovel.sketch.ui.filters;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class OutputFiles {
	// Directory where output files are written.
	public static File outputDir;

	// Creates the output directory under the public pictures directory.
	public static void createOutputDir() {
		File mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		if (mediaStorageDir == null) {
			// Falls back to the root of external storage when no public Pictures directory is
			// returned.
			mediaStorageDir = Environment.getExternalStorageDirectory();
		}
		outputDir = new File(mediaStorageDir, "SketchArtMaker");
		if (!outputDir.exists()) {
			outputDir.mkdirs();
		}
	}

	public static String newJpgPath() {
		// The directory is checked on every call, so a folder deleted while the app runs is made
		// again.
		if (outputDir == null || !outputDir.exists()) {
			createOutputDir();
		}
		// Names use the time in milliseconds, so two calls within the same millisecond get the
		// same path.
		String timeStamp = String.valueOf(System.currentTimeMillis());
		File file = new File(outputDir, "JPG_" + timeStamp + ".jpg");
		return file.getAbsolutePath();
	}

	public static String cachePhotoPath(Context context) {
		// One fixed name per app cache, overwritten by every save and style capture.
		return context.getCacheDir() + File.separator + "photo.jpg";
	}

	// Returns a new .mp4 path in the output directory.
	public static String newVideoPath() {
		if (outputDir == null || !outputDir.exists()) {
			createOutputDir();
		}
		String timeStamp = String.valueOf(System.currentTimeMillis());
		File file = new File(outputDir, "sketch" + timeStamp + ".mp4");
		return file.getAbsolutePath();
	}

	/**
	 * True only when external storage reports the mounted state.
	 */
	private boolean isStorageMounted() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}
		return false;
	}

}
