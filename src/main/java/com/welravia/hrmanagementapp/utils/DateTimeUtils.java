/*
 * Static helpers that build date and time strings for display: the current date and time in
 * several patterns, a date some days back, and conversions from epoch milliseconds or server
 * timestamps. Server timestamps of the form yyyy-MM-dd'T'HH:mm:ss with a fraction and a trailing Z
 * are read as UTC. They are then either formatted or passed to getTimeAccToCurrent, which picks
 * relative text for recent moments. Unless a locale is given, the patterns use the device's
 * default zone and locale, so the same instant can print differently on different devices.
 */
package com.welravia.hrmanagementapp.utils;

import android.util.Log;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {

    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
        SimpleDateFormat sm = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Log.e("check current time", new Gson().toJson(sm.format(calendar.getTime())));
        return sm.format(calendar.getTime());
    }

    public static String getCurrentDateInDDDMMMDD() {
        // Uses a Spanish locale whatever the device language, so the full month name always prints
        // in Spanish.
        SimpleDateFormat format = new SimpleDateFormat("dd MMMM yyyy", new Locale("es", "ES"));
        Date myDate = new Date();

        return format.format(myDate);
    }

    public static String getCurrentTimeHHmm() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Date myDate = new Date();

        return format.format(myDate);
    }

    public static Long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * Calendar.add rolls over month and year boundaries, so days = 1 gives yesterday and days = 31
     * can land in an earlier month. A negative value moves forward instead.
     */
    public static String getDaysBefore(int days) {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
        calendar.add(Calendar.DATE, -days);
        SimpleDateFormat sm = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Log.e("check befor time", new Gson().toJson(sm.format(calendar.getTime())));
        return sm.format(calendar.getTime());
    }

    public static String getDateWithMonthName(String timeStamp) {
        // Keeps only the text before the first "T"; a string with no "T" is used whole. If that
        // part does not parse as yyyy-MM-dd, the raw date part is returned instead of "dd MMM".
        String date = timeStamp.split("T")[0];
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
        try {
            Log.e("check format ", outputFormat.format(inputFormat.parse(date)));
            return outputFormat.format(inputFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String parseTimeStampIntoSecMinuteHour(long time) {
        String time1 = getTimeAccToCurrent(time);

        return null;
    }

    /**
     * The input is read as UTC, with its fraction cut to milliseconds, then turned into relative
     * text by getTimeAccToCurrent. An unparseable input yields "".
     */
    public static String getTimeInSSDDMM(String timeStamp) {
        String timeZ = TimeZone.getDefault().getID();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");
            SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Trims the fraction to three digits because the S letters count milliseconds. Left
            // untrimmed, ".123456" would be read as 123456 ms and move the time about two minutes
            // later.
            Date date = simpleDateFormat.parse(timeStamp.replaceFirst("(\\.\\d{3})\\d+", "$1"));
            return getTimeAccToCurrent(date.getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The input is read as UTC, with its fraction cut to milliseconds, and formatted in the
     * device's zone as "hh:mm a, dd MMM, yyyy". On a parse failure it returns "".
     */
    public static String getTimeInDDMMMHHmma(String timeStamp) {
        String timeZ = TimeZone.getDefault().getID();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");
            SimpleDateFormat spf = new SimpleDateFormat("hh:mm a, dd MMM, yyyy");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = simpleDateFormat.parse(timeStamp.replaceFirst("(\\.\\d{3})\\d+", "$1"));

            return spf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Chooses the text by comparing calendar fields in the device's zone, not by elapsed time. The
     * same year and day of year gives seconds or a clock time, the same year alone gives "dd MMM",
     * and anything else gives "dd-MM-yyyy".
     */
    public static String getTimeAccToCurrent(long timeStamp) {

        Calendar now = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp);

        final int inYear = cal.get(Calendar.YEAR);
        final int inMonth = cal.get(Calendar.MONTH);
        final int inDay = cal.get(Calendar.DATE);

        DateFormat dayMonthFormat = new SimpleDateFormat("dd MMM");
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        DateFormat shortTime = new SimpleDateFormat("hh:mm a");

        // Same calendar day: seconds ago or time of day
        if (now.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)) {
            long diff = now.getTimeInMillis() - cal.getTimeInMillis();
            // Under one minute it prints whole seconds, truncated, so a diff of 42500 ms becomes
            // "42 sec ago". From one minute on it switches to the clock time in hh:mm a form.
            return (diff < 60000) ? diff / 1000 + " sec ago" : shortTime.format(cal.getTime());

        } else if (now.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
            return dayMonthFormat.format(cal.getTime());
        } else {
            return dateFormat.format(cal.getTime());
        }
    }

    /**
     * Uses a 24-hour HH clock in the default zone and locale.
     */
    public static String getTimeInDDMMMYYY(long timeStamp) {

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp);

        DateFormat format = new SimpleDateFormat("dd MMM yyyy HH:mm");
        return format.format(cal.getTime());
    }

    public static String getTimeInHHmmFromDate(long timeStamp) {

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp);

        DateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(cal.getTime());
    }

    /**
     * Unlike getTimeInHHmmFromDate, prints a 12-hour clock with an AM/PM marker.
     */
    public static String getTimeInHHmmaFromDate(long timeStamp) {

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp);
        DateFormat format = new SimpleDateFormat("hh:mm a");
        return format.format(cal.getTime());
    }
}
