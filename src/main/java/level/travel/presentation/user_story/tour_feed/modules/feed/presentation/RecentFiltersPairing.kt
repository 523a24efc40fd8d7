/*
 * Zips the chosen recent filter and its grouped-hotels network result into a Pair, the input shape
 * RecentFiltersMapper takes. Nothing is inspected or converted here.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.GroupedHotelsResponse
import level.travel.network.NetworkResult

private object RecentFiltersPairing :
    (TorlaVelDto, NetworkResult<GroupedHotelsResponse>) -> Pair<TorlaVelDto, NetworkResult<GroupedHotelsResponse>> {
    override fun invoke(
        recentFiltersChosen: TorlaVelDto,
        groupedHotelsResponse: NetworkResult<GroupedHotelsResponse>,
    ) = recentFiltersChosen to groupedHotelsResponse
}
