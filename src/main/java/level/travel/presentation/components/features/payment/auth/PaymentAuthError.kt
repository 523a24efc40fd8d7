/*
 * Fills the available space with a retryable error card for the payment authorization step,
 * turning the exception into a title and a message.
 */
package level.travel.presentation.components.features.payment.auth

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import level.travel.presentation.components.features.payment.common.PaymentCommonErrorCard
import level.travel.presentation.components.features.utils.ErrorMessages.toErrorTitleAndMessage

@Composable
fun PaymentAuthError(
    error: Exception,
    onClickRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context is read during composition because it is passed to toErrorTitleAndMessage.
    val context = LocalContext.current
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        val (title, message) = toErrorTitleAndMessage(
            context = context,
            throwable = error,
        )
        // The card always gets 16 dp padding, while the caller's modifier only shapes the
        // surrounding Box.
        PaymentCommonErrorCard(
            modifier = Modifier.padding(16.dp),
            title = title,
            message = message,
            onClick = onClickRetry,
        )
    }
}
