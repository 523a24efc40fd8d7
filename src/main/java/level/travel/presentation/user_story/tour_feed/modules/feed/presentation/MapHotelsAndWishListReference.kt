package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.GroupedHotelDto

/**
 * Forwards a clicked hotel to the presenter.
 */
internal class MapHotelsAndWishListReference(val receiver: MelroNixPresenter) : (GroupedHotelDto) -> Unit {
    /**
     * Bound to [receiver]; the clicked hotel goes to onClickItem unchanged.
     */
    override fun invoke(hotel: GroupedHotelDto) {
        receiver.onClickItem(hotel)
    }
}
