/*
 * Adds even gaps between the items of a RecyclerView that uses a LinearLayoutManager: a top or
 * left offset before each item, and optionally a bottom or right offset after the last one.
 * getItemOffsets gets the orientation and item count through two private extensions on the
 * RecyclerView, so it needs both a LinearLayoutManager and an adapter to be set.
 */
package level.travel.presentation.components

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val spacing: Int,
    private val includeStart: Boolean,
    private val includeEnd: Boolean
) : RecyclerView.ItemDecoration() {

    private fun RecyclerView.getOrientation() =
        if (layoutManager is LinearLayoutManager)
            (layoutManager as LinearLayoutManager).orientation
        else
            throw IllegalStateException("SpacingItemDecoration can only be used with a LinearLayoutManager.")

    private fun RecyclerView.getItemCount() = adapter!!.itemCount

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // A zero or negative spacing leaves every offset as the superclass set it.
        if (spacing <= 0) {
            return
        }
        // This parses as (includeStart && position < 1) || position >= 1, so every item from
        // position 1 on gets leading space, and the first item gets it only when includeStart is
        // set.
        if (includeStart && (parent.getChildLayoutPosition(view) >= 1).not() || parent.getChildLayoutPosition(
                view
            ) >= 1
        ) {
            when (parent.getOrientation()) {
                LinearLayoutManager.VERTICAL -> outRect.top = spacing
                LinearLayoutManager.HORIZONTAL -> outRect.left = spacing
            }
        }
        // Only the last adapter item gets trailing space; with 5 items that is position 4.
        if (includeEnd && parent.getChildAdapterPosition(view) == parent.getItemCount() - 1) {
            when (parent.getOrientation()) {
                LinearLayoutManager.VERTICAL -> outRect.bottom = spacing
                LinearLayoutManager.HORIZONTAL -> outRect.right = spacing
            }
        }
    }
}
