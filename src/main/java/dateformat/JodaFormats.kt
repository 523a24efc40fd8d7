/*
 * Provides Joda formatters. The properties with get() build a new formatter on every read.
 */
package dateformat

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder

object JodaFormats {
    fun zonedFormatter() = DateTimeFormat.forPattern("").withLocale(getLocale())

    val formatter get() = DateTimeFormat.forPattern("")

    /**
     * printZeroAlways makes zero hours still print, so the separator between hours and minutes
     * always appears.
     */
    val periodFormatter: PeriodFormatter
        get() = PeriodFormatterBuilder().printZeroAlways().appendHours().appendSuffix("").appendSeparator(" ").appendMinutes().appendSuffix("").toFormatter()

    val isoFormatter get() = ISODateTimeFormat.dateTimeNoMillis()
}
