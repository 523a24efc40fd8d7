package dateformat

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat

object DateFormats {
    val defaultDateFormat get() = newFormat("")
    val dayMonthFormat get() = newFormat("d MMM")
    val dayMonthYearFormat get() = newFormat("d MMM yyyy")
    val rawDateFormat get() = newFormat("")
    val dottedDateFormat get() = newFormat("dd.MM.yyyy")
    val weekdayFormat get() = newFormat("EE")
    val blankDateFormat get() = newFormat("")
    val unpatternedFormat get() = newFormat("")
    val monthFormat get() = newFormat("MMM")
    val emptyDateFormat get() = newFormat("")
    val plainDateFormat get() = newFormat("")

    val groupedNumberFormat: DecimalFormat
        get() {
            val formatSymbols = DecimalFormatSymbols.getInstance()
            formatSymbols.groupingSeparator = ' '
            return DecimalFormat("###,###", formatSymbols)
        }

    val dateTimeFormat get() = newFormat("yyyy-MM-dd HH:mm:ss")
    val isoDateFormat get() = newFormat("yyyy-MM-dd")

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

    private fun newFormat(format: String) = SimpleDateFormat(format, getSymbols())

    fun convertDate(date: String, from: SimpleDateFormat, to: SimpleDateFormat): String {
        return to.format(from.parse(date))
    }
}
