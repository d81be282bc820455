/*
 * Checks DateUtils conversions between calendars and the app's time and date strings, and what it
 * returns for null or unparsable input.
 */
package com.symerex.raye7fen.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void commuteTimesParseAsTodayAndFormatBothWays() {
        // A bare HH:mm time is expected to land on today's date, as the day-of-year check shows.
        Calendar time = DateUtils.parseTime("08:30");
        Calendar now = Calendar.getInstance();
        assertEquals(8, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, time.get(Calendar.MINUTE));
        assertEquals(now.get(Calendar.DAY_OF_YEAR), time.get(Calendar.DAY_OF_YEAR));
        // The same 08:30 formats as 12-hour 8:30 AM for display and stays zero-padded 24-hour for
        // the server.
        assertEquals("8:30 AM", DateUtils.formatTime(time));
        assertEquals("08:30", DateUtils.toServerTime(time));
        time.set(Calendar.HOUR_OF_DAY, 17);
        assertEquals("5:30 PM", DateUtils.toDisplayTime(time));
    }

    @Test
    public void aDisplayedTimeReadsBackAsTheSameTime() {
        // The matched-passengers list formats a slot that is already in display form.
        assertEquals("5:30 PM", DateUtils.formatTime(DateUtils.formatTime("17:30")));
    }

    @Test
    public void serverDateTimesRoundTrip() {
        Calendar calendar = DateUtils.toCalendar("2019-05-12T07:45:00.000+0000");
        // The string carries a +0000 offset, so the fields are read in UTC to get 07:45 whatever
        // the machine's zone.
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals(2019, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, calendar.get(Calendar.MONTH));
        assertEquals(7, calendar.get(Calendar.HOUR_OF_DAY));
        // Formatting the millis and parsing them back must give the same instant.
        assertEquals(calendar.getTimeInMillis(),
                DateUtils.toCalendar(DateUtils.formatTimestamp(calendar.getTimeInMillis())).getTimeInMillis());
        // Only the date part is shown, and 2019-05-12 was a Sunday.
        assertEquals("Sunday, 12 May", DateUtils.formatDate(DateUtils.parseDate("2019-05-12T10:00:00.000+0000")));
    }

    @Test
    public void badTimesGiveNullOrFail() {
        assertNull(DateUtils.getCalendar(null));
        assertNull(DateUtils.parseTime("soon"));
        // The cast picks the String overload, which gives an empty string for null rather than
        // throwing.
        assertEquals("", DateUtils.formatTime((String) null));
        try {
            DateUtils.toCalendar("soon");
            throw new AssertionError("no exception");
        } catch (IllegalArgumentException expected) {
        }
    }
}
