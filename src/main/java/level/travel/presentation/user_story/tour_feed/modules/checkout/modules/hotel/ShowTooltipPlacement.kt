/*
 * Carries a TooltipContent value exposed through the property type, as a plain class.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

import level.travel.presentation.components.features.tooltip.TooltipContent

class ShowTooltipPlacement(
    val type: TooltipContent
) : HotelCheckoutAction()
