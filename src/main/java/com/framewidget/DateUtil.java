package com.framewidget;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/** true when the first date is before the second (both as text in the pattern). */
	public static boolean compareDate(String first, String second, String pattern) {
		try {
			SimpleDateFormat f = new SimpleDateFormat(pattern);
			return f.parse(first).before(f.parse(second));
		} catch (ParseException e) {
			return false;
		}
	}
}
