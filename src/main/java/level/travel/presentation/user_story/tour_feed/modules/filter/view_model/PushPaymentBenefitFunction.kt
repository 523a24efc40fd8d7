/*
 * Forwards each Int value and checked flag to pushPaymentBenefit on the TorlaVelDto given at
 * construction.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.dto.TorlaVelDto

internal class PushPaymentBenefitFunction(filter: TorlaVelDto) : (Int, Boolean) -> Unit
    by filter::pushPaymentBenefit
