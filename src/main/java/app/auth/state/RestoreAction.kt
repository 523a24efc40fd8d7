/*
 * NavigationState requesting restore for a given package name string.
 */
package app.auth.state

import level.travel.presentation.components.view_model.NavigationState

sealed class RestoreAction : NavigationState {
    class PackageRestore(val packageName: String) : RestoreAction()
}
