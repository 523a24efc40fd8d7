/*
 * Wraps a single content child and draws a 50dp white fade strip along its bottom. A transparent
 * overlay view covers everything. The first touch-down on the overlay hides the fade, lets this
 * layout wrap its content and triggers a new layout. Later touches pass through.
 */
package level.travel.presentation.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import level.travel.R

class FadeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnTouchListener {

    private val fadeView: View = View(context).apply {
        setBackgroundResource(R.drawable.bg_white_fade)
        // Converts 50dp to pixels: at 480 dpi, this is 50 * 3 = 150 px.
        val height = (50 * (context.resources.displayMetrics.densityDpi / 160f)).toInt()
        layoutParams =
            LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, height).apply {
                gravity = Gravity.BOTTOM
            }
    }

    fun hideFade() {
        // This changes this layout's own params, so a parent must have assigned them first.
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
        fadeView.visibility = View.GONE
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // The touch-down is consumed only while the fade is still shown. After that, the overlay
        // returns false and touches reach the views beneath it.
        return if (event?.action == MotionEvent.ACTION_DOWN && fadeView.visibility == View.VISIBLE) {
            getChildAt(0)?.let { scrollView ->
                hideFade()
                requestLayout()
            }
            true
        } else {
            false
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)

        // The count is 1 only right after the first child is added. super.addView(View) routes
        // back through this override, but the count is then above 1, so the fade and overlay are
        // added once.
        if (childCount == 1) {
            val touchOverlayView: View = View(context)
            super.addView(fadeView)
            super.addView(touchOverlayView)
            touchOverlayView.setOnTouchListener(this)
        }
    }
}
