/*
 * Sealed NavigationAction with one singleton event, Refresh, matched by identity.
 */
package app.auth.state

import level.travel.presentation.components.view_model.NavigationAction

sealed class ComponentEvent : NavigationAction {
    object Refresh : ComponentEvent()
}
