/*
 * Creates formatters for dates and numbers, and converts a date string from one format to another.
 * Each function returns a new instance, so a caller can change one (for example its time zone
 * through withTimeZone) without affecting any other. Every date format shares the symbols from
 * getSymbols(), so short month names print without a trailing dot. Number formats use a space as
 * the grouping separator.
 */
package dateformat

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat

object DateFormats {
    fun defaultDateFormat() = newFormat("")
    fun dayMonthFormat() = newFormat("d MMM")
    fun dayMonthYearFormat() = newFormat("d MMM yyyy")
    fun rawDateFormat() = newFormat("")
    fun dottedDateFormat() = newFormat("dd.MM.yyyy")
    fun weekdayFormat() = newFormat("EE")
    fun blankDateFormat() = newFormat("")
    fun unpatternedFormat() = newFormat("")
    fun monthFormat() = newFormat("MMM")
    fun emptyDateFormat() = newFormat("")
    fun plainDateFormat() = newFormat("")

    /**
     * The pattern groups the integer part in threes, so 1234567 prints as "1 234 567".
     */
    fun groupedNumberFormat(): DecimalFormat {
            val formatSymbols = DecimalFormatSymbols.getInstance()
            formatSymbols.groupingSeparator = ' '
            return DecimalFormat("###,###", formatSymbols)
        }

    fun dateTimeFormat() = newFormat("yyyy-MM-dd HH:mm:ss")
    fun isoDateFormat() = newFormat("yyyy-MM-dd")

    /**
     * When force is true, the "- " prefix replaces the plain minus and positives gain "+ ". So 5
     * prints as "+ 5" and -5 as "- 5".
     */
    fun signedNumberFormat(force: Boolean): DecimalFormat {
        if (!force) return numberFormat()
        val numberFormat = numberFormat()
        numberFormat.negativePrefix = "- "
        numberFormat.positivePrefix = "+ "
        return numberFormat
    }

    fun numberFormat(): DecimalFormat {
        val symbols = DecimalFormatSymbols.getInstance()
        symbols.groupingSeparator = ' '
        return DecimalFormat("", symbols)
    }

    /**
     * Each call builds a new SimpleDateFormat, but all of them hold the same shared symbols
     * object.
     */
    private fun newFormat(format: String) = SimpleDateFormat(format, getSymbols())

    /**
     * from.parse throws ParseException when the text doesn't match from. The time zones of both
     * formats apply, so different zones can shift the printed date.
     */
    fun convertDate(date: String, from: SimpleDateFormat, to: SimpleDateFormat): String {
        return to.format(from.parse(date))
    }
}
