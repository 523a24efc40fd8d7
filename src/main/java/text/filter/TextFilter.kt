/*
 * Filter contract: isValid runs filter and keeps only its valid flag.
 */
package text.filter

interface TextFilter {
    fun filter(input: String?): FilterResult

    fun isValid(input: String?): Boolean {
        return filter(input).valid
    }

    class FilterResult(val text: String?, val valid: Boolean)
}
