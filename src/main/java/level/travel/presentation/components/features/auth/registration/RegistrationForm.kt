/*
 * Builds a scrolling registration form in Compose with four text fields, two consent rows with
 * checkboxes and a submit button. RegistrationForm keeps the agreement and promotions flags in
 * remembered state. It passes them down as read-only providers plus setter lambdas, packed with
 * the field states into a RegistrationFormState. AuthRegistrationFormView lays everything out,
 * while Button and RegistrationCheckBox collect the loading, text and error flows themselves. The
 * button is enabled only when all four fields hold text with no error and the agreement box is
 * ticked; while loading, the checkboxes are disabled and focus is cleared.
 */
package level.travel.presentation.components.features.auth.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.forms.RegistrationFormState

import kotlinx.coroutines.flow.StateFlow

import level.travel.R
import level.travel.presentation.components.features.core.button.YellowButtonTextWithProgress
import level.travel.presentation.components.features.core.button.ToggleState
import level.travel.presentation.components.features.auth.component.FieldWithState
import level.travel.presentation.components.features.core.views.VerticalSpace
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.azure

/**
 * Lays the form out top to bottom. Checkbox values come in only through the state's providers and
 * leave through the two callbacks, so this view holds no consent state of its own.
 */
@Composable
private fun AuthRegistrationFormView(
    state: RegistrationFormState,
    callbacks: RegistrationListener,
    onPromotionsCheckChanged: (Boolean) -> Unit,
    onAgreementCheckChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read here so that the shared focusCallback below closes over the focus manager of the
    // current composition.
    val focusManager: FocusManager = LocalFocusManager.current
    // Moves focus to the following field when the keyboard action is triggered
    val focusCallback: KeyboardActionScope.(ImeAction) -> Unit = {
        focusManager.moveFocus(FocusDirection.Down)
    }

    // verticalScroll lets the column grow taller than the screen instead of clipping the lower
    // rows.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {

        // Name, surname and email each set ImeAction.Next with focusCallback, so the keyboard key
        // walks focus from name to surname to email to phone.
        FieldWithState(
            state = state.name,
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.auth_your_name_hint),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next
            ),
            maxLines = 1,
            keyboardActions = focusCallback
        )

        VerticalSpace(height = 16)

        FieldWithState(
            state = state.surname,
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.auth_your_surname_hint),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            maxLines = 1,
            keyboardActions = focusCallback
        )

        VerticalSpace(height = 16)

        FieldWithState(
            state = state.email,
            modifier = Modifier
                .fillMaxWidth(),
            label = stringResource(id = R.string.auth_your_email_hint),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            maxLines = 1,
            keyboardActions = focusCallback
        )

        VerticalSpace(height = 4)

        Text(
            text = stringResource(id = R.string.auth_account_purpose_text),
            color = colorResource(id = R.color.color_gray_light),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal
        )

        VerticalSpace(height = 16)

        // The phone field is last in the chain: it sets no ImeAction and no keyboard actions, so
        // its key does not move focus further.
        FieldWithState(
            state = state.phone,
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.auth_your_phone_hint),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone
            ),
            maxLines = 1
        )

        VerticalSpace(height = 4)

        Text(
            text = stringResource(id = R.string.auth_phone_purpose_text),
            color = colorResource(id = R.color.color_gray_light),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal
        )

        VerticalSpace(height = 24)


        // The text gets weight 1f, so it takes the leftover width and wraps, and the checkbox
        // stays at the end of the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // ClickableText reports the tapped character offset over the whole annotated string.
            // If the plain prefix has n characters, the azure part starts at offset n + 1 because
            // of the joining space, so the listener gets the raw offset and must decide which part
            // was hit.
            ClickableText(
                text = buildAnnotatedString {
                    append(stringResource(id = R.string.auth_agree_processing_action))
                    append(" ")
                    withStyle(style = SpanStyle(color = azure)) {
                        append(stringResource(id = R.string.auth_agree_personal_data_2_action))
                    }
                },
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal
                ),
                onClick = {
                    callbacks.onClickAgreement(it)
                }
            )

            // Reads its checked value from agreementProvider and writes through
            // onAgreementCheckChanged; it is disabled while loading is true.
            RegistrationCheckBox(
                state.loading,
                state.agreementProvider,
                onAgreementCheckChanged
            )

        }

        VerticalSpace(height = 16)


        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            ClickableText(
                text = buildAnnotatedString {
                    append(stringResource(id = R.string.auth_receive_promotions_1_action))
                    append(" ")
                    withStyle(style = SpanStyle(color = azure)) {
                        append(stringResource(id = R.string.auth_receive_promotions_2_action))
                    }
                },
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal
                ),
                onClick = {
                    callbacks.onClickPromotions(it)
                }
            )

            // Wired the same way as the agreement row, but the promotions flag takes no part in
            // enabling the button.
            RegistrationCheckBox(
                state.loading,
                state.promotionsProvider,
                onPromotionsCheckChanged
            )

        }

        VerticalSpace(height = 24)


        // The agreement provider is passed both on its own and inside state; Button reads the
        // separate parameter.
        Button(state.agreementProvider, state, callbacks)

    }
}

/**
 * Collects every flow the enabled rule depends on, so any text, error or loading change recomposes
 * the button and re-evaluates the rule.
 */
@Composable
private fun Button(
    agreementProvider: () -> Boolean,
    state: RegistrationFormState,
    callbacks: RegistrationListener,
) {
    val progressState = state.loading.collectAsState()
    val nameState = state.name.textFlow.collectAsState()
    val surnameState = state.surname.textFlow.collectAsState()
    val emailState = state.email.textFlow.collectAsState()
    val phoneState = state.phone.textFlow.collectAsState()
    val nameErrorState = state.name.errorFlow.collectAsState()
    val surnameErrorState = state.surname.errorFlow.collectAsState()
    val emailErrorState = state.email.errorFlow.collectAsState()
    val phoneErrorState = state.phone.errorFlow.collectAsState()

    // Enabled needs all nine checks to pass. For example, with name "Ann", surname "Lee", a filled
    // email and phone and no errors, the button stays disabled until the agreement box is ticked.
    // selected mirrors the loading flag.
    YellowButtonTextWithProgress(
        text = stringResource(id = R.string.auth_register_action),
        state = ToggleState(
            enabled = nameState.value.isNotEmpty() &&
                    nameErrorState.value == null &&
                    surnameState.value.isNotEmpty() &&
                    surnameErrorState.value == null &&
                    emailState.value.isNotEmpty() &&
                    emailErrorState.value == null &&
                    phoneState.value.isNotEmpty() &&
                    phoneErrorState.value == null &&
                    agreementProvider.invoke(),
            selected = progressState.value
        ),
        onClick = {
            state.phone.validate()
            state.email.validate()

            if (state.phone.isEmpty() && state.email.isEmpty()) {
                // Reached only when, after phone and email have been re-validated, isEmpty()
                // returns true for both; otherwise the click does nothing beyond running the two
                // validations.
                callbacks.onSubmit()
            }
        }
    )

    // Drop the keyboard focus while the registration is in progress
    if (progressState.value) {
        // Runs during composition, so every recomposition while loading is true clears focus
        // again.
        LocalFocusManager.current.clearFocus()
    }
}

/**
 * Shows the form in the app theme with a do-nothing listener, no-op checkbox callbacks and 16 dp
 * padding.
 */
@Preview
@Composable
private fun PreviewRegistrationForm(state: RegistrationFormState) {
    LevelTravelTheme {
        AuthRegistrationFormView(
            state,
            callbacks = object : RegistrationListener {
                override fun onSubmit() {}

                override fun onClickPromotions(index: Int) {}

                override fun onClickAgreement(index: Int) {}
            },
            {},
            {},
            Modifier.padding(16.dp)
        )
    }
}

/**
 * Pulls its checked value from valueProvider on each recomposition. It collects loadingFlow
 * itself, so a loading change recomposes this checkbox directly.
 */
@Composable
private fun RegistrationCheckBox(
    loadingFlow: StateFlow<Boolean>,
    valueProvider: () -> Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    val loadingState = loadingFlow.collectAsState()

    Checkbox(
        checked = valueProvider.invoke(),
        onCheckedChange = onCheckedChange,
        enabled = !loadingState.value,
        colors = CheckboxDefaults.colors(checkedColor = azure)
    )
}

/**
 * Public entry point. It takes the field states and loading flow from the given
 * RegistrationUiState and adds the two local consent flags.
 */
@Composable
fun RegistrationForm(
    modifier: Modifier = Modifier,
    state: RegistrationUiState,
    callbacks: RegistrationListener
) {
    // Both flags start false on the first composition and are kept across recompositions by
    // remember.
    var agreement by remember { mutableStateOf(false) }
    var promotions by remember { mutableStateOf(false) }

    // The providers are lambdas that read the delegated state, so any composable calling them
    // recomposes when a flag changes. A new RegistrationFormState is built on every recomposition
    // of this function.
    val formState = RegistrationFormState(
        agreementProvider = { agreement },
        promotionsProvider = { promotions },
        email = state.email,
        phone = state.phone,
        name = state.name,
        surname = state.surname,
        loading = state.loading
    )

    // The lambdas are matched by position: the third argument is onPromotionsCheckChanged and the
    // fourth is onAgreementCheckChanged, so swapping them would cross the two checkboxes.
    AuthRegistrationFormView(
        formState,
        callbacks,
        { promotions = it },
        { agreement = it },
        modifier
    )
}
