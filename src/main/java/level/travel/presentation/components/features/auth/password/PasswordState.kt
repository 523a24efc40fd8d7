package level.travel.presentation.components.features.auth.password

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import level.travel.presentation.components.features.core.field.FieldState

/**
 * Loading is exposed as a StateFlow that starts at false unless another flow is passed.
 */
data class PasswordState(
  val email: String = "",
  val fieldState: FieldState = FieldState(),
  val loading: StateFlow<Boolean> = MutableStateFlow(false)
)
