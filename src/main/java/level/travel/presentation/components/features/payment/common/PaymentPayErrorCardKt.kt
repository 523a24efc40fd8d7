package level.travel.presentation.components.features.payment.common

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.model.enums.PaymentType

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
