package level.travel.presentation.components.features.payment.common

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import level.travel.R

// Content of the retry button on the common error card.
internal val commonErrorRetryButtonContent: @Composable BoxScope.() -> Unit = {
    Text(
        text = stringResource(R.string.common_try_again_action),
        textAlign = TextAlign.Center,
    )
}
