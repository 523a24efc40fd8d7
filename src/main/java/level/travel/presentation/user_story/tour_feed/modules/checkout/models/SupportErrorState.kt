/*
 * Keeps the current error and a retry callback for a support error view, and calls notifyChange
 * when either changes. The support-action handler is stored separately and is set only through
 * setOnSupportAction.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import androidx.databinding.BaseObservable
import level.travel.model.enums.SupportAction

class SupportErrorState : BaseObservable() {

    private var onSupportAction: ((SupportAction) -> Unit)? = null
    private var onRetry: (() -> Unit)? = null
    var error: Throwable? = null
        private set

    /**
     * Resets the error and retry but keeps onSupportAction, so the handler survives from one error
     * to the next.
     */
    fun clear() {
        onRetry = null
        error = null
        notifyChange()
    }

    fun showError(error: Throwable, onRetry: (() -> Unit)?) {
        this.onRetry = onRetry
        this.error = error
        notifyChange()
    }

    fun getOnSupportAction(): ((SupportAction) -> Unit)? = onSupportAction

    /**
     * This does not call notifyChange, unlike clear and showError.
     */
    fun setOnSupportAction(supportAction: ((SupportAction) -> Unit)?) {
        this.onSupportAction = supportAction
    }

    fun getOnRetry(): (() -> Unit)? = onRetry
}
