/*
 * Opens the gallery through the presenter's feedRouter, passing the index first and the media list
 * second, the reverse of its own parameter order.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_details.presentation

import level.travel.presentation.user_story.tour_feed.modules.gallery.Media

class HotelDetailsPresenterGalleryMediaHandler(private val presenter: HotelDetailsPresenter) :
    (ArrayList<Media>, Int) -> Unit {

    override fun invoke(media: ArrayList<Media>, i: Int) {
        presenter.feedRouter.openGallery(i, media)
    }
}
