/*
 * Turns auth outcomes into UI actions on an AuthFragment held through a weak-reference delegate.
 * Failures and errors become an AuthResultDialog in the fragment's child fragment manager. Closing
 * hides the keyboard and notifies a ClientProfileHostFragment parent's presenter, and going back
 * pops the parent fragment manager. When the fragment is gone, each action does nothing.
 */
package level.travel.presentation.user_story.auth.router

import level.travel.model.enums.AuthFragmentAppearance
import level.travel.presentation.user_story.auth.AuthResultState
import level.travel.presentation.user_story.auth.AuthResultDialog
import level.travel.presentation.user_story.auth.view.AuthFragment
import level.travel.presentation.user_story.client_profile.host.view.ClientProfileHostFragment
import level.travel.presentation.components.features.utils.ErrorMessages
import level.travel.presentation.util.delegate.weakReference
import level.travel.presentation.util.extensions.hideKeyboard

import app.navigation3.UrlOpenerProvider

internal class AuthFragmentRouter(view: AuthFragment) : AuthRouter {
    private val urlOpener = UrlOpenerProvider.create(view)
    /**
     * Every read can be null, so each method guards it with a safe call or an early return.
     */
    private val fragment by weakReference(view)

    private fun resetClientProfile() {
        // The cast is safe, so a parent of any other type, or no parent, skips onAuthClosed.
        val presenter = (fragment?.parentFragment as? ClientProfileHostFragment)?.presenter
        presenter?.onAuthClosed()
    }

    private fun showResult(state: AuthResultState, e: Throwable) {
        val context = fragment?.context ?: return
        // The title is dropped, and only the message reaches the dialog.
        val (_, message) = ErrorMessages.toErrorTitleAndMessage(context, e)
        val manager = fragment?.childFragmentManager ?: return
        AuthResultDialog.newInstance(state, message).show(manager, AuthResultDialog::class.java.canonicalName)
    }

    override fun onFail(throwable: Throwable) {
        showResult(AuthResultState.FAIL, throwable)
    }

    override fun onError(throwable: Throwable) {
        showResult(AuthResultState.ERROR, throwable)
    }

    /**
     * The origin is not used, so every appearance closes the same way.
     */
    override fun close(origin: AuthFragmentAppearance) {
        fragment?.activity?.hideKeyboard()
        resetClientProfile()
    }

    override fun popBackStack() {
        fragment?.parentFragmentManager?.popBackStack()
    }
}
