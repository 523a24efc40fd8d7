package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.tooltip.TooltipContent

/**
 * One option of a filter section (a star, a meal, a region...): [hotelCount] hotels have it, the
 * cheapest from [minPrice]. A [disabled] option cannot be chosen with the other current choices.
 */
abstract class TorlaVelBaseItem<T : Any>(
    id: T,
    name: String? = null,
    selected: Boolean,
    disabled: Boolean,
    tooltip: TooltipContent?,
    tooltipAction: ((TooltipContent) -> Unit)?,
    hotelCount: Int,
    minPrice: Int,
    resources: ResourceProvider,
) : AbstractTorlaVelViewModel<T>(
    id = id,
    title = name,
    selected = selected,
    enabled = !disabled,
    tooltip = tooltip,
    tooltipAction = tooltipAction,
    count = hotelCount,
    hotelsCount = minPrice,
    resources = resources,
) {
    val isDisabled: Boolean get() = !enabled

    /** Whether the option is chosen; the checkbox changes it. */
    var isSelected: Boolean = selected
}

