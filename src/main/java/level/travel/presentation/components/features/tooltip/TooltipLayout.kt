/*
 * Draws a tooltip panel: a surface with rounded top corners, a small handle bar, an optional
 * fading "hide" action in the top-right corner, and a body chosen from the runtime subtype of the
 * TooltipContent it is given. TooltipLayout builds the frame and passes its onHide callback down
 * to the TooltipContent composable. That composable picks one content composable per subtype.
 * MockTooltipLayout wraps the layout in the app theme with the hide action shown.
 */
package level.travel.presentation.components.features.tooltip

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.presentation.components.features.cancelation.tooltip.TooltipCancellationContent
import level.travel.presentation.components.features.tooltip.content.ContentNorreNo
import level.travel.presentation.components.features.tooltip.content.ContentTooltipFlightTimeWarning
import level.travel.presentation.components.features.tooltip.content.ContentTooltipGeneral
import level.travel.presentation.components.features.tooltip.content.ContentTooltipSurcharge
import level.travel.presentation.components.features.tooltip.content.ContentBaggage
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Wrapping in LevelTravelTheme lets the theme-based typography resolve; the hide action is
 * visible, but with no onHide, tapping it does nothing.
 */
@Composable
fun MockTooltipLayout(type: TooltipContent) {
    LevelTravelTheme {
        TooltipLayout(true, type = type)
    }
}

@Composable
fun TooltipContent(type: TooltipContent?, hide: () -> Unit) {
    // Dispatches on the subtype; several subtypes share the generic title/description view,
    // HotelLabelTooltip takes both strings from its label, and DescriptionTooltip passes only a
    // description. Subtypes not listed fall into the else branch and render nothing.
    when (type) {
        is BadgeTooltip -> {
            ContentTooltipSurcharge(type)
        }
        is TitleDescriptionTooltip -> {
            ContentTooltipGeneral(type.title, type.description)
        }
        is OffersTooltip -> {
            // This is the only branch given the hide callback, so offer content can close the
            // tooltip by itself.
            ContentNorreNo(type, hide)
        }
        is TextTooltip -> {
            ContentTooltipGeneral(type.title, type.description)
        }
        is HotelLabelTooltip -> {
            ContentTooltipGeneral(type.label.title, type.label.description)
        }
        is InfoTooltip -> {
            ContentTooltipGeneral(type.title, type.description)
        }
        is TitleTooltip -> {
            ContentTooltipGeneral(type.title, type.description)
        }
        is SupportTooltip -> {
            ContentTooltipFlightTimeWarning(type)
        }
        is DescriptionTooltip -> {
            ContentTooltipGeneral(description = type.description)
        }
        is CancelationTooltip -> {
            TooltipCancellationContent(type.state)
        }
        is BaggageTooltip -> {
            ContentBaggage(type.baggage)
        }
        // A null type still emits a node, but a zero-size one, so the panel keeps its frame with
        // an empty body.
        null -> {
            Box(modifier = Modifier.size(0.dp))
        }
        else -> {}
    }
}

@Composable
fun TooltipLayout(
    hideVisibility: Boolean,
    type: TooltipContent,
    onHide: (() -> Unit)? = null,
) {
    // The Surface places this Box and the Column below on top of each other rather than stacking
    // them, so the Column's padding keeps the body clear of the header elements.
    Surface(
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        color = Color.Transparent,
        elevation = 8.dp
    ) {
        Box(modifier = Modifier.fillMaxSize()) {

            // Handle bar at the top of the tooltip
            Box(
                modifier = Modifier
                    .offset(y = 8.dp)
                    .fillMaxWidth(),
            ) {
                // The bar is a 40 by 3 dp pill centered horizontally, pushed 8 dp down from the
                // top edge by the outer offset.
                Box(
                    Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .background(colorResource(R.color.color_tooltip_divider))
                        .size(40.dp, 3.dp)
                        .align(Alignment.TopCenter),
                )
            }

            // Changing hideVisibility fades the button in or out rather than removing it abruptly;
            // it is anchored to the top-right of the full-size Box.
            AnimatedVisibility(
                visible = hideVisibility,
                modifier = Modifier
                    .align(Alignment.TopEnd),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .background(colorResource(R.color.color_white_40))
                        .clickable { onHide?.invoke() },
                ) {
                    Text(
                        text = stringResource(R.string.common_hide_action),
                        modifier = Modifier.padding(12.dp),
                        color = colorResource(R.color.color_blue),
                        style = MaterialTheme.typography.button.copy(fontWeight = FontWeight.Medium)
                    )
                }
            }
        }

        // The 38 dp top padding reserves the strip used by the handle bar and the hide button
        // drawn in the overlapping Box.
        Column(
            modifier = Modifier.padding(
                start = 0.dp,
                top = 38.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The nullable onHide is wrapped in a non-null lambda, because TooltipContent requires
            // a hide function; a missing onHide becomes a no-op.
            TooltipContent(type) { onHide?.invoke() }
        }
    }
}
