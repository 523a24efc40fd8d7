/*
 * Login screen inputs as NavigationState: raw input text, email text, or the singleton submit.
 */
package app.auth.state

import level.travel.presentation.components.view_model.NavigationState

sealed class LoginAction : NavigationState {
    class InputChanged(val input: String) : LoginAction()
    class EmailChanged(val email: String) : LoginAction()
    object LoginSubmit : LoginAction()
}
