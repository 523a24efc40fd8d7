package level.travel.presentation.components.features.tour_feed.items.tour

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.TextUnit
import app.favorite.IconResource
import com.google.accompanist.pager.PagerState
import level.travel.R
import level.travel.business_logic.factory.fake.FakeGroupedHotels
import level.travel.business_logic.factory.fake.FlexibleTourRequestFactory
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelAdjacentTourDto
import level.travel.model.dto.HotelDto
import level.travel.model.dto.HotelLabelDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.core.cashback.Cashback
import level.travel.presentation.components.features.core.pager.DotsIndicator
import level.travel.presentation.components.features.hotel.feed_group.HotelFeedGroup
import level.travel.presentation.components.features.hotel.images.HotelImages
import level.travel.presentation.components.features.hotel.rating.HotelStars
import level.travel.presentation.components.features.labels.HotelLabels
import level.travel.presentation.components.features.labels.SearchLabelContent
import level.travel.presentation.components.features.tooltip.DescriptionTooltip
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.components.features.tour_feed.feed.HotelFeedItem
import level.travel.presentation.components.features.utils.InlineFactory

// The parts of the hotel cell of a results feed, by the names the cell uses.

/** A hotel cell as the feed list names its callbacks ([onAvailabilityChange] = wish-list heart). */
@Composable
fun TourCellItem(
    request: TourRequestPlainObject,
    state: HotelFeedItem,
    onClickTour: (GroupedHotelDto) -> Unit,
    onClickTooltip: (TooltipContent) -> Unit,
    onClickAdjacentTourItem: (GroupedHotelDto, HotelAdjacentTourDto) -> Unit,
    onAvailabilityChange: ((HotelFeedItem, Boolean) -> Unit)?,
    onLoadImages: (GroupedHotelDto) -> Unit,
    onChangeImagePage: (page: Int) -> Unit,
) = TourCellItem(
    tourRequest = request,
    state = state,
    onClick = onClickTour,
    onClickTooltip = onClickTooltip,
    onClickAdjacentTourItem = onClickAdjacentTourItem,
    onChangeWish = onAvailabilityChange,
    onLoadImages = onLoadImages,
    onChangeImagePage = onChangeImagePage,
)

/** The photos of the hotel, paged. */
@Composable
internal fun hotelImages(
    state: PagerState,
    hotel: HotelDto,
    modifier: Modifier = Modifier,
    onChangePage: (Int) -> Unit,
) = HotelImages(pagerState = state, hotel = hotel, onChangePage = onChangePage, modifier = modifier)

/** The label shown above the cell (for example "recommended"), if any. */
@Composable
internal fun HotelLabelDto?.searchLabelContent(onClickTooltip: (HotelLabelDto) -> Unit) =
    SearchLabelContent(label = this, onClickTooltip = { it?.let(onClickTooltip) })

/** The cashback badge: [bonus] points, a tap explains it. */
@Composable
internal fun Cashback(
    modifier: Modifier = Modifier,
    bonus: Int,
    onClick: (DescriptionTooltip) -> Unit,
    isSuperCashback: Boolean,
) = Cashback(
    count = bonus,
    label = LocalContext.current.getString(R.string.tooltip_cashback_description_text),
    icon = if (isSuperCashback) R.drawable.ic_super_cashback else R.drawable.ic_gift_white,
    onClickTooltip = onClick,
    modifier = modifier,
)

/** One label over the photos. */
@Composable
internal fun HotelLabels(hotelLabelData: HotelLabelDto) = HotelLabels(labels = listOf(hotelLabelData), onClickTooltip = null)

@Composable
internal fun HotelStars(stars: Int) = HotelStars(count = stars)

internal fun InlineFactory.createImage(drawableRes: Int, size: TextUnit) = createImage(drawableId = drawableRes, size = size)

@Composable
internal fun DotsIndicator(state: PagerState, modifier: Modifier) = DotsIndicator(pagerState = state, modifier = modifier)

/** The tours of the hotel under its header. */
@Composable
internal fun HotelFeedGroup(
    tourRequest: TourRequestPlainObject,
    hotel: GroupedHotelDto,
    onClickTooltipBadge: (Int) -> Unit,
    onClickTooltipLabel: (HotelLabelDto) -> Unit,
    onClickAdjacentTour: (HotelAdjacentTourDto) -> Unit,
    onClickHotelAbout: () -> Unit,
    isLoading: Boolean,
) = HotelFeedGroup(
    tourRequest = tourRequest,
    groupedHotel = hotel,
    onClickTooltipSurcharge = onClickTooltipBadge,
    onClickTooltipLabel = onClickTooltipLabel,
    onClickAdjacentTourItem = onClickAdjacentTour,
    onClickShow = onClickHotelAbout,
)

/** The wish-list id the heart shows (null: not in a wish list). */
internal val IconResource.wishId: Int? get() = getResourceId()

/** Preview data of the hotel cell. */
internal val tourRequest: TourRequestPlainObject get() = FlexibleTourRequestFactory.createRequest()

internal val mockHotelFeedItem: HotelFeedItem get() = HotelFeedItem(FakeGroupedHotels.createGroupedHotel())
