/*
 * Acts as an Rx BiFunction that bundles a network result, a wish-list list and the held request
 * into a Triple.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.wish_list.WishListDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.network.NetworkResult
import io.reactivex.functions.BiFunction

class ResultListCombiner<T1 : Any, T2 : Any, R : Any>(
    private val requestWithCity: TourRequestPlainObject,
) : BiFunction<T1, T2, R> {
    /**
     * Neither argument type is checked at compile time. The result is cast to R, so R must be the
     * Triple shape that WishListTripleMapper takes.
     */
    override fun apply(
        t: T1,
        u: T2,
    ): R = Triple(
        t as NetworkResult<*>,
        u as List<WishListDto>,
        requestWithCity
    ) as R
}
