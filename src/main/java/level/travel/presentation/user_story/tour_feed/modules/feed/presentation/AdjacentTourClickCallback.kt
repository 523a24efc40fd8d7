/*
 * Adapts a two-argument function type to the presenter, so each call passes the clicked hotel and
 * its adjacent tour to onClickAdjacentTourItem unchanged.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelAdjacentTourDto

private class AdjacentTourClickCallback(
    private val receiver: MelroNixPresenter,
) : (GroupedHotelDto, HotelAdjacentTourDto) -> Unit {
    override fun invoke(hotel: GroupedHotelDto, tour: HotelAdjacentTourDto) {
        receiver.onClickAdjacentTourItem(hotel, tour)
    }
}
