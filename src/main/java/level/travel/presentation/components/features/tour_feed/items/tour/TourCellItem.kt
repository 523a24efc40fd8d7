/*
 * Renders one tour feed card for a grouped hotel with Jetpack Compose. TourCellItem collects the
 * hotel from the feed item's StateFlow and shows an optional top search label, the image header
 * and the hotel feed group. It wraps each tooltip click in the matching tooltip type before
 * passing it to the caller. HotelHeader stacks the image pager, two gradient scrims, cashback and
 * label chips, a favorite toggle, the title and location, and the cheap and rating badges in one
 * Box. The feed item's pager state is shared by the image pager and the dots indicator. Image
 * loading is requested while isFirstVisible is set, and the flag is then cleared.
 */
package level.travel.presentation.components.features.tour_feed.items.tour

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.StateFlow
import level.travel.business_logic.factory.ResourceLabelFactory
import level.travel.business_logic.util.debounce
import level.travel.business_logic.factory.fake.FakeGroupedHotels
import level.travel.business_logic.factory.fake.FlexibleTourRequestFactory
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelAdjacentTourDto
import level.travel.model.enums.LabelSearchContext
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.core.button.FavoriteButton
import level.travel.presentation.components.features.core.cashback.SuperAwareCashback
import level.travel.presentation.components.features.core.pager.DotsIndicator
import level.travel.presentation.components.features.hotel.cheap.HotelCheap
import level.travel.presentation.components.features.hotel.feed_group.HotelFeedGroup
import level.travel.presentation.components.features.hotel.images.HotelImages
import level.travel.presentation.components.features.hotel.rating.HotelRating
import level.travel.presentation.components.features.hotel.rating.HotelStars
import level.travel.presentation.components.features.labels.HotelLabels
import level.travel.presentation.components.features.labels.SearchLabelContent
import level.travel.presentation.components.features.tooltip.BadgeTooltip
import level.travel.presentation.components.features.tooltip.DescriptionTooltip
import level.travel.presentation.components.features.tooltip.HotelLabelTooltip
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.components.features.tour_feed.feed.HotelFeedItem
import level.travel.presentation.components.features.utils.InlineFactory
import level.travel.presentation.components.features.utils.noRippleClickable
import level.travel.presentation.util.theme.LevelTravelTheme
import app.favorite.IconResource

/**
 * Image header of a card whose height is 170dp when compactMode is set and 240dp otherwise. When a
 * pager state is passed in, the image pager and dots use it; otherwise a freshly remembered one is
 * used.
 */
@Composable
fun HotelHeader(
    tourRequest: TourRequestPlainObject,
    hotel: GroupedHotelDto,
    compactMode: Boolean,
    filtered: Boolean,
    showWishList: Boolean,
    wishIdFlow: StateFlow<IconResource>,
    onClickTooltipBonus: (DescriptionTooltip) -> Unit,
    onChangeWish: ((Boolean) -> Unit)?,
    onChangeImagePage: (page: Int) -> Unit,
    state: PagerState = rememberPagerState()
) {
    // Resources are needed only to build the localized label chips through ResourceLabelFactory.
    val resources = LocalContext.current.resources
    // Scope handed to debounce for the favorite button; it is cancelled when the header leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()

    val mainHotel = hotel.hotel

    // Box children draw in declaration order, so the scrims, chips, button, text row and dots all
    // paint over the images declared first.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (compactMode) 170.dp else 240.dp)
    ) {
        HotelImages(
            pagerState = state,
            hotel = mainHotel,
            modifier = Modifier.fillMaxSize(),
            onChangePage = onChangeImagePage
        )

        // Top scrim fades from 20% black to transparent over 64dp, behind the chips and favorite
        // button.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .align(Alignment.TopCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Black.copy(0.2f),
                            Color.Transparent
                        )
                    )
                )
        )
        // Bottom scrim fades from transparent to 30% black over 96dp, under the white title and
        // location text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(96.dp)
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color.Black.copy(0.3f)
                        )
                    )
                )
        )

        Column(
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.TopStart),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The cashback badge appears only when bonusCount is non-null, and the count is
            // converted to Int for SuperAwareCashback.
            hotel.bonusCount?.let { btx ->
                SuperAwareCashback(
                    modifier = Modifier.padding(bottom = 4.dp),
                    count = btx.toInt(),
                    onClickTooltip = onClickTooltipBonus,
                    isSuperCashback = hotel.isSuperCashback
                )
            }

            // TourCellItem passes the feed item's isAvailable here, which adds a free-cancellation
            // chip.
            if (filtered) {
                HotelLabels(
                    labels = listOf(ResourceLabelFactory.createFreeCancellationLabel(resources)),
                    onClickTooltip = null
                )
            }

            // A viewed hotel gets a second chip, placed below the free-cancellation one.
            if (hotel.viewed) {
                HotelLabels(
                    labels = listOf(ResourceLabelFactory.createHotelViewedLabel(resources)),
                    onClickTooltip = null
                )
            }
        }

        if (showWishList) {
            val wishList by wishIdFlow.collectAsState()
            val wishId = wishList.getResourceId()
            // The local flag lets the button flip as soon as it is tapped. The effect keyed on
            // wishId resets the flag only when the flow publishes a different id. Example: the id
            // is null and a tap sets the flag to true; if the flow keeps emitting null, the key
            // does not change and the flag stays true.
            var isWish by remember { mutableStateOf(wishId != null) }
            LaunchedEffect(wishId) {
                isWish = wishId != null
            }

            FavoriteButton(
                isFavorite = isWish,
                onClick = debounce(300, coroutineScope) {
                    // The callback gets the new value before the local flip, because !isWish is
                    // read first. Example: isWish false, the callback gets true, then isWish
                    // becomes true.
                    onChangeWish?.invoke(!isWish)
                    isWish = !isWish
                },
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }

        Row(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // The result is a pair: first is the inline content key used in the text, and the
            // whole pair becomes the inlineContent map entry.
            val imageContent = InlineFactory.createImage(
                drawableId = level.travel.R.drawable.ic_gift_white,
                size = 20.sp
            )

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 4.dp)
            ) {
                // Stars are drawn only for a positive count, so zero stars leaves no empty row.
                if (hotel.hotel.stars > 0) {
                    HotelStars(
                        count = hotel.hotel.stars
                    )
                }
                Text(
                    text = buildAnnotatedString {
                        append(hotel.hotel.name)
                        // The gift icon is appended only when at least one extra is ltOnly, active
                        // and marked "in_search". "[icon]" is its alternate text.
                        if (hotel.hotel.ltExtras.any { it.ltOnly && it.active && it.showOn == "in_search" }) {
                            appendInlineContent(imageContent.first, "[icon]")
                        }
                    },
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    inlineContent = mapOf(imageContent)
                )
                // Falls back to the requested destination country when the hotel has none
                val countryName = hotel.destination?.countryName ?: tourRequest.destinationCountryNameRu
                @Suppress("DEPRECATION")
                Text(
                    text = if (countryName != null) {
                        "${hotel.hotel.city}, $countryName"
                    } else {
                        hotel.hotel.city
                    },
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // isCheap is false both when extras is null and when cheap is false or null.
            val isCheap = hotel.extras?.cheap == true
            val hasRating = hotel.hotel.rating != null
            if (isCheap || hasRating) {
                // With both badges the box is 92dp, so the two 52dp badges aligned start and end
                // overlap by 12dp (52 + 52 − 92). With one badge the box is 52dp and fits it
                // exactly.
                Box(
                    modifier = Modifier
                        .size(
                            width = if (isCheap && hasRating) 92.dp else 52.dp,
                            height = 56.dp
                        )
                ) {
                    if (isCheap) {
                        HotelCheap(
                            modifier = Modifier.align(Alignment.CenterStart),
                            width = 52.dp,
                            height = 56.dp
                        )
                    }
                    if (hasRating) {
                        HotelRating(
                            modifier = Modifier.align(Alignment.CenterEnd),
                            rating = hotel.hotel.rating!!,
                            width = 52.dp,
                            height = 56.dp
                        )
                    }
                }
            }
        }

        // The dots use the same pager state as HotelImages, so they follow the page being swiped.
        DotsIndicator(
            pagerState = state,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(vertical = 5.dp)
                .animateContentSize()
        )
    }
}

/**
 * One feed card. Its callbacks receive the currently collected hotel, not the one the item was
 * created with.
 */
@Composable
fun TourCellItem(
    tourRequest: TourRequestPlainObject,
    state: HotelFeedItem,
    onClick: (GroupedHotelDto) -> Unit,
    onClickTooltip: (TooltipContent) -> Unit,
    onClickAdjacentTourItem: (GroupedHotelDto, HotelAdjacentTourDto) -> Unit,
    onChangeWish: ((HotelFeedItem, Boolean) -> Unit)?,
    onLoadImages: (GroupedHotelDto) -> Unit,
    onChangeImagePage: (page: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Collecting hotelState makes the card recompose whenever the feed item publishes an updated
    // hotel.
    val hotel by state.hotelState.collectAsState()
    Surface(
        modifier = modifier.noRippleClickable {
            onClick(hotel)
        },
        color = Color.White,
        elevation = 2.dp
    ) {
        Column(
            modifier = Modifier.padding(bottom = 4.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // Only the first label whose search context is TOP is shown above the header, and null
            // is passed when there is none.
            val topLabel = hotel.labels.firstOrNull { it.context.search == LabelSearchContext.TOP }
            // The label click receives a nullable label and reports a tooltip only when it is
            // non-null.
            SearchLabelContent(label = topLabel) { it?.let { label -> onClickTooltip(HotelLabelTooltip(label)) } }

            // The feed item's isExpanded becomes compactMode, isAvailable becomes filtered and
            // isFavorite becomes showWishList.
            HotelHeader(
                tourRequest = tourRequest,
                hotel = hotel,
                compactMode = state.isExpanded,
                filtered = state.isAvailable,
                showWishList = state.isFavorite,
                onClickTooltipBonus = {
                    onClickTooltip(DescriptionTooltip(it.description))
                },
                onChangeWish = { wish ->
                    onChangeWish?.invoke(state, wish)
                },
                onChangeImagePage = onChangeImagePage,
                state = state.pagerState,
                wishIdFlow = state.wishListState
            )

            // Surcharge and label clicks are wrapped in BadgeTooltip and HotelLabelTooltip.
            // onClickShow behaves like a card click.
            HotelFeedGroup(
                tourRequest = tourRequest,
                groupedHotel = hotel,
                onClickTooltipSurcharge = {
                    onClickTooltip(BadgeTooltip(it))
                },
                onClickTooltipLabel = {
                    onClickTooltip(HotelLabelTooltip(it))
                },
                onClickAdjacentTourItem = {
                    onClickAdjacentTourItem(hotel, it)
                },
                onClickShow = {
                    onClick(hotel)
                }
            )
        }
    }
    // This check runs during composition, not inside an effect. Clearing the flag right after the
    // call stops later recompositions from requesting images again.
    if (state.isFirstVisible) {
        onLoadImages(hotel)
        state.isFirstVisible = false
    }
}

/**
 * Preview that builds the card from a fake grouped hotel and a flexible tour request, with every
 * callback doing nothing.
 */
@Preview
@Composable
fun TourCellItemPreview() {
    LevelTravelTheme {
        TourCellItem(
            modifier = Modifier.fillMaxWidth(),
            tourRequest = FlexibleTourRequestFactory.createRequest(),
            state = HotelFeedItem(FakeGroupedHotels.createGroupedHotel()),
            onClick = { },
            onClickTooltip = { },
            onClickAdjacentTourItem = { _, _ -> },
            onChangeWish = { _, _ -> },
            onLoadImages = { },
            onChangeImagePage = { }
        )
    }
}
