/*
 * Zero-argument callback that calls presenter.onHotelWishListed each time it runs.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

class HotelDetailsPresenterWishListedAction(private val presenter: HotelDetailsPresenter) :
    () -> Unit {

    override fun invoke() {
        presenter.onHotelWishListed()
    }
}
