/*
 * Shows a white, full-width card for a payment error, with an optional centered title, a required
 * centered message and, when a callback is given, a retry button that runs it. Callers choose
 * which parts appear only by passing or omitting title and onClick.
 */
package level.travel.presentation.components.features.payment.common

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.core.button.YellowButtonOld

@Composable
fun PaymentCommonErrorCard(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String,
    onClick: (() -> Unit)? = null,
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = Color.White,
    ) {
        Column(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .padding(top = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (title != null) {
                // With a null title this is skipped, so the message sits directly under the top
                // padding.
                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6,
                )
            }
            Text(
                text = message,
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1,
            )
            // The Spacer takes its height from the padding, which leaves a 32dp gap below the
            // message whether or not a button follows.
            Spacer(modifier = Modifier.padding(top = 32.dp))
            // The retry button is shown only when there is an action to run
            if (onClick != null) {
                YellowButtonOld(onClick = onClick) {
                    // The label comes from the payment-specific try-again string resource.
                    Text(text = stringResource(R.string.payment_try_again_action))
                }
            }
        }
    }
}

// Content of the retry button on the common error card.
internal val commonErrorRetryButtonContent: @Composable BoxScope.() -> Unit = {
    Text(
        text = stringResource(R.string.common_try_again_action),
        textAlign = TextAlign.Center,
    )
}
