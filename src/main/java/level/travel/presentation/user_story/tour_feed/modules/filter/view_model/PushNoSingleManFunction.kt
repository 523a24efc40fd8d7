/*
 * Forwards each value and checked flag to pushNoSingleMan on the TorlaVelDto given at
 * construction.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.dto.TorlaVelDto

internal class PushNoSingleManFunction(filter: TorlaVelDto) : (Any, Boolean) -> Unit
    by filter::pushNoSingleMan
