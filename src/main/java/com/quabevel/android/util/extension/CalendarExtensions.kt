/*
 * Converts between epoch milliseconds, date strings and zoned date-times with the ThreeTen
 * backport, fixing formatters to UTC so a millisecond value maps to the same calendar day on any
 * device. The parsing helpers swallow exceptions: the age check yields false, the millisecond
 * parser falls back to today's UTC midnight from the Material date picker, and the ISO parser
 * yields null.
 */
package com.quabevel.android.util.extension

import com.google.android.material.datepicker.MaterialDatePicker
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd"
const val DEFAULT_DATE_PARSE_FORMAT = "d MMMM yyyy"

fun getCurrentTimeInMillis() = MaterialDatePicker.todayInUtcMilliseconds()

// True once the 18th birthday, counted by year, month and day, is today or earlier
fun String.isDateGraterThan18Years() =
    try {
        !LocalDate.parse(this, DateTimeFormatter.ofPattern("yyyy-MM-dd")).plusYears(18).isAfter(LocalDate.now())
    } catch (e: Exception) {
        false
    }

fun Long.getFormattedDateString(format: String = DEFAULT_DATE_FORMAT) =
    DateTimeFormatter.ofPattern(format).withZone(ZoneId.of("UTC"))
        .format(Instant.ofEpochMilli(this))

fun String.getFormattedTimeInMillis(format: String = DEFAULT_DATE_PARSE_FORMAT): Long {
    val formatter = DateTimeFormatter.ofPattern(format).withZone(ZoneId.of("UTC"))
    return try {
        // The full month name is read in the default locale; e.g. "5 March 2021" becomes
        // 2021-03-05, whose UTC start of day is 1614902400000.
        LocalDate.parse(this, formatter).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
    } catch (e: Exception) {
        getCurrentTimeInMillis()
    }
}

/**
 * Needs an offset or zone, as in 2021-03-05T10:15:30+01:00; a bare date returns null.
 */
fun String.getIsoDateTime(): ZonedDateTime? {
    try {
        return ZonedDateTime.parse(this, DateTimeFormatter.ISO_DATE_TIME)
    } catch (e: Exception) {
        return null
    }
}

/**
 * The instant is shifted to UTC before formatting, so 10:15 at +01:00 prints as 05/03/2021 -
 * 09:15.
 */
fun ZonedDateTime.getFailedAttemptFormattedValue(): String = getFailedAttemptFormatter().format(this)

private fun getFailedAttemptFormatter() = DateTimeFormatter.ofPattern("dd/MM/yyyy - HH:mm").withZone(ZoneId.of("UTC"))
