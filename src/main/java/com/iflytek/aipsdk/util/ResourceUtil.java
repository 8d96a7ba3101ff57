package com.iflytek.aipsdk.util;

import android.content.Context;

import java.io.File;

/**
 * Turns an engine resource name into the path the engine reads it from.
 */
public class ResourceUtil {

	/** A resource shipped in the app's assets. */
	public static final int TYPE_ASSETS = 0;
	/** A resource in the app's files folder. */
	public static final int TYPE_FILES = 1;
	/** A resource given by its full path. */
	public static final int TYPE_PATH = 2;

	public static String generateResourcePath(Context context, int type, String path) {
		if (path == null) {
			// A null name gives "", whatever the type.
			return "";
		}
		switch (type) {
		case TYPE_ASSETS:
			// Assets have no file path, so the name is given as an android_asset URI.
			return "file:///android_asset/" + path;
		case TYPE_FILES:
			// The context is used only for this type.
			return new File(context.getFilesDir(), path).getAbsolutePath();
		default:
			// TYPE_PATH and any unknown type return the name unchanged.
			return path;
		}
	}
}
