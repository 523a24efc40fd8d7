/*
 * Adapts the presenter's onHotelUnWishListed into a two-Int function value: the first Int is the
 * position and the second is the hotel id.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

private class HotelUnWishListedHandler(
    private val presenter: MelroNixPresenter
) : (
    Int,
    Int
) -> Unit {
    override operator fun invoke(
        position: Int,
        hotelId: Int
    ) {
        presenter.onHotelUnWishListed(
            position = position,
            hotelId = hotelId
        )
    }
}
