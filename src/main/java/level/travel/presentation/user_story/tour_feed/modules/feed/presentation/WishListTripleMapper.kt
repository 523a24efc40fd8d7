/*
 * Unwraps the network result at the head of a result triple and keeps the wish lists and the
 * request as they are. Only Success passes through, with its data in first place. The other states
 * end the call with an exception.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.wish_list.WishListDto
import level.travel.model.exceptions.ApiException
import level.travel.model.plain_object.GroupedHotelsResponse
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.NetworkResult
import level.travel.network.Success

private object WishListTripleMapper :
    (Triple<NetworkResult<GroupedHotelsResponse>, List<WishListDto>, TourRequestPlainObject>) -> Triple<GroupedHotelsResponse, List<WishListDto>, TourRequestPlainObject> {

    /**
     * Loading throws ApiException with its message. Error throws IllegalStateException wrapping
     * its cause. Either way the caller gets an exception instead of a triple.
     */
    override fun invoke(
        it: Triple<NetworkResult<GroupedHotelsResponse>, List<WishListDto>, TourRequestPlainObject>,
    ) = when (val result = it.first) {
        is Success -> Triple(result.data, it.second, it.third)
        is Loading -> throw ApiException(result.message)
        is Error -> throw IllegalStateException(result.cause)
    }
}
