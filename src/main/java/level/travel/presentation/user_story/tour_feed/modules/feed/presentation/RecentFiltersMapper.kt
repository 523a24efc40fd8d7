/*
 * Turns one recent filter, paired with its network result, into a MaybeSource for an Rx chain. A
 * Success whose data has a non-null filter emits the same filter paired with the mapped response.
 * A Success without a filter completes empty. Error and Loading both become Maybe errors, so
 * neither reaches downstream as a value.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.MelroNixGroupedHotelsResponseDto
import level.travel.model.plain_object.GroupedHotelsResponse
import level.travel.network.NetworkResult
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.Success
import app.mapper.MelroNixGroupedHotelsMapper
import io.reactivex.Maybe
import io.reactivex.MaybeSource

private object RecentFiltersMapper :
    (Pair<TorlaVelDto, NetworkResult<GroupedHotelsResponse>>) -> MaybeSource<out Pair<TorlaVelDto, MelroNixGroupedHotelsResponseDto>> {
    override fun invoke(
        it: Pair<TorlaVelDto, NetworkResult<GroupedHotelsResponse>>,
    ): MaybeSource<out Pair<TorlaVelDto, MelroNixGroupedHotelsResponseDto>> {
        val (filter, result) = it
        // An Error with no cause still fails, with an IllegalStateException. A Loading result
        // fails with its message, so a state that is still in progress counts as a failure here.
        return when (result) {
            // A successful response without a filter yields nothing
            is Success -> if (result.data.filter != null) Maybe.just(
                filter to MelroNixGroupedHotelsMapper.instance.map(result.data)
            ) else Maybe.empty()
            is Error -> Maybe.error(result.cause ?: IllegalStateException("NetworkError"))
            is Loading -> Maybe.error(Exception(result.message))
        }
    }
}
