/*
 * Wraps an immutable date4j DateTime with Java ordering and equality, Android Parcelable support,
 * and calendar arithmetic. Instances are built from fields, from an instant plus a zone, or from a
 * parcel. Parceling writes epoch milliseconds computed in the Istanbul zone and reads them back in
 * that zone, so field values survive the round trip but precision finer than a millisecond does
 * not. The single-unit plus helpers resolve impossible days with FirstDay overflow and the minus
 * helpers with LastDay. The general plus and minus take the overflow mode from the caller.
 */
package com.quabevel.android.util.date;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import hirondelle.date4j.DateTime;

/**
 * Wraps a DateTime. No method reassigns the wrapped value after construction. Arithmetic
 * returns a new FDate and leaves this one unchanged.
 */
public class FDate implements Comparable<FDate>, Parcelable {
    /**
     * Mirrors DateTime.DayOverflow one to one, so callers need no date4j import;
     * convertDayOverFlow maps between the two.
     */
    public enum DayOverflow {
        LastDay,
        FirstDay,
        Spillover,
        Abort;
    }

    public static final String FORMAT_DEFAULT_DISPLAY_TIME_ONLY = "hh:mm";

    public static final String FORMAT_DEFAULT_DISPLAY_TIME_ONLY_WITH_SECONDS = "hh:mm:ss";

    public static final String FORMAT_DEFAULT_DISPLAY_DATE_ONLY = "DD.MM.YYYY";

    public static final String FORMAT_DEFAULT_DISPLAY_DATE_TIME = "DD.MM.YYYY hh:mm:ss";

    public static final String FORMAT_SERVICE_DATE_ONLY = "YYYYMMDD";

    public static final String FORMAT_SERVICE_DATE_TIME = "YYYYMMDDhhmmss";

    public static final TimeZone TIME_ZONE_ISTANBUL = TimeZone.getTimeZone ("Europe/Istanbul");

    public static final TimeZone TIME_ZONE_DEFAULT = TimeZone.getDefault ();

    public static final Locale LOCALE_TR = new Locale ("tr", "TR");

    /**
     * The only state; every query, comparison and format call delegates to it.
     */
    private DateTime dateTime;

    public FDate(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public FDate (Integer year, Integer month, Integer day, Integer hour, Integer minute, Integer second, Integer nanoSecond) {
        this.dateTime = new DateTime(year, month, day, hour, minute, second, nanoSecond);
    }

    /**
     * Reads exactly the single long that writeToParcel writes, interpreting it in the same
     * Istanbul zone.
     */
    public FDate(Parcel source) {
        this.dateTime = DateTime.forInstant(source.readLong(), TIME_ZONE_ISTANBUL);
    }

    public static FDate createFromUnix (long unixTime) {
        return new FDate (DateTime.forInstant (unixTime, TIME_ZONE_ISTANBUL));
    }

    public static FDate forInstant (long instant, TimeZone timeZone) {
        return new FDate (DateTime.forInstant (instant, timeZone));
    }

    public static FDate now (TimeZone timeZone) {
        return new FDate (DateTime.now (timeZone));
    }

    public static final Creator<FDate> CREATOR = new Creator<FDate>() {
        @Override
        public FDate createFromParcel(Parcel in) {
            return new FDate(in);
        }

        @Override
        public FDate[] newArray(int size) {
            return new FDate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Converts using DateUtilities.TIME_ZONE_ISTANBUL, which the reading constructor matches
        // with its own Istanbul constant.
        dest.writeLong(dateTime.getMilliseconds(DateUtilities.TIME_ZONE_ISTANBUL));
    }

    @Override
    public boolean equals (Object other) {
        boolean result = false;
        // Two FDates are equal when their wrapped DateTime values are equal. For null or any other
        // type, super.equals is identity, so the result is false.
        if (other instanceof FDate) {
            result = dateTime.equals (((FDate)other).dateTime);
        } else {
            result = super.equals (other);
        }
        return result;
    }

    @Override
    public int hashCode () {
        // Matches equals by hashing the same DateTime, with 0 for a null one.
        return (dateTime == null) ? 0 : dateTime.hashCode ();
    }

    @Override
    public int compareTo(FDate o) {
        return dateTime.compareTo(o.dateTime);
    }

    public boolean lt(FDate rhs) {
        return dateTime.lt(rhs.dateTime);
    }

    /**
     * A null overflow maps to null and is passed through unchanged to DateTime.
     */
    private DateTime.DayOverflow convertDayOverFlow (DayOverflow overflow){
        // A null overflow stays null and is handed on to DateTime unchanged.
        DateTime.DayOverflow result = null;
        if (overflow != null) {
            switch (overflow){
                case FirstDay:
                    result = DateTime.DayOverflow.FirstDay;
                    break;
                case LastDay:
                    result = DateTime.DayOverflow.LastDay;
                    break;
                case Spillover:
                    result = DateTime.DayOverflow.Spillover;
                    break;
                case Abort:
                    result = DateTime.DayOverflow.Abort;
                    break;
            }
        }
        return result;
    }

    public Integer getYear() {
        return dateTime.getYear();
    }

    public Integer getMonth() {
        return dateTime.getMonth();
    }

    public Integer getDay() {
        return dateTime.getDay();
    }

    public Integer getHour() {
        return dateTime.getHour();
    }

    public Integer getMinute() {
        return dateTime.getMinute();
    }

    public Integer getSecond() {
        return dateTime.getSecond();
    }

    public Integer getNanoseconds(){
        return dateTime.getNanoseconds();
    }

    public Integer getWeekDay() {
        return dateTime.getWeekDay();
    }

    public int numDaysFrom(FDate other) {
        return dateTime.numDaysFrom (other.dateTime);
    }

    public long numSecondsFrom(FDate other) {
        return dateTime.numSecondsFrom (other.dateTime);
    }

    public long getMilliseconds (TimeZone timeZone) {
        return dateTime.getMilliseconds (timeZone);
    }

    public FDate plus (Integer years, Integer months, Integer days, Integer hours, Integer minutes, Integer seconds,
                       Integer nanoSeconds, DayOverflow overflow) {
        return new FDate (dateTime.plus (years, months, days, hours, minutes, seconds, nanoSeconds, convertDayOverFlow (overflow)));
    }

    public FDate plusYear (int year) {
        // FirstDay overflow moves an impossible day to the first day of the next month. For
        // example, adding one month to day 31, when the next month has 30 days, yields day 1 of
        // the month after. Every plusX helper below uses the same rule.
        return new FDate (dateTime.plus (year, 0, 0, 0, 0, 0, 0, DateTime.DayOverflow.FirstDay));
    }

    public FDate plusMonth (int month) {
        return new FDate (dateTime.plus (0, month, 0, 0, 0, 0, 0, DateTime.DayOverflow.FirstDay));
    }

    public FDate plusDay (int day) {
        return new FDate (dateTime.plus (0, 0, day, 0, 0, 0, 0, DateTime.DayOverflow.FirstDay));
    }

    public FDate plusHour (int hour) {
        return new FDate (dateTime.plus (0, 0, 0, hour, 0, 0, 0, DateTime.DayOverflow.FirstDay));
    }

    public FDate plusMinute (int minute) {
        return new FDate (dateTime.plus (0, 0, 0, 0, minute, 0, 0, DateTime.DayOverflow.FirstDay));
    }

    public FDate plusSecond (int second) {
        return new FDate (dateTime.plus (0, 0, 0, 0, 0, second, 0, DateTime.DayOverflow.FirstDay));
    }

    public FDate plusDays (Integer day) {
        // Unlike plusDay, this uses DateTime.plusDays, which counts whole days and needs no
        // overflow mode.
        return new FDate (dateTime.plusDays (day));
    }

    public FDate minus (Integer years, Integer months, Integer days, Integer hours, Integer minutes, Integer seconds,
                        Integer nanoSeconds, DayOverflow overflow) {
        return new FDate (
                dateTime.minus ((years), (months), (days), (hours), (minutes), (seconds), (nanoSeconds), convertDayOverFlow (overflow)));
    }

    public FDate minusYear (int year) {
        // LastDay overflow clamps an impossible day to the target month's last day. For example,
        // subtracting one month from day 31, when the previous month has 30 days, yields day 30.
        // Every minusX helper below uses this rule.
        return new FDate (dateTime.minus (year, 0, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay));
    }

    public FDate minusMonth (int month) {
        return new FDate (dateTime.minus (0, month, 0, 0, 0, 0, 0, DateTime.DayOverflow.LastDay));
    }

    public FDate minusDay (int day) {
        return new FDate (dateTime.minus (0, 0, day, 0, 0, 0, 0, DateTime.DayOverflow.LastDay));
    }

    public FDate minusHour (int hour) {
        return new FDate (dateTime.minus (0, 0, 0, hour, 0, 0, 0, DateTime.DayOverflow.LastDay));
    }

    public FDate minusMinute (int minute) {
        return new FDate (dateTime.minus (0, 0, 0, 0, minute, 0, 0, DateTime.DayOverflow.LastDay));
    }

    public FDate minusSecond (int second) {
        return new FDate (dateTime.minus (0, 0, 0, 0, 0, second, 0, DateTime.DayOverflow.LastDay));
    }

    public FDate minusDays (Integer day) {
        return new FDate (dateTime.minusDays (day));
    }

    public boolean isInTheFuture (TimeZone timeZone) {
        return dateTime.isInTheFuture (timeZone);
    }

    public boolean isInThePast (TimeZone timeZone) {
        return dateTime.isInThePast (timeZone);
    }

    public FDate getStartOfDay () {
        // Returns a new FDate with the same date and the time reset by DateTime; this instance is
        // unchanged.
        return new FDate (dateTime.getStartOfDay ());
    }

    public FDate getEndOfDay () {
        return new FDate (dateTime.getEndOfDay ());
    }

    /**
     * Patterns use date4j tokens such as YYYY, MM, DD, hh, mm and ss, not SimpleDateFormat
     * letters.
     */
    public String format (String format) {
        return dateTime.format (format);
    }

    public String format (String format, List<String> monthNames, List<String> dayOfWeekNames,
                          List<String> amPmIndicators) {
        return dateTime.format (format, monthNames, dayOfWeekNames, amPmIndicators);
    }

    @Override
    public String toString () {
        // Guards against a null wrapped value by printing "null".
        return (dateTime == null) ? "null" : dateTime.toString ();
    }
}
