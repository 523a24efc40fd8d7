package level.travel.presentation.components.layout_manager

import android.graphics.PointF
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Lays items out as full-size horizontal pages that wrap around: scrolling past the last item shows
 * the first one again. The scroll offset is kept in pixels; page n shows item n mod itemCount.
 */
class LoopingPagerLayoutManager : RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    private var scrollOffset = 0

    /** The item of the page that covers most of the view. */
    val currentPosition: Int
        get() = if (itemCount == 0 || width == 0) 0 else Math.floorMod((scrollOffset.toFloat() / width).roundToInt(), itemCount)

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun canScrollHorizontally() = itemCount > 1

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        fill(recycler)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (itemCount < 2) return 0
        scrollOffset += dx
        detachAndScrapAttachedViews(recycler)
        fill(recycler)
        return dx
    }

    override fun scrollToPosition(position: Int) {
        scrollOffset = position * width
        requestLayout()
    }

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        if (childCount == 0 || width == 0) return null
        return PointF(if (targetPosition * width < scrollOffset) -1f else 1f, 0f)
    }

    private fun fill(recycler: RecyclerView.Recycler) {
        if (itemCount == 0 || width == 0) return
        val first = Math.floorDiv(scrollOffset, width)
        val last = if (scrollOffset - first * width > 0) first + 1 else first
        for (page in first..last) {
            val view = recycler.getViewForPosition(Math.floorMod(page, itemCount))
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val left = page * width - scrollOffset
            layoutDecoratedWithMargins(view, left, 0, left + width, height)
        }
    }
}
