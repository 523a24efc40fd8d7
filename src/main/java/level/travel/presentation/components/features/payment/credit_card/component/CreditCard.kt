/*
 * Draws a payment-card entry form with three fields for number, expiration and CVC, each backed by
 * a property on CardPaymentViewModel. Each edit goes through a CardInputFormatter call and is
 * written back to the view model. Focus then moves to the next field once the current one reaches
 * its length. Validity flags come from a validator rebuilt from the view model on every
 * recomposition, and the shared isShowValidate state decides whether the fields apply them.
 * Submission runs either from the expiration field's submit action or automatically when the CVC
 * reaches three characters.
 */
package level.travel.presentation.components.features.payment.credit_card.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cardinput.CardInputFormatter
import cardinput.CardVisualTransformation
import payment.card.CardPaymentViewModel
import kotlinx.coroutines.delay
import level.travel.R
import level.travel.presentation.components.features.payment.credit_card.model.FieldType
import level.travel.presentation.components.features.utils.InlineFactory
import level.travel.presentation.util.extensions.cardIssuerIcon
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Reads and writes viewModel.number, expiration and cvv directly, so the view model is the single
 * source of field text. isShowKeyboard triggers initial focus, and onSubmit is called from two
 * places, described below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CreditCard(
    viewModel: CardPaymentViewModel,
    isShowValidate: MutableState<Boolean>,
    isShowKeyboard: Boolean,
    onSubmit: () -> Unit
) {
    // Can be null, which is why every hideSoftwareKeyboard call below goes through the safe-call
    // operator.
    val inputService = LocalTextInputService.current
    val focusManager = LocalFocusManager.current
    // Remembered so the same requesters survive recomposition. Each is handed to one field as
    // currentFocus, and the two that follow a field serve as its jump target.
    val focusNumber = remember { FocusRequester() }
    val focusExpiration = remember { FocusRequester() }
    val focusCVC = remember { FocusRequester() }

    // inlineTintedIcon returns a pair: its first element is the id passed to appendInlineContent,
    // and mapOf turns the whole pair into the inlineContent map that the Text needs to resolve
    // that id.
    val inlineSafePay = InlineFactory.inlineTintedIcon(
        drawableId = R.drawable.ic_safe_pay,
        colorId = R.color.safe_payment,
        size = 13.sp
    )
    val inlineCvv = InlineFactory.inlineTintedIcon(
        drawableId = R.drawable.ic_flip_card_cvv,
        colorId = R.color.flip_card,
        size = 13.sp
    )

    val inlineContentSafePay = mapOf(inlineSafePay)
    val inlineContentCvv = mapOf(inlineCvv)
    // Rebuilt on each recomposition from the view model's current values, so the three checks
    // below always see the latest input.
    val validator = viewModel.buildCardDetails()
    // Reading .value here makes this composable recompose whenever the caller flips validation
    // display on or off.
    val isShowValidateState = isShowValidate.value

    CreditCardContainer {
        Column(modifier = Modifier.padding(all = 8.dp)) {
            Row {
                Text(
                    text = buildAnnotatedString {
                        // The id must match a key in inlineContentSafePay; "[icon]" is only the
                        // alternate text for the placeholder.
                        appendInlineContent(inlineSafePay.first, "[icon]")
                        append(" ")
                        append(stringResource(id = R.string.payment_safe_payment_text))
                    },
                    color = colorResource(id = R.color.safe_payment),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    inlineContent = inlineContentSafePay,
                    style = MaterialTheme.typography.body1
                )

                // A weighted spacer takes all leftover width, pushing the issuer logo to the right
                // edge.
                Spacer(modifier = Modifier.weight(1f))

                // The logo is looked up through cardIssuerIcon on viewModel.issuer, so it updates
                // whenever the view model reports a different issuer.
                Image(
                    painter = painterResource(id = viewModel.issuer.cardIssuerIcon()),
                    contentDescription = null
                )
            }
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = stringResource(id = R.string.payment_card_encryption_text),
                color = colorResource(id = R.color.color_gray_light),
                fontSize = 15.sp,
                style = MaterialTheme.typography.body1
            )

            Spacer(modifier = Modifier.height(34.dp))

            // The 76.dp and 60.dp widths match the expiration and CVC fields below, so each label
            // sits over its column while the number label takes the remaining weight.
            Row {

                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(bottom = 4.dp),
                    text = stringResource(id = R.string.payment_card_number_text),
                    color = colorResource(id = R.color.color_gray_dark),
                    fontSize = 12.sp,
                    style = MaterialTheme.typography.body1

                )
                Text(
                    modifier = Modifier
                        .width(76.dp)
                        .padding(bottom = 4.dp),
                    text = stringResource(id = R.string.payment_card_expiration_text),
                    color = colorResource(id = R.color.color_gray_dark),
                    fontSize = 12.sp,
                    style = MaterialTheme.typography.body1

                )
                Text(
                    modifier = Modifier
                        .width(60.dp)
                        .padding(bottom = 4.dp),
                    text = buildAnnotatedString {
                        append(stringResource(id = R.string.payment_card_cvv_text))
                        append(" ")
                        appendInlineContent(inlineCvv.first, "[icon]")
                    },
                    color = colorResource(id = R.color.color_gray_dark),
                    fontSize = 12.sp,
                    inlineContent = inlineContentCvv,
                    style = MaterialTheme.typography.body1
                )
            }
            Row {
                // The result of isIssuerKnown is what the number field receives as isValid.
                val isNumberError = validator.isIssuerKnown()
                // Remembered so the same transformation instance is reused across recompositions.
                val transformNumber = remember { CardVisualTransformation(FieldType.CARD_NUMBER) }
                // If formatNumber returns null, the lambda returns early and the edit is dropped,
                // keeping the old number. Otherwise the result is cut to 16 characters; for
                // example, a 20-character formatted string keeps only its first 16.
                CustomTextField(
                    modifier = Modifier.weight(1f),
                    value = viewModel.number,
                    onValueChange = {
                        val numberWithSpace = CardInputFormatter.formatNumber(value = it) ?: return@CustomTextField
                        val newValue = numberWithSpace.take(16)
                        if (newValue != viewModel.number) {
                            // The inequality check above means re-entering an identical value does
                            // not write it again or repeat the focus jump.
                            viewModel.number = newValue
                            // Focus advances to expiration only when the stored number reaches the
                            // 16-character cap.
                            if (viewModel.number.length >= 16) {
                                focusExpiration.requestFocus()
                            }
                        }
                    },
                    isValid = isNumberError,
                    visualTransformation = transformNumber,
                    hint = "0000 0000 0000 0000",
                    isValidateEnabled = isShowValidateState,
                    autofillType = AutofillType.CreditCardNumber,
                    keyboardType = KeyboardType.Number,
                    shape = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp),
                    currentFocus = focusNumber,
                    nextFocus = focusExpiration
                )

                // isExpirationValid feeds the expiration field's isValid in the same way.
                val isExpirationError = validator.isExpirationValid()
                val transformExpiration = remember { CardVisualTransformation(FieldType.EXPIRATION) }
                // Same pattern as the number field: a null from formatExpiration rejects the edit,
                // and the result is capped at 4 characters. This field also has an onSubmit that
                // hides the keyboard, clears focus and calls the caller's onSubmit.
                CustomTextField(
                    modifier = Modifier
                        .width(76.dp)
                        .background(colorResource(id = R.color.verylightpink)),
                    value = viewModel.expiration,
                    onValueChange = {
                        val dateSlashedFormat =
                            CardInputFormatter.formatExpiration(value = it) ?: return@CustomTextField
                        val newValue = dateSlashedFormat.take(4)
                        if (newValue != viewModel.expiration) {
                            viewModel.expiration = newValue
                            // Reaching the 4-character cap moves focus straight to the CVC field.
                            if (viewModel.expiration.length >= 4) {
                                focusCVC.requestFocus()
                            }
                        }
                    },
                    isValid = isExpirationError,
                    visualTransformation = transformExpiration,
                    hint = "09/26",
                    isValidateEnabled = isShowValidateState,
                    autofillType = AutofillType.CreditCardExpirationDate,
                    keyboardType = KeyboardType.Number,
                    shape = RectangleShape,
                    currentFocus = focusExpiration,
                    nextFocus = focusCVC,
                    onSubmit = {
                        inputService?.hideSoftwareKeyboard()
                        focusManager.clearFocus()
                        onSubmit.invoke()
                    }
                )

                // isCvvValid feeds the CVC field's isValid.
                val isCvvError = validator.isCvvValid()
                // Masks the typed digits on screen; viewModel.cvv still holds the unmasked text.
                val transformCvv = remember { PasswordVisualTransformation() }
                // There is no take() here, so any length limit is left to formatCvv. No nextFocus
                // is passed because this is the last field.
                CustomTextField(
                    modifier = Modifier
                        .width(60.dp)
                        .background(
                            colorResource(id = R.color.verylightpink),
                            RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
                        ),
                    value = viewModel.cvv,
                    onValueChange = {
                        val newValue = CardInputFormatter.formatCvv(value = it) ?: return@CustomTextField
                        if (newValue != viewModel.cvv) {
                            viewModel.cvv = newValue
                            // From the third character on, each accepted change hides the
                            // keyboard, clears focus and submits. A value of three characters
                            // submits once, and any longer value that formatCvv lets through
                            // submits again on each further change.
                            if (viewModel.cvv.length >= 3) {
                                inputService?.hideSoftwareKeyboard()
                                focusManager.clearFocus()
                                onSubmit.invoke()
                            }
                        }
                    },
                    isValid = isCvvError,
                    visualTransformation = transformCvv,
                    hint = "123",
                    isValidateEnabled = isShowValidateState,
                    autofillType = AutofillType.CreditCardSecurityCode,
                    keyboardType = KeyboardType.NumberPassword,
                    shape = RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp),
                    currentFocus = focusCVC
                )
            }
            Spacer(modifier = Modifier.height(28.dp))
        }
    }

    // Keyed on isShowKeyboard, so the effect restarts when it changes. If it turns false during
    // the 500 ms delay, the coroutine is cancelled and no focus request happens. When false,
    // nothing runs.
    LaunchedEffect(key1 = isShowKeyboard) {
        if (isShowKeyboard) {
            delay(500)
            focusNumber.requestFocus()
        }
    }
}

/**
 * Wraps CreditCard in the app theme with validation display off, no automatic keyboard focus and a
 * no-op submit.
 */
@Composable
private fun MockCreditCard(
    viewModel: CardPaymentViewModel
) {
    // Remembered locally, since CreditCard expects a MutableState it can read.
    val isShowValidate = remember { mutableStateOf(false) }
    LevelTravelTheme {
        CreditCard(viewModel = viewModel, isShowValidate = isShowValidate, isShowKeyboard = false, onSubmit = {})
    }
}

/**
 * A white, full-width surface with 4.dp rounded corners that hosts the form. The caller's modifier
 * is applied before fillMaxWidth, so it cannot narrow the width.
 */
@Composable
private fun CreditCardContainer(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    content: @Composable () -> Unit
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        color = backgroundColor
    ) {
        content()
    }
}
