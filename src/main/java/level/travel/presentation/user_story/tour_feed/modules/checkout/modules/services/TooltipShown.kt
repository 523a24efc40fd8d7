/*
 * Services state carrying the tooltip content that should be displayed.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services

import level.travel.presentation.components.features.tooltip.TooltipContent

class TooltipShown(val tooltip: TooltipContent) : CheckoutServicesState()
