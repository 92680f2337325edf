/*
 * Converts between the app's FDate wrapper, epoch milliseconds, pattern strings and Turkish
 * display text, and formats time spans as Turkish relative phrases. Every conversion through
 * milliseconds is pinned to the Istanbul zone, so FDate field values read as Istanbul wall-clock
 * time. Display formatting needs month and day names, which are loaded lazily from Android
 * resources into shared static arrays on the first Context-taking format call. Other formatters
 * that use those arrays depend on that call having happened first.
 */
package com.quabevel.android.util.date;

import android.content.Context;

import com.quabevel.android.R;
import com.quabevel.android.util.NumberUtilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class DateUtilities {
    private static final String TAG = "DateUtilities";

    public static final String FORMAT_DAY_DISPLAY = "DD";

    public static final String FORMAT_DISPLAY = "MMMM YYYY";

    public static final String FORMAT_DEFAULT_DISPLAY_TIME_ONLY = "hh:mm";

    public static final String FORMAT_DEFAULT_DISPLAY_TIME_ONLY_WITH_SECONDS = "hh:mm:ss";

    public static final String FORMAT_DEFAULT_DISPLAY_DATE_ONLY = "DD.MM.YYYY";

    public static final String FORMAT_DEFAULT_DISPLAY_DATE_TIME = "DD.MM.YYYY hh:mm:ss";

    public static final String FORMAT_DEFAULT_DISPLAY_DATE_TIME_V2 = "yyyy-MM-dd hh:mm:ss";

    public static final String FORMAT_SERVICE_DATE_ONLY = "YYYYMMDD";

    public static final String FORMAT_SERVICE_DATE_TIME = "YYYYMMDDhhmmss";

    /**
     * Every conversion to or from milliseconds in this class goes through this zone, so the same
     * instant always yields the same field values regardless of device settings.
     */
    public static final TimeZone TIME_ZONE_ISTANBUL = TimeZone.getTimeZone ("Europe/Istanbul");

    /**
     * Read once when the class loads, so a later change to the device zone is not reflected here
     * or in INIT_DATE.
     */
    public static final TimeZone TIME_ZONE_DEFAULT = TimeZone.getDefault ();

    public static final FDate INIT_DATE = FDate.now (TIME_ZONE_DEFAULT);

    public static final Locale LOCALE_TR = new Locale ("tr", "TR");

    public static final String[] AM_PM_INDICATOR_NAMES = {"ÖÖ", "ÖS"};

    /**
     * Null until format(FDate, String, Context) fills it from resources; shared and mutable across
     * all callers, together with DAY_NAMES.
     */
    public static String[] MONTH_NAMES;

    public static String[] DAY_NAMES;


    /**
     * Splits seconds with TimeUnit and keeps only the hour remainder within a day and the minute
     * remainder within an hour. For 3725 seconds that is 1 hour and 62 - 60 = 2 minutes, giving "1
     * saat 2 dakika ". Whole days are not printed, so 90000 seconds gives "1 saat ", and anything
     * under 60 seconds gives an empty string.
     */
    public static String convertSecondToHourAndMinuteStr(long seconds) {
        int dayNum =  (int) TimeUnit.SECONDS.toDays(seconds);
        long hourNum = TimeUnit.SECONDS.toHours(seconds) - TimeUnit.DAYS.toHours(dayNum);
        long minutesNum = TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(seconds));
        long seconsNum = TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(seconds));
        String timeStr = "";
        if(hourNum > 0) {
            timeStr += hourNum + " saat ";
        }
        if(minutesNum > 0) {
            timeStr += minutesNum + " dakika ";
        }
        return timeStr;
    }

    /**
     * Get the current date and time in the Istanbul time zone
     */
    public static FDate now () {
        return FDate.now (TIME_ZONE_ISTANBUL);
    }

    public static FDate nowDateOnly () {
        return FDate.now (TIME_ZONE_ISTANBUL).getStartOfDay ();
    }

    /**
     * Get Unix Time in long
     */
    public static long nowUnixTime () {
        return java.lang.System.currentTimeMillis ();
    }

    /**
     * Parse the given date string with the given pattern in the Turkish locale
     *
     * @throws ParseException
     */
    public static FDate fromString (String date, String pattern) throws ParseException {
        // No time zone is set on the parser, so the string is read in the SimpleDateFormat default
        // zone, unlike optFromString, which fixes Istanbul.
        return fromUnixTime (new SimpleDateFormat (pattern, LOCALE_TR).parse (date).getTime ());
    }

    public static FDate fromString (String date, String pattern, Locale locale) throws ParseException {
        return fromUnixTime (new SimpleDateFormat (pattern, locale).parse (date).getTime ());
    }

    public static FDate optFromString (String dateStr, String format, FDate upperLimitParameter) {
        FDate value;

        // Null, empty, or shorter-than-pattern input skips parsing and returns the fallback. The
        // length check uses the raw pattern, including any quote characters.
        if (dateStr != null && dateStr.length () > 0 && dateStr.length () >= format.length ()) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat (format, LOCALE_TR);
                dateFormat.setTimeZone (TIME_ZONE_ISTANBUL);
                // Quotes in a pattern escape literal text and take up no characters in the input.
                // Only a prefix as long as the pattern without quotes is parsed, so a 17-character
                // input with a 14-character pattern has its last 3 characters ignored.
                String formatWithoutEscapedDateTimeChars = format.replaceAll ("'", "");
                value = fromUnixTime (dateFormat.parse (dateStr.substring (0, formatWithoutEscapedDateTimeChars.length ()))
                        .getTime ());
            } catch (Exception ex) {
                // Any failure, including a parse error, returns the caller's fallback, which may
                // be null, after logging the exception.
                value = upperLimitParameter;
                Timber.e (ex);
            }
        } else {
            value = upperLimitParameter;
        }
        return value;
    }

    public static FDate optFromString (String dateStr, String format) {
        return optFromString (dateStr, format, null);
    }

    public static FDate fromUnixTime (String unixTime) {
        return FDate.forInstant (NumberUtilities.longValueOf (unixTime), TIME_ZONE_ISTANBUL);
    }

    public static FDate fromUnixTime (long unixTime) {
        return FDate.forInstant (unixTime, TIME_ZONE_ISTANBUL);
    }

    public static FDate fromTradeServerFormat (String date) {
        // An unparseable or too-short server string becomes the current Istanbul time rather than
        // null.
        return optFromString (date, "yyyyMMddHHmmss", now ());
    }

    public static String formatServiceDateOnly (FDate date) {
        return date.format (FORMAT_SERVICE_DATE_ONLY);
    }

    public static String formatServiceDateTime (FDate date) {
        return date.format (FORMAT_SERVICE_DATE_TIME);
    }

    public static String formatDefaultDisplay (FDate date) {
        return date.format (FORMAT_DEFAULT_DISPLAY_DATE_TIME);
    }

    public static String formatDefaultDisplay (long date) {
        return formatDefaultDisplay (fromUnixTime (date));
    }

    public static String formatAKDDisplay (FDate date) {
        // Passes MONTH_NAMES and DAY_NAMES straight to Arrays.asList, so they must already have
        // been loaded by the Context-taking format.
        return date.format (FORMAT_DISPLAY, Arrays.asList (MONTH_NAMES), Arrays.asList (DAY_NAMES),
                Arrays.asList (AM_PM_INDICATOR_NAMES));
    }

    public static String formatAKDDay (FDate date) {
        return date.format (FORMAT_DAY_DISPLAY);
    }

    public static String toTradeServerFormat (FDate date) {
        return date.format (FORMAT_SERVICE_DATE_TIME);
    }

    public static String toCloudServiceFormat (FDate date) {
        return date.format (FORMAT_SERVICE_DATE_TIME);
    }

    public static boolean isGreaterThan18Years (FDate date) {
        // True when date is at or before the instant 18 years ago. minusYear uses LastDay
        // overflow, so a day that does not exist in the target month is clamped to that month's
        // last day.
        return toUnixTime (now ().minusYear (18)) >= toUnixTime (date);
    }

    public static String format (FDate date, String format, Context context) {
        // Loaded only on the first call and then reused for all later calls, whatever Context they
        // pass.
        if (MONTH_NAMES == null) {
            MONTH_NAMES = context.getResources ().getStringArray (R.array.month_names);
        }

        if (DAY_NAMES == null) {
            DAY_NAMES = context.getResources ().getStringArray (R.array.day_names);
        }
        return format (date, Arrays.asList (MONTH_NAMES), Arrays.asList (DAY_NAMES), Arrays.asList (AM_PM_INDICATOR_NAMES),
                format);
    }

    public static String optFormat (FDate date, String format, Context context) {
        String value = "";
        // A null date or one at epoch zero gives an empty string instead of a formatted value.
        if (date != null && date.getMilliseconds (TIME_ZONE_ISTANBUL) != 0) {
            value = format (date, format, context);
        }
        return value;
    }

    public static String convertSecondToHourAndMinuteStr(FDate date, Context context) {
        long seconds = date.numSecondsFrom (DateUtilities.now ());
        // 43200 seconds is 12 hours; larger spans are shown as a date and time instead of a
        // relative phrase.
        if(seconds > 43200) {
            return format (date, "DD/MM/YYYY hh:mm", context);
        }
        int dayNum =  (int) TimeUnit.SECONDS.toDays(seconds);
        long hourNum = TimeUnit.SECONDS.toHours(seconds) - TimeUnit.DAYS.toHours(dayNum);
        long minutesNum = TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.HOURS.toMinutes(TimeUnit.SECONDS.toHours(seconds));
        long seconsNum = TimeUnit.SECONDS.toSeconds(seconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(seconds));
        String timeStr = "";
        if(hourNum > 0) {
            timeStr += hourNum + " saat ";
        }
        if(minutesNum > 0) {
            timeStr += minutesNum + " dakika ";
        }
        // The suffix is always appended. For example, 5400 seconds gives "1 saat 30 dakika önce",
        // while under a minute, or a negative span, gives just "önce" because neither count is
        // positive.
        timeStr += "önce";
        return timeStr;
    }

    public static String format (FDate date, List<String> monthNames, List<String> dayOfWeekNames,
                                 List<String> amPmIndicators, String format) {
        return date.format (format, monthNames, dayOfWeekNames, amPmIndicators);
    }

    public static String format(Date date, String format) {
        return new SimpleDateFormat(format, LOCALE_TR).format(date);
    }

    public static String toUnixTimeString (FDate date) {
        // A null date becomes an empty string here, and 0 in toUnixTime.
        return (date == null) ? "" : Long.toString (date.getMilliseconds (TIME_ZONE_ISTANBUL));
    }

    public static long toUnixTime (FDate date) {
        return (date == null) ? 0 : date.getMilliseconds (TIME_ZONE_ISTANBUL);
    }

    public static long numberOfHourBetweenUnixTimes(long ts1, long ts2) {
        // Integer division truncates before the absolute value is taken, so a 5,400,000 ms gap in
        // either direction yields 1 hour, not 1.5. The minute and second variants below truncate
        // the same way.
        return Math.abs((ts1 - ts2) / 1000 / 60 / 60);
    }

    public static long numberOfMinutesBetweenUnixTimes(long ts1, long ts2) {
        return Math.abs((ts1 - ts2) / 1000 / 60);
    }

    public static long numberOfSecondsBetweenUnixTimes(long ts1, long ts2) {
        return Math.abs((ts1 - ts2) / 1000);
    }
}
