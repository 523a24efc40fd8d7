/*
 * Keeps a three-way screen state of loading, content or error, along with the retry callback that
 * belongs to an error. Each show method sets all three fields together and then calls
 * notifyChange. This keeps the loading flag and the error from contradicting each other. The state
 * starts as loading.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.models

import androidx.databinding.BaseObservable

class ErrorRetryState : BaseObservable() {

    private var onClickRetry: (() -> Unit)? = null
    private var error: Throwable? = null
    /**
     * Starts true, so isLoading holds and isContent is false until showContent or showError runs.
     */
    private var loading: Boolean = true

    fun showLoading() {
        loading = true
        error = null
        onClickRetry = null
        notifyChange()
    }

    fun showContent() {
        loading = false
        error = null
        onClickRetry = null
        notifyChange()
    }

    fun showError(error: Throwable, onClickRetry: () -> Unit) {
        loading = false
        this.error = error
        this.onClickRetry = onClickRetry
        notifyChange()
    }

    /** Drops a kept error and its retry callback, as before a first load. */
    fun clearSavedState() {
        // Unlike the show methods, this leaves the loading flag as it was.
        error = null
        onClickRetry = null
        notifyChange()
    }

    fun getError(): Throwable? = error

    fun getOnClickRetry(): (() -> Unit)? = onClickRetry

    fun hasError() = error != null

    fun isLoading() = loading

    /**
     * Content means not loading and no error. After clearSavedState while loading is still true,
     * this is false.
     */
    fun isContent() = !loading && error == null

}
