/*
 * Renders the price-and-dates block of a hotel feed card, choosing its content from the grouped
 * hotel's state. The loading and unavailable states both show the same show-offers button,
 * labelled by search type. The price state shows the minimum price with availability icons and,
 * for cheap offers, a struck-through earlier price. It then shows a surcharge line with a tooltip
 * icon, the stay's date range with its night count and, optionally, the departure text. Both
 * surcharge tap targets report the same nullable surcharge through onClickTooltipSurcharge, while
 * the button reports through onClickShow.
 */
package level.travel.presentation.components.features.hotel.feed_info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dateformat.FormatFactory
import java.util.Date
import level.travel.R
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.GroupedHotelState
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.core.button.YellowButton
import level.travel.presentation.components.features.hotel.icons.AvailabilityFlight
import level.travel.presentation.components.features.hotel.icons.AvailabilityHotel
import level.travel.presentation.components.features.hotel.icons.CheapTypeImage
import level.travel.presentation.components.features.utils.InlineFactory
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixPlaceholder
import level.travel.presentation.util.theme.LevelTravelTheme
import org.joda.time.DateTime

/**
 * Dispatches on groupedHotel.state. Only the PRICE_EXIST branch reads showDeparture and the
 * surcharge callback; LOADING and UNAVAILABLE only use the search type and onClickShow.
 */
@Composable
fun HotelFeedInfo(
    tourRequest: TourRequestPlainObject,
    groupedHotel: GroupedHotelDto,
    showDeparture: Boolean,
    onClickShow: () -> Unit,
    onClickTooltipSurcharge: (surcharge: Int?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and fillMaxWidth is chained onto it, so every state's
    // content is laid out across the full width from the top-start corner.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        when (groupedHotel.state) {
            GroupedHotelState.LOADING -> FeedInfoLoading(
                tourRequest = tourRequest,
                onClick = onClickShow
            )
            GroupedHotelState.PRICE_EXIST -> FeedInfoPriceExist(
                tourRequest = tourRequest,
                groupedHotel = groupedHotel,
                showDepartureFrom = showDeparture,
                onClickTooltipSurcharge = onClickTooltipSurcharge
            )
            GroupedHotelState.UNAVAILABLE -> FeedInfoUnAvailable(
                tourRequest = tourRequest,
                onClick = onClickShow
            )
        }
    }
}

@Composable
fun FeedInfoUnAvailable(
    tourRequest: TourRequestPlainObject,
    onClick: () -> Unit
) {
    // Identical to the loading branch: both states fall back to the same button.
    FeedInfoShowButton(tourRequest.searchType, onClick)
}

@Composable
fun FeedInfoPriceExist(
    tourRequest: TourRequestPlainObject,
    groupedHotel: GroupedHotelDto,
    showDepartureFrom: Boolean,
    onClickTooltipSurcharge: (surcharge: Int?) -> Unit
) {

    // Raw resources are used for the surcharge strings that take a formatted amount argument.
    val resources = LocalContext.current.resources

    val nightsString = stringResource(R.string.common_nights_char_text)

    val searchType = tourRequest.searchType

    // Missing extras count as not cheap, which hides the cheap icon and the previous price.
    val cheap = groupedHotel.extras?.cheap ?: false
    val hotelAvailability = groupedHotel.availability
    val cheapType = groupedHotel.extras?.cheapType
    val previousPrice = groupedHotel.extras?.previousPrice
    // This is an empty string when there is no previous price. If cheap is true but previousPrice
    // is null, the struck-through Text below is still drawn, just with no characters.
    val previousPriceFormatString = previousPrice?.let {
        FormatFactory.numberFormat.format(it.toDouble())
    }.orEmpty()
    // Falls back to the request's flight date when the hotel has no start date of its own.
    val startDate = groupedHotel.startDate ?: tourRequest.flightDate
    // The end date is the start plus nights, computed with Joda so month ends roll over. For
    // example, 28 June plus 7 nights gives 5 July.
    val endDate: Date = DateTime(startDate)
        .plusDays(groupedHotel.nights)
        .toDate()
    val nightsFormatString = groupedHotel.nights.toString()
    val startFormatString = FormatFactory.dMMM_space.format(startDate)
    val endFormatString = FormatFactory.dMMM_space.format(endDate)
    val surcharge = groupedHotel.surcharge
    // The inline image is sized at 15.sp to match the 15.sp departure text it sits in.
    val iconIncludeFlight = InlineFactory
        .createImage(
            R.drawable.ic_checkout_hotel_include_flight,
            size = 15.sp
        )
    // The pair's first value is the inline id used in appendInlineContent, and the whole pair
    // becomes the inlineContent map. Its click lambda captures the current surcharge.
    val iconTooltipSurcharge: Pair<String, InlineTextContent> = InlineFactory
        .createTooltip(
            color = R.color.color_gray_light,
        ) {
            onClickTooltipSurcharge(surcharge)
        }
    val minPriceFormatString = FormatFactory.numberFormat.format(groupedHotel.minPrice)
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = minPriceFormatString,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.sp,
                color = colorResource(id = R.color.color_black)
            )
            // Spaces the hotel availability icon 8.dp from the price. The flight icon uses its own
            // 4.dp gap.
            val modifierIconPriceExist: Modifier = Modifier
                .padding(start = 8.dp)

            AvailabilityHotel(
                availability = hotelAvailability.hotel,
                modifier = modifierIconPriceExist
            )

            // Flight availability is only drawn for PACKAGE searches; for HOTEL, only hotel
            // availability shows.
            if (searchType == SearchType.PACKAGE) {
                AvailabilityFlight(
                    availability = hotelAvailability.flight,
                    modifier = Modifier.padding(start = 4.dp)
                )
            }

            // For cheap offers, the type icon is padded 8.dp on both sides, then the previous
            // price follows in red with a line through it.
            if (cheap) {
                // ICON
                CheapTypeImage(
                    type = cheapType,
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                            end = 8.dp
                        )
                        .size(16.dp)
                )

                // PREVIOUS PRICE
                Text(
                    text = previousPriceFormatString,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.sp,
                    textDecoration = TextDecoration.LineThrough,
                    color = colorResource(id = R.color.color_red)
                )
            }
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Picks the surcharge line for each case. PACKAGE with no surcharge shows the unknown
            // text. Any non-null surcharge, in either search type, is formatted into the included
            // text; for example, 1500 goes through numberFormat before insertion. HOTEL with no
            // surcharge yields null, so the row stays empty.
            val includedText: String? = when(searchType) {
                SearchType.PACKAGE -> if (surcharge == null) {
                    resources.getString(
                        R.string.tour_feed_surcharge_unknown_text,
                    ) } else {
                    resources.getString(
                        R.string.tour_feed_surcharge_included_text, FormatFactory.numberFormat.format(surcharge)
                    )
                }
                SearchType.HOTEL -> {
                    when (surcharge) {
                        null -> null
                        else -> resources.getString(
                            R.string.tour_feed_surcharge_included_text, FormatFactory.numberFormat.format(surcharge)
                        )
                    }
                }
            }
            // The whole text is clickable, not just the icon. Both the text and the tooltip icon
            // call the callback with the same surcharge, which can be null for PACKAGE.
            if (includedText != null) {
                Text(
                    text = buildAnnotatedString {
                        append(includedText)
                        append(" ")
                        // The alternate text stands in for the icon when the inline content cannot
                        // be shown.
                        appendInlineContent(
                            id = iconTooltipSurcharge.first,
                            alternateText = "[icon]"
                        )
                    },
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .noRippleClickable {
                            onClickTooltipSurcharge(surcharge)
                        },
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.sp,
                    color = colorResource(id = R.color.color_gray_dark),
                    inlineContent = mapOf(iconTooltipSurcharge)
                )
            }
        }
        // START - END, NIGHTS
        Text(
            text = buildAnnotatedString {
                // Builds the line as "start - end, N" followed by the nights suffix, with both
                // dates in the same day-month format.
                append(startFormatString)
                append(" - ")
                append(endFormatString)
                append(", ")
                append(nightsFormatString)
                // The suffix is appended right after the number with no space, so any spacing must
                // come from the resource itself.
                append(nightsString)
            },
            modifier = Modifier
                .padding(
                    top = 4.dp
                ),
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
            color = colorResource(id = R.color.color_gray_dark),
        )
        // DEPARTURE
        val departure = groupedHotel.departure
        // Departure is shown only when the caller asks for it and the hotel actually has a
        // departure.
        if (showDepartureFrom && departure != null) {
            val textDeparture = buildAnnotatedString {
                // Places the flight icon before the departure text; it resolves through the
                // iconIncludeFlight pair passed as inlineContent.
                appendInlineContent(
                    id = iconIncludeFlight.first,
                    alternateText = "[icon]"
                )
                append(" ")
                append(departure.text)
            }
            Text(
                text = textDeparture,
                inlineContent = mapOf(iconIncludeFlight),
                modifier = Modifier
                    .padding(
                        top = 4.dp
                    ),
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.sp,
                color = colorResource(id = R.color.color_gray_dark),
            )
        }
    }
}

@Composable
fun FeedInfoLoading(
    tourRequest: TourRequestPlainObject,
    onClick: () -> Unit
) {
    FeedInfoShowButton(tourRequest.searchType, onClick)
}

@Composable
fun FeedInfoShowButton(
    searchType: SearchType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The label follows the search type. The when is used as a value, so a new SearchType must get
    // a branch here before the code compiles.
    val stringId = when(searchType) {
        SearchType.PACKAGE -> R.string.hotel_show_package_offers_text
        SearchType.HOTEL -> R.string.hotel_show_hotel_offers_text
    }
    // The 8.dp padding is chained after the caller's modifier.
    YellowButton(
        onClick = onClick,
        modifier = modifier.padding(8.dp)
    ) {
        Text(
            text = stringResource(stringId),
            style = LevelTravelTheme.typography.button
        )
    }
}

@Composable
fun FeedInfoComposeMock(viewModel: MelroNixPlaceholder) {
    LevelTravelTheme {
        Box(
            modifier = Modifier
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
        }
    }
}
