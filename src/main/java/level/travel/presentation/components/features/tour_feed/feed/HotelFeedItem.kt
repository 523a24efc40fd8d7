/*
 * Wraps one grouped hotel as a feed entry keyed by the hotel's id. The display flags are fixed
 * when the entry is built and only read back through the getters. The hotel itself sits in a state
 * flow, so `hotel` always returns the latest value pushed there.
 */
package level.travel.presentation.components.features.tour_feed.feed

import com.google.accompanist.pager.PagerState
import app.favorite.IconResource
import app.favorite.SecondaryIconResource
import kotlinx.coroutines.flow.MutableStateFlow
import level.travel.model.dto.GroupedHotelDto

class HotelFeedItem(
    hotel: GroupedHotelDto,
    private val imagesLoading: Boolean = false,
    private val expanded: Boolean = false,
    private val available: Boolean = false,
    private val favorite: Boolean = false,
) : MelroNixItem(key = hotel.hotel.id) {

    /**
     * Writers replace the hotel here. Readers should go through `hotel` or collect this flow.
     */
    val hotelState: MutableStateFlow<GroupedHotelDto> = MutableStateFlow(hotel)

    val isImagesLoading: Boolean
        get() = imagesLoading

    val isExpanded: Boolean
        get() = expanded

    val isAvailable: Boolean
        get() = available

    val isFavorite: Boolean
        get() = favorite

    val hotel: GroupedHotelDto
        get() = hotelState.value

    /**
     * Seeded once from the wish list id of the constructor's hotel, or null when it has none.
     * Later hotel updates do not touch it.
     */
    val wishListState: MutableStateFlow<IconResource> =
        MutableStateFlow(SecondaryIconResource(hotel.wishListItem?.wishListId))

    val pagerState: PagerState = PagerState(0)

    /**
     * Starts true and can be reset by callers.
     */
    var isFirstVisible: Boolean = true
}
