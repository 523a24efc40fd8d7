/*
 * Runs the filters in list order, each on the previous one's text, and ignores their validity. The
 * result is valid only when the final text is null or empty.
 */
package text.filter

import text.filter.TextFilter.FilterResult

class CompositeFilter(private val validators: List<TextFilter>) : TextFilter {

    override fun filter(input: String?): FilterResult {
        var str = input
        for (filter in validators) {
            val filtered = filter.filter(str)
            str = filtered.text
        }
        return FilterResult(str, str == null || str.isEmpty())
    }
}
