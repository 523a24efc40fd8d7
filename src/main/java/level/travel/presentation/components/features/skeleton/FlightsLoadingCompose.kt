/*
 * Draws a ticket-shaped loading placeholder for a flight search: an outbound details section dated
 * startDate, a divider across the ticket gap, a return section dated endDate, then a price
 * placeholder. Each random text composable remembers its own generator, shows its text flow as
 * state and stops the generator when it leaves composition, so airline, airport and time texts
 * keep changing while the skeleton is on screen. FlightsLoadingSkeleton measures the first
 * section's pixel height and passes it to TicketShape, which makes the shape depend on layout and
 * forces a second pass after the first measurement.
 */
package level.travel.presentation.components.features.skeleton

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import dateformat.FormatFactory

import java.util.Date

import level.travel.R
import level.travel.presentation.components.observable.rememberRandomTextGenerator
import level.travel.presentation.components.text.random.SyllableText
import level.travel.presentation.components.text.random.TimeText
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.softGoldAlt

import shapes.TicketShape

/**
 * Reading the flow with collectAsState means each new string recomposes this Text.
 * DisposableEffect keyed on Unit is set up once per entry into composition, and its onDispose
 * stops the generator when the composable leaves, for example when the skeleton is replaced.
 */
@Composable
private fun AirlineRandomText(modifier: Modifier = Modifier) {
    // Generate a random text to see the animation
    val rand = rememberRandomTextGenerator(engine = SyllableText.create())
    val text by rand.text.collectAsState()
    Text(
            modifier = modifier, text = text, color = softGoldAlt,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body1
    )
    DisposableEffect(Unit) {
        onDispose { rand.stop() }
    }
}

/**
 * Same pattern as AirlineRandomText but with its own remembered generator, so the two airport
 * texts and the airline text change independently of each other.
 */
@Composable
private fun AirportRandomText(modifier: Modifier = Modifier) {
    // Generate a random text to see the animation
    val rand = rememberRandomTextGenerator(engine = SyllableText.create())
    val text by rand.text.collectAsState()
    Text(
            modifier = modifier, text = text, color = softGoldAlt,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body1
    )
    DisposableEffect(Unit) {
        onDispose { rand.stop() }
    }
}

/**
 * Uses a TimeText engine instead of syllables; the stop on dispose matters just as much here
 * because both columns create one of these.
 */
@Composable
private fun TimeRandomText(modifier: Modifier = Modifier) {
    // Generate a random text to see the animation
    val rand = rememberRandomTextGenerator(engine = TimeText())
    val text by rand.text.collectAsState()
    Text(
            modifier = modifier, text = text, color = softGoldAlt,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body1
    )
    DisposableEffect(Unit) {
        onDispose { rand.stop() }
    }
}

/**
 * Only the direction label and the date come from the arguments; times and airports are random
 * placeholders. The same date is shown in both columns.
 */
@Composable
private fun FlightInfoLoadingSection(modifier: Modifier = Modifier, isFromOrigin: Boolean, date: Date) {
    // Flight details section
    Column(
            modifier = modifier
                    .fillMaxWidth()
                    .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        // Flight or return text
        Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is chosen by isFromOrigin: true gives the forward string and false the
            // backward one. It is uppercased after the resource lookup.
            Text(
                    text = stringResource(
                            id =
                            if (isFromOrigin) {
                                R.string.flights_direction_forward_text
                            } else {
                                R.string.flights_direction_backward_text
                            }
                                 ).uppercase(),
                    color = softGoldAlt,
                    fontSize = 10.sp,
                    letterSpacing = 1.sp,
                    lineHeight = 12.sp,
                    style = MaterialTheme.typography.body1
                )
            AirlineRandomText(Modifier.padding(start = 8.dp))
        }

        Row(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
        ) {
            // Both columns use weight 0.5f, so they split the row equally. For example, a 336dp
            // section minus 8dp padding on each side leaves 320dp, giving each column 160dp.
            Column(
                    modifier = Modifier
                            .weight(0.5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                  ) {
                // The hand and baggage icons appear only in the left column, so the left time sits
                // below them while the right time starts at the column's top.
                Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                   ) {
                    Icon(
                            painter = painterResource(id = R.drawable.ic_hand), contentDescription = null,
                            tint = softGoldAlt,
                            modifier = Modifier.padding(2.dp)
                        )
                    Icon(
                            painter = painterResource(id = R.drawable.ic_baggage), contentDescription = null,
                            tint = softGoldAlt,
                            modifier = Modifier.padding(start = 2.dp)
                        )
                }

                TimeRandomText(Modifier.padding(top = 6.dp))
                // Formats with FormatFactory.dMMEE_space. The right column repeats the same call
                // on the same date.
                Text(
                        text = FormatFactory.dMMEE_space.format(date),
                        color = softGoldAlt,
                        style = MaterialTheme.typography.body1
                    )
                AirportRandomText()
            }

            Column(
                    modifier = Modifier
                            .weight(0.5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                  ) {
                TimeRandomText(Modifier.padding(top = 6.dp))
                Text(
                        text = FormatFactory.dMMEE_space.format(date),
                        color = softGoldAlt,
                        style = MaterialTheme.typography.body1
                    )
                AirportRandomText()
            }
        }
    }
}

/**
 * Price placeholder on the flight_barrier background with fixed-size bones; nothing in it depends
 * on the arguments or on measured sizes.
 */
@Composable
private fun FlightPriceLoadingSection() {
    Box(modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.flight_barrier))
            .padding(8.dp)) {
        // Flight / Budget section
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
              ) {
            // The bone widths vary (130, 117, 143 and 130 dp) so the stacked lines look like
            // ragged text rather than a uniform block.
            LineSlashBone("//////  //", modifier = Modifier
                    .height(14.dp)
                    .width(130.dp), color = softGoldAlt)
            Spacer(Modifier.height(4.dp))
            LineBone(modifier = Modifier
                    .height(15.dp)
                    .width(117.dp), color = softGoldAlt)
            LineBone(modifier = Modifier
                    .height(15.dp)
                    .width(143.dp), color = softGoldAlt)
            LineBone(modifier = Modifier
                    .height(15.dp)
                    .width(130.dp), color = softGoldAlt)

            Spacer(modifier = Modifier.height(20.dp))
            // A 58dp outlined box with 4dp rounded corners that centres a gray caption from the
            // hotel_package_loading_flights_text resource.
            Box(
                    modifier = Modifier
                            .fillMaxWidth()
                            .height(58.dp)
                            .border(BorderStroke(1.dp, softGoldAlt), shape = RoundedCornerShape(4.dp)),
                    contentAlignment = Alignment.Center
               ) {
                Text(
                        text = stringResource(id = R.string.hotel_package_loading_flights_text),
                        color = colorResource(id = R.color.color_gray_light),
                        style = MaterialTheme.typography.caption
                    )
            }
        }
    }
}

/**
 * The Box is gapHeight tall and centres the Divider, so the line runs through the middle of the
 * gap. With the defaults passed by FlightsLoadingSkeleton (16dp gap, 6dp radius) it sits 8dp down
 * and is inset 6dp on each side.
 */
@Composable
private fun FlightsLoadingDivider(gapHeight: Dp, paddingToGap: Dp) {
    // Divider line drawn across the ticket gap
    Box(modifier = Modifier
            .fillMaxWidth()
            .height(gapHeight)
            .padding(horizontal = paddingToGap), contentAlignment = Alignment.Center) {
        Divider(Modifier.fillMaxWidth(), color = colorResource(id = R.color.white_light))
    }
}

/**
 * The only public composable here. startDate feeds the outbound section and endDate the return
 * section. gapHeight and gapCornerRadius go both to TicketShape and to the divider so the two stay
 * aligned.
 */
@Composable
fun FlightsLoadingSkeleton(modifier: Modifier = Modifier, startDate: Date, endDate: Date, gapHeight: Dp = 16.dp, gapCornerRadius: Dp = 6.dp) {
    // Holds pixels, not dp, because it is written from IntSize.height. It starts at 0, so the
    // first frame builds the shape with 0f before any measurement.
    var flightInfoHeight by remember { mutableStateOf(0) }

    // The Surface is transparent, so the visible ticket comes from its 2dp elevation and the
    // TicketShape outline. The shape gets the measured height as a Float together with the radius
    // and gap height as Dp.
    Surface(
            modifier = modifier,
            shape = TicketShape(
                    flightInfoHeight.toFloat(),
                    gapCornerRadius,
                    gapHeight
                               ),
            color = Color.Transparent,
            elevation = 2.dp
           ) {
        Column(
                modifier = Modifier
                        .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
              ) {

            // onSizeChanged runs after layout. Writing the state triggers recomposition with a new
            // TicketShape, and it only writes again when the height actually changes. Only this
            // first section is measured.
            FlightInfoLoadingSection(modifier = Modifier.onSizeChanged {
                flightInfoHeight = it.height
            }, isFromOrigin = true, startDate)

            // Order matters: the divider must follow the measured section directly, so the gap
            // begins exactly flightInfoHeight pixels from the top. Inserting anything between them
            // would misalign it with the shape.
            FlightsLoadingDivider(gapHeight, gapCornerRadius)

            // Flight details section
            FlightInfoLoadingSection(isFromOrigin = false, date = endDate)
            // Get total price section
            FlightPriceLoadingSection()
        }
    }
}

/**
 * The preview renders only an empty full-size Box inside LevelTravelTheme, so it never shows the
 * skeleton itself.
 */
@Composable
@Preview
private fun FlightsLoadingSkeletonPreview() = LevelTravelTheme {
    Box(Modifier.fillMaxSize())
}
