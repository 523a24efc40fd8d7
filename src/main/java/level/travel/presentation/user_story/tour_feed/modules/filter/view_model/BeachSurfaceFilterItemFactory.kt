/*
 * Turns a BeachSurfaceFilterPlainObject and a ResourceProvider into a BeachSurfaceFilterItem, and
 * invoke passes them straight to that constructor.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.BeachSurfaceFilterPlainObject
import level.travel.presentation.ResourceProvider

internal object BeachSurfaceFilterItemFactory : (BeachSurfaceFilterPlainObject, ResourceProvider) -> BeachSurfaceFilterItem
    by ::BeachSurfaceFilterItem
