/*
 * String helpers: titlecasing of a lowercase first character for a given locale, and URL form
 * encoding and decoding in UTF-8.
 */
package level.travel.presentation.util.extensions

import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale

fun String.capitalize(locale: Locale): String {
    return replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(locale)
        else it.toString()
    }
}

fun String.decodeUrl(): String {
    return URLDecoder.decode(this, "UTF-8")
}

fun String.encodeUrl(): String {
    return URLEncoder.encode(this, "UTF-8")
}
