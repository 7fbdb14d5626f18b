package com.vellator.built.utilities;

import android.os.Environment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date parsing of the client's UTC times, and the storage check used before picking files.
 */
public final class DateParser {

	public static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

	private DateParser() {
	}

	/**
	 * Parses a UTC time such as 2015-08-30T17:43:00.000Z (milliseconds optional); null when it is not one.
	 */
	public static Calendar parse(String date) {
		if (date == null) {
			return null;
		}
		try {
			return parse(date, ISO_FORMAT);
		} catch (ParseException e) {
			try {
				return parse(date, "yyyy-MM-dd'T'HH:mm:ss'Z'");
			} catch (ParseException e2) {
				return null;
			}
		}
	}

	/**
	 * Parses date with the given pattern; a pattern without a zone is read as UTC.
	 */
	public static Calendar parse(String date, String format) throws ParseException {
		SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
		parser.setTimeZone(TimeZone.getTimeZone("UTC"));
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		calendar.setTime(parser.parse(date));
		return calendar;
	}

	/**
	 * Formats a time as the client sends it: UTC with milliseconds.
	 */
	public static String format(Calendar calendar) {
		SimpleDateFormat formatter = new SimpleDateFormat(ISO_FORMAT, Locale.US);
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		return formatter.format(calendar.getTime());
	}

	/**
	 * True when external storage is mounted for reading and writing.
	 */
	public static boolean isStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
