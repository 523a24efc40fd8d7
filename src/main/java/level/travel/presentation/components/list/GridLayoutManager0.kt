/*
 * A grid layout manager that hands its four XML-style constructor arguments unchanged to
 * GridLayoutManager and overrides one focus hook so that a failed search returns null.
 */
package level.travel.presentation.components.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridLayoutManager0(
    context: Context?, attributeSet: AttributeSet?, styledAttr: Int, styledRes: Int
) : GridLayoutManager(context, attributeSet, styledAttr, styledRes) {
    // No fallback view is offered when a focus search fails.
    override fun onFocusSearchFailed(
        focused: View, direction: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State
    ): View? = null
}
