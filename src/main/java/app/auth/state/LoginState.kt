/*
 * Wraps the login UI state, imported as LoginUiState to avoid clashing with this LoginState.
 */
package app.auth.state

import level.travel.presentation.components.features.auth.login.LoginState as LoginUiState
import level.travel.presentation.components.view_model.NavigationMarker

data class LoginState(
    val viewState: LoginUiState
) : NavigationMarker
