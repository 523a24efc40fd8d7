/*
 * Strips from text every character in the mode's charset, returning the remainder and a flag that
 * is true when nothing remains or text is null.
 */
package text.filter2

import level.travel.presentation.components.text.CharacterFilter
import text.filter.TextFilter

object CharacterFilters {

fun isFilteredChar(mode: CharacterFilter.FilterMode, char: Char): Boolean {
    return mode.charset.indexOf(char) != -1
}

fun filterText(mode: CharacterFilter.FilterMode, text: String?): TextFilter.FilterResult {
    if (text == null)
        return TextFilter.FilterResult(text, true)

    // Outside SPACES mode, text with leading or trailing whitespace comes back unchanged with the
    // flag false.
    if (mode != CharacterFilter.FilterMode.SPACES) {
        if (text.trim().length != text.length) {
            return TextFilter.FilterResult(text, false)
        }
    }

    val result = StringBuilder()

    text.forEach { char ->
        if (!isFilteredChar(mode, char)) {
            result.append(char)
        }
    }

    return TextFilter.FilterResult(result.toString(), result.isEmpty())
}
}
