/*
 * Gathers everything the restore-password form draws into one immutable snapshot with no defaults:
 * the address, loading flag, input and button state, the two visibility flags, the focus requester
 * and the field's visual transformation.
 */
package level.travel.presentation.components.features.auth.restore

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.VisualTransformation
import level.travel.presentation.components.features.core.button.ToggleState
import level.travel.presentation.components.features.core.field.FieldState

data class RestorePasswordFormState(
  val email: String,
  val isLoading: Boolean,
  val inputState: FieldState,
  val buttonState: ToggleState,
  val passwordVisibility: Boolean,
  val passwordIndicatorVisibility: Boolean,
  val focusRequester: FocusRequester,
  val visualTransformation: VisualTransformation
)
