package level.travel.presentation.user_story.tour_feed.modules.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A container that follows a vertical drag of its content. The offset passed to the listeners is
 * the start position minus the current one: negative while the finger moves down.
 */
class VerticalDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startY = 0F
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
                startY = ev.rawY
                dragging = false
            }
            // Only a single-finger vertical move is taken from the children (a pinch stays theirs).
            MotionEvent.ACTION_MOVE -> if (ev.pointerCount == 1 && abs(ev.rawY - startY) > touchSlop) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val offset = startY - event.rawY
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> onDrag?.invoke(offset)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                onReleaseDrag?.invoke(offset)
            }
        }
        return true
    }
}
