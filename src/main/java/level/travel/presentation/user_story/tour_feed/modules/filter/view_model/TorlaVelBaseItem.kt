package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import dateformat.DateFormats
import level.travel.presentation.IResourceProvider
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
    resources: IResourceProvider,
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

/** A star option. */
typealias TorlaVelStarViewModel = StarsFilterItem

/** A meal option. */
typealias TorlaVelMealViewModel = MealFilterItem

/** The shared formats (an object already). */
internal val DateFormats.instance: DateFormats get() = this
