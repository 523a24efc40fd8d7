package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist

import level.travel.presentation.components.features.tooltip.TooltipType

/**
 * Carries which TooltipType to show; no other data.
 */
class TooltipState(val type: TooltipType) : TouristState()
