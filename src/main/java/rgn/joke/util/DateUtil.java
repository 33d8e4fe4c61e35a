/*
 * Formats millisecond timestamps as strings with SimpleDateFormat and compares them with Calendar,
 * in the device's default time zone. The distance methods take now minus the given time, split it
 * into whole days, hours and minutes by integer division, then pick a label or count from the
 * largest non-zero unit. Each call builds its own formatter and calendars, so no state is shared
 * between calls.
 */
package rgn.joke.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	public static String getFormatDate() {
		Date now = new Date();
		// Gives 14 digits, from year down to second, with the hour on a 24-hour clock.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

		return sdf.format(now);
	}

	/**
	 * 用来判断时间的前后顺序
	 * 
	 * 结果返回0时，两个时间相等 结果返回1时，firstTime大 结果返回-1时，lastTime大
	 * 
	 * @param firstTime
	 * @param lastTime
	 * @return
	 */
	public static int compareTime(long firstTime, long lastTime) {
		// Only the time of day counts and the dates are ignored; for example, 23:00 on one day
		// against 01:00 on the next returns 1.
		Calendar firstCalendar = Calendar.getInstance();
		firstCalendar.setTimeInMillis(firstTime);

		Calendar lastCalendar = Calendar.getInstance();
		lastCalendar.setTimeInMillis(lastTime);

		int firstHour = firstCalendar.get(Calendar.HOUR_OF_DAY);
		int lastHour = lastCalendar.get(Calendar.HOUR_OF_DAY);

		if (firstHour > lastHour) {
			return 1;
		}

		if (firstHour < lastHour) {
			return -1;
		}

		int firstMinute = firstCalendar.get(Calendar.MINUTE);
		int lastMinute = lastCalendar.get(Calendar.MINUTE);

		if (firstMinute > lastMinute) {
			return 1;
		}

		if (firstMinute < lastMinute) {
			return -1;
		}

		int firstSecond = firstCalendar.get(Calendar.SECOND);
		int lastSecond = lastCalendar.get(Calendar.SECOND);

		if (firstSecond > lastSecond) {
			return 1;
		}

		if (firstSecond < lastSecond) {
			return -1;
		}

		return 0;
	}

	/**
	 * 判断两个日期是否为同一天，时间毫秒值，判断年月日是否相同
	 * 
	 * @param date1
	 * @param date2
	 * @return
	 */
	public static boolean isSameDate(long date1, long date2) {
		// Compares calendar year, month and day in the default time zone, so two times a minute
		// apart across midnight give false.
		Calendar firstCalendar = Calendar.getInstance();
		firstCalendar.setTimeInMillis(date1);

		Calendar lastCalendar = Calendar.getInstance();
		lastCalendar.setTimeInMillis(date2);

		boolean isSame = true;
		if (firstCalendar.get(Calendar.YEAR) != lastCalendar.get(Calendar.YEAR)) {
			isSame = false;
		}

		if (firstCalendar.get(Calendar.MONTH) != lastCalendar.get(Calendar.MONTH)) {
			isSame = false;
		}

		if (firstCalendar.get(Calendar.DAY_OF_MONTH) != lastCalendar.get(Calendar.DAY_OF_MONTH)) {
			isSame = false;
		}

		return isSame;
	}

	/**
	 * 将long格式时间转换成字符串 格式实例 2013-05-20 11:10
	 * 
	 * @param time
	 * @return
	 */
	public static String parserTimeFull(long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
		Date date = new Date(time);
		return formatter.format(date);
	}

	/**
	 * 将long格式时间转换成字符串 格式实例 2013-05-20
	 * 
	 * @param time
	 * @return
	 */
	public static String parserTimeYMD(long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		Date date = new Date(time);
		return formatter.format(date);
	}

	/**
	 * 将long格式时间转换成字符串 格式实例 03月15日
	 * 
	 * @param time
	 * @return
	 */
	public static String parserTimeMMDD(long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日", Locale.getDefault());
		Date date = new Date(time);
		return formatter.format(date);
	}

	/**
	 * 将long格式时间转换成字符串 格式实例 2013
	 * 
	 * @param time
	 * @return
	 */
	public static String parserTimeYear(long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy", Locale.getDefault());
		Date date = new Date(time);
		return formatter.format(date);
	}
	/**
	 * 将long格式时间转换成字符串 格式 HH小时
	 * 
	 * @param time
	 * @return
	 */
	public static String parserTimeHour(long time) {
		// Formats the hour of day of time, for example "09小时", not a duration.
		SimpleDateFormat formatter = new SimpleDateFormat("HH小时", Locale.getDefault());
		Date date = new Date(time);
		return formatter.format(date);
	}

	/**
	 * 将long格式时间转换成00:00格式字符串 格式 HH:mm
	 * 
	 * @param time
	 * @return
	 */
	public static String parserTimeHHMM(long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
		Date date = new Date(time);
		return formatter.format(date);
	}

	/**
	 * 获得当前时间与目标时间差 时 分 秒
	 * 
	 * @param date1
	 * @return
	 */
	public static String getDistanceTime(long date1) {
		Date one = new Date(date1);
		Date two = new Date(System.currentTimeMillis());
		long time1 = one.getTime();
		long time2 = two.getTime();
		long diff = time2 - time1;// 时间差即持续时间
		// Splits diff into whole days, then the remaining hours and minutes. For example,
		// 90,061,000 ms is 1 day, 1 hour and 1 minute.
		long day = diff / (24 * 60 * 60 * 1000);
		long hour = (diff / (60 * 60 * 1000) - day * 24);
		long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);

		// For example, a 3-day gap gives "3天前", 10 days gives date1 as month and day, 5 hours
		// gives date1 as HH:mm, and 20 minutes gives "20分钟前". A future time makes every unit zero
		// or negative and falls through to "1分钟内".
		if (day > 0) {
			if (day <= 7) {
				return day + "天前";
			} else if (day > 7) {
				return parserTimeMMDD(date1);
			}
		} else if (hour > 0) {
			if (hour < 24) {
				return parserTimeHHMM(date1);
			}
		} else if (min > 0) {
			return min + "分钟前";
		}
		return "1分钟内";
	}
	/**
	 * 获得当前时间与目标时间差 时 分 秒
	 * 
	 * @param date1
	 * @return
	 */
	public static String getDistanceTimeForButton(long date1) {
		Date one = new Date(date1);
		Date two = new Date(System.currentTimeMillis());
		long time1 = one.getTime();
		long time2 = two.getTime();
		long diff = time2 - time1;// 时间差即持续时间
		// Anything under one hour, including future times, reads "1小时"; 30 hours reads "1天", since
		// only whole days are reported once one is reached.
		long day = diff / (24 * 60 * 60 * 1000);
		long hour = (diff / (60 * 60 * 1000) - day * 24);
		if (day > 0) {
			return day + "天";
		}else if (hour > 0) {
			return hour + "小时";
		}else{
			return "1小时";
		}
	}

	/**
	 * 获得当前时间与目标时间差 是否超过24H
	 * 
	 * @param date1
	 * @return
	 */
	public static boolean isOverOneDay(long date1) {
		long time1 = date1;
		long time2 = System.currentTimeMillis();
		long diff = time2 - time1;// 时间差即持续时间
		// Integer division truncates, so 23 h 59 min gives 0 and false; the result becomes true at
		// exactly 24 h.
		diff = diff / (24 * 60 * 60 * 1000);
		if (diff >= 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 时常多少小时
	 * 
	 * @param date1
	 * @return
	 */
	public static int getHourTime(long date1) {
		Date one = new Date(date1);
		Date two = new Date(System.currentTimeMillis());
		long time1 = one.getTime();
		long time2 = two.getTime();
		long diff = time2 - time1;// 时间差即持续时间
		long day = diff / (24 * 60 * 60 * 1000);
		// hour is the remainder after whole days, so 26 h gives 2, not 26; a result of 0 hours is
		// raised to 1.
		long hour = (diff / (60 * 60 * 1000) - day * 24);

		int diffH;
		if (hour > 0) {
			diffH = (int) hour;
		} else {
			diffH = 1;
		}
		return diffH;
	}
}
