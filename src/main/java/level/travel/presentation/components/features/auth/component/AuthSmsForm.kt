/*
 * Renders a four-field SMS code entry: SmsForm owns the field states and the typing, paste,
 * backspace and auto-submit logic, then passes them with callbacks to the stateless SmsFormView
 * for layout. All four fields share one MutableStateFlow of the enabled flag, kept in step with
 * isLoading. Once every field holds exactly one character, focus is cleared and checkSmsCode
 * receives the joined code. Below the fields the view shows the server error from its flow, a
 * progress row while loading, a 60-second resend countdown and, optionally, a link back to email
 * login.
 */
package level.travel.presentation.components.features.auth.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusOrder
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import presentation.state.CodeEntryViewModel
import app.forms.SmsFormFieldState
import app.forms.SmsFormState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import level.travel.R
import level.travel.presentation.components.features.core.field.FieldState
import level.travel.presentation.components.features.auth.component.FieldWithState
import level.travel.presentation.components.features.core.field.ValidationResult
import level.travel.presentation.components.features.core.text.BlueClickableText
import level.travel.presentation.components.features.core.views.HorizontalSpace
import level.travel.presentation.components.features.core.views.VerticalSpace
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.lavender

/**
 * Each change handled here ends by calling resetInputError, so a shown input error is cleared on
 * any edit, including the one that submits the code.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SmsForm(
    phone: String,
    inputCode: CodeEntryViewModel.CodeInput,
    serverError: StateFlow<String?>,
    isLoading: Boolean,
    backToEmail: Boolean,
    onBackToEmailClick: () -> Unit,
    onClickResendSms: () -> Unit,
    checkSmsCode: (String) -> Unit,
    resetInputError: () -> Unit,
    modifier: Modifier = Modifier,
    validator: (String?, Boolean) -> ValidationResult
) {
    val focusManager = LocalFocusManager.current
    // Built once with no keys; `isEnabled` follows `isLoading` through the shared flow below.
    // The four fields set the code length that the paste and submit checks rely on.
    val fieldsEnabled = remember { MutableStateFlow(!isLoading) }
    // The effect runs after composition, so the fields see the new enabled value one frame later
    // than isLoading changes.
    LaunchedEffect(isLoading) { fieldsEnabled.value = !isLoading }
    val modificationsList by remember {
        mutableStateOf(
            List(4) {
                SmsFormFieldState(
                    fieldState = FieldState(
                        enabledFlow = fieldsEnabled,
                        validator = validator
                    ),
                    focusRequester = FocusRequester()
                )
            }
        )
    }

    // Validation runs for every field on each recomposition, not only when a value changes.
    modificationsList.forEach { it.fieldState.validate() }

    // Restarts whenever inputCode changes and copies it character by character: characters past
    // the fourth are ignored, and fields past the end of a shorter code keep their text. A
    // whitespace character trims to "", which empties that field.
    LaunchedEffect(inputCode) {
        modificationsList.forEachIndexed { index, formFieldState ->
            inputCode.value.getOrNull(index)?.let { char ->
                formFieldState.fieldState.setText(char.toString().trim())
            }
        }
    }

    // Unless the field was cleared, focus moves to the next field before the new value is handled,
    // so it advances even when the branches below restore the old value.
    val onValueChanged: (FieldState, String, String) -> Unit = { fieldState, oldValue, newValue ->
        if (newValue.isNotEmpty()) focusManager.moveFocus(FocusDirection.Next)

        if (newValue.length > 1) {
            // A pasted full code is spread over all fields
            val newValueFiltered = newValue.replace("\\D".toRegex(), "")
            // Only exactly four digits after stripping non-digits are spread, so a pasted "12-34"
            // fills the fields as 1, 2, 3, 4, while five digits fall through to the single-field
            // branches.
            if (newValueFiltered.length == 4) {
                modificationsList.forEachIndexed { index, formFieldState ->
                    formFieldState.fieldState.setText(newValueFiltered[index].toString())
                }
            } else if (newValue.replace(oldValue, "").isNotEmpty()) {
                // The old value is removed wherever it occurs and only the first remaining
                // character is kept: old "5" and new "57" give "7". Old "5" and new "55" give "",
                // so the else branch keeps "5".
                fieldState.setText(newValue.replace(oldValue, "").take(1))
            } else {
                // Reached when the new text contains nothing beyond the old value, so the field
                // keeps one character instead of growing.
                fieldState.setText(oldValue)
            }
        }
        with(modificationsList) {
            // Checked after every change, so typing the last missing digit submits immediately; a
            // field left empty or with more than one character blocks submission.
            if (all { it.fieldState.text.length == 1 }) {
                focusManager.clearFocus()
                checkSmsCode(joinToString(separator = "") { it.fieldState.text })
            }
        }

        resetInputError()
    }

    // Backspace in an empty field moves focus to the previous one
    val onKeyEvent: (KeyEvent, FieldState) -> Boolean = { event, fieldState ->
        val lastField = modificationsList.last()
        (if (fieldState == lastField.fieldState) {
            // Both branches test the same condition: the focused field is empty and the key is the
            // platform delete key.
            lastField.fieldState.text.isEmpty() && event.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_DEL
        } else {
            fieldState.text.isEmpty() && event.nativeKeyEvent.keyCode == android.view.KeyEvent.KEYCODE_DEL
        }).also {
            // A true result is also returned to onKeyEvent, which marks the key event as consumed.
            if (it) {
                focusManager.moveFocus(FocusDirection.Previous)
            }
        }
    }

    // A new SmsFormState is built on each recomposition, but it wraps the same remembered field
    // list, so field text and focus requesters persist.
    SmsFormView(
        state = SmsFormState(
            phone = phone,
            isLoading = isLoading,
            fields = modificationsList,
            error = serverError
        ),
        backToEmail = backToEmail,
        onResendClick = onClickResendSms,
        onBackToEmailClick = onBackToEmailClick,
        onValueChanged = onValueChanged,
        onKeyEvent = onKeyEvent,
        modifier = modifier
    )

    // Runs during composition, so focus is cleared on every recomposition while loading, hiding
    // the keyboard during the code check.
    if (isLoading) {
        focusManager.clearFocus()
    }

    // Keyed on Unit, so this runs once when the form enters composition: after 300 ms the first
    // field asks for focus.
    LaunchedEffect(Unit) {
        delay(300)
        modificationsList.first().focusRequester.requestFocus()
    }
}

/**
 * Pure layout driven by its parameters; callers supply all behaviour through the callbacks.
 */
@Composable
fun SmsFormView(
    state: SmsFormState,
    backToEmail: Boolean,
    onResendClick: () -> Unit,
    onBackToEmailClick: () -> Unit,
    onValueChanged: (FieldState, String, String) -> Unit,
    onKeyEvent: (KeyEvent, FieldState) -> Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        VerticalSpace(16)

        // The phone is shown with a leading "+", added only when missing: "123" becomes "+123" and
        // "+123" is left as is.
        Text(
            text = stringResource(
                id = R.string.auth_sms_sent_to_number_text,
                state.phone.let { if (!it.startsWith("+")) "+$it" else it }),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )

        VerticalSpace(24)

        Row(
            modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally)
        ) {
            HorizontalSpace(12)
            // Each field is 40 dp with 12 dp before the first and after every field, so four
            // fields span 12 + 4 × 52 = 220 dp, centred in the row.
            state.fields.forEach { modifications ->
                val fieldState = modifications.fieldState
                // The same FocusRequester serves both for programmatic focus and as the
                // focus-order target, and the key handler receives this field's state so it can
                // tell empty fields apart.
                FieldWithState(
                    state = fieldState,
                    modifier = Modifier
                        .size(40.dp)
                        .focusRequester(modifications.focusRequester)
                        .focusOrder(modifications.focusRequester)
                        .onKeyEvent { onKeyEvent(it, modifications.fieldState) },
                    textStyle = TextStyle(textAlign = TextAlign.Center),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    maxLines = 1,
                    onValueChange = { oldValue, newValue ->
                        onValueChanged(modifications.fieldState, oldValue, newValue)
                    }
                )
                HorizontalSpace(12)
            }
        }
        // The error sits between the fields and the progress row and takes no space when there is
        // no error.
        Error(state.error)
        // Shown only while isLoading is true, together with the text saying the code is being
        // checked.
        if (state.isLoading) {
            VerticalSpace(31)
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally)
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color(0xFFF5A623),
                    strokeWidth = 3.dp
                )
                HorizontalSpace(8)
                Text(
                    stringResource(R.string.auth_checking_sms_code_text),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }

        VerticalSpace(17)

        // Timer composes whether or not loading, so its countdown keeps running while the check is
        // shown; only its text or link is hidden.
        Timer(state.isLoading, onResendClick)

        // The email-login link and its 14 dp gap appear only when backToEmail is true.
        if (backToEmail) {
            VerticalSpace(14)

            BlueClickableText(
                text = stringResource(R.string.auth_login_via_email_and_password_action),
                modifier = Modifier.fillMaxWidth(),
                onClick = onBackToEmailClick
            )
        }
    }
}

@Composable
private fun Error(errorState: StateFlow<String?>) {
    val error by errorState.collectAsState()
    error?.let {
        VerticalSpace(17)
        Text(
            text = it,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally),
            color = lavender,
            fontSize = 13.sp,
            fontWeight = FontWeight(400)
        )
    }
}

/**
 * Counts down from 60 while showing the delay text, then offers the resend action.
 */
@Composable
private fun Timer(
    isLoading: Boolean,
    onResendClick: () -> Unit
) {
    // The effect is keyed on timeout, so each decrement restarts it and schedules the next: 60
    // reaches 0 after about 60 one-second steps, and at 0 the effect does nothing more.
    var timeout by remember { mutableStateOf(60) }
    LaunchedEffect(timeout) {
        if (timeout > 0) {
            delay(1000)
            timeout--
        }
    }

    if (!isLoading) {
        if (timeout > 0) {
            Text(
                text = stringResource(R.string.auth_resend_sms_code_delay_text, timeout),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.CenterHorizontally),
                color = colorResource(R.color.color_gray_light),
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal
            )
        } else {
            // Setting timeout back to 60 after onResendClick changes the effect key, which starts
            // a fresh 60-second countdown.
            BlueClickableText(
                text = stringResource(R.string.auth_resend_sms_code_action),
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    onResendClick()
                    timeout = 60
                }
            )
        }
    }
}

/**
 * Wraps SmsFormView in the app theme with no-op callbacks; its key handler returns false, so no
 * key event is consumed.
 */
@Composable
private fun MockSmsForm(
    state: SmsFormState
) {
    LevelTravelTheme {
        SmsFormView(
            state = state,
            backToEmail = false,
            onResendClick = {},
            onBackToEmailClick = {},
            onValueChanged = { _, _, _ -> },
            onKeyEvent = { _, _ -> false }
        )
    }
}
