/*
 * Renders a flight-time warning tooltip body from a SupportTooltip: a bold title, a description
 * below it, and a row of support-channel options. Each option click is routed back to the
 * tooltip's onClickSupport with the matching SupportAction. The caller's modifier comes first in
 * the column's chain, so the height, width and padding here are added after it.
 */
package level.travel.presentation.components.features.tooltip.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.model.enums.SupportAction
import level.travel.presentation.components.features.contacts.FeedbackOptions
import level.travel.presentation.components.features.tooltip.SupportTooltip

@Composable
fun ContentTooltipFlightTimeWarning(
    tooltip: SupportTooltip,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
    ) {
        Text(
            text = tooltip.title,
            style = MaterialTheme.typography.h6.copy(
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.sp
            )
        )

        Text(
            text = tooltip.description,
            style = MaterialTheme.typography.body1,
            modifier = Modifier.padding(top = 8.dp)
        )

        // Keyed on tooltip, so the same lambda instances are handed to FeedbackOptions on every
        // recomposition until a different tooltip arrives.
        val onVkClick = remember(tooltip) { { tooltip.onClickSupport(SupportAction.Vk) } }
        val onTelegramClick = remember(tooltip) { { tooltip.onClickSupport(SupportAction.Telegram) } }
        val onWhatsAppClick = remember(tooltip) { { tooltip.onClickSupport(SupportAction.WhatsApp) } }

        // The callbacks are passed by position, so their order (Vk, Telegram, WhatsApp) must match
        // the order of FeedbackOptions' parameters.
        FeedbackOptions(
            onVkClick,
            onTelegramClick,
            onWhatsAppClick,
            Modifier.padding(top = 8.dp)
        )
    }
}
