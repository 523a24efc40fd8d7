package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.MelroNixGroupedHotelsResponseDto
import level.travel.model.plain_object.GroupedHotelsResponse
import level.travel.network.NetworkResult
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.Success
import app.mapper.MelroNixGroupedHotelsMapper
import tb.k_2
import tb.o_2

private object RecentFiltersMapper :
    (Pair<TorlaVelDto, NetworkResult<GroupedHotelsResponse>>) -> o_2<out Pair<TorlaVelDto, MelroNixGroupedHotelsResponseDto>> {
    override fun invoke(
        it: Pair<TorlaVelDto, NetworkResult<GroupedHotelsResponse>>,
    ): o_2<out Pair<TorlaVelDto, MelroNixGroupedHotelsResponseDto>> {
        // The returned pair carries the filter passed in, not result.data.filter.
        val (filter, result) = it
        return when (result) {
            // A successful response without a filter yields nothing
            is Success -> if (result.data.filter != null) k_2.u(
                filter to MelroNixGroupedHotelsMapper.instance.map(result.data)
            ) else k_2.n()
            is Error -> k_2.o(result.cause)
            is Loading -> k_2.o(Exception(result.message))
        }
    }
}
