/*
 * Registration actions as NavigationAction: terms-acceptance flag, a document to open by title and
 * URL, or the singleton submit.
 */
package app.auth.state

import level.travel.presentation.components.view_model.NavigationAction

sealed class RegistrationAction : NavigationAction {
    class TermsAccepted(val accepted: Boolean) : RegistrationAction()
    class OpenDocument(val title: String, val url: String) : RegistrationAction()
    object RegistrationSubmit : RegistrationAction()
}
