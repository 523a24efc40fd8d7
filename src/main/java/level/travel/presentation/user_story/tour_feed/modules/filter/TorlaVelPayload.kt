/*
 * Serializable holder of a hotel count and optional grouped hotel filters, written into parcels as
 * a single object.
 */
package level.travel.presentation.user_story.tour_feed.modules.filter

import java.io.Serializable
import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject

class TorlaVelPayload(
        val hotels: Int,
        val filter: GroupedHotelFiltersResponsePlainObject?
) : Serializable
