package level.travel.presentation.components.features.core.layout

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Velocity
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import kotlin.LazyThreadSafetyMode
import kotlin.math.absoluteValue
import kotlin.math.ceil
import kotlin.math.floor

/**
 * A [NestedScrollConnection] that passes nested scrolling of Compose content on to the
 * nested scrolling parent of [view] through a [NestedScrollingChildHelper].
 */
class ViewInteropNestedScrollConnection(private val view: View) : NestedScrollConnection {
    /**
     * Scratch array for the x and y that the parent consumed, shared by both scroll callbacks.
     */
    private val tmpArray by lazy(LazyThreadSafetyMode.NONE) { IntArray(2) }

    private val viewHelper: NestedScrollingChildHelper by lazy(LazyThreadSafetyMode.NONE) {
        NestedScrollingChildHelper(view).apply { isNestedScrollingEnabled = true }
    }

    init {
        // The view itself must allow nested scrolling for dispatches to reach its parents.
        ViewCompat.setNestedScrollingEnabled(view, true)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        // avoid calling dispatchNestedScroll below when not needed
        if (!viewHelper.startNestedScroll(axisFlags(available), sourceFlag(source))) {
            return Offset.Zero
        }

        // Clear values left by the previous call so only this dispatch's consumption is read.
        tmpArray.fill(0)

        // View deltas have the opposite sign to Compose offsets and are whole pixels, so each
        // value is rounded away from zero and then negated: 2.3 gives -3, and -2.3 gives 3.
        viewHelper.dispatchNestedScroll(
            (if (consumed.x >= 0) ceil(consumed.x) else floor(consumed.x)).toInt() * -1,
            (if (consumed.y >= 0) ceil(consumed.y) else floor(consumed.y)).toInt() * -1,
            (if (available.x >= 0) ceil(available.x) else floor(available.x)).toInt() * -1,
            (if (available.y >= 0) ceil(available.y) else floor(available.y)).toInt() * -1,
            null,
            sourceFlag(source),
            tmpArray,
        )

        return consumedToOffset(tmpArray, available)
    }

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        // avoid calling dispatchNestedPreScroll below when not needed
        if (!viewHelper.startNestedScroll(axisFlags(available), sourceFlag(source))) {
            return Offset.Zero
        }

        // let the nested scrolling parent of the view consume the scroll first
        tmpArray.fill(0)

        viewHelper.dispatchNestedPreScroll(
            (if (available.x >= 0) ceil(available.x) else floor(available.x)).toInt() * -1,
            (if (available.y >= 0) ceil(available.y) else floor(available.y)).toInt() * -1,
            tmpArray,
            null,
            sourceFlag(source),
        )

        return consumedToOffset(tmpArray, available)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // the whole velocity counts as consumed when the parent view hierarchy took the fling
        val consumedPre = viewHelper.dispatchNestedPreFling(-available.x, -available.y)
        // Short-circuits, so dispatchNestedFling runs only when the pre-fling went unconsumed.
        val consumedAny =
            consumedPre || viewHelper.dispatchNestedFling(-available.x, -available.y, true)
        // Stops at most one scroll type, and touch is checked first.
        if (viewHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)) {
            viewHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)
        } else if (viewHelper.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
            viewHelper.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        }

        return if (consumedAny) available else Velocity.Zero
    }
}

/**
 * Computes the needed axes for the given [offset] for a [NestedScrollingChildHelper]
 */
private fun axisFlags(offset: Offset): Int {
    var needed = 0
    // An axis counts only from half a pixel up, so (0.3, 4) needs only the vertical axis.
    if (offset.x.absoluteValue >= .5f) {
        needed = needed or ViewCompat.SCROLL_AXIS_HORIZONTAL
    }
    if (offset.y.absoluteValue >= .5f) {
        needed = needed or ViewCompat.SCROLL_AXIS_VERTICAL
    }
    return needed
}

/**
 * A remembered [NestedScrollConnection] that coordinates nested scrolling with the parent
 * `View` hierarchy of [view] using a [NestedScrollingChildHelper].
 */
@Composable
fun rememberViewInteropNestedScrollConnection(
    view: View = LocalView.current,
): NestedScrollConnection =
    remember(view) { ViewInteropNestedScrollConnection(view) }

/**
 * Transforms the resulting IntArray consumed from [NestedScrollingChildHelper] into
 * Offset to return for Compose, limited to [available].
 */
private fun consumedToOffset(consumed: IntArray, available: Offset): Offset {
    require(consumed.size == 2)

    val offsetX = consumed[0] * -1f
    val offsetY = consumed[1] * -1f
    // Compose must never be told more was consumed than was available. For example, available.y
    // 2.3 with a parent that consumed -3 gives offsetY 3, which is clamped to 2.3.
    return Offset(
        if (available.x >= 0) offsetX.coerceAtMost(available.x) else offsetX.coerceAtLeast(available.x),
        if (available.y >= 0) offsetY.coerceAtMost(available.y) else offsetY.coerceAtLeast(available.y)
    )
}

/**
 * Transforms [NestedScrollSource] to [NestedScrollingChildHelper] equivalent flags.
 */
private fun sourceFlag(source: NestedScrollSource): Int =
    when (source) {
        // Only Drag maps to touch. Every other source, such as a fling, is non-touch.
        NestedScrollSource.Drag -> ViewCompat.TYPE_TOUCH
        else -> ViewCompat.TYPE_NON_TOUCH
    }
