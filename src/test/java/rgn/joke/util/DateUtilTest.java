/*
 * Checks DateUtil's formatting and comparison helpers with fixed local times built by at and
 * relative times built by ago. Fixed times pin exact strings. Relative offsets sit well inside
 * each band, so the few milliseconds a test takes cannot push a value across a boundary.
 */
package rgn.joke.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Times are built in the default time zone, or relative to now, so any zone gives the same results.
 */
@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

	private static final long MIN = 60 * 1000L;
	private static final long HOUR = 60 * MIN;
	private static final long DAY = 24 * HOUR;

	/**
	 * clear() zeroes the milliseconds and other unset fields. The month is shifted because
	 * Calendar counts from 0, so at(2020, 3, 1, ...) is March 1.
	 */
	private static long at(int year, int month, int day, int hour, int minute, int second) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, day, hour, minute, second);
		return c.getTimeInMillis();
	}

	/**
	 * A negative argument gives a time in the future, used to see how the bands treat times after
	 * now.
	 */
	private static long ago(long millis) {
		return System.currentTimeMillis() - millis;
	}

	@Test
	public void formatDateIsFourteenDigitsOfNow() throws Exception {
		String s = DateUtil.getFormatDate();
		assertTrue(s, s.matches("\\d{14}"));
		long parsed = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).parse(s).getTime();
		// The string keeps only whole seconds, so the parsed time trails now by under a second;
		// five seconds allows for a slow run.
		assertTrue(Math.abs(System.currentTimeMillis() - parsed) < 5000);
	}

	@Test
	public void compareTimeOrdersByHourMinuteSecond() {
		assertEquals(1, DateUtil.compareTime(at(2020, 3, 1, 11, 0, 0), at(2020, 3, 1, 10, 59, 59)));
		assertEquals(-1, DateUtil.compareTime(at(2020, 3, 1, 10, 20, 30), at(2020, 3, 1, 10, 21, 0)));
		assertEquals(-1, DateUtil.compareTime(at(2020, 3, 1, 10, 20, 30), at(2020, 3, 1, 10, 20, 31)));
		// An extra 400 ms still compares equal, so milliseconds are ignored and only hour, minute
		// and second count.
		assertEquals(0, DateUtil.compareTime(at(2020, 3, 1, 10, 20, 30), at(2020, 3, 1, 10, 20, 30) + 400));
	}

	@Test
	public void sameDateNeedsYearMonthAndDay() {
		// One second after midnight and one second before the next midnight still share a date.
		assertTrue(DateUtil.isSameDate(at(2020, 3, 1, 0, 0, 1), at(2020, 3, 1, 23, 59, 59)));
		assertFalse(DateUtil.isSameDate(at(2020, 3, 1, 12, 0, 0), at(2020, 4, 1, 12, 0, 0)));
		assertFalse(DateUtil.isSameDate(at(2020, 3, 1, 12, 0, 0), at(2021, 3, 1, 12, 0, 0)));
		assertFalse(DateUtil.isSameDate(at(2020, 3, 1, 12, 0, 0), at(2020, 3, 2, 12, 0, 0)));
	}

	@Test
	public void parserFormats() {
		long t = at(2013, 5, 20, 11, 10, 0);
		assertEquals("2013-05-20 11:10", DateUtil.parserTimeFull(t));
		assertEquals("2013-05-20", DateUtil.parserTimeYMD(t));
		assertEquals("05月20日", DateUtil.parserTimeMMDD(t));
		assertEquals("2013", DateUtil.parserTimeYear(t));
		assertEquals("11小时", DateUtil.parserTimeHour(t));
		assertEquals("11:10", DateUtil.parserTimeHHMM(t));
	}

	@Test
	public void distanceTimeBands() {
		// Each offset adds an hour past the whole-day mark to stay off the edge: 7 days still
		// reads as days ago, while 8 switches to a month-day date.
		assertEquals("3天前", DateUtil.getDistanceTime(ago(3 * DAY + HOUR)));
		assertEquals("7天前", DateUtil.getDistanceTime(ago(7 * DAY + HOUR)));
		long eightDays = ago(8 * DAY + HOUR);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(eightDays);
		// The expected text comes from the same instant in the default zone, so it matches
		// whatever zone the test runs in.
		assertEquals(String.format(Locale.ROOT, "%02d月%02d日", c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)),
				DateUtil.getDistanceTime(eightDays));
		long threeHours = ago(3 * HOUR + 5 * MIN);
		c.setTimeInMillis(threeHours);
		assertEquals(String.format(Locale.ROOT, "%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)),
				DateUtil.getDistanceTime(threeHours));
		assertEquals("5分钟前", DateUtil.getDistanceTime(ago(5 * MIN + 10000)));
		assertEquals("1分钟内", DateUtil.getDistanceTime(ago(30000)));
		// A time an hour in the future falls into the shortest band, within one minute.
		assertEquals("1分钟内", DateUtil.getDistanceTime(ago(-HOUR)));
	}

	@Test
	public void distanceTimeForButtonBands() {
		assertEquals("2天", DateUtil.getDistanceTimeForButton(ago(2 * DAY + 3 * HOUR)));
		assertEquals("5小时", DateUtil.getDistanceTimeForButton(ago(5 * HOUR + 10 * MIN)));
		assertEquals("1小时", DateUtil.getDistanceTimeForButton(ago(10 * MIN)));
		// Under an hour, and a time in the future, both read as one hour.
		assertEquals("1小时", DateUtil.getDistanceTimeForButton(ago(-HOUR)));
	}

	@Test
	public void overOneDayOnlyAtFullDay() {
		// Just under a day is not over; one second past a full day is.
		assertFalse(DateUtil.isOverOneDay(ago(DAY - MIN)));
		assertTrue(DateUtil.isOverOneDay(ago(DAY + 1000)));
	}

	@Test
	public void hourTimeIsRemainderAfterWholeDays() {
		assertEquals(5, DateUtil.getHourTime(ago(5 * HOUR + MIN)));
		// A day and six hours gives 6: the whole day is dropped and only the hours past it count.
		assertEquals(6, DateUtil.getHourTime(ago(DAY + 6 * HOUR + MIN)));
		assertEquals(1, DateUtil.getHourTime(ago(2 * DAY + MIN)));
	}
}
