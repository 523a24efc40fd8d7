package dateformat

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat
import org.joda.time.format.PeriodFormatter

/**
 * Joda formatters named by pattern. iso parses ISO-8601 date-times, with or without fraction and
 * offset; HHmm_spaced prints a period as hours and minutes.
 */
object FormatFactoryJoda {
    val iso: DateTimeFormatter get() = ISODateTimeFormat.dateTimeParser()
    val HHmm_colon: DateTimeFormatter get() = DateTimeFormat.forPattern("HH:mm")
    val HHmm_spaced: PeriodFormatter get() = JodaFormats.periodFormatter
    val E: DateTimeFormatter get() = DateTimeFormat.forPattern("E").withLocale(getLocale())
}
