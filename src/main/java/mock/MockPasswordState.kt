/*
 * Builds a fixed restore-password form state for previews. The caller chooses only whether the
 * password is shown.
 */
package mock

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import level.travel.presentation.components.features.auth.restore.RestorePasswordFormState
import level.travel.presentation.components.features.core.button.ToggleState
import level.travel.presentation.components.features.core.field.FieldState

/**
 * Preview input of the password form: an e-mail and an empty, idle field.
 */
class MockPasswordState(val email: String = "user@example.com") {

    /**
     * One flag sets both passwordVisibility and the transformation: true gives
     * VisualTransformation.None and false masks the text. Each call makes a new FocusRequester.
     */
    fun toFormState(passwordVisibility: Boolean) = RestorePasswordFormState(
        email = email,
        isLoading = false,
        inputState = FieldState(),
        buttonState = ToggleState(enabled = false),
        passwordVisibility = passwordVisibility,
        passwordIndicatorVisibility = false,
        focusRequester = FocusRequester(),
        visualTransformation = if (passwordVisibility) VisualTransformation.None else PasswordVisualTransformation()
    )
}
