package level.travel.presentation.components.layout_manager

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Settles on one page after each fling, like the library's pager snap helper, but every settle lasts
 * snapDurationMs, whatever the distance. density is the screen's (DisplayMetrics.density).
 */
class PagerSnapHelper(
    private val density: Float,
    private val snapDurationMs: Int
) : androidx.recyclerview.widget.PagerSnapHelper() {

    private var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) return null
        val context = recyclerView?.context ?: return null
        return object : LinearSmoothScroller(context) {
            override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
                val distances = calculateDistanceToFinalSnap(layoutManager, targetView) ?: return
                action.update(distances[0], distances[1], snapDurationMs, mDecelerateInterpolator)
            }

            // 100 ms per inch of a 160 dpi screen, scaled by the density.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = 100f / (160f * density)
        }
    }
}
