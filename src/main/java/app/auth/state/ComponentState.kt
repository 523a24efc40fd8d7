/*
 * Immutable NavigationMarker wrapper around AuthFormState; as a data class, its equality follows
 * the wrapped state.
 */
package app.auth.state

import level.travel.presentation.components.features.auth.component.AuthFormState
import level.travel.presentation.components.view_model.NavigationMarker

data class ComponentState(
    val viewState: AuthFormState
) : NavigationMarker
