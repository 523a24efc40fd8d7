package level.travel.presentation.components.features.payment.common

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import level.travel.R

// Content of the "proceed to order" button on the success card.
internal val successProceedButtonContent: @Composable BoxScope.() -> Unit = {
    Text(
        text = stringResource(R.string.payment_proceed_to_order_action),
    )
}
