package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.BeachType

/**
 * Функция, которая при вызове передаёт отметку типа пляжа в [TorlaVelDto.pushBeachType].
 */
internal class PushBeachTypeFunction(filter: TorlaVelDto) : (BeachType, Boolean) -> Unit
    by filter::pushBeachType
