/*
 * Adapts the presenter's onClickTooltip into a function value that takes tooltip content, imported
 * under the alias TooltipComposeType, and forwards it.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import level.travel.presentation.components.features.tooltip.TooltipContent as TooltipComposeType

private class TooltipClickHandler(
    private val presenter: MelroNixPresenter
) : (
    TooltipComposeType
) -> Unit {
    override operator fun invoke(
        tooltip: TooltipComposeType
    ) {
        presenter.onClickTooltip(tooltip)
    }
}
