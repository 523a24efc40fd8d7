package events

import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.GroupedHotelsResponseDto

/**
 * What the filter screen hands back to the results screen that opened it.
 */
sealed class FilterEvent

/**
 * The user applied [filter]; [response] holds the first page of hotels found with it.
 */
class FilterApplied(val filter: TorlaVelDto, val response: GroupedHotelsResponseDto) : FilterEvent()
