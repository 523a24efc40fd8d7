/*
 * Turns a pair of a grouped-hotels result and a list of wish lists into a pair holding only that
 * result's hotels list and the same wish lists.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.GroupedHotelsResultDto
import level.travel.model.dto.wish_list.WishListDto

private object TourItemsPairMapper : (Pair<GroupedHotelsResultDto, List<WishListDto>>) -> Pair<List<GroupedHotelDto>, List<WishListDto>> {
    /**
     * Only the first element is narrowed, to its hotels list; the wish-list half is passed through
     * unchanged.
     */
    override operator fun invoke(
        original: Pair<GroupedHotelsResultDto, List<WishListDto>>,
    ): Pair<List<GroupedHotelDto>, List<WishListDto>> = original.first.hotels to original.second
}
