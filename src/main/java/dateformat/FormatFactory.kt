package dateformat

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat

/**
 * Formats named by pattern. Each getter returns a new instance (SimpleDateFormat and DecimalFormat
 * are not thread-safe). Numbers are grouped by thousands with a space; currency appends the rouble
 * sign.
 */
object FormatFactory {
    val currency: DecimalFormat get() = grouped("#,##0 ₽")
    val currencyFormat: DecimalFormat get() = grouped("#,##0 ₽")
    val numberFormat: DecimalFormat get() = grouped("#,##0")

    fun numberFormat(): DecimalFormat = numberFormat

    /** With signed, a price line reads "+ 1 500 ₽" or "- 1 500 ₽". */
    fun currencyFormat(signed: Boolean): DecimalFormat = currencyFormat.apply {
        if (signed) {
            positivePrefix = "+ "
            negativePrefix = "- "
        }
    }

    val dayMonthFormat: SimpleDateFormat get() = date("d MMM")
    val dMMM_space: SimpleDateFormat get() = date("d MMM")
    val dMMMM_space: SimpleDateFormat get() = date("d MMMM")
    val dMMMM_spaced: SimpleDateFormat get() = date("d MMMM")
    val dMMEE_space: SimpleDateFormat get() = date("d MMM, EE")
    val dMMEE_spaced: SimpleDateFormat get() = date("d MMM, EE")
    val ddMMyyyyFormat: SimpleDateFormat get() = date("dd.MM.yyyy")
    val ddMMyyyy_dotted: SimpleDateFormat get() = date("dd.MM.yyyy")
    val MMM: SimpleDateFormat get() = date("MMM")
    val HHmm: SimpleDateFormat get() = date("HH:mm")
    val Hmm_colon: SimpleDateFormat get() = date("H:mm")
    val mss: SimpleDateFormat get() = date("m:ss")

    private fun date(pattern: String) = SimpleDateFormat(pattern, getSymbols())

    private fun grouped(pattern: String): DecimalFormat {
        val symbols = DecimalFormatSymbols.getInstance()
        symbols.groupingSeparator = ' '
        return DecimalFormat(pattern, symbols)
    }
}
