/*
 * Turns a network destination record into a country, city or hotel object, chosen by its type
 * string. When the type matches no enum constant, including when it is null, the result is
 * DestinationNone. The city and hotel branches require extra fields, and a missing one throws
 * instead of falling back.
 */
package level.travel.business_logic.mapper

import level.travel.model.enums.TourRequestDestinationPlaceType
import level.travel.model.plain_object.DestinationCityPlainObject
import level.travel.model.plain_object.DestinationCountryPlainObject
import level.travel.model.plain_object.DestinationHotelPlainObject
import level.travel.model.plain_object.DestinationNone
import level.travel.model.plain_object.DestinationPlace
import level.travel.model.plain_object.DestinationPlaceNetworkObject

object DestinationPlaceMapper {
    fun toDestinationPlace(from: DestinationPlaceNetworkObject): DestinationPlace = with(from) {
        // The place type is matched by enum name, ignoring case
        when (TourRequestDestinationPlaceType.values().firstOrNull { it.name.equals(type, ignoreCase = true) }) {
            TourRequestDestinationPlaceType.COUNTRY -> DestinationCountryPlainObject(
                id = id,
                priority = priority,
                name = name,
                visaType = visaType,
                closed = closed
            )
            TourRequestDestinationPlaceType.CITY -> DestinationCityPlainObject(
                id = id,
                priority = priority,
                name = name,
                countryId = country?.id!!,
                countryName = country?.nameRu!!,
                visaType = visaType,
                closed = closed
            )
            TourRequestDestinationPlaceType.HOTEL -> DestinationHotelPlainObject(
                id = id,
                priority = priority,
                name = name,
                countryId = country?.id!!,
                countryName = country?.nameRu!!,
                cityName = cityRu!!,
                stars = stars!!,
                closed = closed
            )
            else -> DestinationNone()
        }
    }
}
