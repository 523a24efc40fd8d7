/*
 * Renders the buyer's contact block in checkout as either a compact summary card or an editable
 * form with name, surname, email and phone fields. BuyerData reads the text, expanded and
 * completed flows from BuyerState. It wraps each text flow in a FieldState with its validator and
 * error string, then picks BuyerCollapsed or BuyerExpanded from the expanded flow. Tapping the
 * collapsed card calls onClickExpand, and the form's button runs the field checks before it can
 * call onClickSubmit. Both layouts get the same FieldState objects, built from the same BuyerState
 * flows.
 */
package level.travel.presentation.components.features.checkout.buyer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.R
import level.travel.presentation.components.features.core.button.YellowButton
import level.travel.presentation.components.features.core.field.Field
import level.travel.presentation.components.features.core.field.FieldState
import level.travel.presentation.components.features.core.field.createRegexValidator
import level.travel.presentation.components.features.core.field.createValidator
import level.travel.presentation.components.features.core.views.VerticalSpace
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.Validators
import level.travel.presentation.util.theme.LevelTravelTheme
import app.validation.ValidationPatterns

/**
 * Read-only summary shown when the block is collapsed. The whole card is the tap target, with no
 * ripple, and it hands the tap to onClick so the caller can flip the expanded flow.
 */
@Composable
private fun BuyerCollapsed(
    nameState: FieldState,
    surnameState: FieldState,
    emailState: FieldState,
    phoneState: FieldState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Each text flow is collected on its own, so a change to any one field recomposes the summary
    // with the new value.
    val name by nameState.textFlow.collectAsState()
    val surname by surnameState.textFlow.collectAsState()
    val email by emailState.textFlow.collectAsState()
    val phone by phoneState.textFlow.collectAsState()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Color.White,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(8.dp)
            .noRippleClickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Name and surname are joined by one space, so if both are empty the line is just that
        // space.
        Text(
            text = "$name $surname",
            fontWeight = FontWeight.Bold,
            style = LevelTravelTheme.typography.h4
        )
        // Email and phone fill the format arguments of the summary string in that order, so the
        // resource's placeholders must follow the same order.
        Text(
            text = stringResource(
                R.string.tourists_tourist_state_text,
                email,
                phone
            ),
            style = LevelTravelTheme.typography.body2
        )
    }
}

/**
 * The caller owns BuyerState and decides, through the two callbacks, what expanding and submitting
 * do.
 */
@Composable
fun BuyerData(
    state: BuyerState,
    onClickExpand: () -> Unit,
    onClickSubmit: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Labels and error texts are resolved here during composition because stringResource is
    // composable. The validators only receive the finished strings.
    val authWrongEmailError = stringResource(R.string.auth_wrong_email_error)
    val authWrongPhoneError = stringResource(R.string.auth_wrong_phone_error)
    val commonNameField = stringResource(R.string.common_name_field)
    val commonSurnameField = stringResource(R.string.common_surname_field)
    val commonEmailField = stringResource(R.string.common_email_field)
    val commonPhoneField = stringResource(R.string.common_phone_field)

    val isEmailEmpty by remember { mutableStateOf(state.email.value.isEmpty()) }

    // The four FieldState objects are not remembered and are rebuilt on every recomposition from
    // the same BuyerState flows. Name and surname share one error message and one validator list.
    val nameState = FieldState(
        supportingText = commonNameField.uppercase(),
        textFlow = state.name,
        validator = createValidator(
            errorMessage = stringResource(R.string.auth_name_allowed_chars_text),
            validateInRuntime = true,
            validators = Validators.nameFieldValidators
        )
    )

    val surnameState = FieldState(
        supportingText = commonSurnameField.uppercase(),
        textFlow = state.surname,
        validator = createValidator(
            errorMessage = stringResource(R.string.auth_name_allowed_chars_text),
            validateInRuntime = true,
            validators = Validators.nameFieldValidators
        )
    )

    // The enabled flow starts from isEmailEmpty, so it is only true when the email was empty at
    // first composition. The value is checked against the shared email pattern rather than the
    // name validator list.
    val emailState = FieldState(
        supportingText = commonEmailField.uppercase(),
        textFlow = state.email,
        enabledFlow = MutableStateFlow(isEmailEmpty),
        validator = createRegexValidator(
            errorMessage = authWrongEmailError,
            regex = ValidationPatterns.getEmailRegex()
        )
    )

    // No enabled flow is passed for phone, so it takes whatever FieldState uses by default. Its
    // value is checked against the phone pattern.
    val phoneState = FieldState(
        supportingText = commonPhoneField.uppercase(),
        textFlow = state.phone,
        validator = createRegexValidator(
            errorMessage = authWrongPhoneError,
            regex = ValidationPatterns.getPhoneRegex()
        )
    )

    // Kept as a State rather than delegated, so the value is read inside BuyerExpanded and only
    // there.
    val completedState = state.completed.collectAsState()
    // The expanded flow alone chooses the layout. BuyerData never changes it itself; that is left
    // to the onClickExpand handler.
    val isExpanded by state.expanded.collectAsState()

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = Color.White,
        elevation = 2.dp
    ) {
        if (isExpanded) {
            BuyerExpanded(
                nameState = nameState,
                surnameState = surnameState,
                emailState = emailState,
                phoneState = phoneState,
                completedState = completedState,
                onClickSubmit = {
                    // Validates the fields in order and submits only when every one of them is valid
                    val fields = arrayOf(nameState, surnameState, emailState, phoneState)
                    val canSubmitForm = fields.all { field ->
                        field.validate()
                        field.isEmpty()
                    }
                    if (canSubmitForm) {
                        onClickSubmit()
                    }
                },
                modifier = Modifier.padding(8.dp)
            )
        } else {
            BuyerCollapsed(
                nameState = nameState,
                surnameState = surnameState,
                emailState = emailState,
                phoneState = phoneState,
                onClick = { onClickExpand() }
            )
        }
    }
}

/**
 * With expanded set to false the preview shows the collapsed summary. Because the email is
 * non-empty, isEmailEmpty starts as false.
 */
@Preview
@Composable
private fun BuyerDataPreview() {
    LevelTravelTheme {
        val state = BuyerState(
            name = MutableStateFlow("Ivan"),
            surname = MutableStateFlow("Ivanov"),
            email = MutableStateFlow("ivan@mail.example"),
            phone = MutableStateFlow("+7(900)000-00-00"),
            expanded = MutableStateFlow(false),
            completed = MutableStateFlow(false)
        )

        BuyerData(
            state = state,
            onClickExpand = {},
            onClickSubmit = {}
        )
    }
}

/**
 * Editable form: four fields stacked in a tinted box, with a grey hint under the email and phone
 * fields, then the submit button below.
 */
@Composable
private fun BuyerExpanded(
    nameState: FieldState,
    surnameState: FieldState,
    emailState: FieldState,
    phoneState: FieldState,
    completedState: State<Boolean>,
    onClickSubmit: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The padding before background puts the bottom gap outside the tint, while the padding
        // after it insets the fields inside the tint.
        Column(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxWidth()
                .background(
                    color = colorResource(R.color.flight_barrier),
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One text style is shared by all four fields so they render at the same 20 sp size.
            val textStyle = TextStyle(fontSize = 20.sp)
            Field(
                state = nameState,
                modifier = Modifier.fillMaxWidth(),
                textStyle = textStyle
            )
            VerticalSpace(8)

            Field(
                state = surnameState,
                modifier = Modifier.fillMaxWidth(),
                textStyle = textStyle
            )
            VerticalSpace(8)

            // The keyboard type only changes the soft keyboard layout. It does not filter what is
            // typed; checking the input is left to the regex validator.
            Field(
                state = emailState,
                modifier = Modifier.fillMaxWidth(),
                textStyle = textStyle,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
            )
            // A smaller gap keeps the hint close to the field it describes.
            VerticalSpace(4)

            Text(
                text = stringResource(R.string.tourists_email_purpose_text),
                color = colorResource(R.color.color_gray_light),
                fontSize = 14.sp
            )
            VerticalSpace(8)

            Field(
                state = phoneState,
                modifier = Modifier.fillMaxWidth(),
                textStyle = textStyle,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
            )
            VerticalSpace(4)

            Text(
                text = stringResource(R.string.tourists_phone_purpose_text),
                color = colorResource(R.color.color_gray_light),
                fontSize = 14.sp
            )
        }

        // The button gets the wrapped handler from BuyerData, so a tap goes through the field
        // checks before the outer onClickSubmit can run.
        YellowButton(
            onClick = onClickSubmit,
            minHeight = 56.dp
        ) {
            // Once the completed flow is true the label becomes the save action; before that it
            // shows the login action text.
            Text(
                text = stringResource(
                    if (completedState.value) {
                        R.string.client_edit_save_action
                    } else {
                        R.string.tourists_login_action
                    }
                ),
                style = LevelTravelTheme.typography.button
            )
        }
    }
}
