package level.travel.presentation.components.features.auth.password

import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.presentation.components.features.core.field.FieldState

/**
 * Loading is a flow that starts at false unless another flow is passed.
 */
data class PasswordState(
  val email: String = "",
  val fieldState: FieldState = FieldState(),
  val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
)
