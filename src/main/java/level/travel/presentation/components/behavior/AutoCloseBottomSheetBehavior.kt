/*
 * Extends the Material bottom-sheet behavior so that a collapsed sheet hides when a touch lands
 * outside it, reports the hidden, expanded and dragging states through optional callbacks, and
 * fades an optional view as the sheet slides. A callback registered in init drives fadeView and
 * the listeners. onInterceptTouchEvent sets touchedOutside before it hides the sheet, so the
 * callback does not report onHidden a second time.
 */
package level.travel.presentation.components.behavior

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

import level.travel.R

open class AutoCloseBottomSheetBehavior<V : View>(
    context: Context,
    attrs: AttributeSet
) : BottomSheetBehavior<V>(context, attrs) {

    var onHidden: (() -> Unit)? = null
    var onExpanded: (() -> Unit)? = null
    var onDragging: (() -> Unit)? = null

    /**
     * This is true only between an outside-touch hide and the STATE_HIDDEN callback that follows
     * it.
     */
    private var touchedOutside = false

    var fadeView: View? = null

    init {
        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(v: View, slideOffset: Float) {
                fadeView?.let { view ->
                    val alpha = slideOffset + 1
                    view.alpha = if (alpha <= 1) alpha else 1f
                }
            }

            override fun onStateChanged(v: View, newState: Int) {
                if (newState == STATE_HIDDEN) {
                    // A hide started by an outside touch has already called onHidden, so the call
                    // is skipped here and the flag is cleared for the next hide.
                    if (touchedOutside.not()) {
                        onHidden?.invoke()
                    }
                    touchedOutside = false
                }
                when (newState) {
                    STATE_DRAGGING -> onDragging?.invoke()

                    STATE_EXPANDED -> onExpanded?.invoke()

                    else -> Unit
                }
                fadeView?.let {
                    // This checks the behavior's current state rather than newState, and hides the
                    // fade view entirely once the sheet is hidden.
                    it.visibility = if (state == STATE_HIDDEN) GONE else VISIBLE
                }
            }
        })
        context.obtainStyledAttributes(attrs, R.styleable.attrSetLowX).apply {
            val radius = getDimension(
                0,
                0f
            )
            println(radius)
            recycle()
        }
    }

    open fun hide() {
        // The call does nothing on a sheet that is not hideable.
        if (isHideable) {
            state = STATE_HIDDEN
        }
    }

    fun collapse() {
        state = STATE_COLLAPSED
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        // Only a press that starts while the sheet is collapsed is checked; any other event goes
        // straight to the superclass.
        if (event.action == MotionEvent.ACTION_DOWN && state == STATE_COLLAPSED) {
            touchedOutside = false
            Rect().apply {
                child.getGlobalVisibleRect(this)
                // The sheet's bounds on screen are compared with the touch's raw screen
                // coordinates.
                if (contains(event.rawX.toInt(), event.rawY.toInt()).not()) {
                    touchedOutside = true
                    if (isHideable) {
                        onHidden?.invoke()
                        state = STATE_HIDDEN
                    }
                }
            }
        }
        // The event is still passed to the superclass, so normal dragging keeps working.
        return super.onInterceptTouchEvent(parent, child, event)
    }
}
