/*
 * Holds one checkbox filter's options with its type, resources, optional tooltip and selection
 * callback, and turns at most one option into a checkbox row item. The companion invoke builds the
 * group with the callback named filterSetter, and that callback reaches the row item unchanged as
 * consumer.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.CheckboxFilterPlainObject
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterCheckboxItem

internal class CheckboxFilterGroup(
    private val items: List<CheckboxFilterPlainObject>?,
    private val type: Int,
    private val resources: ResourceProvider,
    private val tooltip: TooltipContent? = null,
    private val tooltipAction: Function1<TooltipContent, Unit>? = null,
    private val consumer: Function2<Int, Boolean, Unit>,
) {
    /**
     * A null list, an empty list or no option passing the firstOrNull check all return null, so
     * the group contributes no row.
     */
    fun getFirstEnabledItem() = items?.firstOrNull { it.id }?.let {
        // Only that one option becomes a CheckboxFilterItem. The group's tooltip and tooltipAction
        // go to it, and consumer, typed (Int, Boolean), is attached to the row.
        FilterCheckboxItem(
            CheckboxFilterItem(it, type, resources = resources, tooltip = tooltip, tooltipAction = tooltipAction),
            consumer,
        )
    }

    companion object {
        /** A checkbox group whose choice goes through [filterSetter] (option id, checked). */
        operator fun invoke(
            items: List<CheckboxFilterPlainObject>?,
            type: Int,
            resources: ResourceProvider,
            tooltip: TooltipContent? = null,
            tooltipAction: Function1<TooltipContent, Unit>? = null,
            filterSetter: Function2<Int, Boolean, Unit>,
        ) = CheckboxFilterGroup(items, type, resources, tooltip, tooltipAction, filterSetter)
    }
}
