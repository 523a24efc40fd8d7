/*
 * Passes a clicked tooltip, typed through the TooltipComposeType import alias, to the presenter's
 * onClickTooltip without changing it.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.presentation.components.features.tooltip.TooltipContent as TooltipComposeType

private class TooltipClickCallback(
    private val receiver: MelroNixPresenter,
) : (TooltipComposeType) -> Unit {
    override fun invoke(tooltip: TooltipComposeType) {
        receiver.onClickTooltip(tooltip)
    }
}
