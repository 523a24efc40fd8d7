/*
 * Finds the list item nearest the screen's horizontal center and reports its position, either on
 * every scroll step or only when scrolling settles, depending on the mode given. Each check marks
 * that child as selected and clears the others. The listener fires only when the centered position
 * changes. centerPosition scrolls a given position into that center spot.
 */
package level.travel.presentation.components

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CenterHelper(private val controlScrollState: ScrollState) : RecyclerView.OnScrollListener() {

    enum class ScrollState { SCROLL, IDLE }

    /**
     * Updated only when a report is actually made, so suppressed checks do not block a later
     * report of the same position.
     */
    private var lastCenteredPosition: Int? = null
    private var listener: ((Int) -> Unit)? = null

    private fun notifyCenterChanged(recyclerView: RecyclerView, condition: Boolean) {
        val centeredPosition = findCenteredPosition(recyclerView) ?: return
        if (lastCenteredPosition != centeredPosition && condition) {
            lastCenteredPosition = centeredPosition
            listener?.invoke(centeredPosition)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        notifyCenterChanged(
            recyclerView,
            controlScrollState == ScrollState.IDLE && newState == RecyclerView.SCROLL_STATE_IDLE
        )
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        notifyCenterChanged(recyclerView, controlScrollState == ScrollState.SCROLL)
    }

    fun attachToRecyclerView(recyclerView: RecyclerView, listener: (Int) -> Unit = {}) {
        this.listener = listener
        recyclerView.addOnScrollListener(this)
    }

    companion object {
        fun findCenteredPosition(view: RecyclerView?): Int? {
            if (view == null) return null
            // Other layout managers throw ClassCastException here. Child index i maps to adapter
            // position firstPos + i.
            val layoutManager = view.layoutManager as LinearLayoutManager
            val firstPos = layoutManager.findFirstVisibleItemPosition()
            val range = layoutManager.findLastVisibleItemPosition() - firstPos

            val metrics = view.context.resources.displayMetrics
            val center = metrics.widthPixels / 2

            var minDistance = Int.MAX_VALUE
            var chosenPosition: Int? = null

            for (i in 0..range) {
                val cur = layoutManager.getChildAt(i) ?: return null

                // For a child that spans the center, this sum equals its width. Example: with the
                // center at 540, a child at 400..700 gives 300 and one at 100..400 gives 580, so
                // the first wins. Ties keep the earlier child.
                val distance = abs(cur.left - center) + abs(cur.right - center)
                cur.isSelected = false

                if (minDistance > distance) {
                    chosenPosition = i + firstPos
                    minDistance = distance
                }
            }

            if (chosenPosition != null) {
                layoutManager.getChildAt(chosenPosition - firstPos)?.isSelected = true
            }

            return chosenPosition
        }

        fun centerPosition(recycler: RecyclerView, position: Int) {
            if (recycler.layoutManager !is LinearLayoutManager) return

            val layoutManager = recycler.layoutManager as LinearLayoutManager
            val min = layoutManager.findFirstVisibleItemPosition()
            val max = layoutManager.findLastVisibleItemPosition()

            // An off-screen target is first jumped into view so that it has a child view after the
            // next layout.
            if (min > position || position > max) {
                layoutManager.scrollToPosition(position)
            }

            recycler.post {
                val manager = recycler.layoutManager as LinearLayoutManager
                val minPos = manager.findFirstVisibleItemPosition()
                val centeredPosition = findCenteredPosition(recycler) ?: return@post
                val positionView = manager.getChildAt(position - minPos) ?: return@post
                val view = manager.getChildAt(centeredPosition - minPos) ?: return@post
                // Scrolls by the gap between the target and the currently centered child. Example:
                // target left at 900 and centered left at 400 give a scroll of 500 pixels.
                recycler.smoothScrollBy(positionView.left - view.left, positionView.top - view.top)
            }
        }
    }
}
