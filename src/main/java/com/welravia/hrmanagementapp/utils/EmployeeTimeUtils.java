/*
 * Formats worked time and employee-facing dates. Durations between two epoch-millisecond stamps
 * become "HH:mm" or "N hrs M mins" text, and single stamps become clock times, day numbers or
 * Spanish weekday names. A zero timestamp counts as unset and gives "00:00" in getWorkingHour,
 * getTimeInHHmm and getTimeInHHmma, while getWorkingHour measures a period with no end up to the
 * current time. The clock formats are delegated to DateTimeUtils; the other methods build a
 * SimpleDateFormat on each call, in the device's default zone.
 */
package com.welravia.hrmanagementapp.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class EmployeeTimeUtils {

    /**
     * A start of 0 means no start was recorded, so it shows "00:00". An end of 0 means still
     * open, so it measures up to now.
     */
    public static String getWorkingHour(long start, long end) {
        if (start != 0) {
            if (end == 0) {
                return calculateWorkingHour(start, System.currentTimeMillis());

            } else {
                return calculateWorkingHour(start, end);
            }
        } else {
            return "00:00";
        }
    }

    /**
     * Splits the difference into whole hours, then whole minutes of the remainder, dropping
     * seconds: 9,000,000 ms gives 2 h and 30 min, printed "02:30". Hours are padded only below
     * ten, so 125 hours prints "125:00".
     */
    public static String calculateWorkingHour(long start, long end) {

        long different = end - start;
        long elapsedHours = TimeUnit.MILLISECONDS.toHours(different);
        long hoursInMilli = elapsedHours * 60 * 60 * 1000;
        different = different - hoursInMilli;
        long elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(different);
        long minutesInMilli = elapsedMinutes * 60 * 1000;
        different = different - minutesInMilli;
        String hours = elapsedHours < 10 ? "0" + elapsedHours + ":" : elapsedHours + ":";
        String minutes = elapsedMinutes < 10 ? "0" + elapsedMinutes : "" + elapsedMinutes;
        return hours + minutes;
    }

    public static String getTimeInHHmm(long timeStamp) {
        // Zero means no stamp, so a placeholder is shown instead of formatting the start of the
        // epoch.
        if (timeStamp == 0L) {
            return "00:00";
        }
        return DateTimeUtils.getTimeInHHmmFromDate(timeStamp);
    }

    public static String getTimeInHHmma(long timeStamp) {
        if (timeStamp == 0L) {
            return "00:00";
        }

        return DateTimeUtils.getTimeInHHmmaFromDate(timeStamp);
    }

    public static String getDate(long timeStamp) {

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp);

        DateFormat day = new SimpleDateFormat("dd");
        return day.format(cal.getTime());
    }

    public static String getDayName(long timeStamp) {

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp);

        // Abbreviated weekday name in Spanish, whatever the device language.
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", new Locale("es", "ES"));
        return dayFormat.format(cal.getTime());
    }

    //========= date time format =======//
    public static long getDateTimeInMillis(String date) {

        SimpleDateFormat original = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        try {
            Date parsedDate = original.parse(date);
            return parsedDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis();
    }

    public static String calculateWorkingTime(long start, long end) {

        long different = end - start;
        long elapsedHours = TimeUnit.MILLISECONDS.toHours(different);
        long hoursInMilli = elapsedHours * 60 * 60 * 1000;
        different = different - hoursInMilli;
        long elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(different);
        long minutesInMilli = elapsedMinutes * 60 * 1000;
        different = different - minutesInMilli;
        // Same split as calculateWorkingHour but with no padding: 9,000,000 ms gives "2 hrs 30
        // mins".
        String hours = elapsedHours < 10 ? elapsedHours + " hrs " : elapsedHours + " hrs ";
        String minutes = elapsedMinutes < 10 ? elapsedMinutes + " mins" : elapsedMinutes + " mins";
        return hours + minutes;
    }

    public static String getWorkingTimeBySplit(String time) {
        // Expects at least one colon, as in "02:30", which becomes "02 hrs 30 mins". Text with no
        // colon makes worktime[1] throw ArrayIndexOutOfBoundsException.
        String[] worktime = time.split(":");
        String hours = worktime[0];
        String minute = worktime[1];
        String hours1 = hours + " hrs ";
        String minute1 =  minute + " mins";
        return hours1 + minute1;
    }

    public static String getCurrentMonth() {
        // Two-digit month, from "01" to "12".
        DateFormat dateFormat = new SimpleDateFormat("MM");
        Date date = new Date();
        return dateFormat.format(date);
    }

    public static String getCurrentYear() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy");
        Date date = new Date();
        return dateFormat.format(date);
    }

}
