package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist

/**
 * Carries which tooltip to show; no other data.
 */
class TooltipState(val tooltipType: level.travel.presentation.components.features.tooltip.TooltipState) : TouristState()
