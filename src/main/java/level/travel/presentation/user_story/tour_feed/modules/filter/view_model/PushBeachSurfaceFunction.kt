package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.BeachSurfaceType

/**
 * Функция, которая при вызове передаёт отметку покрытия пляжа в [TorlaVelDto.pushBeachSurface].
 */
internal class PushBeachSurfaceFunction(filter: TorlaVelDto) : (BeachSurfaceType, Boolean) -> Unit
    by filter::pushBeachSurface
