/*
 * Builds a FilterCheckboxItem from a BeachSurfaceFilterItem and a callback taking a
 * BeachSurfaceType and checked flag, by delegating invoke to its constructor.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.BeachSurfaceType
import level.travel.presentation.user_story.tour_feed.modules.filter.view.item.FilterCheckboxItem

internal object BeachSurfaceCheckboxItemFactory : (BeachSurfaceFilterItem, (value: BeachSurfaceType, isChecked: Boolean) -> Unit) -> FilterCheckboxItem<BeachSurfaceType, BeachSurfaceFilterItem>
    by ::FilterCheckboxItem
