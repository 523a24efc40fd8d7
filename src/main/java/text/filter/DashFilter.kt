/*
 * Filter that delegates to CharacterFilters in DASH mode, which decides the text and its validity.
 */
package text.filter

import text.filter.TextFilter.FilterResult

import level.travel.presentation.components.text.CharacterFilter.FilterMode
import text.filter2.CharacterFilters

object DashFilter : TextFilter {
    override fun filter(input: String?): FilterResult =
            CharacterFilters.filterText(FilterMode.DASH, input)
}
