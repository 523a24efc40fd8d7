/*
 * Calls onLoadMore when the list scrolls within visibleThreshold items of its end. It acts only
 * with a GridLayoutManager and does nothing for other layout managers.
 */
package app.ui.list

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal abstract class EndlessScrollListener(
    private val visibleThreshold: Int
) : RecyclerView.OnScrollListener() {
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private var firstVisibleItem: Int = 0

    private fun checkLoadMore(
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
        // An empty adapter never triggers loading.
        if (totalItemCount == 0) return
        // For example, total 50, visible 10, first 38, threshold 5 gives 40 <= 43, so it loads.
        // This fires on every scroll callback while the condition holds.
        val isVisible: Boolean = (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)
        if (isVisible) onLoadMore()
    }

    abstract fun onLoadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        (recyclerView.layoutManager as? GridLayoutManager)?.let { layoutManager ->
            visibleItemCount = recyclerView.childCount
            totalItemCount = layoutManager.itemCount
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            checkLoadMore(firstVisibleItem, visibleItemCount, totalItemCount)
        }
    }
}
