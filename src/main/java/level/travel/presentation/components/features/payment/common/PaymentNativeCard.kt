/*
 * Draws a card-payment form in Compose: a hint chosen by payment type, the CreditCard entry, an
 * optional note about the payment type, a pay button, two texts chosen by search type, and an
 * optional link to pick another method. One CardPaymentViewModel is passed to the card entry, to
 * the pay button's enabled check and to the note, so whatever the card entry stores there feeds
 * both. A remembered validation flag is shared with CreditCard and is switched on by the card's
 * callback or by pressing pay. WrongPaymentTypeNote decides whether a note appears and which text
 * and tint it has, and the private Note draws it.
 */
package level.travel.presentation.components.features.payment.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import dateformat.FormatFactory

import level.travel.R
import level.travel.model.enums.PaymentType
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.core.button.YellowButton
import level.travel.presentation.components.features.payment.credit_card.component.CreditCard
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.sageGreen

import payment.card.CardPaymentViewModel

@Composable
fun PaymentNativeCard(
    searchType: SearchType,
    paymentType: PaymentType,
    paymentAmount: Int,
    availablePaymentTypes: List<PaymentType>,
    cardViewModel: CardPaymentViewModel,
    onClickPay: () -> Unit,
    onClickAnotherType: (() -> Unit)?,
    onClickWrongType: (() -> Unit)?,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    isShowKeyboard: Boolean = false
) {
    // Flag handed to CreditCard; this file only ever sets it to true (from the card callback or
    // the pay button), so once validation is shown it stays shown for the life of this
    // composition.
    val isShowValidate = remember {
        mutableStateOf(false)
    }

    // Recomputed whenever the loading state, payment type or entered card number changes
    val isPayButtonEnabled = remember(loading, paymentType, cardViewModel.number) {
        // The button is enabled only when not loading and the view model does not report cashback
        // eligibility for this type; for example, loading false with isCashbackEligible false
        // gives enabled, and either one true gives disabled.
        !loading && !cardViewModel.isCashbackEligible(paymentType)
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // CARD and MIR_CASHBACK share the full-payment hint and PREPAYMENT gets the half-payment
        // hint; every other type passes an empty hint into the format string below.
        val paymentHint = when (paymentType) {
            PaymentType.CARD, PaymentType.MIR_CASHBACK -> stringResource(R.string.payment_full_payment_text)

            PaymentType.PREPAYMENT -> stringResource(R.string.payment_half_payment_text)

            else -> ""
        }

        Text(
            text = stringResource(R.string.payment_enter_card_details_action, paymentHint),
            style = MaterialTheme.typography.subtitle1,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The trailing lambda is the card's callback, and it turns validation on.
        CreditCard(
            cardViewModel,
            isShowValidate,
            isShowKeyboard
        ) { isShowValidate.value = true }

        Spacer(modifier = Modifier.padding(top = 8.dp))
        // The note is only considered when a wrong-type callback is given, and even then
        // WrongPaymentTypeNote may return without drawing anything.
        onClickWrongType?.let {
            WrongPaymentTypeNote(
                paymentType = paymentType,
                paymentTypes = availablePaymentTypes,
                cardViewModel = cardViewModel,
                onClickChangeType = it,
                Modifier.fillMaxWidth()
            )
        }

        Spacer(modifier = Modifier.padding(top = 24.dp))
        // Pressing pay turns validation on before onClickPay runs, so card errors are visible by
        // the time the caller handles the payment.
        YellowButton(
            onClick = {
                isShowValidate.value = true
                onClickPay.invoke()
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = isPayButtonEnabled,
            content = {
                if (loading) {
                    // While loading, a spinner replaces the amount label.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(24.dp),
                        color = colorResource(id = R.color.color_blue),
                        strokeWidth = 3.dp
                    )
                } else {
                    // paymentAmount is passed to the currency formatter as given, with no unit
                    // conversion here.
                    val amount = FormatFactory.currency.format(paymentAmount)

                    // The label colour mirrors the enabled flag, so a disabled button also shows
                    // greyed text.
                    Text(
                        stringResource(R.string.payment_pay_action, amount),
                        modifier = Modifier.padding(vertical = 4.dp),
                        color = colorResource(if (isPayButtonEnabled) R.color.color_text_primary else R.color.color_gray_dark)
                    )
                }
            }
        )

        Text(
            text = stringResource(
                when (searchType) {
                    // This when is used as a value and has no else branch, so it must cover every
                    // SearchType; adding a new type stops compilation here and in the text below
                    // until it gets strings.
                    SearchType.PACKAGE -> R.string.payment_tour_one_step_ahead_0_package_text
                    SearchType.HOTEL -> R.string.payment_tour_one_step_ahead_0_hotel_text
                }
            ),
            modifier = Modifier.padding(top = 16.dp),
            style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center
        )

        Text(
            text = stringResource(
                when (searchType) {
                    SearchType.PACKAGE -> R.string.payment_tour_one_step_ahead_1_package_text
                    SearchType.HOTEL -> R.string.payment_tour_one_step_ahead_1_hotel_text
                }
            ),
            style = MaterialTheme.typography.body2,
            textAlign = TextAlign.Center
        )

        // Weight takes the Column's leftover height, pushing the alternative-method block to the
        // bottom when the caller's modifier gives the Column a bounded height.
        Spacer(modifier = Modifier.weight(1f))

        // The "or" text and the alternative-method link appear only when a callback for them is
        // supplied.
        if (onClickAnotherType != null) {
            Text(
                text = stringResource(R.string.payment_or_text),
                modifier = Modifier.padding(vertical = 16.dp),
                style = MaterialTheme.typography.body2,
                textAlign = TextAlign.Center
            )

            Text(
                text = stringResource(R.string.payment_choose_another_method_action),
                style = MaterialTheme.typography.body2.copy(color = colorResource(id = R.color.color_blue)),
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .noRippleClickable(onClickAnotherType),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Tinted rounded box with the message on top and a centred, ripple-free action text under it that
 * calls onClickChangeType.
 */
@Composable
private fun Note(
    text: String,
    color: Color,
    onClickChangeType: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(color = color, shape = RoundedCornerShape(4.dp))
            .wrapContentHeight()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = text, style = MaterialTheme.typography.body1)
        Text(
            text = stringResource(R.string.payment_choose_method_action),
            style = MaterialTheme.typography.body1.copy(color = sageGreen),
            modifier = Modifier
                .padding(top = 4.dp)
                .align(Alignment.CenterHorizontally)
                .noRippleClickable(onClickChangeType)
        )
    }

}

/**
 * Picks the message and tint for the payment-type note from the view model, or draws nothing when
 * neither check holds.
 */
@Composable
private fun WrongPaymentTypeNote(
    paymentType: PaymentType,
    paymentTypes: List<PaymentType>,
    cardViewModel: CardPaymentViewModel,
    onClickChangeType: () -> Unit,
    modifier: Modifier = Modifier
) {
    val message: Int
    val color: Color
    // The branches are tried in order, so when MIR cashback is available the availability message
    // wins even if the cashback-eligible check would also hold.
    when {
        cardViewModel.isMirCashbackAvailable(paymentType, paymentTypes) -> {
            message = R.string.payment_mir_cashback_available_text
            color = Color(0xFFDCF0C8)
        }

        cardViewModel.isCashbackEligible(paymentType) -> {
            message = R.string.payment_wrong_mir_card_text
            color = Color(0xFFF8DDD4)
        }

        // Nothing to show
        else -> return
    }
    Note(
        text = stringResource(message),
        color = color,
        onClickChangeType = onClickChangeType,
        modifier = modifier
    )
}
