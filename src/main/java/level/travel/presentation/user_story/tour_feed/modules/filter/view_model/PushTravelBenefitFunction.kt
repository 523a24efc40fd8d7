package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.dto.TorlaVelDto

/**
 * Функция, которая при вызове передаёт отметку преимущества тура в [TorlaVelDto.pushTravelBenefit].
 */
internal class PushTravelBenefitFunction
(filter: TorlaVelDto) : (Int, Boolean) -> Unit
    by filter::pushTravelBenefit
