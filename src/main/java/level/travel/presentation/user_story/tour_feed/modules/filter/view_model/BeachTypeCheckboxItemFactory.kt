/*
 * Delegates invoke to the FilterCheckboxItem constructor, pairing a BeachTypeFilterItem with a
 * callback that receives a BeachType and checked flag.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.BeachType
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterCheckboxItem

internal object BeachTypeCheckboxItemFactory : (BeachTypeFilterItem, (value: BeachType, isChecked: Boolean) -> Unit) -> FilterCheckboxItem<BeachType, BeachTypeFilterItem>
    by ::FilterCheckboxItem
