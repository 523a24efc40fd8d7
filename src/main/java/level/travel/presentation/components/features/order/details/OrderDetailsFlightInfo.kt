/*
 * Draws an order's flight block as a ticket-shaped card whose side cut-out lines up with the
 * divider between the two flight directions. OrderDetailsFlightInfo stores the card's root Y
 * position, and a callback from FlightBothDirectionsInfo gives it the root Y of the first
 * direction's bottom edge. The difference between the two becomes the TicketShape offset. Both
 * values live in remembered state, so any layout pass that reports a new position recomposes the
 * card with a new shape. The inner column shows the airport-path and baggage-rule links, a
 * time-change notice when the block is active, and then the two directions split by a divider
 * sized with the same arc constants as the shape.
 */
package level.travel.presentation.components.features.order.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import level.travel.R
import level.travel.presentation.components.features.checkout.flights.FlightDirectionInfo
import level.travel.presentation.components.features.checkout.flights.FlightsDivider
import level.travel.presentation.components.features.checkout.flights.toFlightLegDetails
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.user_story.client_profile.order_details.view_model.FlightsBlock
import level.travel.presentation.util.theme.brandBlueAlt
import level.travel.presentation.util.theme.mintCream
import shapes.TicketShape

@Composable
fun OrderDetailsFlightInfo(
    viewModel: FlightsBlock,
    modifier: Modifier = Modifier,
) {
    // Both positions start at 0, so the first frame draws the cut-out at the card's top until
    // layout reports real values and triggers recomposition. For example, a card at root y=300 px
    // and a first direction ending at 520 px give an offset of 220 px.
    var cardAbsoluteY by remember { mutableStateOf(0f) }
    var gapAbsoluteY by remember { mutableStateOf(0f) }
    // The card's cut-out sits at the gap between the two flight directions, relative to the card's top
    val shape =
        TicketShape(
            arrowOffset = gapAbsoluteY - cardAbsoluteY,
            arrowWidth = GAP_VERTICAL_ARC_WIDTH,
            arrowHeight = GAP_VERTICAL_ARC_HEIGHT,
        )
    // The position is read from the card's outer modifier, so it is the card's own top edge in
    // root coordinates. It is measured in the same pixel space as the gap position.
    Card(
        modifier =
            modifier.onGloballyPositioned { layoutCoordinates ->
                cardAbsoluteY = layoutCoordinates.positionInRoot().y
            },
        shape = shape,
        backgroundColor = Color.White,
        elevation = 4.dp,
    ) {
        ConstraintLayout {
            // The four references tie the title, icon and label row to the flights column placed
            // under it.
            val (flightTitle, flightTitleLockedIcon, includeLabel, flights) = createRefs()

            Text(
                text = stringResource(R.string.hotel_package_flight_text),
                modifier =
                    Modifier.constrainAs(flightTitle) {
                        top.linkTo(parent.top, margin = 8.dp)
                        start.linkTo(parent.start, margin = 8.dp)
                    },
                style = MaterialTheme.typography.subtitle1,
            )
            // The icon is centred vertically on the title and sits just after the title's end.
            Icon(
                painter = painterResource(R.drawable.ic_airport),
                contentDescription = null,
                modifier =
                    Modifier.constrainAs(flightTitleLockedIcon) {
                        top.linkTo(flightTitle.top)
                        bottom.linkTo(flightTitle.bottom)
                        start.linkTo(flightTitle.end, margin = 8.dp)
                    },
            )
            // The label shares the title's vertical bounds but is pinned to the card's end, so it
            // stays right-aligned whatever the title's width.
            Text(
                text = stringResource(R.string.hotel_package_included_0_text).uppercase(),
                modifier =
                    Modifier.constrainAs(includeLabel) {
                        top.linkTo(flightTitle.top)
                        bottom.linkTo(flightTitle.bottom)
                        end.linkTo(parent.end, margin = 8.dp)
                    },
                style =
                    MaterialTheme.typography.body2.copy(
                        color = Color(0xFF00C781),
                        fontSize = 12.sp,
                    ),
            )
            // The callback writes straight into the parent's gap state. This is the only way the
            // cut-out position reaches the card shape.
            FlightBothDirectionsInfo(
                viewModel = viewModel,
                onChangeGapPosition = { absoluteY ->
                    gapAbsoluteY = absoluteY
                },
                modifier =
                    Modifier
                        .constrainAs(flights) {
                            height = Dimension.fillToConstraints
                            top.linkTo(flightTitle.bottom, margin = 16.dp)
                        }
                        .padding(horizontal = 8.dp),
            )
        }
    }
}

@Composable
private fun FlightBothDirectionsInfo(
    viewModel: FlightsBlock,
    onChangeGapPosition: (absoluteY: Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The companyId and both leg mappings are not remembered, so they are recomputed on every
    // recomposition of this function.
    val flightsInfo = viewModel.flightsInfo
    val companyId = flightsInfo.tourOperator.id
    val flightFrom = flightsInfo.flightFrom.toFlightLegDetails(companyId, true)
    val flightTo = flightsInfo.flightTo.toFlightLegDetails(companyId, true)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both link texts forward taps to view-model callbacks without any ripple effect.
        Text(
            text = stringResource(R.string.order_details_view_airports_paths_action),
            modifier =
                Modifier
                    .noRippleClickable(onClick = viewModel.onClickAirportsPaths)
                    .padding(bottom = 16.dp),
            style = MaterialTheme.typography.body1.copy(color = brandBlueAlt),
        )
        Text(
            text = stringResource(R.string.order_details_view_baggage_rules_action),
            modifier =
                Modifier
                    .noRippleClickable(onClick = viewModel.onClickBaggageRules)
                    .padding(bottom = 16.dp),
            style = MaterialTheme.typography.body1.copy(color = brandBlueAlt),
        )
        // The notice appears only while the block is active. When it is shown, it pushes both
        // directions down, and the reported gap position moves with them.
        if (viewModel.isActive) {
            FlightTimeChangeNotification(
                modifier = Modifier.padding(bottom = 16.dp),
            )
        }
        FlightDirectionInfo(
            state = flightFrom,
            onClickTooltip = flightsInfo.onClickTooltip,
            onClickSupport = flightsInfo.onClickSupport,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { layoutCoordinates ->
                        // Bottom edge of the first direction in root coordinates
                        onChangeGapPosition(
                            layoutCoordinates.positionInRoot().y +
                                layoutCoordinates.size.height,
                        )
                    }
                    .padding(vertical = 8.dp),
        )
        // The divider takes the same constants as TicketShape, so its gap has the same height and
        // side inset as the card's cut-out.
        FlightsDivider(
            gapHeight = GAP_VERTICAL_ARC_HEIGHT,
            paddingToGap = GAP_VERTICAL_ARC_WIDTH,
        )
        // Only the first direction reports its position. The second one just fills the width under
        // the divider.
        FlightDirectionInfo(
            state = flightTo,
            onClickTooltip = flightsInfo.onClickTooltip,
            onClickSupport = flightsInfo.onClickSupport,
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        )
    }
}

@Composable
private fun FlightTimeChangeNotification(modifier: Modifier = Modifier) {
    // The background is applied before the padding, so the tinted rounded area also covers the
    // inner padding.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(mintCream, RoundedCornerShape(4.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text =
                stringResource(
                    R.string.order_details_flight_time_might_change_title_text,
                ),
            style = MaterialTheme.typography.subtitle2,
        )
        // The description sits 8 dp below the title in a muted grey, in contrast to the title's
        // default colour.
        Text(
            text =
                stringResource(
                    R.string.order_details_flight_time_might_change_description_text,
                ),
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.body2.copy(color = Color(0xFF918284)),
        )
    }
}

/**
 * These values are used for both the card's cut-out and the divider's gap. Changing them moves
 * both together, which keeps the two aligned.
 */
private val GAP_VERTICAL_ARC_WIDTH = 6.dp
private val GAP_VERTICAL_ARC_HEIGHT = 16.dp
