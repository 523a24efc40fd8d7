/*
 * Mutable state shared by the presenter: the current filter action and the hotels response from
 * the last successful load.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.presentation

import level.travel.model.dto.explore.GroupedHotelsResponseDto
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelAction

class TorlaVelState {

    lateinit var action: TorlaVelAction

    var hotelsResponse: GroupedHotelsResponseDto? = null
}
