/*
 * Builds a checkbox list item whose id and label both come from the given string resource, so two
 * checkboxes built from the same title resource get the same id.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import androidx.annotation.StringRes
import level.travel.model.plain_object.CheckboxFilterPlainObject
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.tooltip.TooltipContent

/**
 * Unlike the other filter items, this one takes its tooltip and tap handler from the caller, and
 * either may be null.
 */
class CheckboxFilterItem(
    checkbox: CheckboxFilterPlainObject,
    @StringRes titleRes: Int,
    tooltip: TooltipContent?,
    tooltipAction: ((TooltipContent) -> Unit)?,
    resources: ResourceProvider
) :
    TorlaVelBaseItem<Int>(
        id = titleRes,
        name = resources.getString(titleRes),
        selected = checkbox.selected,
        disabled = checkbox.disabled,
        tooltip = tooltip,
        tooltipAction = tooltipAction,
        hotelCount = checkbox.hotelCount,
        minPrice = checkbox.minPrice,
        resources = resources
    ) {}
