/*
 * Builds one fixed HotelRefPlainObject by first creating its city, country and features objects
 * and then passing them in. The optional parts are left empty or null, so callers get a hotel with
 * no images, facilities, labels, facts or attractions.
 */
package level.travel.business_logic.factory.fake

import level.travel.model.plain_object.BeachSurfaceType
import level.travel.model.plain_object.FeaturesPlainObject
import level.travel.model.plain_object.HotelCityPlainObject
import level.travel.model.plain_object.HotelCountryPlainObject
import level.travel.model.plain_object.HotelRefPlainObject
import level.travel.model.plain_object.WifiType

object FakeHotelRef {
    fun createHotelRef(): HotelRefPlainObject {

        val hotelCityPlainObject = HotelCityPlainObject(116682, "Бельдиби", "", "")
        // The country id is 0, while the city and the hotel carry non-zero ids.
        val hotelCountryPlainObject = HotelCountryPlainObject(0, "Турция", "", "")
        // Distances are plain integers with no unit given here: 45000 to the airport against 250
        // to the beach.
        val featuresPlainObject = FeaturesPlainObject(
            airportDistance = 45000,
            beachDistance = 250,
            beachType = "DESIGNATED",
            beachSurface = BeachSurfaceType.SAND_AND_PEBBLE,
            line = 3,
            wifi = WifiType.LOBBY_FREE
        )
        // publicUrl contains the hotel id 9069035, so changing the id means updating the path too.
        return HotelRefPlainObject(
            id = 9069035,
            name = "Melodi Hotel (Ex. Asel)",
            shortInfo = "",
            hotelInfo = "",
            rating = 8.5f,
            stars = 3,
            city = hotelCityPlainObject,
            country = hotelCountryPlainObject,
            lat = 36.7327198,
            long = 30.5600565,
            publicUrl = "/hotels/9069035-Melodi_Hotel_Ex_Asel",
            siteUrl = null,
            images = emptyList(),
            features = featuresPlainObject,
            restTypes = emptyMap(),
            kidsFacilities = emptyList(),
            territory = null,
            roomFacilities = null,
            labels = null,
            facts = null,
            attractions = null
        )
    }
}
