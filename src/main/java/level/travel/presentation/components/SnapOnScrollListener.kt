/*
 * Keeps one piece of state, the last reported position, and compares against it each time the list
 * goes idle. A fling that ends on the same item reports nothing.
 */
package level.travel.presentation.components

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/** Reports the adapter position the snap helper settled on, once per change, when scrolling stops. */
class SnapOnScrollListener(
    private val onSnapPositionChanged: (Int) -> Unit,
    private val snapHelper: SnapHelper,
) : RecyclerView.OnScrollListener() {

    /**
     * Starting at NO_POSITION makes the first settle report, position 0 included.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Dragging and settling are ignored, so the callback fires only once the list has stopped.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        // With no snap view, nothing is reported and snapPosition is kept.
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != snapPosition) {
            snapPosition = position
            onSnapPositionChanged(position)
        }
    }
}
