/*
 * Bundles a TorlaVelDto of filters with a GroupedHotelsResponseDto response, both read-only.
 */
package level.travel.model.dto.tour

import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.GroupedHotelsResponseDto

class MelroNixRecentFiltersDto(
    val filters: TorlaVelDto,
    val response: GroupedHotelsResponseDto
)
