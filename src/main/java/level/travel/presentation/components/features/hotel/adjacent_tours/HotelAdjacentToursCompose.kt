/*
 * Renders a compact strip of up to two alternative tours for a hotel. Each entry shows a formatted
 * price with hotel and flight availability icons and, when the request is flexible in dates or
 * nights, the date range and night count. HotelAdjacentTours reads the search type and flex flags
 * from the tour request, picks a heading, and lays the entries out side by side with dividers
 * between them. HotelAdjacentTour builds each entry's text and passes the tapped tour back through
 * the click callback. A preview composable supplies a sample request and tours from a view model.
 */
package level.travel.presentation.components.features.hotel.adjacent_tours

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dateformat.FormatFactory
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.R
import level.travel.model.dto.HotelAdjacentTourDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.utils.InlineFactory
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixPlaceholder
import level.travel.presentation.util.theme.LevelTravelTheme
import org.joda.time.DateTime

@Composable
fun HotelAdjacentTour(
    searchType: SearchType,
    tour: HotelAdjacentTourDto,
    isFlexDates: Boolean,
    isFlexNights: Boolean,
    onClick: (HotelAdjacentTourDto) -> Unit,
    modifier: Modifier
) {
    // Suffix placed straight after the night count in the date line.
    val nightsText = stringResource(level.travel.R.string.common_nights_char_text)
    // Each factory call yields a pair whose first element is used below as the inline content id.
    // The pairs are combined into the map that Text uses to resolve those ids.
    val hotelContent = InlineFactory.createAvailabilityHotel(
        availability = tour.availability.hotel,
        modifier = Modifier.padding(start = 4.dp),
        PlaceholderVerticalAlign.Center
    )

    // Built for every search type, but only referenced in the price text for package searches.
    val flightContent = InlineFactory.createAvailabilityFlight(
        availability = tour.availability.flight,
        modifier = Modifier.padding(start = 4.dp),
        PlaceholderVerticalAlign.Center
    )
    val inlineContent = mapOf(hotelContent, flightContent)

    val startDateValue = tour.startDate
    // The end date is the start date plus the night count, computed with Joda and converted back
    // to a Date for the formatter. For example, a start of 10 Jun with 7 nights gives an end of 17
    // Jun.
    val endDateValue = DateTime(startDateValue).plusDays(tour.nights).toDate()

    val nights = tour.nights.toString()
    val startDate = FormatFactory.dMMM_space.format(startDateValue)
    val endDate = FormatFactory.dMMM_space.format(endDateValue)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .noRippleClickable { onClick(tour) }
    ) {
        val annotatedPrice = buildAnnotatedString {
            // The price is formatted by the currency formatter and followed by a space, so the
            // icons that come next sit apart from the amount.
            append(FormatFactory.currency.format(tour.price))
            append(" ")

            // The id must match a key in inlineContent for Text to swap in the icon. "[icon]" is
            // only the alternate text.
            appendInlineContent(hotelContent.first, "[icon]")

            // The flight icon appears only for package searches; hotel-only results show just the
            // hotel icon.
            if (searchType == SearchType.PACKAGE) {
                appendInlineContent(flightContent.first, "[icon]")
            }
        }

        Text(
            text = annotatedPrice,
            color = colorResource(R.color.color_black),
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.sp,
            inlineContent = inlineContent
        )

        // When neither dates nor nights are flexible, the entry shows the price alone.
        if (isFlexDates || isFlexNights) {
            // Produces text such as "10 Jun - 17 Jun, 7" followed by the nights suffix.
            val text = buildAnnotatedString {
                append(startDate)
                append(" - ")
                append(endDate)
                append(", ")
                append(nights)
                append(nightsText)
            }

            Text(
                text = text,
                color = colorResource(R.color.color_gray_dark),
                fontSize = 12.sp,
                fontWeight = FontWeight.Light,
                letterSpacing = 0.sp
            )
        }
    }
}

@Composable
fun HotelAdjacentTours(
    tourRequest: TourRequestPlainObject,
    adjacentTours: List<HotelAdjacentTourDto>,
    onClickItem: (HotelAdjacentTourDto) -> Unit,
    modifier: Modifier = Modifier
) {
    val searchType = tourRequest.searchType
    val isFlexNights = tourRequest.isFlexNights()
    val isFlexDates = tourRequest.isFlexDates()
    // Only the first two tours are used. An empty list renders nothing at all, not even the
    // heading.
    val list = adjacentTours.take(2)

    if (list.isNotEmpty()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(R.color.flight_barrier))
                .padding(4.dp)
        ) {
            // The heading text depends on both the search type and which kind of flexibility is
            // active.
            val text = when (searchType) {
                SearchType.PACKAGE -> stringResource(
                    if (isFlexNights && !isFlexDates) {
                        R.string.tour_feed_adjacent_tours_nights_text
                    } else {
                        R.string.tour_feed_adjacent_tours_dates_text
                    }
                )

                SearchType.HOTEL -> stringResource(
                    if (isFlexNights && !isFlexDates) {
                        R.string.tour_feed_adjacent_hotels_nights_text
                    } else {
                        R.string.tour_feed_adjacent_hotels_dates_text
                    }
                )
            }

            Text(
                text = text,
                color = colorResource(R.color.color_gray_light),
                fontSize = 13.sp
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
            ) {
                // Every entry gets the same weight, so two entries share the row width equally
                // after the divider, and a single entry fills the row.
                list.forEachIndexed { index, item ->
                    HotelAdjacentTour(
                        searchType = searchType,
                        tour = item,
                        isFlexDates = isFlexDates,
                        isFlexNights = isFlexNights,
                        onClick = { onClickItem(it) },
                        modifier = Modifier.weight(2f)
                    )

                    // Vertical divider between adjacent tours
                    if (index < list.size - 1) {
                        // A 1 dp wide, 38 dp tall divider with 4 dp on each side. It is drawn only
                        // after the first of two entries, never after the last.
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 4.dp)
                                .width(1.dp)
                                .height(38.dp)
                                .background(colorResource(R.color.color_note_divider))
                        )
                    }
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun MockAdjacentToursCompose(viewModel: MelroNixPlaceholder) {
    LevelTravelTheme {
        HotelAdjacentTours(
            tourRequest = TourRequestFactory.createDefaultTourRequest().copy(
                searchType = SearchType.PACKAGE,
                flexElroLia = 1,
                flexNights = 1,
                startDate = viewModel.startDate,
                endDate = viewModel.endDate,
                nights = viewModel.nights,
                adults = 2,
                kidsNumberAndAges = listOf(1)
            ),
            adjacentTours = viewModel.adjacentTours,
            onClickItem = {}
        )
    }
}
