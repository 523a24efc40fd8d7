/*
 * Renders the password step of sign-in and connects it to a screen state holder. PasswordForm
 * collects the field's text and loading flows and keeps a local visibility flag and focus
 * requester. On each recomposition it folds these into a RestorePasswordFormState.
 * AuthPasswordFormView only draws from that state and passes the current field text upward on
 * submit, from either the button or the keyboard action. While loading, focus is cleared;
 * otherwise the field requests focus shortly after it appears.
 */
package level.travel.presentation.components.features.auth.password

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.delay
import level.travel.R
import level.travel.presentation.components.features.auth.restore.RestorePasswordFormState
import level.travel.presentation.components.features.core.button.ToggleState
import level.travel.presentation.components.features.core.button.YellowButtonTextWithProgress
import level.travel.presentation.components.features.auth.component.FieldWithState
import level.travel.presentation.components.features.auth.component.fieldPasswordIndicator
import level.travel.presentation.components.features.core.text.BlueClickableText
import level.travel.presentation.components.features.utils.autofill
import level.travel.presentation.util.theme.LevelTravelTheme
import mock.MockPasswordState

/**
 * Stateless: every shown value comes from state and every user action goes to a callback, so the
 * caller decides what each action changes.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun AuthPasswordFormView(
    state: RestorePasswordFormState,
    onClickReset: () -> Unit,
    onClickPasswordVisibility: () -> Unit,
    onClickSubmit: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(16.dp))
        // The email is formatted into the string resource so the user sees which account the
        // password is for.
        Text(
            text = stringResource(R.string.auth_password_owner_text, state.email),
            modifier = Modifier
                .fillMaxWidth(),
            fontSize = 15.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The focusRequester modifier ties this field to the requester that PasswordForm uses for
        // its delayed focus. Autofill writes a suggested password into the shared input state,
        // just as typing would.
        FieldWithState(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 40.dp)
                .focusRequester(state.focusRequester)
                .autofill(listOf(AutofillType.Password), { autofill ->
                    state.inputState.setText(autofill)
                }),
            state = state.inputState,
            title = stringResource(R.string.auth_password_field),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            maxLines = 1,
            visualTransformation = state.visualTransformation,
            trailingIcon = {
                if (state.passwordIndicatorVisibility) {
                    // Only drawn when passwordIndicatorVisibility is set, which PasswordForm ties
                    // to the field having text.
                    fieldPasswordIndicator(
                        isVisible = state.passwordVisibility,
                        onClick = onClickPasswordVisibility
                    )
                }
            },
            onAction = {
                if (state.buttonState.enabled) {
                    // The keyboard action repeats the button's enabled check, so pressing the
                    // action key with an empty field or during loading sends nothing.
                    onClickSubmit(state.inputState.text)
                }
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
        // In PasswordForm, the selected flag of buttonState mirrors loading, and enabled requires
        // text and no loading.
        YellowButtonTextWithProgress(
            text = stringResource(R.string.auth_enter_action),
            state = state.buttonState,
            onClick = { onClickSubmit(state.inputState.text) }
        )
        Spacer(modifier = Modifier.height(19.dp))
        BlueClickableText(
            text = stringResource(R.string.auth_forgot_password_action),
            modifier = Modifier.fillMaxWidth(),
            onClick = onClickReset
        )
    }
}

@Composable
@Preview
private fun MockPasswordForm(
    state: MockPasswordState
) {
    // The preview shows the password in plain text.
    val passwordVisibility = true
    LevelTravelTheme {
        AuthPasswordFormView(
            state = state.toFormState(passwordVisibility),
            onClickReset = {},
            onClickPasswordVisibility = {},
            onClickSubmit = {}
        )
    }
}

@Composable
fun PasswordForm(
    state: PasswordState,
    callbacks: PasswordFormListener,
    modifier: Modifier = Modifier
) {
    // Both flows are collected as Compose state, so a new text or loading value recomposes and
    // rebuilds the form state below.
    val textState = state.fieldState.textFlow.collectAsState()
    val loadingState = state.loading.collectAsState()
    // Remembered so the same requester and visibility flag survive recomposition; the flag starts
    // hidden each time the form enters composition.
    val focusRequester = remember { FocusRequester() }
    var passwordVisibility by remember { mutableStateOf(false) }
    // Rebuilt on every recomposition. For example, with loading null and text "abc", enabled is
    // true, selected is false and the indicator shows. With loading true, enabled is false and
    // selected is true whatever the text. A null loading value counts as not loading because of
    // the == true checks.
    val restoreFormState = RestorePasswordFormState(
        email = state.email,
        isLoading = loadingState.value == true,
        inputState = state.fieldState,
        buttonState = ToggleState(
            enabled = loadingState.value != true && textState.value.isNullOrEmpty().not(),
            selected = loadingState.value == true
        ),
        passwordIndicatorVisibility = textState.value.isNullOrEmpty().not(),
        passwordVisibility = passwordVisibility,
        focusRequester = focusRequester,
        visualTransformation = if (passwordVisibility) {
            VisualTransformation.None
        } else {
            PasswordVisualTransformation()
        }
    )
    AuthPasswordFormView(
        modifier = modifier,
        state = restoreFormState,
        onClickReset = callbacks::onClickReset,
        onClickPasswordVisibility = {
            passwordVisibility = passwordVisibility.not()
        },
        onClickSubmit = callbacks::onClickSubmit
    )
    // Runs during composition, so while loading, focus is dropped on each recomposition, which
    // also hides the keyboard.
    if (restoreFormState.isLoading) {
        LocalFocusManager.current.clearFocus()
    } else {
        // Focus the password field after a short delay
        LaunchedEffect(Unit) {
            delay(300)
            focusRequester.requestFocus()
        }
    }
}
