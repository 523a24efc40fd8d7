package level.travel.presentation.components.features.core.pager

/** What a page indicator reads from its pager. */
interface PagerLayoutParams {
    /** Progress from the selected page toward the next one, normally in [0, 1). */
    fun getPageSpacing(): Float

    fun getPageCount(): Int

    /** The selected page. */
    fun getVisiblePageCount(): Int
}
