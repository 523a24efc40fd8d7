/*
 * Filter that delegates to CharacterFilters in ADDRESS_SYMBOLS mode, which decides both the
 * resulting text and its validity.
 */
package text.filter

import text.filter.TextFilter.FilterResult

import level.travel.presentation.components.text.CharacterFilter.FilterMode
import text.filter2.CharacterFilters

object AddressSymbolsFilter : TextFilter {
    override fun filter(input: String?): FilterResult {
        return CharacterFilters.filterText(FilterMode.ADDRESS_SYMBOLS, input)
    }
}
