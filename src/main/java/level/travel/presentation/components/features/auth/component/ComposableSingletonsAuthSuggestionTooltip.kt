/*
 * Holds two shared composable lambdas: one shows AuthSuggestionTooltip with a no-op click, the
 * other draws the bold 18 sp enter-action label.
 */
package level.travel.presentation.components.features.auth.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import level.travel.R

val tooltipLambda: @Composable () -> Unit = { AuthSuggestionTooltip(onClick = {}) }

/**
 * The BoxScope receiver lets this be passed directly as Box content.
 */
val buttonLambda: @Composable BoxScope.() -> Unit = {
    Text(
        text = stringResource(R.string.auth_enter_action),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
}
