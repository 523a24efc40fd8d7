package level.travel.presentation.components.features.core.pager

import kotlin.math.abs

/**
 * Scales and fades the indicators of a page indicator that shows pagesOnScreen dots (plus one
 * sliding in at an edge) for totalPages pages. Dots at an edge with more pages beyond it are drawn
 * at half size; while the row scrolls, the edge dots grow and fade in step with the page offset.
 */
internal class PageScaleCalculator(
    private val pagesOnScreen: Int,
    private val totalPages: Int,
) {
    private var hiddenOnLeft = 0
    private var progress = 0f
    private var selectedDot = 0
    private var firstAlpha = 1f
    private var lastAlpha = 0f
    private var firstScale = 1f
    private var secondScale = 1f
    private var lastButOneScale = 1f
    private var lastScale = 1f

    fun updateLayout(currentPage: Int, offset: Float) {
        val position = currentPage + offset
        // Keep the selected dot inside the row: pages past the last-but-one slot shift the row.
        if (currentPage > hiddenOnLeft + pagesOnScreen - 2 && currentPage < totalPages - 2) {
            hiddenOnLeft = currentPage - (pagesOnScreen - 2)
        } else if (position <= hiddenOnLeft) {
            hiddenOnLeft = (currentPage - 1).coerceAtLeast(0)
        }
        val scrollingRight = position > hiddenOnLeft + pagesOnScreen - 2 && position < totalPages - 2
        val scrollingLeft = position > 1 && position < hiddenOnLeft + 1
        progress = if (scrollingLeft || scrollingRight) offset else 0f

        firstAlpha = 1 - progress
        lastAlpha = progress
        secondScale = 1 - 0.5f * progress
        firstScale = if (hiddenOnLeft == 0 || hiddenOnLeft == 1 && scrollingLeft) 1 - progress else 0.5f * (1 - progress)
        lastScale = if (hiddenOnLeft == totalPages - pagesOnScreen - 1 && scrollingRight ||
            hiddenOnLeft == totalPages - pagesOnScreen && scrollingLeft
        ) {
            progress
        } else {
            0.5f * progress
        }
        lastButOneScale = when {
            scrollingLeft || scrollingRight -> 0.5f * (1 + progress)
            hiddenOnLeft < totalPages - pagesOnScreen -> 0.5f
            else -> 1f
        }
        selectedDot = if (scrollingLeft) 1 else currentPage - hiddenOnLeft
    }

    /** Alpha of the dot at this slot: only the edge slots fade. */
    fun getPageScale(index: Int): Float = when (index) {
        0 -> firstAlpha
        pagesOnScreen -> lastAlpha
        else -> 1f
    }

    /** Size ratio of the dot at this slot: dots at the edges shrink. */
    fun getEdgePageScale(index: Int): Float = when (index) {
        0 -> firstScale
        1 -> secondScale
        pagesOnScreen - 1 -> lastButOneScale
        pagesOnScreen -> lastScale
        else -> 1f
    }

    /** 1 for the selected dot, falling to 0 one slot away, so the colour moves with the swipe. */
    fun getScaleForOffset(pageNumber: Int, currentPageOffset: Float): Float =
        (1 - abs(selectedDot + currentPageOffset - pageNumber)).coerceAtLeast(0f)

    /** Width of the left spacer, in dot slots. */
    fun getInverseOffsetFraction(): Float = 1 - progress

    /** Width of the right spacer, in dot slots. */
    fun getOffsetFraction(): Float = progress
}
