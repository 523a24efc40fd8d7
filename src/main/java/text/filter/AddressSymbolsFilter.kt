package text.filter

import level.travel.presentation.components.text.CharacterFilter.FilterMode
import text.filter2.CharacterFilters

object AddressSymbolsFilter : TextFilter {
    /**
     * Delegates to CharacterFilters in ADDRESS_SYMBOLS mode and returns its result unchanged.
     */
    override fun filter(input: String?): FilterResult {
        return CharacterFilters.filter(FilterMode.ADDRESS_SYMBOLS, input)
    }
}
