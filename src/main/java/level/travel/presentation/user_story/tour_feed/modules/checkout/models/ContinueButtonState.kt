/*
 * Wraps a continue-click callback and a loading flag that starts false, exposing both through
 * read-only getters for binding.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

class ContinueButtonState(private val onClickContinue: () -> Unit) : BaseObservable() {
    private val loading: ObservableBoolean = ObservableBoolean(false)
    val onClickContinue2 get() = onClickContinue
    val loading2 get() = loading
}
