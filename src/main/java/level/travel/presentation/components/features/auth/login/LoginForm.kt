/*
 * Builds the sign-in screen where a user types a phone number or email, along with a social
 * sign-in icon and a validator for that input. LoginForm reads the input text from state.input's
 * flow. From that text it derives the keyboard type and the button's enabled flag, and it sends
 * both the keyboard action and the button tap through one submit lambda. SocialIcon connects an
 * activity result launcher to a coroutine so that a third-party sign-in can be awaited and
 * reported through the LoginListener. createInputValidator pairs one combined pattern check with
 * an error message chosen by the shape of the text.
 */
package level.travel.presentation.components.features.auth.login

import android.text.TextUtils
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import level.travel.R
import level.travel.model.enums.AuthType
import level.travel.presentation.components.features.core.button.ToggleState
import level.travel.presentation.components.features.core.button.YellowButtonTextWithProgress
import level.travel.presentation.components.features.auth.component.FieldWithState
import level.travel.presentation.components.features.core.field.ValidationResult
import level.travel.presentation.components.features.core.field.createFieldValidator
import level.travel.presentation.components.features.core.images.ImageResource
import level.travel.presentation.components.features.utils.autofill
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.blueAccent
import mock.MockLoginState
import app.auth.state.AuthResult
import app.validation.ValidationPatterns

/**
 * Renders the greeting text, the input field and the continue button from a LoginState, and sends
 * every action to callbacks.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LoginForm(
    state: LoginState,
    callbacks: LoginListener,
    modifier: Modifier = Modifier
) {
    val selectedText = state.input.textFlow.collectAsState().value
    // The button is enabled only when nothing is loading and some text has been typed, so either
    // "" or isLoading=true disables it.
    val enabled = !state.isLoading && selectedText.isNotEmpty()
    val buttonState = ToggleState(enabled, state.isLoading)
    // The IME action and the button share this lambda so both paths behave the same: it disables
    // the button first, runs validation on the input, and calls onClose when the input reports
    // empty.
    val submitAction: () -> Unit = {
        with(buttonState) {
            this.enabled = false
            state.input.validate()
            if (state.input.isEmpty()) {
                callbacks.onClose()
            }
        }
    }
    Column(modifier) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = state.originText,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 15.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(24.dp))
        val focusRequester = remember { FocusRequester() }
        val labelText = stringResource(id = R.string.auth_phone_or_email_field)
        val fieldModifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
        FieldWithState(
            state = state.input,
            modifier = fieldModifier.autofill(
                autofillTypes = listOf(AutofillType.EmailAddress, AutofillType.PhoneNumber),
                singleShot = true,
                onFill = { autofill -> state.input.setText(autofill) },
            ),
            label = labelText,
            keyboardOptions = KeyboardOptions(
                keyboardType = if (selectedText.contains("+")) {
                    KeyboardType.Phone
                } else {
                    KeyboardType.Email
                },
            ),
            maxLines = 1,
            onImeAction = { submitAction() },
        )
        // This runs during composition, so focus is cleared on every recomposition while loading
        // is true.
        if (state.isLoading) {
            LocalFocusManager.current.clearFocus()
        }
        Spacer(modifier = Modifier.height(16.dp))
        YellowButtonTextWithProgress(
            text = stringResource(R.string.common_continue_action),
            onClick = submitAction,
            state = buttonState,
        )
    }
}

/**
 * Shows one provider icon that starts an OAuth flow through the launcher and swaps to a spinner
 * while the flow runs.
 */
@Composable
private fun SocialIcon(
    resId: Int,
    launcher: ManagedActivityResultLauncher<Continuation<AuthResult.Authorized?>, Unit>,
    authType: AuthType,
    callbacks: LoginListener,
) {
    val coroutineScope = rememberCoroutineScope()
    var progress by remember { mutableStateOf(false) }
    // Remembered once so the same click handler survives recompositions; it therefore keeps the
    // coroutineScope and callbacks from the first composition.
    val onOauthClick by remember {
        mutableStateOf(
            { launcher: ManagedActivityResultLauncher<Continuation<AuthResult.Authorized?>, Unit>, authType: AuthType ->
                progress = true
                callbacks.onAuthType(authType)
                coroutineScope.launch {
                    try {
                        // Hands the continuation to the launcher and suspends until that
                        // continuation is resumed; a null result is ignored rather than reported.
                        val result = suspendCoroutine<AuthResult.Authorized?> { continuation ->
                            launcher.launch(continuation)
                        }
                        result?.let { callbacks.onOAuth(it) }
                    } catch (t: Throwable) {
                        callbacks.onError(t)
                    }
                    // Reached after both a success and a caught error, so the icon comes back in
                    // either case.
                    progress = false
                }
            }
        )
    }
    // While progress is true the icon is not shown, so a second click cannot start a parallel
    // flow.
    if (progress) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(32.dp)
                .padding(4.dp),
            color = blueAccent,
            strokeWidth = 3.dp,
        )
    } else {
        ImageResource(
            resId = resId,
            modifier = Modifier
                .size(32.dp)
                .noRippleClickable {
                    onOauthClick(launcher, authType)
                },
        )
    }
}

/**
 * Shows a fixed label inside the app theme.
 */
@Composable
private fun MockLoginForm(state: MockLoginState?) {
    LevelTravelTheme {
        Text(text = "MockLoginForm")
    }
}

/**
 * Returns a validator for the phone-or-email field, built with createFieldValidator.
 */
fun createInputValidator(
    emailError: String,
    phoneError: String,
): (String, Boolean) -> ValidationResult {
    return createFieldValidator(
        errorMessage = { field ->
            if (field.firstOrNull() == '+' || TextUtils.isDigitsOnly(field.drop(1))) {
                phoneError
            } else {
                emailError
            }
        },
        validators = listOf { field ->
            field.matches("(${ValidationPatterns.getEmailRegex()}|${ValidationPatterns.getPhoneRegex()})".toRegex())
        },
    )
}
