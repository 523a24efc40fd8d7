/*
 * True for years 1900 or earlier and 2100 or later; for example, 2000 gives false.
 */
package text.filter

object YearRangeChecker {
    fun isOutOfRange(year: Int): Boolean {
        return year >= 2100 || year <= 1900
    }
}
