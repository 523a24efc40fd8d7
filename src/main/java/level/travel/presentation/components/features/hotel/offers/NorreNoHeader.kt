/*
 * Builds the header shown above a hotel's offer list. It holds a title, a price-refresh countdown,
 * a switch between package and hotel-only search, an operator-filter link for package searches,
 * and a horizontal pager of dates that shows a price for the chosen night count. NorreNoHeader
 * lays these pieces out in a column and passes the caller's PagerState to NorreNoDatesHeader,
 * which draws a highlight behind the centred page and hands the list to HotelOfferHeaderContent.
 * Each page's body depends on the date's isEmptyFiltered flag and on isFinalContent, which is
 * false while results are still arriving. The caller must keep datesHeader non-empty with the
 * current page inside it, and selectedDate present in it when searching packages.
 */
package level.travel.presentation.components.features.hotel.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import dateformat.FormatFactory
import java.util.Date
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import level.travel.R
import level.travel.model.dto.NorreNoDateHeaderDto
import level.travel.model.dto.filter.OfferOperatorFilterDto
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.core.button.SearchTypeButton
import level.travel.presentation.components.features.core.shimmer.ShimmerBounds
import level.travel.presentation.components.features.core.shimmer.shimmer
import level.travel.presentation.components.features.core.shimmer.rememberShimmer
import level.travel.presentation.components.features.core.text.AutoSizeTextCompose
import level.travel.presentation.components.features.core.timer.ActionTimer
import level.travel.presentation.components.features.list.BorderGradientRow
import level.travel.presentation.util.extensions.searchTypeIcon
import level.travel.presentation.util.extensions.searchTypeOffersLabel
import shapes.ListBottomShape
import shapes.SelectedItemShape

/**
 * Shown in a date page once loading is final and the date has no offers left after filtering.
 */
@Composable
fun EmptyHotelOfferHeaderItemContent() {
    AutoSizeTextCompose(
        text = stringResource(id = R.string.hotel_offers_empty_dates_header),
        textSize = MaterialTheme.typography.body2.fontSize,
        lineHeight = MaterialTheme.typography.body2.lineHeight,
        fontWeight = MaterialTheme.typography.body2.fontWeight,
        color = MaterialTheme.typography.body2.color,
        fontStyle = MaterialTheme.typography.body2.fontStyle,
        letterSpacing = MaterialTheme.typography.body2.letterSpacing,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.body2
    )
}

/**
 * Lays out date pages in a pager, and tapping a page scrolls to it with animation. itemWidthInDp
 * should equal the width of the highlight the caller draws behind the centre (114 in
 * NorreNoDatesHeader), so that the centred page lines up with it.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun HotelOfferHeaderContent(
    modifier: Modifier = Modifier,
    datesHeader: List<NorreNoDateHeaderDto>,
    nights: Int,
    pagerState: PagerState,
    isFinalContent: Boolean,
    itemWidthInDp: Int
) {
    // Needed because animateScrollToPage is a suspend function and the click handler is not.
    val coroutineScope = rememberCoroutineScope()
    // Created once and handed to every loading page, instead of one instance per page.
    val shimmerInstance = rememberShimmer(bounds = ShimmerBounds.Window)
    // Side padding that keeps the current page in the middle of the screen
    val contentPadding = (LocalConfiguration.current.screenWidthDp - itemWidthInDp) / 2f
    // Example: a 360 dp wide screen with 114 dp items gives (360 - 114) / 2 = 123 dp of padding on
    // each side.
    HorizontalPager(
        count = datesHeader.size,
        modifier = modifier,
        state = pagerState,
        itemSpacing = 8.dp,
        contentPadding = PaddingValues(horizontal = contentPadding.dp)
    ) { index ->
        val isItemLoading = remember {
            mutableStateOf(false)
        }
        // Recomputed on every composition of the page. A page shimmers only when it is off-centre,
        // its date has no data yet and loading is not final. The centred page is left out because
        // NorreNoDatesHeader shimmers the highlight behind it instead. Example: currentPage 2 and
        // index 3 with isEmpty true and isFinalContent false gives true.
        isItemLoading.value = index != pagerState.currentPage
                && datesHeader[index].isEmpty
                && !isFinalContent
        HotelOfferHeaderItem(
            dateHeader = datesHeader[index],
            modifier = if (isItemLoading.value) Modifier.shimmer(shimmerInstance) else Modifier,
            nights = nights,
            isFinalContent = isFinalContent,
            onClick = {
                coroutineScope.launch {
                    // Makes the tapped page current, so it moves onto the centre highlight.
                    pagerState.animateScrollToPage(index)
                }
            }
        )
    }
}

/**
 * One date page: the formatted date above a body chosen from the date's filtered state and whether
 * loading is final.
 */
@Composable
fun HotelOfferHeaderItem(
    modifier: Modifier = Modifier,
    dateHeader: NorreNoDateHeaderDto,
    nights: Int,
    isFinalContent: Boolean,
    onClick: () -> Unit
) {
    // The incoming modifier, which may carry the shimmer, wraps everything. The padding comes
    // before clickable, so the padded margin lies outside the tappable area.
    Column(
        modifier = modifier
            .padding(horizontal = 8.dp)
            .padding(top = 8.dp, bottom = 24.dp)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = FormatFactory.dMMEE_space.format(dateHeader.date),
            style = MaterialTheme.typography.h3
        )
        Spacer(Modifier.height(2.dp))

        // These branches test isEmptyFiltered, which is a different flag from the isEmpty that
        // drives the shimmer.
        if (dateHeader.isEmptyFiltered && isFinalContent) { //подгрузили, но ничего не нашли
            EmptyHotelOfferHeaderItemContent()
        } else if (dateHeader.isEmptyFiltered && !isFinalContent){ //еще грузится
            LoadingHotelOfferHeaderItemContent()
        } else {
            // Reached whenever isEmptyFiltered is false, whatever the value of isFinalContent.
            HotelOfferHeaderItemContent(
                dateHeader = dateHeader,
                nights = nights
            )
        }
    }
}

/**
 * Builds the price text for one date from the minimum-price entry stored for the current night
 * count.
 */
@Composable
fun HotelOfferHeaderItemContent(
    dateHeader: NorreNoDateHeaderDto,
    nights: Int
) {
    // Looked up by night count. A null result, for example nights = 7 when entries exist only for
    // other counts, leads to the no-tours message.
    val minPension = dateHeader.nightsMinPension[nights]
    // No styles are added, so only the plain text of this builder is used below.
    val priceText = buildAnnotatedString {
        if (minPension != null) {
            append(
                text = stringResource(
                    R.string.common_from_text,
                    FormatFactory.currency.format(minPension.minPrice)
                )
            )
            // The price shows on two lines: the total "from" price, then the per-night price
            // followed by a slash and the nights abbreviation.
            append("\n")
            append(FormatFactory.currency.format(minPension.pricePerNight))
            append("/")
            append(stringResource(R.string.common_nights_char_text))

        } else {
            // The night count is passed as a string, together with the same nights abbreviation
            // used in the price branch.
            append(
                text = stringResource(
                    R.string.hotel_offers_empty_tours_by_nights,
                    nights.toString(),
                    stringResource(R.string.common_nights_char_text)
                )
            )
        }

    }
    AutoSizeTextCompose(
        text = priceText.text,
        textSize = MaterialTheme.typography.body2.fontSize,
        lineHeight = MaterialTheme.typography.body2.lineHeight,
        fontWeight = MaterialTheme.typography.body2.fontWeight,
        color = MaterialTheme.typography.body2.color,
        fontStyle = MaterialTheme.typography.body2.fontStyle,
        letterSpacing = MaterialTheme.typography.body2.letterSpacing,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.body2
    )
}

/**
 * Stacks three layers in a Box. A yellow 114 by 80 dp highlight is fixed at the centre, the 99 dp
 * pager sits over it, and an 87 dp gradient row is drawn last, on top. Because the pager centres
 * its current page, that page is drawn on the highlight.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun NorreNoDatesHeader(
    datesHeader: List<NorreNoDateHeaderDto>,
    nights: Int,
    isFinalContent: Boolean,
    pagerState: PagerState
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Color.Transparent,
                shape = ListBottomShape()
            )
    ) {
        val shimmerInstance = rememberShimmer(bounds = ShimmerBounds.Window)

        Box(
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.yellow),
                    shape = SelectedItemShape()
                )
                .size(width = 114.dp, height = 80.dp)
                .align(Alignment.Center)
                .then(
                    if (datesHeader[pagerState.currentPage].isEmpty
                        && !isFinalContent
                    )
                        Modifier.shimmer(shimmerInstance)
                    else Modifier
                )
        )

        // The width of 114 matches the highlight above, so the centred page's side padding is
        // computed for that width.
        HotelOfferHeaderContent(
            modifier = Modifier
                .fillMaxWidth()
                .height(99.dp),
            datesHeader = datesHeader,
            nights = nights,
            pagerState = pagerState,
            isFinalContent = isFinalContent,
            itemWidthInDp = 114,
        )

        BorderGradientRow(
            modifier = Modifier
                .height(87.dp)
        )
    }
}

/**
 * Entry composable for the header. The search type, filter and pager callbacks and state pass
 * through to the child composables unchanged.
 */
@Composable
fun NorreNoHeader(
    datesHeader: List<NorreNoDateHeaderDto>,
    selectedDate: Date,
    nights: Int,
    isFinalContent: Boolean,
    searchType: SearchType,
    priceRefreshTime: StateFlow<Long>,
    pagerState: PagerState,
    onChangeSearchType: (SearchType) -> Unit,
    onClickOperatorFilters: (
        filters: List<OfferOperatorFilterDto>,
        isFinalFilter: Boolean
    ) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(id = R.string.hotel_offers_choose_room),
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(top = 16.dp),
            style = MaterialTheme.typography.h1
        )
        Spacer(Modifier.height(4.dp))
        NorreNoHeaderTimer(
            modifier = Modifier.padding(horizontal = 8.dp),
            priceRefreshTime = priceRefreshTime
        )

        NorreNoSearchType(
            searchType = searchType,
            onChangeSearchType = onChangeSearchType
        )

        // The operator-filter link appears only for package searches. It is the only place
        // selectedDate is read, so in hotel mode selectedDate does not have to match any header
        // date.
        if (searchType == SearchType.PACKAGE) {
            Spacer(Modifier.height(16.dp))
            OperatorFilterButton(
                datesHeader = datesHeader,
                selectedDate = selectedDate,
                isFinalContent = isFinalContent,
                onClick = onClickOperatorFilters
            )
        }

        Spacer(Modifier.height(8.dp))
        NorreNoDatesHeader(
            datesHeader = datesHeader,
            nights = nights,
            isFinalContent = isFinalContent,
            pagerState = pagerState
        )
    }
}

/**
 * Shows the refresh countdown next to its label.
 */
@Composable
private fun NorreNoHeaderTimer(
    modifier: Modifier = Modifier,
    priceRefreshTime: StateFlow<Long>
) {
    // Collecting the StateFlow as Compose state makes each new value recompose the timer. The
    // value reaches ActionTimer unchanged.
    val remainingTime by priceRefreshTime.collectAsState()
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.price_change_time),
            style = MaterialTheme.typography.body1
        )
        ActionTimer(
            modifier = Modifier.padding(start = 6.dp),
            timeLeft = remainingTime
        )
    }
}

/**
 * Two buttons, each marked selected when it equals the current searchType. Tapping either one
 * reports its type, even when that type is already selected.
 */
@Composable
private fun NorreNoSearchType(
    searchType: SearchType,
    onChangeSearchType: (SearchType) -> Unit
) {
    val searchTypePackage = SearchType.PACKAGE
    val searchTypeHotel = SearchType.HOTEL
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxWidth()
    ) {
        SearchTypeButton(
            icon = painterResource(id = searchTypePackage.searchTypeIcon()),
            text = stringResource(id = searchTypePackage.searchTypeOffersLabel()),
            isSelected = searchType == searchTypePackage,
            onClick = { onChangeSearchType(searchTypePackage) }
        )
        SearchTypeButton(
            icon = painterResource(id = searchTypeHotel.searchTypeIcon()),
            text = stringResource(id = searchTypeHotel.searchTypeOffersLabel()),
            isSelected = searchType == searchTypeHotel,
            onClick = { onChangeSearchType(searchTypeHotel) },
            modifier = Modifier.padding(start = 8.dp),
        )
    }
}

/**
 * Placeholder of two grey lines, 69 and 54 dp wide, shown while a date's results are filtered
 * empty and loading is not final.
 */
@Composable
fun LoadingHotelOfferHeaderItemContent() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(10.dp))
        Divider(
            modifier = Modifier.width(69.dp),
            color = colorResource(id = R.color.color_gray_light)
        )
        Spacer(Modifier.height(16.dp))
        Divider(
            modifier = Modifier.width(54.dp),
            color = colorResource(id = R.color.color_gray_light)
        )
    }
}

/**
 * Link text that sums up the operator filters for the selected date. Tapping it passes those
 * filters and isFinalContent to onClick.
 */
@Composable
private fun OperatorFilterButton(
    datesHeader: List<NorreNoDateHeaderDto>,
    selectedDate: Date,
    isFinalContent: Boolean,
    onClick: (
        filters: List<OfferOperatorFilterDto>,
        isFinalFilter: Boolean,
    ) -> Unit
) {
    // first throws NoSuchElementException when no header date equals selectedDate. Date equality
    // compares exact millisecond values, so a different time on the same day does not match.
    val filters = datesHeader.first { it.date == selectedDate }.operatorFilters
    val countFilters = filters.size
    // Operators count as shown when their offersCount is non-zero, and as selected when isSelected
    // is set.
    val showedOperatorCount = filters.count { it.offersCount != 0 }
    val selectedFilter = filters.count { it.isSelected }

    val text = buildString {
        // Example with 5 filters. If none is selected and all 5 have offers, this branch runs with
        // the plural forms for 5. If none is selected and 3 have offers, the next branch shows 3
        // of 5. If any is selected, say 2, the last branch shows 2 of 5.
        if (selectedFilter == 0 && showedOperatorCount == countFilters) {
            append(
                stringResource(
                    R.string.hotel_offers_shown_all_operators,
                    LocalContext.current.resources
                        .getQuantityString(
                            R.plurals.showed,
                            showedOperatorCount
                        ),
                    LocalContext.current.resources
                        .getQuantityString(R.plurals.operator,
                            showedOperatorCount,
                            showedOperatorCount
                        )
                )
            )
        } else if (selectedFilter == 0 && showedOperatorCount != countFilters) {
            append(
                stringResource(
                    R.string.hotel_offers_shown_some_operators,
                    LocalContext.current.resources
                        .getQuantityString(
                            R.plurals.showed,
                            showedOperatorCount
                        ),
                    showedOperatorCount.toString(),
                    LocalContext.current.resources
                        .getQuantityString(
                            R.plurals.from_operator,
                            countFilters,
                            countFilters
                        )
                )
            )
        } else {
            // Once any filter is selected, the text reports the selection count and ignores how
            // many operators have offers.
            append(
                stringResource(
                    R.string.hotel_offers_choosed_operators,
                    LocalContext.current.resources
                        .getQuantityString(
                            R.plurals.selected,
                            selectedFilter
                        ),
                    selectedFilter.toString(),
                    LocalContext.current.resources
                        .getQuantityString(
                            R.plurals.from_operator,
                            countFilters,
                            countFilters
                        )
                )
            )
        }
    }

    // The padding lies outside the clickable area, so only the text itself responds to taps.
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .clickable { onClick(filters, isFinalContent) },
        color = colorResource(id = R.color.color_blue),
        style = MaterialTheme.typography.body1
    )

}
