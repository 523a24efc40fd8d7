package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.dto.TorlaVelDto

/**
 * Функция, которая при вызове передаёт отметку региона в [TorlaVelDto.pushRegion].
 */
internal class PushRegionFunction(filter: TorlaVelDto) : (Int, Boolean) -> Unit
    by filter::pushRegion
