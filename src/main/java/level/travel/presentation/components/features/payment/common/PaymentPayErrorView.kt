/*
 * Hosts PaymentPayErrorCard inside an Android View so it can be placed where a classic View is
 * expected. Callers set paymentType and onClickRetry, and because both are Compose state, changing
 * either one recomposes the card.
 */
package level.travel.presentation.components.features.payment.common

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

import level.travel.model.enums.PaymentType
import level.travel.presentation.util.theme.LevelTravelTheme

class PaymentPayErrorView constructor(
    context: Context,
    attrs: AttributeSet?
) : AbstractComposeView(context, attrs) {

    var onClickRetry by mutableStateOf<(() -> Unit)?>(null)
    var paymentType by mutableStateOf<PaymentType?>(null)

    @Composable
    override fun Content() = LevelTravelTheme {
        // Until paymentType is set, the view draws nothing inside the theme.
        paymentType?.let {
            PaymentPayErrorCard(
                paymentType = it,
                onClick = onClickRetry
            )
        }
    }


}
