package level.travel.presentation.components

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pads the first and last items of a horizontal list so that each of them can scroll to the
 * middle.
 */
class CenterItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (view.width == 0) view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val side = ((parent.width - view.measuredWidth) / 2).coerceAtLeast(0)
        if (position == 0) outRect.left = side
        if (position == state.itemCount - 1) outRect.right = side
    }
}
