/*
 * Pairs one SMS code input's field state with its focus requester.
 */
package app.forms

import androidx.compose.ui.focus.FocusRequester
import level.travel.presentation.components.features.core.field.FieldState

data class SmsFormFieldState(
    val fieldState: FieldState,
    val focusRequester: FocusRequester
)
