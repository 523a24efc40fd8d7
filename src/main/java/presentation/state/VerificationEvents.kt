/*
 * Actions a verification screen emits: a submitted code, a resend request, or going back.
 */
package presentation.state

import level.travel.presentation.components.view_model.NavigationAction

sealed class VerificationEvents : NavigationAction {

    class CodeEntered(val code: String) : VerificationEvents()

    object Resend : VerificationEvents()

    object Back : VerificationEvents()
}
