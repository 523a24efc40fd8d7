/*
 * Groups the actions a hotel feed card can trigger into one object. The primary constructor takes
 * them by their feed names. The companion `invoke` adapts the preview names.
 */
package level.travel.presentation.components.features.tour_feed.feed

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelAdjacentTourDto
import level.travel.presentation.components.features.tooltip.TooltipContent

/**
 * `onAvailabilityChange` is the only optional callback. It is null unless a caller passes it.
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
) {
    /**
     * The arguments map by position: `onRefreshRequest` to `onLoadImages`, `onRetry` to
     * `onClickTour`, `onOpenSettings` to `onClickTooltip`, `onHotelClick` to
     * `onClickAdjacentTourItem`, and `onDismissHotel` to `onChangeImagePage`.
     * `onAvailabilityChange` stays null.
     */
    companion object {
        /** The hotel callbacks as the feed previews name them. */
        operator fun invoke(
            onRefreshRequest: (hotel: GroupedHotelDto) -> Unit,
            onRetry: (hotel: GroupedHotelDto) -> Unit,
            onOpenSettings: (tooltip: TooltipContent) -> Unit,
            onHotelClick: (hotel: GroupedHotelDto, adjacentHotel: HotelAdjacentTourDto) -> Unit,
            onDismissHotel: (Int) -> Unit,
        ) = MelroNixCallbacks2(
            onLoadImages = onRefreshRequest,
            onClickTour = onRetry,
            onClickTooltip = onOpenSettings,
            onClickAdjacentTourItem = onHotelClick,
            onChangeImagePage = onDismissHotel,
        )
    }
}
