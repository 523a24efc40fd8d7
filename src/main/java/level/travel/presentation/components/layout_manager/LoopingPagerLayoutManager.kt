package level.travel.presentation.components.layout_manager

import android.graphics.PointF
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the items out as full-size horizontal pages that wrap around: after the last page comes the
 * first again, in both directions. offset is the scroll distance from page 0, kept within one round.
 */
class LoopingPagerLayoutManager : RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {

    private var offset = 0

    private var pendingPosition = RecyclerView.NO_POSITION

    private val round: Int
        get() = itemCount * width

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun canScrollHorizontally() = itemCount > 1

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0 || width == 0) {
            removeAndRecycleAllViews(recycler)
            offset = 0
            return
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            offset = pendingPosition.mod(itemCount) * width
            pendingPosition = RecyclerView.NO_POSITION
        }
        offset = offset.mod(round)
        fill(recycler)
    }

    /** Lays out the pages that cover the width from offset on; one page when there is only one. */
    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        var left = -(offset % width)
        var position = offset / width
        do {
            val view = recycler.getViewForPosition(position.mod(itemCount))
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecorated(view, left, 0, left + width, height)
            left += width
            position++
        } while (left < width && itemCount > 1)
        recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (itemCount < 2 || width == 0) return 0
        offset = (offset + dx).mod(round)
        fill(recycler)
        return dx
    }

    override fun scrollToPosition(position: Int) {
        pendingPosition = position
        offset = position.mod(itemCount.coerceAtLeast(1)) * width
        requestLayout()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        startSmoothScroll(LinearSmoothScroller(recyclerView.context).apply { targetPosition = position })
    }

    /** Towards the target the short way round. */
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        if (itemCount == 0 || width == 0) return null
        val current = offset / width
        val forward = (targetPosition - current).mod(itemCount)
        return PointF(if (forward <= itemCount / 2) 1f else -1f, 0f)
    }
}
