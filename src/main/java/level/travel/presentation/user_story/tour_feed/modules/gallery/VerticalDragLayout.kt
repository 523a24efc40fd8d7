package level.travel.presentation.user_story.tour_feed.modules.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A container that reports vertical drags over its content: the drag listener gets the offset of
 * the finger from where it went down (negative when dragged up) while it moves, the release
 * listener gets the last offset when the finger lifts.
 */
class VerticalDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0F
    private var dragging = false
    private var onDrag: ((Float) -> Unit)? = null
    private var onReleaseDrag: ((Float) -> Unit)? = null

    fun setOnDragListener(listener: (Float) -> Unit) {
        onDrag = listener
    }

    fun setOnReleaseDragListener(listener: (Float) -> Unit) {
        onReleaseDrag = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (!dragging && abs(ev.y - downY) > touchSlop) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_MOVE -> {
                dragging = true
                onDrag?.invoke(event.y - downY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) onReleaseDrag?.invoke(event.y - downY)
                dragging = false
            }
        }
        return true
    }
}
