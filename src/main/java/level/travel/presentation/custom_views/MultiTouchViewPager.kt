/*
 * A ViewPager that never starts paging while more than one pointer is down, which leaves
 * multi-touch gestures to its children. An IllegalArgumentException thrown from ViewPager's touch
 * handling is turned into false, meaning "not handled".
 */
package level.travel.presentation.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class MultiTouchViewPager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {

    /**
     * Holds the last flag passed to requestDisallowInterceptTouchEvent.
     */
    private var interceptAllowed = true

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On multi-touch, when the last request was to disallow, the flag is cleared for this
        // dispatch and then set back to true.
        return if (ev.pointerCount > 1 && interceptAllowed) {
            requestDisallowInterceptTouchEvent(false)
            val onDispatchEventResult = super.dispatchTouchEvent(ev)
            requestDisallowInterceptTouchEvent(true)
            onDispatchEventResult
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With two or more pointers, the pager never intercepts, so it does not page.
        return if (ev.pointerCount <= 1) {
            try {
                super.onInterceptTouchEvent(ev)
            } catch (e: IllegalArgumentException) {
                false
            }
        } else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        interceptAllowed = disallowIntercept
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

}
