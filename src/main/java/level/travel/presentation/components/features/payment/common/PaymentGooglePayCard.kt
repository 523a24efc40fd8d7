/*
 * Lays out a Google Pay checkout column with the formatted amount and a Google Pay button, and
 * below them an "or" line and a link to choose another payment method. Taps go straight to the two
 * callbacks, and loading only changes the button's state.
 */
package level.travel.presentation.components.features.payment.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dateformat.FormatFactory
import level.travel.R
import level.travel.presentation.components.features.core.button.GooglePayButton
import level.travel.presentation.components.features.utils.noRippleClickable

@Composable
fun PaymentGooglePayCard(
    paymentAmount: Int,
    onClickPay: () -> Unit,
    onClickAnotherType: () -> Unit,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This Spacer and the one after the button split the column's spare height equally, which
        // centers the amount and button and pushes the link to the bottom. It has an effect only
        // when the modifier bounds the column's height.
        Spacer(modifier = Modifier.weight(1f))
        // The formatted amount fills the format argument of the amount string.
        val amount = FormatFactory.currency.format(paymentAmount)
        Text(
            text = stringResource(R.string.additional_services_google_pay_amount_text, amount),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6,
        )
        Spacer(modifier = Modifier.padding(top = 32.dp))
        GooglePayButton(
            onClickPay = onClickPay,
            modifier = Modifier.fillMaxWidth(),
            enabled = !loading,
            loading = loading,
        )
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(R.string.payment_or_text),
            modifier = Modifier.padding(vertical = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
        Text(
            text = stringResource(R.string.payment_choose_another_method_action),
            modifier = Modifier.padding(bottom = 16.dp).noRippleClickable(onClickAnotherType),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(
                color = colorResource(R.color.color_blue),
            ),
        )
    }
}
