/*
 * Takes a freshly loaded image list for one hotel and pushes a copy of that hotel, now carrying
 * the new images, into the presenter's view model.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelImageDto

private class ImagesLoadedCallback(
    private val groupedHotel: GroupedHotelDto,
    private val presenter: MelroNixPresenter,
) : (List<HotelImageDto>) -> Unit {
    override fun invoke(images: List<HotelImageDto>) {
        // Both levels are copied, so the held groupedHotel itself stays unchanged. The count is
        // taken from the list, so five images give imagesCount 5 and an empty list gives 0.
        val updatedHotel = groupedHotel.copy(
            hotel = groupedHotel.hotel.copy(
                images = images,
                imagesCount = images.size
            )
        )
        presenter.viewModelOf().updateHotel(updatedHotel)
    }
}
