/*
 * Carries a TooltipState value exposed through the property type, as a plain class.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

import level.travel.presentation.components.features.tooltip.TooltipState

class ShowTooltipStyle(
    val type: TooltipState
) : HotelCheckoutAction()
