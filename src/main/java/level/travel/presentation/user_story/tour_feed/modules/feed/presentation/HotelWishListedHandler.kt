/*
 * Adapts the presenter's onHotelWishListed into a function value that takes a list position and
 * the GroupedHotelDto, passed on in that order.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.GroupedHotelDto

private class HotelWishListedHandler(
    private val presenter: MelroNixPresenter
) : (
    Int,
    GroupedHotelDto
) -> Unit {
    override operator fun invoke(
        position: Int,
        hotel: GroupedHotelDto
    ) {
        presenter.onHotelWishListed(
            position,
            hotel
        )
    }
}
