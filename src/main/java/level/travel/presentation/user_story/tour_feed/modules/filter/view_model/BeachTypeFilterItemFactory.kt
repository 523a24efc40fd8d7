/*
 * Calling this object hands a BeachTypeFilterPlainObject and a ResourceProvider unchanged to the
 * BeachTypeFilterItem constructor.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.BeachTypeFilterPlainObject
import level.travel.presentation.ResourceProvider

internal object BeachTypeFilterItemFactory : (BeachTypeFilterPlainObject, ResourceProvider) -> BeachTypeFilterItem
    by ::BeachTypeFilterItem
