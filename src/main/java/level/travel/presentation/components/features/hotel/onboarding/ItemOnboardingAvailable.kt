/*
 * Draws an onboarding banner that explains the availability icons. A bold sentence carries hotel
 * and flight icons inline, with a small close button beside it. Below it sits a legend of icon
 * pairs with coloured captions for NA, FEW and LOTS, and a gradient line runs between FEW and
 * LOTS. The inline icons come from InlineFactory as key/content pairs. Each pair feeds both the
 * inlineContent map and the appendInlineContent id, so the keys line up by construction. The
 * parameterless overload wraps the banner in LevelTravelTheme with no close handler.
 */
package level.travel.presentation.components.features.hotel.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import level.travel.R
import level.travel.model.enums.Availability
import level.travel.presentation.components.features.hotel.icons.AvailabilityFlight
import level.travel.presentation.components.features.hotel.icons.AvailabilityHotel
import level.travel.presentation.components.features.utils.InlineFactory
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Themed standalone entry point: the banner renders fully, but tapping its close button has no
 * effect because no handler is passed.
 */
@Composable
fun OnboardingAvailableBanner() {
    LevelTravelTheme {
        // Passing null still shows the close button; only its click becomes a no-op.
        OnboardingAvailableBanner(onClickClose = null)
    }
}

@Composable
fun OnboardingAvailableBanner(
    onClickClose: (() -> Unit)? = null
) {
    // The result is used as a Pair: its first value is the placeholder id, and the whole pair
    // becomes a map entry. If both factories ever returned the same key, mapOf would keep only the
    // later entry, and both placeholders would draw that one icon.
    val hotelSpan = InlineFactory.createAvailabilityHotel(
        availability = Availability.ONBOARDING,
    )

    val flightsSpan = InlineFactory.createAvailabilityFlight(
        availability = Availability.ONBOARDING,
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // weight(1f) lets the text take whatever width the close button leaves, so long text
            // wraps instead of pushing the button out of the row.
            Text(
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold,
                inlineContent = mapOf(
                    hotelSpan,
                    flightsSpan
                ),
                text = buildAnnotatedString {
                    // The sentence is assembled as part 1, space, hotel icon, part 2, space,
                    // flight icon, part 3. A space is added only before each icon, so any gap
                    // after an icon must come from the following string resource.
                    append(stringResource(R.string.onboarding_availability_description1_text))
                    append(" ")
                    // "[icon]" is the alternate text Compose uses for this placeholder, for
                    // example when the id has no entry in inlineContent.
                    appendInlineContent(hotelSpan.first, "[icon]")
                    append(stringResource(R.string.onboarding_availability_description2_text))
                    append(" ")
                    appendInlineContent(flightsSpan.first, "[icon]")
                    append(stringResource(R.string.onboarding_availability_description3_text))
                }
            )
            // size(16.dp) shrinks the button below its usual touch area; the click forwards to
            // onClickClose only when one was given.
            IconButton(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(16.dp),
                onClick = { onClickClose?.invoke() }
            ) {
                // With contentDescription null, accessibility services get no label for the close
                // button.
                Icon(
                    modifier = Modifier
                        .fillMaxSize(),
                    painter = painterResource(id = R.drawable.ic_round_close_18),
                    contentDescription = null,
                    tint = colorResource(id = R.color.availability_na),
                )
            }
        }

        // Legend runs left to right: unknown (NA), few, a gradient line, then lots.
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Column {
                Row {
                    AvailabilityHotel(Availability.NA)
                    // The same 3.5dp gap separates the hotel and flight icon in every legend pair.
                    Spacer(modifier = Modifier.width(3.5.dp))
                    AvailabilityFlight(Availability.NA)
                }
                Text(
                    text = stringResource(R.string.onboarding_availability_unknown_text),
                    style = MaterialTheme.typography.body2,
                    color = colorResource(id = R.color.availability_na)
                )
            }

            Column(
                modifier = Modifier.padding(start = 16.dp)
            ) {
                Row {
                    AvailabilityHotel(Availability.FEW)
                    Spacer(modifier = Modifier.width(3.5.dp))
                    AvailabilityFlight(Availability.FEW)
                }

                Text(
                    text = stringResource(R.string.onboarding_availability_few_text),
                    style = MaterialTheme.typography.body2,
                    color = colorResource(id = R.color.availability_few)
                )
            }

            // This 1dp line takes all width left between the FEW and LOTS columns through
            // weight(1f). Its 7dp top padding drops it below the icons' top edge. The gradient
            // goes few → medium → lots, so medium appears only as a colour, with no icon pair of
            // its own.
            Box(
                modifier = Modifier
                    .padding(
                        start = 5.dp,
                        top = 7.dp,
                        end = 5.dp,
                    )
                    .height(1.dp)
                    .weight(1f)
                    .background(
                        brush = Brush.horizontalGradient(
                            listOf(
                                colorResource(id = R.color.availability_few),
                                colorResource(id = R.color.availability_medium),
                                colorResource(id = R.color.availability_lots)
                            )
                        )
                    )
            )

            // This column has no start padding; the line's 5dp end padding provides its spacing.
            Column {
                Row {
                    AvailabilityHotel(Availability.LOTS)
                    Spacer(modifier = Modifier.width(3.5.dp))
                    AvailabilityFlight(Availability.LOTS)
                }

                Text(
                    text = stringResource(R.string.onboarding_availability_a_lot_text),
                    style = MaterialTheme.typography.body2,
                    color = colorResource(id = R.color.availability_lots)
                )
            }
        }
    }
}
