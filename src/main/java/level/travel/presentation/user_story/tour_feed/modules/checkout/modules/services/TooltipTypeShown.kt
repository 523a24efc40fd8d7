/*
 * Services state carrying a tooltip state value that should be displayed.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services

import level.travel.presentation.components.features.tooltip.TooltipState

class TooltipTypeShown(val tooltipType: TooltipState) : CheckoutServicesState()
