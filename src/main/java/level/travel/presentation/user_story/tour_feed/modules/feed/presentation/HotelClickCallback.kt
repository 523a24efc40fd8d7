/*
 * Wraps the presenter as a one-argument function, so a hotel click reaches onClickItem with the
 * clicked hotel unchanged.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.GroupedHotelDto

private class HotelClickCallback(
    private val receiver: MelroNixPresenter,
) : (GroupedHotelDto) -> Unit {
    override fun invoke(hotel: GroupedHotelDto) {
        receiver.onClickItem(hotel)
    }
}
