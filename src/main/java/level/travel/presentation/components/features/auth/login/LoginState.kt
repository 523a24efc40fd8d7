/*
 * Immutable login form state where every field has a default, so LoginState() needs no arguments
 * and both flags start false.
 */
package level.travel.presentation.components.features.auth.login

import level.travel.presentation.components.features.core.field.FieldState

data class LoginState(
    val input: FieldState = FieldState(),
    val originText: String = "",
    val isTinkoffAuthAvailable: Boolean = false,
    val isLoading: Boolean = false
)
