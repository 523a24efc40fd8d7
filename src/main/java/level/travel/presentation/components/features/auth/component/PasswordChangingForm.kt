/*
 * Builds the password form from three things: a remembered FieldState whose validator checks the
 * length only on explicit validation, a local visibility flag, and the caller's loading flow. The
 * keyboard action and the button both go through the same submit lambda. That lambda first runs a
 * non-runtime validation, so a short password shows its error. It then calls onClickSubmit only
 * when the length and loading checks pass.
 */
package level.travel.presentation.components.features.auth.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.core.button.ToggleState
import level.travel.presentation.components.features.core.button.YellowButtonTextWithProgress
import level.travel.presentation.components.features.core.field.FieldState
import level.travel.presentation.components.features.core.field.ValidationResult
import presentation.state.LoadingEvents

/** Shortest password the server accepts. */
const val MIN_PASSWORD_LENGTH = 6

/**
 * The new-password form of the reset-password screen: one password field with a visibility toggle
 * and a submit button. Submitting is possible only with at least [MIN_PASSWORD_LENGTH] characters
 * and while [state] is not loading.
 */
@Composable
fun passwordChangingForm(
    state: LoadingEvents.LoadingState,
    modifier: Modifier = Modifier,
    onClickSubmit: (String) -> Unit,
) {
    // Loading both blocks submitting and shows progress on the button through selected.
    val loading by state.loading.collectAsState()
    // Read during composition because the validator is a plain lambda and cannot call
    // stringResource.
    val wrongPassword = stringResource(R.string.auth_wrong_password_error)
    // Remembered so the typed text and its error survive recomposition; the validator keeps the
    // string captured at the first composition.
    val fieldState = remember {
        FieldState(validator = { value, isRuntime ->
            if (!isRuntime && value.length < MIN_PASSWORD_LENGTH) {
                ValidationResult.ValidationError(wrongPassword)
            } else {
                ValidationResult.ValidationSuccess
            }
        })
    }
    val text by fieldState.textFlow.collectAsState()
    var passwordVisible by remember { mutableStateOf(false) }
    // Example: 5 characters gives false and 6 gives true; any ongoing loading gives false.
    val canSubmit = !loading && text.length >= MIN_PASSWORD_LENGTH
    // Each keystroke recomposes the form, so this lambda sees the current text and canSubmit.
    val submit = {
        fieldState.validate()
        if (canSubmit) onClickSubmit(text)
    }

    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        Spacer(modifier = Modifier.height(24.dp))
        FieldWithState(
            state = fieldState,
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.auth_password_field),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            maxLines = 1,
            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            trailingIcon = {
                if (text.isNotEmpty()) {
                    // The toggle appears only once something is typed; flipping the local flag
                    // swaps the visual transformation passed above.
                    fieldPasswordIndicator(isVisible = passwordVisible, onClick = { passwordVisible = !passwordVisible })
                }
            },
            onImeAction = submit,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Enabled follows canSubmit, and ToggleState's selected carries the loading flag.
        YellowButtonTextWithProgress(
            text = stringResource(R.string.client_edit_save_action),
            state = ToggleState(enabled = canSubmit, selected = loading),
            onClick = submit,
        )
    }
}
