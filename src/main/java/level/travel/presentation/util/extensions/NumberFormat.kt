/*
 * Formats a Number through DateFormats.numberFormat and puts a non-blank suffix in front of it
 * with a space; a null or blank suffix returns the bare number.
 */
package level.travel.presentation.util.extensions

import dateformat.DateFormats

fun <T : Number> T.formatNumberWithSuffix(suffix: String?): String {
    val numberStr = DateFormats.numberFormat().format(this)
    if (suffix.isNullOrBlank()) {
        return numberStr
    }
    return "$suffix $numberStr"
}
