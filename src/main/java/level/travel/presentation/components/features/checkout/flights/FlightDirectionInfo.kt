/*
 * Draws one flight leg on the checkout screen. A ConstraintLayout places the header, baggage
 * icons, times, dates and places. Below it come an optional "special" block and a column with the
 * flight type plus optional early-arrival and late-departure rows. Every value shown is read from
 * the FlightLegDetails passed in; the only local state is the remembered click lambdas. Taps
 * change nothing here: each tappable part wraps a TooltipContent and hands it to onClickTooltip.
 * The support rows also put onClickSupport inside SupportTooltip, so the caller handles the
 * tooltip's actions.
 */
package level.travel.presentation.components.features.checkout.flights

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import kotlin.collections.mapOf
import level.travel.R
import level.travel.model.enums.SupportAction
import level.travel.presentation.components.features.core.images.Icon
import level.travel.presentation.components.features.core.images.ImageResource
import level.travel.presentation.components.features.core.views.HorizontalSpace
import level.travel.presentation.components.features.core.views.VerticalSpace
import level.travel.presentation.components.features.tooltip.BaggageTooltip
import level.travel.presentation.components.features.tooltip.SupportTooltip
import level.travel.presentation.components.features.tooltip.TitleTooltip
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.components.features.utils.InlineFactory
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.user_story.tour_feed.modules.hotel_package.view_model.BaggageItemLabel
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.mintCream

/**
 * Public entry point: stacks the constraint block, an 8dp gap, the optional special block and the
 * info rows top to bottom, and forwards both callbacks unchanged to the child rows.
 */
@Composable
fun FlightDirectionInfo(
    state: FlightLegDetails,
    onClickTooltip: (TooltipContent) -> Unit,
    onClickSupport: (SupportAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // Nine references are created up front. flightNumber and departureDate get their own
            // createRef calls further down.
            val (direction, code, baggage, departureTime,
                icon, arrivalDate, arrivalTime, departurePlace, arrivalPlace) = createRefs()

            // Uses the forward text when isAvailable is true and the backward text otherwise, then
            // upper-cases the resolved string.
            val directionText = stringResource(
                if (state.isAvailable) R.string.flights_direction_forward_text else R.string.flights_direction_backward_text
            ).uppercase()

            Text(
                text = directionText,
                modifier = Modifier.constrainAs(direction) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(baggage.start)
                    width = Dimension.fillToConstraints
                },
                color = colorResource(id = R.color.color_gray_light),
                fontSize = 10.sp,
                letterSpacing = 1.sp,
                lineHeight = 12.sp,
                style = MaterialTheme.typography.body2
            )


            // The code line is composed only when state.code is non-null; the departure time
            // constraint below checks the same condition so it never anchors to this missing text.
            state.code?.let {

                Text(
                    text = it,
                    modifier = Modifier.constrainAs(code) {
                        start.linkTo(direction.start)
                        top.linkTo(direction.bottom)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                    color = colorResource(id = R.color.color_gray_dark),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body2
                )

            }




            // The baggage row is pinned top-right at its natural width, and its start is linked to
            // the header's end, so the two share the top line. The whole row is one tap target
            // that emits a BaggageTooltip with the full state.baggage object.
            Row(
                verticalAlignment = Alignment.Bottom,
                modifier = Modifier
                    .constrainAs(baggage) {
                        start.linkTo(direction.end)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)

                        width = Dimension.wrapContent
                    }
                    .noRippleClickable {
                        onClickTooltip(BaggageTooltip(state.baggage))
                    },
            ) {
                // Icons run in a fixed order: ski equipment, then hand luggage, then checked
                // baggage. All are tinted with the same blue resource.
                SkiEquipmentIcon(
                    modifier = Modifier.padding(start = 2.dp),
                    color = colorResource(id = R.color.color_blue),
                    skiEquipmentDto = state.baggage.skiEquipment
                )

                FlightHandBaggage(
                    baggage = BaggageItemLabel(state.baggage.hand),
                    tint = colorResource(id = R.color.color_blue),
                    modifier = Modifier.padding(2.dp)
                )

                FlightBaggage(
                    baggage = BaggageItemLabel(state.baggage.baggage),
                    tint = colorResource(id = R.color.color_blue),
                    modifier = Modifier.padding(start = 2.dp)
                )
            }

            Text(
                text = state.departureTime,
                modifier = Modifier.constrainAs(departureTime) {
                    start.linkTo(direction.start)
                    // Anchors under the code line when one exists, otherwise directly under the
                    // header, keeping the time row tight whether or not the code is shown.
                    top.linkTo(if (state.code != null) code.bottom else direction.bottom)
                    width = Dimension.fillToConstraints
                },
                style = MaterialTheme.typography.h1
            )

            // The image sits 10dp to the right of the departure time. Linking both its top and
            // bottom to the time centres it vertically on that text.
            ImageResource(
                resId = state.index,
                modifier = Modifier.constrainAs(icon) {
                    start.linkTo(departureTime.end, 10.dp)
                    top.linkTo(departureTime.top)
                    bottom.linkTo(departureTime.bottom)
                }
            )


            // The reference is created inside the let, so the flight number exists in the layout
            // only when present. Linking start and end to the icon centres it horizontally under
            // the icon.
            state.flightNumber?.let { flightNumberText ->

                val flightNumber = createRef()

                Text(
                    text = flightNumberText,
                    modifier = Modifier.constrainAs(flightNumber) {
                        top.linkTo(icon.bottom)
                        start.linkTo(icon.start)
                        end.linkTo(icon.end)
                    },
                    color = colorResource(id = R.color.color_gray_dark),
                    style = MaterialTheme.typography.body2
                )
            }




            // The arrival date starts right at the icon's end edge with no margin and shares the
            // departure time's top line.
            Text(
                text = state.arrivalDate,
                modifier = Modifier.constrainAs(arrivalDate) {
                    top.linkTo(departureTime.top)
                    start.linkTo(icon.end)
                },
                color = colorResource(id = R.color.color_gray_dark),
                style = MaterialTheme.typography.h3
            )

            // The arrival time is pinned to the right edge on the same top line as the departure
            // time.
            Text(
                text = state.arrivalTime,
                modifier = Modifier.constrainAs(arrivalTime) {
                    top.linkTo(departureTime.top)
                    end.linkTo(parent.end)
                },
                color = colorResource(id = R.color.color_gray_dark),
                style = MaterialTheme.typography.body2
            )


            // departureDate sits under arrivalTime but takes its left edge from arrivalPlace.
            // arrivalPlace is right-aligned, so this text's horizontal position shifts with the
            // width of the arrival place string.
            val departureDate = createRef()

            Text(
                text = state.departureDate,
                modifier = Modifier.constrainAs(departureDate) {
                    top.linkTo(arrivalTime.bottom)
                    start.linkTo(arrivalPlace.start)
                },
                color = colorResource(id = R.color.color_gray_dark),
                style = MaterialTheme.typography.body2
            )


            Text(
                text = state.departurePlace,
                modifier = Modifier.constrainAs(departurePlace) {
                    top.linkTo(arrivalDate.bottom)
                    start.linkTo(arrivalDate.start)
                },
                color = colorResource(id = R.color.color_gray_dark),
                style = MaterialTheme.typography.body2
            )


            Text(
                text = state.arrivalPlace,
                modifier = Modifier.constrainAs(arrivalPlace) {
                    top.linkTo(departurePlace.bottom)
                    end.linkTo(parent.end)
                },
                color = colorResource(id = R.color.color_gray_dark),
                style = MaterialTheme.typography.body2
            )


        }

        // Gap between the constraint block and whatever follows. It is added whether or not the
        // special block is shown.
        VerticalSpace(8)

        // The block appears only when isSpecial is true. Its nullable labels fall back to empty
        // strings, so the rows still lay out when data is missing.
        if (state.isSpecial) {

            Column(horizontalAlignment = Alignment.Start) {

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A 16dp circle with a 1dp blue outline, holding a fixed "1" marker centred
                    // inside it.
                    Box(
                        modifier = Modifier
                            .size(16.dp)
                            .border(
                                width = 1.dp,
                                color = colorResource(id = R.color.color_blue),
                                shape = CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "1",
                            fontSize = 11.sp,
                            style = MaterialTheme.typography.body2
                        )
                    }

                    Text(
                        text = state.note ?: "",
                        modifier = Modifier.padding(start = 8.dp),
                        style = MaterialTheme.typography.body2
                    )
                }

                // One row reads left to right: arrival icon, weight label, formatted transition
                // text, size label, departure icon. The size label has horizontal padding, so it
                // is spaced from both neighbours.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(R.drawable.ic_transition_arrival)

                    Text(
                        text = state.weightLabel ?: "",
                        modifier = Modifier.padding(start = 8.dp),
                        style = MaterialTheme.typography.body2
                    )

                    // A null priceLabel is passed into the format string as an empty argument, so
                    // the surrounding resource text still shows.
                    Text(
                        text = stringResource(
                            id = R.string.flights_transition_info_text,
                            state.priceLabel ?: ""
                        ),
                        modifier = Modifier.padding(start = 8.dp),
                        color = colorResource(id = R.color.color_gray_light),
                        style = MaterialTheme.typography.body2
                    )

                    Text(
                        text = state.sizeLabel ?: "",
                        modifier = Modifier.padding(horizontal = 8.dp),
                        style = MaterialTheme.typography.body2
                    )


                    Icon(R.drawable.ic_transition_departure)
                }
            }


            // This trailing gap lives inside the isSpecial branch, so legs without the block get
            // no extra space.
            VerticalSpace(8)
        }

        // spacedBy puts 8dp only between the children actually composed, so hidden optional rows
        // leave no gaps.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth()
        ) {

            // drawableRes is taken from state.maxWeight; when it is null, FlightTypeItem shows no
            // image and no spacer.
            FlightTypeItem(
                title = state.typeTitle,
                message = state.typeMessage,
                description = state.typeDescription,
                drawableRes = state.maxWeight,
                onClickTooltip = onClickTooltip
            )
            // The early-arrival row is tied to isNonstop and the late-departure row to
            // isOvernight. Both can appear, early arrival first.
            if (state.isNonstop) {
                EarlyArrivalItem(onClickTooltip, onClickSupport)
            }
            if (state.isOvernight) {
                LateDepartureItem(onClickTooltip, onClickSupport)
            }
        }
    }
}

/**
 * One line of text with an optional leading image and a trailing tooltip icon; tapping the icon
 * sends a TitleTooltip.
 */
@Composable
private fun FlightTypeItem(
    title: String,
    message: String,
    description: String,
    @DrawableRes drawableRes: Int?,
    onClickTooltip: (TooltipContent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered with keys on the callback, message and description, so the lambda keeps its
    // identity across recompositions until one of them changes. The tooltip's title is message,
    // not the visible title.
    val onCLick = remember(onClickTooltip, message, description) {
        {
            onClickTooltip(
                TitleTooltip(
                    title = message,
                    description = description
                )
            )
        }
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // The image and its 8dp spacer are added together, so a null drawable removes both.
        drawableRes?.let {
            ImageResource(resId = it)

            HorizontalSpace(width = 8)
        }

        // createTooltip returns a pair whose first element is the placeholder id used below. mapOf
        // turns that single pair into the one-entry inlineContent map Text expects.
        val tooltip = InlineFactory.createTooltip(R.color.color_gray_light, onClick = onCLick)
        val inlineContent = mapOf(tooltip)
        Text(
            text = buildAnnotatedString {
                append(title)

                // The space and icon are appended only for a non-empty description. An empty one
                // renders the bare title, and the map entry then has no placeholder to fill.
                if (description.isNotEmpty()) {
                    append(" ")
                    // alternateText is the text used for the placeholder where the inline content
                    // itself isn't rendered.
                    appendInlineContent(id = tooltip.first, alternateText = "[icon]")
                }
            },
            inlineContent = inlineContent,
            style = MaterialTheme.typography.body2
        )
    }
}


@Composable
@Preview(
    name = "flights_full_info",
    showBackground = true
)
/**
 * Renders the component inside the app theme using the first sample state from
 * FlightLegDetailsPreviewParamsProvider, with no-op callbacks.
 */
private fun FlightsFullInfoPreview() {
    LevelTravelTheme() {
        FlightDirectionInfo(
            onClickTooltip = {},
            onClickSupport = {},
            state = FlightLegDetailsPreviewParamsProvider().values.first(),
        )
    }
}

/**
 * Late-departure row: a circled icon, a fixed label and a tooltip icon. Tapping the icon opens a
 * SupportTooltip that carries the support callback.
 */
@Composable
private fun LateDepartureItem(
    onClickTooltip: (TooltipContent) -> Unit,
    onClickSupport: (SupportAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Title and description are not displayed in the row; they are resolved here only to be passed
    // into the tooltip.
    val title = stringResource(R.string.tooltip_late_departure_title_text)
    val description = stringResource(R.string.tooltip_late_departure_description_text)

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // The padding/background/padding chain gives a 1dp outer margin, a mint-cream circle, and
        // a 3dp inset of the icon inside that circle.
        ImageResource(
            resId = R.drawable.ic_late_departure,
            modifier = Modifier
                .padding(1.dp)
                .background(mintCream, CircleShape)
                .padding(3.dp),
        )

        HorizontalSpace(width = 8)

        // onClickSupport is a key because the lambda captures it inside SupportTooltip; leaving it
        // out would keep sending a stale callback after the caller changes it.
        val onCLick = remember(onClickTooltip, title, description, onClickSupport) {
            { onClickTooltip(SupportTooltip(title, description, onClickSupport)) }
        }
        val tooltip = InlineFactory.createTooltip(R.color.color_gray_light, onClick = onCLick)
        val inlineContent = mapOf(tooltip)
        Text(
            text = buildAnnotatedString {
                // Unlike FlightTypeItem, the space and tooltip icon are always appended here,
                // since the description resource is never checked for emptiness.
                append(stringResource(R.string.hotel_package_late_departure_text))

                append(" ")
                appendInlineContent(id = tooltip.first, alternateText = "[icon]")
            },
            inlineContent = inlineContent,
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * Early-arrival row, built the same way as LateDepartureItem but with its own icon, label and
 * tooltip strings.
 */
@Composable
private fun EarlyArrivalItem(
    onClickTooltip: (TooltipContent) -> Unit,
    onClickSupport: (SupportAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val title = stringResource(R.string.tooltip_early_arrival_title_text)
    val description = stringResource(R.string.tooltip_early_arrival_description_text)

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        ImageResource(
            resId = R.drawable.ic_early_arrival,
            modifier = Modifier
                .padding(1.dp)
                .background(mintCream, CircleShape)
                .padding(3.dp),
        )

        HorizontalSpace(width = 8)

        // Same keys as the late-departure lambda, and for the same reason: onClickSupport is
        // captured inside the SupportTooltip.
        val onCLick = remember(onClickTooltip, title, description, onClickSupport) {
            { onClickTooltip(SupportTooltip(title, description, onClickSupport)) }
        }
        val tooltip = InlineFactory.createTooltip(R.color.color_gray_light, onClick = onCLick)
        val inlineContent = mapOf(tooltip)
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.hotel_package_early_arrival_text))

                append(" ")
                appendInlineContent(id = tooltip.first, alternateText = "[icon]")
            },
            inlineContent = inlineContent,
            style = MaterialTheme.typography.body2
        )
    }
}
