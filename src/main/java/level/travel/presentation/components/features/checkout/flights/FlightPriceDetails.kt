/*
 * Renders the flight part of a checkout price breakdown: extra charges and the fuel charge, then a
 * heading, then one row each for transfer and insurance. Each row says whether that option is
 * included. The two option composables pick strings and icons by the included flag and hand them
 * to one shared row builder. That builder draws a tinted inline icon beside the short text and a
 * small info button that opens a tooltip with the longer text. inclusionColor ties the tint to the
 * same flag, so a row's icon and text always share one color.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import level.travel.R
import level.travel.model.dto.LTExtra
import level.travel.presentation.components.features.utils.InlineFactory
import level.travel.presentation.util.theme.deepTeal
import level.travel.presentation.util.theme.lavender
import kotlinx.collections.immutable.ImmutableList

/**
 * The children are stacked in a fixed order: extras and fuel charge, the heading, the transfer
 * row, then the insurance row. The modifier reaches only the outer Column; the inner rows use
 * their own defaults.
 */
@Composable
fun FlightPriceDetails(
    hasTransfer: Boolean,
    hasInsurance: Boolean,
    extras: ImmutableList<LTExtra>,
    fuelCharge: Int,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        FlightExtras(extras, fuelCharge)
        Text(
            text = stringResource(R.string.hotel_package_flight_includes_text),
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.h6.copy(fontSize = 14.sp)
        )
        FlightTransferInclusionInfo(hasTransfer)
        FlightInsuranceInclusionInfo(hasInsurance)
    }
}

@Composable
private fun FlightTransferInclusionInfo(isIncluded: Boolean, modifier: Modifier = Modifier) {
    // Both branches pass the same arguments in the same shape and differ only in resources. The
    // flag is also handed to inclusionColor, so the tint always matches the branch taken.
    if (isIncluded) {
        FlightOptionInclusionInfo(
            text = stringResource(R.string.hotel_package_transfer_included_short_text),
            icon = painterResource(R.drawable.ic_checkout_package_include_transfer),
            tooltipText = stringResource(R.string.hotel_package_transfer_included_tooltip_text),
            color = inclusionColor(isIncluded),
            modifier = modifier
        )
    } else {
        FlightOptionInclusionInfo(
            text = stringResource(R.string.hotel_package_transfer_excluded_short_text),
            icon = painterResource(R.drawable.ic_checkout_package_exclude_transfer),
            tooltipText = stringResource(R.string.hotel_package_transfer_excluded_tooltip_text),
            color = inclusionColor(isIncluded),
            modifier = modifier
        )
    }
}

@Composable
private fun FlightInsuranceInclusionInfo(isIncluded: Boolean, modifier: Modifier = Modifier) {
    // This mirrors the transfer row, with the insurance strings and drawables chosen by the same
    // flag.
    if (isIncluded) {
        FlightOptionInclusionInfo(
            text = stringResource(R.string.hotel_package_insurance_included_short_text),
            icon = painterResource(R.drawable.ic_checkout_package_include_insurance),
            tooltipText = stringResource(R.string.hotel_package_insurance_included_tooltip_text),
            color = inclusionColor(isIncluded),
            modifier = modifier
        )
    } else {
        FlightOptionInclusionInfo(
            text = stringResource(R.string.hotel_package_insurance_excluded_short_text),
            icon = painterResource(R.drawable.ic_checkout_package_exclude_insurance),
            tooltipText = stringResource(R.string.hotel_package_insurance_excluded_tooltip_text),
            color = inclusionColor(isIncluded),
            modifier = modifier
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FlightOptionInclusionInfo(
    text: String,
    icon: Painter,
    tooltipText: String,
    color: Color,
    modifier: Modifier = Modifier
) {

    // The scope is needed because showing the tooltip is a suspend call and onClick is not a
    // coroutine. Being remembered, it lives across recompositions and is cancelled when the row
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Each row remembers its own tooltip state, so the transfer and insurance tooltips open
    // independently.
    val tooltipState = rememberTooltipState()

    // Inline icon id paired with its content, placed before the text
    val inlineIcon = InlineFactory.createPainterIcon(
        icon,
        color = color,
        size = 14.sp,
        verticalAlign = PlaceholderVerticalAlign.Center
    )

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = buildAnnotatedString {
                // The placeholder id must match the key given to inlineContent below. mapOf on the
                // same pair builds that one-entry map, which keeps the two in step.
                appendInlineContent(inlineIcon.first)
                // The space keeps the icon from touching the first letter of the text.
                append(" ")
                append(text)
            },
            modifier = Modifier.padding(top = 4.dp),
            style = MaterialTheme.typography.body2.copy(
                color = color,
                fontSize = 14.sp
            ),
            inlineContent = mapOf(inlineIcon)
        )
        // The tooltip is anchored to the info button, and the plain position provider places it
        // relative to that anchor.
        TooltipBox(
            positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
            tooltip = {
                PlainTooltip { Text(
                    text = tooltipText,
                    style = MaterialTheme.typography.body2.copy(
                        color = Color.White,
                        textAlign = TextAlign.Center
                    )
                ) }
            },
            state = tooltipState
        ) {
            // The button size comes from 14.sp converted with the current density, so it tracks
            // the 14.sp text and scales with the font scale. For example, at a font scale of 1.3
            // it comes out to 18.2dp.
            IconButton(
                onClick = {
                    coroutineScope.launch {
                        tooltipState.show()
                    }
                },
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(with(LocalDensity.current) { 14.sp.toDp() })
            ) {
                // Color.Unspecified keeps the drawable's own colors instead of applying the
                // default content tint.
                Icon(
                    painter = painterResource(R.drawable.ic_checkout_package_info),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
    }
}

/**
 * Included options get deepTeal and excluded ones get lavender.
 */
private fun inclusionColor(isIncluded: Boolean): Color {
    return if (isIncluded) deepTeal else lavender
}
