package com.vellator.built.utilities;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;

/**
 * Log output of the client; debug and info lines only while Config.debug is on.
 */
public final class Logger {

	public Logger() {
	}

	public static void d(String tag, String message) {
		if (Config.debug) {
			Log.d(tag, String.valueOf(message));
		}
	}

	public static void debug(String tag, String message) {
		d(tag, message);
	}

	public static void info(String tag, String message) {
		if (Config.debug) {
			Log.i(tag, String.valueOf(message));
		}
	}

	public static void error(String tag, String message) {
		Log.e(tag, String.valueOf(message));
	}

	/**
	 * Reads a file holding a JSON array; null when the file is missing or not an array.
	 */
	public static JSONArray readJsonArray(File file) {
		if (file == null || !file.exists()) {
			return null;
		}
		try {
			InputStreamReader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
			StringBuilder text = new StringBuilder();
			char[] buffer = new char[4096];
			for (int n; (n = reader.read(buffer)) > 0;) {
				text.append(buffer, 0, n);
			}
			reader.close();
			return new JSONArray(text.toString());
		} catch (Exception e) {
			error("Logger", e.toString());
			return null;
		}
	}
}
