/*
 * Password screen actions as NavigationAction: new password text, a visibility flag, and the
 * singleton submit.
 */
package app.auth.state

import level.travel.presentation.components.view_model.NavigationAction

sealed class PasswordAction : NavigationAction {
    class PasswordChanged(val password: String) : PasswordAction()
    class PasswordVisibility(val visible: Boolean) : PasswordAction()
    object PasswordSubmit : PasswordAction()
}
