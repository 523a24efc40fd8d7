/*
 * Data-class NavigationMarker around the password UI state, aliased PasswordUiState because both
 * share the name PasswordState.
 */
package app.auth.state

import level.travel.presentation.components.features.auth.password.PasswordState as PasswordUiState
import level.travel.presentation.components.view_model.NavigationMarker

data class PasswordState(
    val viewState: PasswordUiState
) : NavigationMarker
