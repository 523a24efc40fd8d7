package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.wish_list.WishListDto
import tb.v_2
import tb.z_2

/**
 * Replaces any failure with an empty wish list and drops the error without logging it.
 */
private object EmptyWishListFallback : (Throwable) -> z_2<out List<WishListDto>> {
    override fun invoke(it: Throwable): z_2<out List<WishListDto>> =
        v_2.w(emptyList<WishListDto>())
}
