/*
 * Formats millisecond timestamps as text in the default time zone. Each call builds its own
 * SimpleDateFormat, so callers share no formatter.
 */
package com.cm.wechatgroup.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	public static String formatDate(String time) {
		SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
		// time must be a decimal count of milliseconds; any other text throws
		// NumberFormatException.
		return sdf.format(new Date(Long.parseLong(time)));
	}

	public static String longTimeToDate(long dateTime, String pattern) {
		// Integer division drops the milliseconds: 1234567 becomes 1234000 before formatting.
		long theTime = dateTime / 1000;
		theTime = theTime * 1000;
		Date date = new Date(theTime);
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(date);
	}
}
