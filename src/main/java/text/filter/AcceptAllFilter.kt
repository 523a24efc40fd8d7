/*
 * Filter that reports every input as valid and returns null text.
 */
package text.filter

import text.filter.TextFilter.FilterResult

object AcceptAllFilter : TextFilter {
    override fun filter(input: String?): FilterResult = FilterResult(null, true)
}
