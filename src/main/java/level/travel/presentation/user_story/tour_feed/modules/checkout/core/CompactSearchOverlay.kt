/*
 * Shows or hides a compact search panel over a ConstraintLayout with a dimming overlay behind it.
 * The overlay view is created on first call, found later by its tag, and inserted just below the
 * placeholder so the panel draws above it. Tapping the overlay hides both again. Unless
 * noTransition is set, the change animates as a slide from the top.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import level.travel.R
import level.travel.TravelLogger
import level.travel.presentation.util.extensions.setVisible
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

object CompactSearchOverlay {

    /**
     * Hides the panel using the noTransition and placeholder captured when the overlay was first
     * built, not those of later calls.
     */
    private fun ConstraintLayout.onOverlayClick(noTransition: Boolean, placeholder: FrameLayout, view: View) {
        setCompactSearchVisibility(false, noTransition, placeholder)
    }

    fun ConstraintLayout.setCompactSearchVisibility(
        isVisible: Boolean,
        noTransition: Boolean = false,
        placeholder: FrameLayout? = findViewById(R.id.compact_search_placeholder),
        withBottomNav: Boolean = true,
    ) {
        if (placeholder == null) {
            TravelLogger.logWarning("Compact search placeholder not found")
            return
        }
        // Found by tag on later calls, so layout params, margin and click handler stay as set at
        // creation; a later withBottomNav value has no effect.
        val overlay: View =
            findViewWithTag<View>("OVERLAY_TAG") ?: View(context).apply {
                // Zero size with all four edges pinned to the parent makes it fill the parent,
                // minus the bottom navigation height when the margin is set.
                layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    if (withBottomNav) {
                        bottomMargin = resources.getDimensionPixelSize(R.dimen.bottom_navigation_size)
                    }
                }
                setOnClickListener { onOverlayClick(noTransition, placeholder, it) }
                setBackgroundColor(ContextCompat.getColor(context, R.color.color_black_40))
                isClickable = true
                isFocusable = true
                tag = "OVERLAY_TAG"
                // Overlay goes right below the placeholder in the drawing order
                this@setCompactSearchVisibility.addView(this, indexOfChild(placeholder))
            }
        if (!noTransition) {
            // Showing uses the medium system animation time, hiding the short one.
            val duration = (if (isVisible) {
                context.resources.getInteger(android.R.integer.config_mediumAnimTime)
            } else {
                context.resources.getInteger(android.R.integer.config_shortAnimTime)
            }).toLong()
            // Ordering 0 runs the transitions together; only the placeholder is a target, so the
            // overlay appears or vanishes without sliding.
            TransitionManager.beginDelayedTransition(
                this,
                TransitionSet()
                    .setOrdering(0)
                    .addTransition(Slide(Gravity.TOP).addTarget(placeholder))
                    .setDuration(duration)
            )
        }
        placeholder.setVisible(isVisible)
        overlay.setVisible(isVisible)
    }

}
