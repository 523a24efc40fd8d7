/*
 * Renders the hotel offers page as one date-paged screen. NorreNoContent sorts the per-date offer
 * map, keeps the selected date in state and uses the date header's flags plus isFinalContent to
 * pick one of four screens: a loading skeleton, an empty screen, an empty-after-filters screen or
 * the room list. Each of those screens draws NorreNoHeader with the same dates, selected date and
 * shared PagerState. The LaunchedEffect at the end turns the pager's current page back into a
 * date, stores it as the selection and reports it through onSelectedDate. The room list builds one
 * card per room with HotelRoomItem, which uses HotelRoomDescription and NorreNoMatrix.
 */
package level.travel.presentation.components.features.hotel.offers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import dateformat.DateFormats
import kotlinx.coroutines.flow.StateFlow
import level.travel.R
import level.travel.model.dto.HotelLabelDto
import level.travel.model.dto.NorreNoDateHeaderDto
import level.travel.model.dto.NorreNoRoomDto
import level.travel.model.dto.Pension
import level.travel.model.dto.RoomDescriptionDto
import level.travel.model.dto.filter.OfferOperatorFilterDto
import level.travel.model.enums.SearchType
import level.travel.presentation.components.features.core.button.OutlinedButton
import level.travel.presentation.components.features.core.cashback.Cashback
import level.travel.presentation.components.features.core.shimmer.ShimmerColors
import level.travel.presentation.components.features.core.shimmer.rememberShimmer
import level.travel.presentation.components.features.core.shimmer.shimmer
import level.travel.presentation.components.features.labels.HotelLabels
import level.travel.presentation.components.features.onboarding.OnboardingTourBuyBanner
import level.travel.presentation.components.features.skeleton.SkeletonNorreNo
import level.travel.presentation.components.features.tooltip.DescriptionTooltip
import level.travel.presentation.components.features.tooltip.OffersTooltip
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.components.features.utils.splitWordsIntoStringsThatFit
import level.travel.presentation.user_story.tour_feed.modules.gallery.Media
import java.util.Date

/**
 * Entry point for the offers page. Callbacks are passed down to the chosen screen unchanged, and
 * the function emits nothing when the offer map is empty or the selected date has no entry.
 */
@Composable
fun NorreNoContent(
    offers: Map<NorreNoDateHeaderDto, List<NorreNoRoomDto>>,
    isMainRequestsCompleted: Boolean,
    isFinalContent: Boolean,
    startSelectedDate: Date,
    nights: Int,
    flexNights: Int = 2,
    priceRefreshTime: StateFlow<Long>,
    searchType: SearchType,
    isTourBuyBannerEnabled: Boolean,
    onSelectedDate: (Date) -> Unit,
    onClickOperatorFilters: (List<OfferOperatorFilterDto>, Boolean) -> Unit,
    onClickResetFilters: () -> Unit,
    onShowRoomDescription: (RoomDescriptionDto) -> Unit,
    onClickGallery: (ArrayList<Media>, Int) -> Unit,
    onClickLabel: (HotelLabelDto) -> Unit,
    onClickOtherHotels: (OffersTooltip) -> Unit,
    onSelectedOffer: (Pension) -> Unit,
    onClickTourBuyBanner: () -> Unit,
    onClickTourBuyBannerClose: () -> Unit,
    onClickTooltipBonus: (DescriptionTooltip) -> Unit,
    onChangeSearchType: (SearchType) -> Unit,
) {
    // Sorting by date makes a list index equal to the pager's page index, which both the initial
    // page and the LaunchedEffect below rely on.
    val data = offers.toList().sortedBy { it.first.date }
    // Falls back to the first available date when the requested one is missing
    val safeStartSelectedDate = if (data.any { it.first.date == startSelectedDate }) {
        startSelectedDate
    } else {
        // With no dates at all, the composable returns before drawing anything.
        data.firstOrNull()?.first?.date ?: return
    }
    // remember has no key, so the fallback date is used only on first composition. Later changes
    // to startSelectedDate do not reset the selection; only pager moves change it.
    val selectedDate = remember { mutableStateOf(safeStartSelectedDate) }
    // If the offers map is later replaced by one without the selected date, this returns and
    // nothing is drawn until the selection matches an entry again.
    val offersContent = data.firstOrNull { it.first.date == selectedDate.value } ?: return
    // The when below checks these three flags in this order. Example: isFinalContent true with an
    // empty header gives the empty screen.
    val isEmptyFinal = offersContent.first.isEmpty &&
            isFinalContent
    // Before the final content arrives, both an empty header and a non-empty one whose results are
    // all filtered out show the skeleton. Example: isFinalContent false, isEmpty false and
    // isEmptyFiltered true give the loading screen, not the reset-filters screen.
    val isEmpty = !isFinalContent &&
            (offersContent.first.isEmpty ||
                    offersContent.first.isEmpty == false &&
                    offersContent.first.isEmptyFiltered)
    // Only once content is final does a filtered-out date get the reset-filters screen. With
    // isFinalContent true, isEmpty false and isEmptyFiltered false, every flag is false and the
    // when falls through to the room list.
    val isEmptyFiltered = isFinalContent &&
            offersContent.first.isEmpty == false &&
            offersContent.first.isEmptyFiltered
    // Looks up the requested date, not the fallback. When it is missing (-1), page 0 is used,
    // which is the same first sorted date the fallback picked. rememberPagerState keeps only the
    // first initial page it is given.
    val startIndex = data.indexOfFirst {
        it.first.date == startSelectedDate
    }
    val pagerState = rememberPagerState(
        if (startIndex == -1) 0 else startIndex
    )
    // Header entries in the same sorted order as the pages.
    val uiDate = data.map {
        it.first
    }
    when {
        isEmptyFinal -> {
            EmptyNorreNoScreen(
                datesHeader = uiDate,
                selectedDate = selectedDate.value,
                nights = nights,
                pagerState = pagerState,
                priceRefreshTime = priceRefreshTime,
                searchType = searchType,
                onClickOperatorFilters = onClickOperatorFilters,
                onChangeSearchType = onChangeSearchType
            )
        }

        isEmpty -> {
            LoadingNorreNoScreen(
                datesHeader = uiDate,
                selectedDate = selectedDate.value,
                nights = nights,
                pagerState = pagerState,
                priceRefreshTime = priceRefreshTime,
                searchType = searchType,
                onClickOperatorFilters = onClickOperatorFilters,
                onChangeSearchType = onChangeSearchType
            )
        }

        isEmptyFiltered -> {
            EmptyFilteredNorreNoScreen(
                datesHeader = uiDate,
                selectedDate = selectedDate.value,
                nights = nights,
                pagerState = pagerState,
                priceRefreshTime = priceRefreshTime,
                searchType = searchType,
                onClickOperatorFilters = onClickOperatorFilters,
                onClickResetFilters = onClickResetFilters,
                onChangeSearchType = onChangeSearchType
            )
        }

        else -> {
            // Rooms for the selected date, in the order of that date's list in the map.
            val filteredRooms = offersContent.second
            NorreNoScreen(
                offers = filteredRooms,
                datesHeader = uiDate,
                selectedDate = selectedDate.value,
                nights = nights,
                flexNights = flexNights,
                isMainRequestsCompleted = isMainRequestsCompleted,
                isFinalContent = isFinalContent,
                priceRefreshTime = priceRefreshTime,
                searchType = searchType,
                pagerState = pagerState,
                isTourBuyBannerEnabled = isTourBuyBannerEnabled,
                onClickOperatorFilters = onClickOperatorFilters,
                onShowRoomDescription = onShowRoomDescription,
                onClickGallery = onClickGallery,
                onClickLabel = onClickLabel,
                onClickOtherHotels = onClickOtherHotels,
                onSelectedOffer = onSelectedOffer,
                onClickTourBuyBanner = onClickTourBuyBanner,
                onClickTourBuyBannerClose = onClickTourBuyBannerClose,
                onClickTooltipBonus = onClickTooltipBonus,
                onChangeSearchType = onChangeSearchType
            )
        }
    }

    // Reading currentPage here makes this composable recompose on page changes, which restarts the
    // effect with the new key.
    val currentPage = pagerState.currentPage
    // Also runs on first composition, so onSelectedDate is called once with the starting page's
    // date. Setting selectedDate then triggers recomposition, which swaps in that date's content.
    LaunchedEffect(currentPage) {
        selectedDate.value = data[currentPage].first.date
        onSelectedDate.invoke(selectedDate.value)
    }
}

/**
 * Loading state: the header with isFinalContent fixed to false, followed by a skeleton placeholder
 * instead of rooms.
 */
@Composable
fun LoadingNorreNoScreen(
    datesHeader: List<NorreNoDateHeaderDto>,
    selectedDate: Date,
    nights: Int,
    pagerState: PagerState,
    priceRefreshTime: StateFlow<Long>,
    searchType: SearchType,
    onClickOperatorFilters: (List<OfferOperatorFilterDto>, Boolean) -> Unit,
    onChangeSearchType: (SearchType) -> Unit,
) {
    val shimmerInstance = rememberShimmer(ShimmerColors.Defaults)
    Column {
        NorreNoHeader(
            datesHeader = datesHeader,
            selectedDate = selectedDate,
            nights = nights,
            isFinalContent = false,
            searchType = searchType,
            priceRefreshTime = priceRefreshTime,
            pagerState = pagerState,
            onChangeSearchType = onChangeSearchType,
            onClickOperatorFilters = onClickOperatorFilters
        )

        SkeletonNorreNo()
    }
}

/**
 * Final state where the selected date has no offers: the header, then an image and two texts
 * centred in the remaining space.
 */
@Composable
fun EmptyNorreNoScreen(
    datesHeader: List<NorreNoDateHeaderDto>,
    selectedDate: Date,
    nights: Int,
    pagerState: PagerState,
    priceRefreshTime: StateFlow<Long>,
    searchType: SearchType,
    onClickOperatorFilters: (List<OfferOperatorFilterDto>, Boolean) -> Unit,
    onChangeSearchType: (SearchType) -> Unit,
) {
    Column {
        // Both empty screens pass isFinalContent true to the header, matching the flags that
        // selected them.
        NorreNoHeader(
            datesHeader = datesHeader,
            selectedDate = selectedDate,
            nights = nights,
            isFinalContent = true,
            searchType = searchType,
            priceRefreshTime = priceRefreshTime,
            pagerState = pagerState,
            onChangeSearchType = onChangeSearchType,
            onClickOperatorFilters = onClickOperatorFilters
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The formatted date fills the title string's format argument.
            val selectedDateText = DateFormats.plainDateFormat().format(selectedDate)
            Image(painter = painterResource(id = R.drawable.ic_no_tour_that_day), contentDescription = null)
            Spacer(modifier = Modifier.height(16.dp))
            // This when over SearchType is exhaustive, so a new SearchType value needs its own
            // title resource here.
            val emptyTitle = when (searchType) {
                SearchType.PACKAGE -> R.string.hotel_offers_empty_package_title
                SearchType.HOTEL -> R.string.hotel_offers_empty_hotel_title
            }
            Text(
                stringResource(emptyTitle, selectedDateText),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                stringResource(R.string.hotel_offers_empty_message),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

/**
 * Final state where the date had offers but the active filters removed all of them. It adds a
 * button that calls onClickResetFilters.
 */
@Composable
fun EmptyFilteredNorreNoScreen(
    datesHeader: List<NorreNoDateHeaderDto>,
    selectedDate: Date,
    nights: Int,
    pagerState: PagerState,
    priceRefreshTime: StateFlow<Long>,
    searchType: SearchType,
    onClickOperatorFilters: (List<OfferOperatorFilterDto>, Boolean) -> Unit,
    onClickResetFilters: () -> Unit,
    onChangeSearchType: (SearchType) -> Unit,
) {
    Column {
        NorreNoHeader(
            datesHeader = datesHeader,
            selectedDate = selectedDate,
            nights = nights,
            isFinalContent = true,
            searchType = searchType,
            priceRefreshTime = priceRefreshTime,
            pagerState = pagerState,
            onChangeSearchType = onChangeSearchType,
            onClickOperatorFilters = onClickOperatorFilters
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val selectedDateText =
                DateFormats.plainDateFormat().format(selectedDate)
            Image(
                painter = painterResource(id = R.drawable.ic_all_tours_filtered),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                stringResource(R.string.hotel_offers_not_found_with_filters_title, selectedDateText),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                stringResource(R.string.hotel_offers_not_found_with_filters_suggestion),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The button fills the width at 48dp height, and its content is the reset-filters
            // label.
            OutlinedButton(
                colorResource(id = R.color.color_blue),
                onClickResetFilters,
                Modifier
                    .padding(8.dp)
                    .fillMaxWidth()
                    .height(48.dp)
            ) {
                Text(stringResource(R.string.reset_filters))
            }
        }
    }
}

/**
 * Room list for the selected date: the header, one card per room and an optional tour-buy banner.
 * All of them sit in one LazyColumn, so the header scrolls away with the cards.
 */
@Composable
fun NorreNoScreen(
    offers: List<NorreNoRoomDto>,
    datesHeader: List<NorreNoDateHeaderDto>,
    selectedDate: Date,
    nights: Int,
    flexNights: Int = 2,
    isMainRequestsCompleted: Boolean,
    isFinalContent: Boolean,
    priceRefreshTime: StateFlow<Long>,
    searchType: SearchType,
    pagerState: PagerState,
    isTourBuyBannerEnabled: Boolean,
    onClickOperatorFilters: (List<OfferOperatorFilterDto>, Boolean) -> Unit,
    onShowRoomDescription: (RoomDescriptionDto) -> Unit,
    onClickGallery: (ArrayList<Media>, Int) -> Unit,
    onClickLabel: (HotelLabelDto) -> Unit,
    onClickOtherHotels: (OffersTooltip) -> Unit,
    onSelectedOffer: (Pension) -> Unit,
    onClickTourBuyBanner: () -> Unit,
    onClickTourBuyBannerClose: () -> Unit,
    onClickTooltipBonus: (DescriptionTooltip) -> Unit,
    onChangeSearchType: (SearchType) -> Unit,
) {
    // remember has no key, so isTourBuyBannerEnabled sets the banner's visibility only on first
    // composition. After that, only the close action changes it.
    var showTourBuyBanner by remember { mutableStateOf(isTourBuyBannerEnabled) }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            NorreNoHeader(
                datesHeader = datesHeader,
                selectedDate = selectedDate,
                nights = nights,
                isFinalContent = isFinalContent,
                searchType = searchType,
                priceRefreshTime = priceRefreshTime,
                pagerState = pagerState,
                onChangeSearchType = onChangeSearchType,
                onClickOperatorFilters = onClickOperatorFilters
            )
        }
        // Items have no key, so list position identifies each card. Each room's description
        // callback is bound to that room, so HotelRoomItem calls it with no argument.
        items(offers) { room ->
            HotelRoomItem(
                searchType = searchType,
                room = room,
                selectedDate = selectedDate,
                nights = nights,
                flexNights = flexNights,
                isMainRequestsCompleted = isMainRequestsCompleted,
                onShowRoomDescription = { onShowRoomDescription.invoke(room.description) },
                onClickGallery = onClickGallery,
                onClickLabel = onClickLabel,
                onClickOtherHotels = onClickOtherHotels,
                onSelectedOffer = onSelectedOffer,
                onClickTooltipBonus = onClickTooltipBonus
            )
        }
        if (showTourBuyBanner) {
            item {
                // The banner is hidden in local state before the caller is notified, so it
                // disappears on that tap.
                OnboardingTourBuyBanner(
                    onClick = onClickTourBuyBanner,
                    onClickClose = {
                        showTourBuyBanner = false
                        onClickTourBuyBannerClose()
                    }
                )
            }
        }
    }
}

/**
 * One card per room: images with an optional cashback badge, up to roomLabelsLimit labels, the
 * description block and the NorreNoMatrix price grid.
 */
@Composable
fun HotelRoomItem(
    searchType: SearchType,
    room: NorreNoRoomDto,
    selectedDate: Date,
    nights: Int,
    flexNights: Int? = null,
    isMainRequestsCompleted: Boolean,
    onShowRoomDescription: () -> Unit,
    onClickGallery: (ArrayList<Media>, Int) -> Unit,
    onClickLabel: (HotelLabelDto) -> Unit,
    onClickOtherHotels: (OffersTooltip) -> Unit,
    onSelectedOffer: (Pension) -> Unit,
    onClickTooltipBonus: (DescriptionTooltip) -> Unit,
    roomLabelsLimit: Int = 6,
) {
    // Rooms with no offers render nothing, so they take no space in the list.
    if (room.offers.isEmpty()) return
    // With the default limit of 6, a room with 9 labels shows its first 6. The same trimmed list
    // is passed to the matrix as roomLabels.
    val tags = room.labels.take(roomLabelsLimit)
    val bonuses = room.minBonusCount
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 6.dp, vertical = 8.dp),
        backgroundColor = Color.White,
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The Box stacks the cashback badge on top of the images.
            Box {
                RoomImages(
                    images = room.description.images,
                    onClickGallery = onClickGallery,
                    contentPadding = 1.dp,
                    contentClipShape = RoundedCornerShape(topStart = 3.dp, topEnd = 3.dp)
                )
                // The badge shows only for a positive bonus count. Non-super cashback gets an
                // empty label and the standard icon.
                if (bonuses > 0)
                    Cashback(
                        count = bonuses,
                        label = if (room.isSuperCashback) stringResource(R.string.common_super_cashback_text) else "",
                        icon = if (room.isSuperCashback) R.drawable.ic_super_cashback else R.drawable.ic_standard_cashback,
                        onClickTooltip = onClickTooltipBonus,
                        modifier = Modifier.padding(8.dp)
                    )
            }
            Spacer(modifier = Modifier.height(8.dp))
            if (tags.isNotEmpty()) {
                HotelLabels(
                    labels = tags,
                    onClickTooltip = onClickLabel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 6.dp)
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            HotelRoomDescription(
                modifier = Modifier.padding(horizontal = 8.dp),
                room = room.description,
                onShowRoomDescription = onShowRoomDescription
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The matrix reports nullable tooltips and pensions. These lambdas drop nulls, so the
            // outer callbacks receive only non-null values.
            NorreNoMatrix(
                searchType = searchType,
                offers = room.offers,
                selectedDate = selectedDate,
                nights = nights,
                isMainRequestsCompleted = isMainRequestsCompleted,
                onClickLabel = onClickLabel,
                onClickOtherHotels = { it?.let(onClickOtherHotels) },
                onSelectedOffer = { it?.let(onSelectedOffer) },
                roomLabels = tags,
                flexNights = flexNights,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Room name and description block. Tapping it opens the full description only when there is text
 * or a facilities list to show.
 */
@Composable
fun HotelRoomDescription(
    modifier: Modifier = Modifier,
    room: RoomDescriptionDto,
    maxLines: Int = 4,
    onShowRoomDescription: () -> Unit,
) {
    // When there is no description text, the fallback depends on facilities. No facilities gives
    // the unknown-description string; any facilities give the empty-description string.
    val description = when {
        room.description.isNullOrEmpty() -> when {
            room.facilities.isNullOrEmpty() -> stringResource(id = R.string.room_description_unknown)
            else -> stringResource(id = R.string.room_description_empty)
        }
        else -> room.description
    }

    // Estimates how many lines the text takes in body2 with the given padding. Only the count is
    // used, to decide whether to draw the fade below.
    val lines = description.splitWordsIntoStringsThatFit(textStyle = MaterialTheme.typography.body2, padding = 28)

    // The same test as the fallback above: true when either the description or the facilities has
    // content. It controls clickability, text colour and the more-info link.
    val isEditClickable = !room.description.isNullOrEmpty() || !room.facilities.isNullOrEmpty()
    // The click lambda is remembered with both inputs as keys, so a new one is created only when
    // they change. When the block is not clickable, a tap does nothing.
    Column(modifier = modifier
        .noRippleClickable(remember(isEditClickable, onShowRoomDescription) {
            {
                if (isEditClickable)
                    onShowRoomDescription()
            }
        })) {
        if (room.nameRu.isNotEmpty()) {
            // The area is appended only when positive; null or 0 shows the bare name. Example:
            // area 25 formats the title resource with the name and "25".
            val title = when {
                room.area != null && room.area!! > 0 -> stringResource(R.string.room_title_with_area, room.nameRu, room.area!!.toString())
                else -> room.nameRu
            }
            Text(
                title,
                style = MaterialTheme.typography.h6
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.BottomStart,
        ) {
            Text(
                text = description,
                color = colorResource(id = if (isEditClickable) R.color.color_gray_dark else R.color.color_gray_light),
                maxLines = maxLines,
                style = MaterialTheme.typography.body2
            )

            // Fades out the cut-off part of a long description
            if (lines.size > maxLines) {
                // The Box aligns children bottom-start, so this 40dp transparent-to-white gradient
                // covers the bottom of the text, which is capped at maxLines.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .background(
                            Brush.verticalGradient(listOf(Color.Transparent, Color.White))
                        )
                )
            }
        }
        // The link appears only when tapping opens something.
        if (isEditClickable) {
            Text(
                text = stringResource(id = R.string.hotel_room_more_info),
                modifier = Modifier.padding(top = 8.dp),
                color = colorResource(id = R.color.color_blue),
                style = MaterialTheme.typography.body2
            )
        }
    }
}
