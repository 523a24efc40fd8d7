/*
 * Keeps one locale and one set of date symbols for the module, with the dots removed from short
 * month names. It also provides extensions that set a time zone id on java.text and Joda
 * formatters only when an id is given.
 */
package dateformat

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormatter

private val locale = Locale("", "")

/**
 * Built once when the file loads and handed out as the same object each time, so changing it would
 * change every format that uses it.
 */
private val symbols = shortenMonths(DateFormatSymbols.getInstance(locale))
fun getSymbols(): DateFormatSymbols = symbols
fun getLocale(): Locale = locale

/**
 * "Jan." becomes "Jan", and names without a final dot stay as they are.
 */
private fun shortenMonths(symbols: DateFormatSymbols): DateFormatSymbols {
    return symbols.apply {
        shortMonths = shortMonths.map { it.removeSuffix(".") }.toTypedArray()
    }
}

/**
 * Changes this instance in place and returns it. A null id leaves the current zone unchanged, and
 * TimeZone.getTimeZone gives GMT for an id it does not know.
 */
fun SimpleDateFormat.withTimeZone(timeZone: String?) = if (timeZone != null) {
    this.apply {
        setTimeZone(TimeZone.getTimeZone(timeZone))
    }
} else {
    this
}

/**
 * Joda returns a new formatter and leaves this one unchanged. DateTimeZone.forID throws
 * IllegalArgumentException for an id it does not know.
 */
infix fun DateTimeFormatter.withZone2(timeZone: String?) = if (timeZone != null) {
    this.withZone(DateTimeZone.forID(timeZone))
} else {
    this
}
