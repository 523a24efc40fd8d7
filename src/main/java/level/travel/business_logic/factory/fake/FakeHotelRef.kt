package level.travel.business_logic.factory.fake

import level.travel.model.plain_object.BeachSurfaceType
import level.travel.model.plain_object.FeaturesPlainObject
import level.travel.model.plain_object.HotelCityPlainObject
import level.travel.model.plain_object.HotelCountryPlainObject
import level.travel.model.plain_object.HotelRefPlainObject
import level.travel.model.plain_object.WifiType

object FakeHotelRef {
    /**
     * Returns one fixed hotel. Position, services, contacts, activities, attractions and error are
     * null, and photos, warnings and descriptions are empty, so callers must handle absent
     * sections.
     */
    fun createHotelRef(): HotelRefPlainObject {

        val hotelCityPlainObject = HotelCityPlainObject(116682, "Бельдиби", "", "")
        val hotelCountryPlainObject = HotelCountryPlainObject(0, "Турция", "", "")
        val featuresPlainObject = FeaturesPlainObject(
            checkinMillis = 45000,
            checkoutMillis = 250,
            beachName = "DESIGNATED",
            beachSurface = BeachSurfaceType.SAND_AND_PEBBLE,
            wifiQuality = 3,
            wifiType = WifiType.LOBBY_FREE
        )
        // refId 9069035 is repeated inside path, so change both together or the two will disagree.
        return HotelRefPlainObject(
            refId = 9069035,
            title = "Melodi Hotel (Ex. Asel)",
            titleEn = "",
            titleAlt = "",
            rating = 8.5f,
            starsCount = 3,
            city = hotelCityPlainObject,
            country = hotelCountryPlainObject,
            latitude = 36.7327198,
            longitude = 30.5600565,
            path = "/hotels/9069035-Melodi_Hotel_Ex_Asel",
            position = null,
            photos = emptyList(),
            features = featuresPlainObject,
            warnings = emptyMap(),
            descriptions = emptyList(),
            services = null,
            error = null,
            contacts = null,
            quantifiedActivities = null,
            attractions = null
        )
    }
}
