package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.dto.TorlaVelDto

/**
 * Функция, которая при вызове передаёт отметку типа питания в [TorlaVelDto.pushMeal].
 */
internal class PushMealFunction(filter: TorlaVelDto) : (String, Boolean) -> Unit
    by filter::pushMeal
