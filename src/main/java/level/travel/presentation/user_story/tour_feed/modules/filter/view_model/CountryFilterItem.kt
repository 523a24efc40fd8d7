/*
 * Wraps a country filter entry as a list item with an integer id. The display name is taken
 * straight from the entry rather than from a string resource, and no tooltip is attached.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter.view_model

import level.travel.model.plain_object.CountryFilterPlainObject
import level.travel.presentation.ResourceProvider

class CountryFilterItem(country: CountryFilterPlainObject, resources: ResourceProvider) :
    TorlaVelBaseItem<Int>(
        id = country.id,
        name = country.name,
        selected = country.selected,
        disabled = country.disabled,
        tooltip = null,
        tooltipAction = null,
        hotelCount = country.hotelCount,
        minPrice = country.minPrice,
        resources = resources
    ) {}
