/*
 * Renders the payment error screen: an error card chosen by exception type, followed by the
 * payment_or_text line and a tappable link that fires onClickAnotherType. PaymentStateError sends
 * a PaymentPayException to PayExceptionView, which builds its card from the exception's
 * paymentType, and any other throwable to DefaultExceptionView, which gets title and message from
 * ErrorMessages using the current context. Both cards receive the same optional retry callback.
 * MockPaymentStateError shows the screen inside LevelTravelTheme and PageBox with empty callbacks.
 */
package level.travel.presentation.components.features.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import level.travel.R
import level.travel.model.exceptions.PaymentPayException
import level.travel.presentation.components.features.core.layout.PageBox
import level.travel.presentation.components.features.payment.common.PaymentCommonErrorCard
import level.travel.presentation.components.features.payment.common.PaymentPayErrorCard
import level.travel.presentation.components.features.utils.ErrorMessages
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme

@Composable
fun DefaultExceptionView(error: Throwable, onClickRetry: (() -> Unit)?, modifier: Modifier = Modifier) {
    // The result is split into title and message by destructuring, and LocalContext.current is
    // read here, so this must run inside composition.
    val (errorTitle, errorMessage) = ErrorMessages.toErrorTitleAndMessage(LocalContext.current, error)
    PaymentCommonErrorCard(
        modifier = modifier,
        title = errorTitle,
        message = errorMessage,
        onClick = onClickRetry
    )
}

@Composable
fun PayExceptionView(error: PaymentPayException, onClickRetry: (() -> Unit)?, modifier: Modifier = Modifier) {
    PaymentPayErrorCard(
        modifier = modifier,
        paymentType = error.paymentType,
        onClick = onClickRetry
    )
}

@Composable
fun PaymentStateError(
    throwable: Throwable,
    onClickRetry: (() -> Unit)?,
    onClickAnotherType: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The smart cast lets throwable pass as PaymentPayException. Both cards get a fresh
        // Modifier, so the caller's modifier styles only the Column.
        if (throwable is PaymentPayException)
            PayExceptionView(error = throwable, onClickRetry = onClickRetry, modifier = Modifier)
        else
            DefaultExceptionView(error = throwable, onClickRetry = onClickRetry, modifier = Modifier)

        // The ColumnScope weight takes the leftover height, which pushes the two texts below to
        // the bottom whenever the Column's height is bounded.
        Spacer(Modifier.weight(1f))
        Text(
            text = stringResource(id = R.string.payment_or_text),
            modifier = Modifier.padding(vertical = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
        // Padding comes before noRippleClickable, so the bottom 16dp lies outside the tap area.
        Text(
            text = stringResource(id = R.string.payment_choose_another_method_action),
            modifier = Modifier
                .padding(bottom = 16.dp)
                .noRippleClickable(onClick = onClickAnotherType),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(
                color = colorResource(id = R.color.color_blue)
            )
        )
    }
}

/**
 * The retry lambda is non-null, so the card gets an onClick, while taps do nothing.
 */
@Composable
fun MockPaymentStateError(
    exception: Exception,
) {
    LevelTravelTheme {
        PageBox {
            PaymentStateError(
                throwable = exception,
                onClickRetry = {},
                onClickAnotherType = {}
            )
        }
    }
}
