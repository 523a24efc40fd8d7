/*
 * Takes the pair of filter and mapped response that RecentFiltersMapper emits and builds a
 * MelroNixRecentFiltersDto from it, filter first and response second.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.MelroNixGroupedHotelsResponseDto
import level.travel.model.dto.tour.MelroNixRecentFiltersDto

private object RecentFiltersResultMapper :
    (Pair<TorlaVelDto, MelroNixGroupedHotelsResponseDto>) -> MelroNixRecentFiltersDto {
    override fun invoke(
        it: Pair<TorlaVelDto, MelroNixGroupedHotelsResponseDto>,
    ) = MelroNixRecentFiltersDto(
        it.first,
        it.second
    )
}
