/*
 * Serves as an error fallback for a wish-list Single. It drops whatever Throwable arrives and
 * returns a Single that emits an empty list, so the stream continues without an error.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.wish_list.WishListDto
import io.reactivex.Single
import io.reactivex.SingleSource

private object EmptyWishListFallback : (Throwable) -> SingleSource<out List<WishListDto>> {
    override fun invoke(error: Throwable): SingleSource<out List<WishListDto>> =
        Single.just(emptyList<WishListDto>())
}
