package level.travel.presentation.components.features.tour_feed.feed

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelAdjacentTourDto
import level.travel.presentation.components.features.tooltip.TooltipContent

/**
 * Handlers for one hotel feed. onAvailabilityChange defaults to null, so a caller may leave it
 * out, unlike the other handlers, which must be given.
 */
class MelroNixCallbacks2(
    val onLoadImages: (hotel: GroupedHotelDto) -> Unit,
    val onClickTour: (hotel: GroupedHotelDto) -> Unit,
    val onClickTooltip: (tooltip: TooltipContent) -> Unit,
    val onClickAdjacentTourItem: (
        hotel: GroupedHotelDto,
        adjacentHotel: HotelAdjacentTourDto,
    ) -> Unit,
    val onAvailabilityChange: ((feedItem: HotelFeedItem, available: Boolean) -> Unit)? = null,
    val onChangeImagePage: (Int) -> Unit,
)
