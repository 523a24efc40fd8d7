/*
 * NavigationState commands: a selected package name string, or the singleton Back.
 */
package app.auth.state

import level.travel.presentation.components.view_model.NavigationState

sealed class ComponentCommand : NavigationState {
    class PackageSelected(val packageName: String) : ComponentCommand()
    object Back : ComponentCommand()
}
