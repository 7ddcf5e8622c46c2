package com.quanovik.bsgjj.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Utils {

	/** "yyyy-MM-dd HH:mm:ss" to a Calendar; now when it cannot be read. */
	public static Calendar strToCalendar(String str) {
		// Starts at now, so an unreadable string yields the current time.
		Calendar cal = Calendar.getInstance();
		try {
			cal.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return cal;
	}

	/** Days from the date's day to today: 0 today, 1 yesterday; -1 when it cannot be read. */
	private static long daysAgo(String date) {
		try {
			Calendar day = Calendar.getInstance();
			// Only the first ten characters are parsed, so any time part is ignored. A shorter
			// string throws and gives -1.
			day.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date.substring(0, 10)));
			Calendar today = Calendar.getInstance();
			// Both sides are day starts, so the difference is whole days apart from
			// daylight-saving shifts.
			today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
			today.set(Calendar.MILLISECOND, 0);
			// Rounding absorbs a daylight-saving hour, e.g. 23 hours counts as 1 day. Future dates
			// come out negative.
			return Math.round((today.getTimeInMillis() - day.getTimeInMillis()) / 86400000.0);
		} catch (Exception e) {
			return -1;
		}
	}

	public static boolean compareCurentDate(String date) {
		return daysAgo(date) == 0;
	}

	public static boolean compareYesterDayDate(String date) {
		return daysAgo(date) == 1;
	}

	/** True for a day within the last seven days. */
	public static boolean compareCurentSevenDayDate(String date) {
		long days = daysAgo(date);
		// 0 to 6 means today and the six days before.
		return days >= 0 && days < 7;
	}

	/** "yyyy-MM-dd" to its weekday, e.g. 星期一. */
	public static String getWeekday(String date) throws ParseException {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes from 星期日.
		return new String[] { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" }[cal.get(Calendar.DAY_OF_WEEK) - 1];
	}
}
