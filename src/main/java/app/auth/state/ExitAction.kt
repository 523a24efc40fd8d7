/*
 * Sealed NavigationAction whose only case is the singleton Dismiss.
 */
package app.auth.state

import level.travel.presentation.components.view_model.NavigationAction

sealed class ExitAction : NavigationAction {
    object Dismiss : ExitAction()
}
