/*
 * Holds the registration form's four input fields, each starting from a FieldState with empty
 * text, and a loading flag as a mutable flow starting at false.
 */
package level.travel.presentation.components.features.auth.registration

import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.presentation.components.features.core.field.FieldState

data class RegistrationUiState(
  val email: FieldState = FieldState(""),
  val phone: FieldState = FieldState(""),
  val name: FieldState = FieldState(""),
  val surname: FieldState = FieldState(""),
  val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
)
