/*
 * Reshapes a pair of a grouped-hotel result and wish lists into a pair of that result's hotels and
 * the same wish lists.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.GroupedHotelsResultDto
import level.travel.model.dto.wish_list.WishListDto

private object HotelsWithWishListsMapper : (
    Pair<GroupedHotelsResultDto, List<WishListDto>>
) -> Pair<List<GroupedHotelDto>, List<WishListDto>> {
    override operator fun invoke(
        result: Pair<GroupedHotelsResultDto, List<WishListDto>>
    ): Pair<List<GroupedHotelDto>, List<WishListDto>> {
        // Everything in the result except hotels is dropped.
        return result.first.hotels to result.second
    }
}
