/*
 * Draws a white card that tells the user a payment failed and lists possible reasons as numbered
 * rows, with a retry button at the bottom. PaymentPayErrorCard reads a string array resource
 * through the current Context. It renders a title and a bold gray subtitle, then one
 * PaymentFailReason row per array entry, and ends with a yellow button that calls the optional
 * onClick. PaymentFailReason turns a zero-based index into a 1-based number drawn in a bordered
 * square next to the reason text.
 */
package level.travel.presentation.components.features.payment.common

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import cornershape.defaultShape

import level.travel.R
import level.travel.model.enums.PaymentType
import level.travel.presentation.components.features.core.button.YellowButtonOld
import level.travel.presentation.util.theme.LevelTravelTheme

@Preview
@Composable
fun MockPaymentFailCard() = LevelTravelTheme {

}

/**
 * Row for one reason. position must be the zero-based array index, because the function adds one
 * to it for display.
 */
@Composable
fun PaymentFailReason(position: Int, reason: String) {

    Row(
        modifier = Modifier
            .padding(vertical = 2.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The box is fixed at 24dp, so the number stays centered in the same square however many
        // lines the reason text beside it wraps to. Alignment.Top on the Row keeps the square
        // level with the first line.
        Box(
            modifier = Modifier
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.color_booking_gray),
                    shape = defaultShape
                )
                .size(24.dp)
        ) {

            // The shown number is position + 1, so index 0 renders as 1 and index 2 renders as 3.
            Text(
                text = (position + 1).toString(),
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center
            )
        }

        Spacer(modifier = Modifier.width(4.dp))

        Text(
            text = reason,
            style = MaterialTheme.typography.body1
        )
    }
}

@Composable
fun PaymentPayErrorCard(
    modifier: Modifier = Modifier,
    paymentType: PaymentType,
    onClick: (() -> Unit)? = null
) {

    val context = LocalContext.current
    // Both branches read R.array.payment_reasons_fail_card, so the reasons list is the same for
    // GOOGLE_PAY and every other payment type. The array is read from resources on each
    // recomposition.
    val stringArray = when (paymentType) {
        PaymentType.GOOGLE_PAY -> context.resources.getStringArray(R.array.payment_reasons_fail_card)
        else -> context.resources.getStringArray(R.array.payment_reasons_fail_card)
    }

    Card(
        modifier = modifier.fillMaxWidth(), backgroundColor = Color.White
    ) {

        Column(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(R.string.payment_unsuccessful_dialog_title),
                style = MaterialTheme.typography.h6
            )

            Text(
                text = stringResource(R.string.payment_unsuccessful_reasons_dialog_message),
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                style = MaterialTheme.typography.body1
                    .copy(
                        color = colorResource(id = R.color.color_gray_dark),
                        fontWeight = FontWeight.Bold
                    )
            )

            // One row per array entry, in array order. An empty array leaves only the title, the
            // subtitle and the button.
            stringArray.forEachIndexed { index, reason ->
                PaymentFailReason(position = index, reason)
            }

            // A Spacer with only top padding gives a 16dp gap above the button.
            Spacer(modifier = Modifier.padding(top = 16.dp))

            // When onClick is null the lambda does nothing, so the button can still be pressed but
            // has no effect.
            YellowButtonOld(
                onClick = { onClick?.invoke() }
            ) {
                Text(
                    text = stringResource(id = R.string.payment_unsuccessful_reasons_dialog_try_again)
                )
            }
        }
    }
}

// Content of the retry button on the pay error card.
internal val payErrorRetryButtonContent: @Composable BoxScope.() -> Unit = {
    Text(
        text = stringResource(R.string.common_try_again_action),
        modifier = Modifier.padding(vertical = 4.dp),
    )
}

// Pay error card shown for a Google Pay payment.
internal val googlePayErrorCardContent: @Composable () -> Unit = {
    PaymentPayErrorCard(paymentType = PaymentType.GOOGLE_PAY)
}
