package presentation.state

import level.travel.presentation.components.view_model.NavigationAction

/**
 * Actions of the email and password form.
 *
 * See [NavigationAction].
 */
sealed class SignInAction : NavigationAction {

    /**
     * Carries the new toggle state rather than a request to flip it.
     */
    class RememberToggled(val remember: Boolean) : SignInAction()

    class EmailChanged(val email: String) : SignInAction()

    class PasswordChanged(val password: String) : SignInAction()

    /**
     * Singleton, since dismissing carries no data.
     */
    object Dismiss : SignInAction()
}
