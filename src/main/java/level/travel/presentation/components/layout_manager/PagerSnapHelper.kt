package level.travel.presentation.components.layout_manager

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal pager to the nearest page after a drag or fling; a snap takes at most
 * [maxDurationMs], at a speed scaled by the screen [density].
 */
class PagerSnapHelper(private val density: Float, private val maxDurationMs: Int) :
    androidx.recyclerview.widget.PagerSnapHelper() {

    private var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        val context = recyclerView?.context ?: return null
        return object : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = 100f / (density * DisplayMetrics.DENSITY_DEFAULT)

            override fun calculateTimeForScrolling(dx: Int) = minOf(maxDurationMs, super.calculateTimeForScrolling(dx))

            override fun onTargetFound(targetView: android.view.View, state: RecyclerView.State, action: Action) {
                val distance = calculateDistanceToFinalSnap(layoutManager, targetView) ?: return
                val time = calculateTimeForDeceleration(maxOf(Math.abs(distance[0]), Math.abs(distance[1])))
                if (time > 0) action.update(distance[0], distance[1], time, mDecelerateInterpolator)
            }
        }
    }
}
