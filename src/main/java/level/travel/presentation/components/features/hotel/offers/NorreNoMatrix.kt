/*
 * Draws the hotel room offers matrix: one titled row per meal type, each a horizontal pager of
 * night-count pages showing the cheapest pension for that stay. NorreNoMatrix walks the meal-type
 * groups, and HotelRoomMealTypeOffers adds a title above each pager. The pager builds its pages
 * with buildPagerItems, which pads the requested nights with flexible neighbours. Each page
 * becomes an empty, loading or content cell, depending on whether an offer exists and on
 * isMainRequestsCompleted. Only the page nearest the centre is active: it shows the working price
 * button and enables label and other-offers taps, while taps on other pages scroll them into
 * place.
 */
package level.travel.presentation.components.features.hotel.offers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dateformat.FormatFactory
import java.util.Date
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.travel.R
import level.travel.model.dto.HotelLabelDto
import level.travel.model.dto.HotelOfferItemDto
import level.travel.model.dto.LTExtra
import level.travel.model.dto.Pension
import level.travel.model.enums.LabelSearchContext
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.tooltip.OffersTooltip
import level.travel.presentation.components.features.core.button.OutlinedButton
import level.travel.presentation.components.features.core.button.YellowButtonOld
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import com.google.accompanist.pager.rememberPagerState
import level.travel.presentation.components.features.hotel.icons.AvailabilityFlight
import level.travel.presentation.components.features.hotel.icons.AvailabilityHotel
import level.travel.presentation.components.features.hotel.icons.CheapTypeImage
import level.travel.presentation.components.features.labels.OfferLabels
import level.travel.presentation.components.features.list.BorderGradientRow
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.extensions.applyIf
import level.travel.business_logic.extensions.isFlexible
import level.travel.business_logic.factory.ResourceLabelFactory

/**
 * Entry point of the matrix. Each offers entry pairs a meal-type title with offers keyed by night
 * count. Groups are drawn top to bottom in list order and share the same callbacks and room
 * labels.
 */
@Composable
fun NorreNoMatrix(
    searchType: SearchType,
    offers: List<Pair<String, Map<Int, HotelOfferItemDto>>>,
    selectedDate: Date,
    nights: Int,
    isMainRequestsCompleted: Boolean,
    onClickLabel: (HotelLabelDto) -> Unit,
    onClickOtherHotels: (OffersTooltip?) -> Unit,
    onSelectedOffer: (Pension?) -> Unit,
    roomLabels: List<HotelLabelDto>,
    modifier: Modifier = Modifier,
    flexNights: Int? = null
) {
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        offers.forEachIndexed { index, mealTypeOffers ->
            HotelRoomMealTypeOffers(
                searchType,
                mealTypeOffers,
                selectedDate,
                nights,
                flexNights,
                isMainRequestsCompleted,
                onClickLabel,
                onClickOtherHotels,
                onSelectedOffer,
                roomLabels
            )
            // Puts the spacer only between groups: with three groups, indices 0 and 1 get one and
            // index 2 does not. A group whose map is empty draws nothing but still gets its
            // spacer.
            if (offers.size > 1 && index != offers.size - 1) {
                HotelRoomMealTypeOffersDivider()
            }
        }
    }
}

/**
 * One meal-type group. The pair's first value is the title shown above the pager, and the second
 * maps night counts to offers. An empty map renders nothing, not even the title.
 */
@Composable
fun HotelRoomMealTypeOffers(
    searchType: SearchType,
    mealTypeOffers: Pair<String, Map<Int, HotelOfferItemDto>>,
    selectedDate: Date,
    nights: Int,
    flexNights: Int? = null,
    isMainRequestsCompleted: Boolean,
    onClickLabel: (HotelLabelDto) -> Unit,
    onClickOtherHotels: (OffersTooltip?) -> Unit,
    onSelectedOffer: (Pension?) -> Unit,
    roomLabels: List<HotelLabelDto>
) {
    if (mealTypeOffers.second.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                mealTypeOffers.first,
                modifier = Modifier.padding(8.dp),
                style = MaterialTheme.typography.subtitle1
            )
            Spacer(Modifier.height(2.dp))
            // Pages are fixed at 182 dp wide. The same width sizes the highlight box behind the
            // centred page.
            HotelRoomMealTypeOffersPager(
                searchType,
                mealTypeOffers.second,
                182,
                selectedDate,
                nights,
                flexNights,
                isMainRequestsCompleted,
                onClickLabel,
                onClickOtherHotels,
                onSelectedOffer,
                roomLabels
            )
        }
    }
}

@Composable
fun HotelRoomMealTypeOffersDivider() {
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * Pager of night-count pages for one meal type. itemWidthInDp sets the width of each page cell,
 * its tap overlay and the background highlight, so all three stay the same width.
 */
@Composable
fun HotelRoomMealTypeOffersPager(
    searchType: SearchType,
    mealTypeOffers: Map<Int, HotelOfferItemDto>,
    itemWidthInDp: Int,
    selectedDate: Date,
    nights: Int,
    flexNights: Int? = null,
    isMainRequestsCompleted: Boolean,
    onClickLabel: ((HotelLabelDto) -> Unit)?,
    onClickOtherHotels: ((OffersTooltip?) -> Unit)?,
    onSelectedOffer: ((Pension?) -> Unit)?,
    roomLabels: List<HotelLabelDto>
) {
    val preparedMealTypeOffers =
        buildPagerItems(mealTypeOffers, nights, flexNights)
    // Finds the index of the page whose night count equals nights; the -1 branch for the last
    // index only matters when no earlier page matched. Example: pages 5, 6, 7, 8, 9 with nights 7
    // give index 2. If nights is outside 1..30 and absent from the offers, no page matches and the
    // result is -1.
    val initialPage = preparedMealTypeOffers.mapIndexedNotNull { index, offer ->
        when {
            offer.first == nights -> index
            index == preparedMealTypeOffers.size - 1 -> -1
            else -> null
        }
    }.firstOrNull() ?: -1
    // -1 is clamped to 0, so the pager starts on the first page when the requested nights has no
    // page. This initial page is applied only when the state is first remembered.
    val pagerState = rememberPagerState(initialPage = initialPage.coerceAtLeast(0))
    val coroutineScope = rememberCoroutineScope()
    Box(Modifier.fillMaxWidth()) {
        // Highlight behind the centered page
        Box(Modifier.matchParentSize()) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(itemWidthInDp.dp)
                    .align(Alignment.Center)
                    .background(colorResource(id = R.color.yellow_light))
            )
        }
        // Re-centres the pager on the requested nights when the date or the offers map changes,
        // because the remembered pager state keeps its old page across recompositions. The
        // pageCount check skips the scroll while the pager has no pages.
        LaunchedEffect(key1 = selectedDate, key2 = mealTypeOffers) {
            if (pagerState.pageCount > 0) {
                pagerState.scrollToPage(page = initialPage.coerceAtLeast(0))
            }
        }
        // The -1 dp spacing overlaps neighbouring pages by 1 dp, so their 1 dp borders coincide
        // instead of doubling.
        HorizontalPager(
            count = preparedMealTypeOffers.size,
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            itemSpacing = (-1).dp,
            verticalAlignment = Alignment.Top
        ) { page: Int ->
            val isActive = calculateCurrentOffsetForPage(page).absoluteValue < 0.5f
            // Each cell is a bordered, padded box of the fixed width. isActive, computed just
            // above, is true while this page is less than half a page from the current scroll
            // position. During a swipe, the active role therefore switches at the midpoint.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(itemWidthInDp.dp)
                    .border(1.dp, colorResource(id = R.color.white_light))
                    .padding(8.dp)
            ) {
                HotelRoomOfferItem(
                    searchType,
                    preparedMealTypeOffers[page],
                    selectedDate,
                    isMainRequestsCompleted,
                    isActive,
                    onClickLabel,
                    onClickOtherHotels,
                    onSelectedOffer,
                    roomLabels
                )
                // A tap on an inactive page scrolls to it
                if (!isActive) {
                    // Drawn after the item in the same Box, this transparent layer sits on top and
                    // receives the taps, so an inactive cell's buttons and links never fire.
                    Box(
                        Modifier
                            .fillMaxHeight()
                            .width(itemWidthInDp.dp)
                            .noRippleClickable {
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(page)
                                }
                            }
                    )
                }
            }
        }
        // Declared last, so it is layered over the highlight and every page, covering the whole
        // Box through matchParentSize.
        BorderGradientRow(
            modifier = Modifier.matchParentSize(),
            mainColor = Color.Transparent,
            borderColor = Color.White
        )
    }
}

/**
 * Picks the cell variant for one page. The pair holds the page's night count and its offer, which
 * is null when no offer exists for that count.
 */
@Composable
fun HotelRoomOfferItem(
    searchType: SearchType,
    offersPagerItem: Pair<Int, HotelOfferItemDto?>,
    selectedDate: Date,
    isMainRequestsCompleted: Boolean,
    isActive: Boolean = false,
    onClickLabel: ((HotelLabelDto) -> Unit)?,
    onClickOtherHotels: ((OffersTooltip?) -> Unit)?,
    onSelectedOffer: ((Pension?) -> Unit)?,
    roomLabels: List<HotelLabelDto>
) {
    val offersItem = offersPagerItem.second
    when {
        // With no offer and the main requests done, the count is shown as having no offers. While
        // requests are still running, the same null offer shows a loading cell instead, so a later
        // offer can fill it.
        offersItem == null && isMainRequestsCompleted -> {
            HotelRoomOfferItemEmpty(
                nights = offersPagerItem.first,
                isActive = isActive
            )
        }
        offersItem == null && !isMainRequestsCompleted -> {
            HotelRoomOfferItemLoading(
                nights = offersPagerItem.first,
                isActive = isActive
            )
        }
        offersItem != null -> {
            HotelRoomOfferItemContent(
                searchType,
                nights = offersPagerItem.first,
                offersItem = offersItem,
                isActive = isActive,
                selectedDate = selectedDate,
                onClickLabel = onClickLabel,
                onClickOtherHotels = onClickOtherHotels,
                onSelectedOffer = onSelectedOffer,
                roomLabels = roomLabels
            )
        }
    }
}

/**
 * Cell for a night count that has an offer; everything shown comes from minPension. Package
 * searches add the tour operator row and an other-offers link. Other search types show hotel
 * availability beside the nightly price.
 */
@Composable
private fun HotelRoomOfferItemContent(
    searchType: SearchType,
    nights: Int,
    offersItem: HotelOfferItemDto,
    selectedDate: Date,
    isActive: Boolean = false,
    onClickLabel: ((HotelLabelDto) -> Unit)?,
    onClickOtherHotels: ((OffersTooltip?) -> Unit)?,
    onSelectedOffer: ((Pension?) -> Unit)?,
    roomLabels: List<HotelLabelDto>
) {
    val minPension = offersItem.minPension
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = LocalContext.current.resources.getQuantityString(
                R.plurals.nights,
                nights,
                nights
            ),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1
        )
        Spacer(Modifier.height(8.dp))
        // Only the active page gets a button that selects minPension. Inactive pages render an
        // outlined button whose click does nothing, and the pager overlay covers it anyway.
        if (isActive) {
            YellowButtonOld(
                onClick = { onSelectedOffer?.invoke(minPension) },
                horizontalPadding = 4.dp
            ) {
                MinPensionPriceButtonContent(
                    searchType,
                    minPension
                )
            }
        } else {
            OutlinedButton(
                colorResource(id = R.color.white_light),
                { },
                Modifier.fillMaxWidth(),
                false,
                PaddingValues(horizontal = 4.dp)
            ) { MinPensionPriceButtonContent(searchType, minPension) }
        }
        Spacer(Modifier.height(4.dp))
        if (searchType == SearchType.PACKAGE) {
            // cheap is nullable; only an explicit true shows the struck-through max price.
            if (minPension.cheap == true) {
                OfferMaxPriceLayout(pension = minPension)
            }
            Text(
                buildAnnotatedString {
                    append(FormatFactory.currency.format(minPension.pricePerNight))
                    // The line under the button shows pricePerNight, while the button headline
                    // shows minPrice.
                    append("/")
                    append(stringResource(R.string.common_nights_char_text))
                },
                color = colorResource(R.color.color_gray_dark),
                style = MaterialTheme.typography.body1
            )
            // Labels appear only when the pension's own labels, plus free cancellation for a
            // flexible policy, are non-empty. Room labels then follow them, and only the first
            // three are drawn. Example: free cancellation plus two pension labels fill all three
            // slots, so no room label appears.
            applyFreeCancellationLabel(minPension.labels, minPension)
                .takeIf { it.isNotEmpty() }
                ?.let {
                    val offerLabels = it.applyIf(roomLabels.isNotEmpty()) { labels ->
                        labels + roomLabels.toSet()
                    }
                    Spacer(Modifier.height(4.dp))
                    OfferLabels(
                        Modifier.wrapContentWidth(),
                        offerLabels.take(3),
                        onClickTooltip = onClickLabel,
                        isClickEnabled = isActive
                    )
                }
            // Other pensions
            Spacer(Modifier.height(12.dp))
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .width(64.dp),
                color = colorResource(id = R.color.white_light)
            )
            Spacer(Modifier.height(8.dp))
            // Operator name with hotel and flight availability icons.
            OfferTourOperatorLayout(minPension)
            // The link passes minPension.nights, not this page's night count, into the tooltip
            // title, and it is clickable only on the active page.
            if (offersItem.otherPensions.isNotEmpty()) {
                OtherHotelsButton(
                    selectedDate,
                    minPension.nights,
                    offersItem.otherPensions,
                    minPension.description,
                    onClickOtherHotels,
                    onSelectedOffer,
                    isActive
                )
            }
        } else {
            // Non-package path: there is no operator row or other-offers link, and hotel
            // availability sits on the same row as the nightly price.
            if (minPension.cheap == true) {
                OfferMaxPriceLayout(pension = minPension)
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    buildAnnotatedString {
                        append(FormatFactory.currency.format(minPension.pricePerNight))
                        append("/")
                        append(stringResource(R.string.common_nights_char_text))
                    },
                    color = colorResource(R.color.color_gray_dark),
                    style = MaterialTheme.typography.body1
                )
                AvailabilityHotel(
                    availability = minPension.availability.hotel,
                    Modifier.padding(start = 4.dp)
                )
            }
            applyFreeCancellationLabel(minPension.labels, minPension)
                .takeIf { it.isNotEmpty() }
                ?.let {
                    val offerLabels = it.applyIf(roomLabels.isNotEmpty()) { labels ->
                        labels + roomLabels.toSet()
                    }
                    Spacer(Modifier.height(4.dp))
                    OfferLabels(
                        Modifier.wrapContentWidth(),
                        offerLabels.take(3),
                        onClickTooltip = onClickLabel,
                        isClickEnabled = isActive
                    )
                }
        }
    }
}

/**
 * Cell for a night count with no offer after loading has finished; the message is darker on the
 * active page.
 */
@Composable
private fun HotelRoomOfferItemEmpty(
    nights: Int,
    isActive: Boolean = false
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = LocalContext.current.resources.getQuantityString(
                R.plurals.nights,
                nights,
                nights
            ),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1
        )
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.hotel_offers_empty_wide),
            color = colorResource(if (isActive) R.color.color_gray_dark else R.color.color_gray_light),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
}

/**
 * Cell for a night count still waiting for offers: a spinner inside a button shaped like the
 * content cell's. The button is yellow on the active page and outlined elsewhere, and both have
 * no-op clicks.
 */
@Composable
private fun HotelRoomOfferItemLoading(nights: Int, isActive: Boolean = false) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = LocalContext.current.resources.getQuantityString(
                R.plurals.nights,
                nights,
                nights
            ),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1
        )
        Spacer(
            modifier = Modifier.height(8.dp)
        )
        if (isActive) {
            YellowButtonOld(
                onClick = { },
                modifier = Modifier
                    .height(40.dp)
                    .noRippleClickable { }
            ) {
                // The spinner is given the button's content scope as its receiver.
                NorreNoMatrixSpinners.boxSpinner(this)
            }
        } else {
            OutlinedButton(
                colorResource(id = R.color.white_light),
                { },
                Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .align(Alignment.CenterHorizontally),
                false
            ) {
                NorreNoMatrixSpinners.rowSpinner(this)
            }
        }
    }
}

/**
 * Price label inside the main button. The icon column appears if the pension is super cashback,
 * explicitly cheap or instantly confirmed. With icons the text aligns to the start; without them
 * it is centred.
 */
@Composable
fun MinPensionPriceButtonContent(searchType: SearchType, pension: Pension) {
    val isSuperCashback = pension.isSuperCashback()
    val isCheap = pension.cheap == true
    val isInstantConfirm = pension.instantConfirm
    val isIconsVisible = isSuperCashback || isCheap || isInstantConfirm
    Row(
        horizontalArrangement = if (isIconsVisible) Arrangement.Start else Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isIconsVisible) {
            MinPensionPriceButtonIcons(
                isSuperCashback,
                isCheap,
                isInstantConfirm,
                Modifier
                    .padding(top = 4.dp, end = 4.dp, bottom = 4.dp)
                    .size(36.dp, 42.dp)
            )
        }
        Column(
            Modifier.padding(bottom = 9.dp, top = 9.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = if (isIconsVisible) Alignment.Start else Alignment.CenterHorizontally
        ) {
            Text(
                text = FormatFactory.currency.format(pension.minPrice),
                maxLines = 1,
                style = MaterialTheme.typography.subtitle1
            )
            if (searchType == SearchType.PACKAGE) {
                // The -4 dp vertical offset pulls the with-flight caption up under the price.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 2.dp)
                        .offset(y = (-4).dp),
                    horizontalArrangement = if (isIconsVisible) Arrangement.Start else Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.tour_feed_offer_with_flight_text),
                        color = colorResource(R.color.color_gray_dark),
                        style = MaterialTheme.typography.body2.copy(fontSize = 13.sp)
                    )
                    // A plus sign and a gift icon are added when at least one extra has ltOnly
                    // set.
                    if (pension.ltExtras.any(LTExtra::ltOnly)) {
                        Text(
                            "+",
                            Modifier.padding(horizontal = 4.dp),
                            color = colorResource(R.color.color_gray_dark),
                            style = MaterialTheme.typography.body2.copy(fontSize = 13.sp)
                        )
                        Image(
                            painterResource(R.drawable.ic_gift_yellow),
                            null,
                            Modifier
                                .size(18.dp)
                                .padding(start = 2.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Cheap-type icon beside the crossed-out max price; a null maxPrice is formatted as 0.
 */
@Composable
fun OfferMaxPriceLayout(
    modifier: Modifier = Modifier,
    pension: Pension
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        CheapTypeImage(
            pension.cheapType,
            Modifier.size(16.dp)
        )
        Text(
            FormatFactory.currency.format(pension.maxPrice ?: 0),
            color = colorResource(R.color.color_text_max_price),
            textDecoration = TextDecoration.LineThrough,
            style = MaterialTheme.typography.body1
        )
    }
}

@Composable
fun OfferTourOperatorLayout(
    pension: Pension,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            pension.operatorName,
            color = colorResource(R.color.color_gray_dark),
            style = MaterialTheme.typography.body1
        )
        AvailabilityHotel(availability = pension.availability.hotel, Modifier.padding(start = 4.dp))
        AvailabilityFlight(availability = pension.availability.flight, Modifier.padding(start = 2.dp))
    }
}

/**
 * Link showing how many other offers exist, worded with the offers plural for offers.size. The
 * tooltip built here carries a title with the date and nights, the description and the offers.
 * Tapping passes it to onClick. A null onSelectedOffer becomes a no-op, so the tooltip always gets
 * an offer handler.
 */
@Composable
fun OtherHotelsButton(
    selectedDate: Date,
    nights: Int,
    offers: List<Pension>,
    pensionTypeDescription: String?,
    onClick: ((OffersTooltip?) -> Unit)?,
    onSelectedOffer: ((Pension?) -> Unit)?,
    isClickEnabled: Boolean = true,
) {
    val tooltipOffersType = OffersTooltip(
        title = stringResource(
            R.string.hotel_other_tours_title,
            FormatFactory.dMMMM_space.format(selectedDate),
            LocalContext.current.resources.getQuantityString(
                R.plurals.nights,
                nights,
                nights
            )
        ),
        description = pensionTypeDescription,
        offers = offers,
        onClickOffer = onSelectedOffer ?: { }
    )
    val text = LocalContext.current.resources.getQuantityString(
        R.plurals.offers,
        offers.size,
        offers.size
    )
    Text(
        text = stringResource(R.string.common_offers_extra_count_action, text),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = isClickEnabled,
                role = Role.Button
            ) {
                // With a null onClick, the tap does nothing even though the text is still
                // clickable when enabled.
                onClick?.invoke(tooltipOffersType)
            },
        color = colorResource(R.color.color_blue),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1
    )
}

/**
 * Composable only because it reads resources from LocalContext. When the cancellation policy is
 * flexible, it returns a copy with the free-cancellation label at index 0 and leaves the input
 * list unchanged. Otherwise it returns the input list itself.
 */
@Composable
private fun applyFreeCancellationLabel(
    list: List<HotelLabelDto>,
    pension: Pension
): List<HotelLabelDto> {
    var allLabels = list
    if (pension.cancellationPolicy.isFlexible()) {
        allLabels =
            allLabels.toMutableList().apply {
                add(
                    0, ResourceLabelFactory.createFreeCancellationLabel(
                        resources = LocalContext.current.resources,
                        context = LabelSearchContext.BOTTOM
                    )
                )
            }
    }
    return allLabels
}

/**
 * Pages for [nights] and up to [flexNights] nights on either side (kept within 1..30),
 * merged with the nights that have offers, sorted by nights.
 */
private fun buildPagerItems(
    mealTypeOffers: Map<Int, HotelOfferItemDto>,
    nights: Int,
    flexNights: Int?
): List<Pair<Int, HotelOfferItemDto?>> {
    // Example: nights 7 with flexNights 2 seeds counts 5 to 9. Offers for 7 and 10 then give pages
    // 5, 6, 7, 8, 9, 10, where only 7 and 10 carry offers. At the low end, nights 1 with
    // flexNights 2 seeds -1 to 3, and the filter keeps 1, 2 and 3.
    val map = mutableMapOf<Int, HotelOfferItemDto?>(nights to null)
    if (flexNights != null) {
        repeat(flexNights) {
            val index = it + 1
            map[nights + index] = null
            map[nights - index] = null
        }
    }
    // The 1..30 filter applies only to the seeded counts; night counts that come from the offers
    // are kept whatever their value.
    return map.filterKeys { it in 1 until 31 }
        .keys.union(mealTypeOffers.keys)
        .associateWith { offersNight ->
            if (mealTypeOffers.containsKey(offersNight)) {
                mealTypeOffers[offersNight]
            } else {
                map[offersNight]
            }
        }.toList()
        .sortedWith { a, b ->
            compareValues(a.first, b.first)
        }
}


/**
 * Function-object form of the pager's inline tap handler. It captures the scope, pager state and
 * page, and each call starts a new animated scroll.
 */
class HotelRoomMealTypeOffersPagerAction(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int
) : () -> Unit {
    // Scrolls the pager to the given page in a new coroutine
    override fun invoke() {
        coroutineScope.launch { pagerState.animateScrollToPage(page) }
    }
}

/**
 * No-op zero-argument action: invoke has an empty body, as in the three objects below.
 */
object HotelRoomOfferItemContentAction3 : () -> Unit {
    override fun invoke() {}
}

object HotelRoomOfferItemLoadingAction1 : () -> Unit {
    override fun invoke() {}
}

object HotelRoomOfferItemLoadingAction3 : () -> Unit {
    override fun invoke() {}
}

object HotelRoomOfferItemLoadingAction2 : () -> Unit {
    override fun invoke() {}
}

/**
 * No-op handler taking a Pension; invoke ignores its argument.
 */
object OtherHotelsButtonTooltipOffersType : (Pension) -> Unit {
    override fun invoke(pension: Pension) {}
}
