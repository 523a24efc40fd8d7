/*
 * Holds a tooltip content value and builds a new ShowTooltip event for it on every call. The
 * override narrows the return type from ExploreEvent to ShowTooltip.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import level.travel.presentation.components.features.tooltip.TooltipContent

internal class ShowTooltipEventProvider(
    private val type: TooltipContent,
) : () -> ExploreEvent {
    override operator fun invoke(): ExploreEvent.ShowTooltip = ExploreEvent.ShowTooltip(type)
}
