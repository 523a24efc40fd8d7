/*
 * Flattens a client order into fields ready to bind in one list row, all read once at construction
 * from the order's hotel and package. Stars default to 0, so hasStars is false for a missing
 * rating.
 */
package level.travel.presentation.user_story.client_profile.order_details.view_model

import level.travel.model.plain_object.client.order.ClientOrderPlainObject
import level.travel.presentation.components.ListItem

class ClientOrderViewModel(val order: ClientOrderPlainObject) : ListItem<ClientOrderPlainObject> {

    val stars = order.hotel.stars ?: 0
    val hasStars = stars > 0
    val hotelName = order.hotel.name
    /**
     * Country name comes first, then the place name, joined by a comma.
     */
    val location = "${order.hotel.place.country.nameRu}, ${order.hotel.place.nameRu}"
    val hotelImage = order.hotel.image
    val startDate = order.pkg.startDate
    val endDate = order.pkg.endDate
    /**
     * Both nights values fall back to the package's own nightsCount when datesInfo is null, so the
     * two are then equal.
     */
    val nightsCount = order.pkg.datesInfo?.nightsCount ?: order.pkg.nightsCount
    val originalNights = order.pkg.datesInfo?.originalNights ?: order.pkg.nightsCount
    val adultsCount = order.pkg.adultsCount
    val kidsCount = order.pkg.kidsCount
    val pansionDescription = order.pkg.pansionDescription
    val roomType = order.pkg.roomType

}
