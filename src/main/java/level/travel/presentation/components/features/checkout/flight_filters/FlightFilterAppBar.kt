/*
 * Draws a 56dp white filter bar with a blue cancel label at the start and, only when canReset is
 * true, a blue reset label with a tinted icon at the end. Taps on either label go straight to
 * onClickBack or onClickReset without a ripple. The icon reaches the text through a single key:
 * the pair from InlineFactory supplies both the inlineContent map entry and the id placed in the
 * annotated string.
 */
package level.travel.presentation.components.features.checkout.flight_filters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.travel.R
import level.travel.presentation.components.features.utils.InlineFactory
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Preview with canReset set to true, so both labels render; the callbacks do nothing.
 */
@Composable
@Preview
private fun FlightFilterAppBar() {
    LevelTravelTheme {
        FlightFiltersAppBar(
            canReset = true,
            onClickBack = {},
            onClickReset = {}
        )
    }
}

@Composable
fun FlightFiltersAppBar(
    canReset: Boolean,
    modifier: Modifier = Modifier,
    onClickBack: () -> Unit,
    onClickReset: () -> Unit,
) {
    // Built on every recomposition, even when canReset is false and the icon is never shown.
    val action = InlineFactory.inlineTintedIcon(
        drawableId = R.drawable.ic_reset,
        colorId = R.color.color_blue,
        size = 15.sp
    )
    // Text finds the icon by this map key, so the key must equal the id passed to
    // appendInlineContent below.
    val inlineContent = mapOf(action)

    // SpaceBetween pins cancel to the start and reset to the end; with reset hidden, cancel stays
    // at the start.
    Row(
        modifier = modifier
            .height(56.dp)
            .background(Color.White)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        val cancel = stringResource(R.string.common_cancel_action)
        Text(
            text = cancel,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .noRippleClickable { onClickBack() },
            style = MaterialTheme.typography.button.copy(colorResource(R.color.color_blue)),
            textAlign = TextAlign.Center
        )

        if (canReset) {
            val resetText = buildAnnotatedString {
                // The annotated text reads icon, space, label; "[icon]" is the alternate text for
                // the inline slot.
                appendInlineContent(action.first, "[icon]")
                append(" ")
                append(stringResource(R.string.common_reset_filters_action))
            }
            Text(
                text = resetText,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .noRippleClickable { onClickReset() },
                style = MaterialTheme.typography.button.copy(colorResource(R.color.color_blue)),
                textAlign = TextAlign.Center,
                inlineContent = inlineContent
            )
        }
    }

}
