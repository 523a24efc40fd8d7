/*
 * Invoking this object hands a RegionFilterPlainObject and a ResourceProvider directly to the
 * RegionFilterItem constructor.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.RegionFilterPlainObject
import level.travel.presentation.ResourceProvider

internal object RegionFilterItemFactory : (RegionFilterPlainObject, ResourceProvider) -> RegionFilterItem
    by ::RegionFilterItem
