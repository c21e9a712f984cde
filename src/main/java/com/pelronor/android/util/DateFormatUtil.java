/*
 * Formats a date with the caller's SimpleDateFormat pattern and Locale.CHINA, creating a new
 * formatter on each call.
 */
package com.pelronor.android.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具
 */
public class DateFormatUtil {
	/**
	 * 按给定格式格式化日期
	 * @param date 日期
	 * @param pattern 格式，例如 yyyy-MM
	 */
	public static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}
}
