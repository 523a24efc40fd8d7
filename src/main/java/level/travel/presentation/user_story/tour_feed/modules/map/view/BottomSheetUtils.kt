/*
 * The extension delegates to a helper that installs a one-shot callback first and only then
 * requests STATE_HIDDEN, replacing any callback previously set through setBottomSheetCallback.
 */
package level.travel.presentation.user_story.tour_feed.modules.map.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Скрывает bottom sheet и вызывает onHidden, когда он перейдёт в скрытое состояние.
 *
 * После срабатывания колбек снимается с behavior.
 */
fun <T : View> BottomSheetBehavior<T>.setOnHiddenListener(onHidden: () -> Unit) {
    attachHiddenCallback(this, onHidden)
}

private fun <T : View> attachHiddenCallback(behavior: BottomSheetBehavior<T>, action: () -> Unit) {
    behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // The callback is removed before action runs, so later state changes, including
                // ones that action itself causes, do not call it again.
                behavior.setBottomSheetCallback(null)
                action()
            }
        }
    })
    behavior.state = BottomSheetBehavior.STATE_HIDDEN
}
