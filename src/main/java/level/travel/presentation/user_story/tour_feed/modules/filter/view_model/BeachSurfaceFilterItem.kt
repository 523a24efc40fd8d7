/*
 * Adapts a beach surface filter entry into a list item: the label comes from the string resource
 * named by the surface id's label, the other fields are passed through unchanged, and no tooltip
 * is attached.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.BeachSurfaceFilterPlainObject
import level.travel.model.plain_object.BeachSurfaceType
import level.travel.presentation.ResourceProvider

class BeachSurfaceFilterItem(surface: BeachSurfaceFilterPlainObject, resources: ResourceProvider) :
    TorlaVelBaseItem<BeachSurfaceType>(
        id = surface.id,
        name = resources.getString(surface.id.label),
        selected = surface.selected,
        disabled = surface.disabled,
        tooltip = null,
        tooltipAction = null,
        hotelCount = surface.hotelCount,
        minPrice = surface.minPrice,
        resources = resources
    ) {}
