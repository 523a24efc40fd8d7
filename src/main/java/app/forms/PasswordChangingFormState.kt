/*
 * Immutable snapshot of a password-change form: input and button states, password and indicator
 * visibility, focus handle, display transformation and the result of each validation rule.
 */
package app.forms

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.VisualTransformation
import level.travel.presentation.components.features.core.button.ToggleState
import level.travel.presentation.components.features.core.field.FieldState

data class PasswordChangingFormState(
    val inputState: FieldState,
    val buttonState: ToggleState,
    val passwordVisibility: Boolean,
    val passwordIndicatorVisibility: Boolean,
    val focusRequester: FocusRequester,
    val visualTransformation: VisualTransformation,
    val validation: List<PasswordValidation>
)
