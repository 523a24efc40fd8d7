/*
 * Checks DestinationPlaceMapper.toDestinationPlace: the type string, compared without regard to
 * case, chooses the country, city or hotel object, and the tests pin which fields each takes from
 * the network object.
 */
package level.travel.business_logic.mapper

import level.travel.model.plain_object.CountryVisaType
import level.travel.model.plain_object.DestinationCityPlainObject
import level.travel.model.plain_object.DestinationCountryPlainObject
import level.travel.model.plain_object.DestinationHotelPlainObject
import level.travel.model.plain_object.DestinationNone
import level.travel.model.plain_object.DestinationPlaceCountryNetworkObject
import level.travel.model.plain_object.DestinationPlaceNetworkObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // LevelTravelApp is not in the build yet
class DestinationPlaceMapperTest {

    /**
     * Its id 17 and its name are what a city maps to countryId and countryName.
     */
    private val turkey = DestinationPlaceCountryNetworkObject(17, "Турция")
    private val visa = CountryVisaType(1, "free", "Без визы")

    /**
     * The defaults describe a five-star place 42 with a country; the tests override country or
     * stars with null to reach the failing paths.
     */
    private fun place(type: String, country: DestinationPlaceCountryNetworkObject? = turkey, cityRu: String? = "Кемер", stars: Int? = 5) =
        DestinationPlaceNetworkObject(42, 3, type, "Kemer", cityRu, stars, false, country, visa)

    @Test
    fun typeIsMatchedIgnoringCaseAndPicksThePlainObject() {
        val country = DestinationPlaceMapper.toDestinationPlace(place("Country")) as DestinationCountryPlainObject
        assertEquals(42, country.id)
        assertEquals("free", country.visaType?.type)

        val city = DestinationPlaceMapper.toDestinationPlace(place("city")) as DestinationCityPlainObject
        assertEquals(17, city.countryId)
        assertEquals("Турция", city.countryName)

        val hotel = DestinationPlaceMapper.toDestinationPlace(place("HOTEL")) as DestinationHotelPlainObject
        assertEquals("Кемер", hotel.cityName)
        assertEquals(5, hotel.stars)
    }

    @Test
    fun unknownTypeGivesNoneAndCityWithoutCountryFails() {
        // An unknown type maps to DestinationNone instead of throwing.
        assertTrue(DestinationPlaceMapper.toDestinationPlace(place("metaregion")) is DestinationNone)
        // A city needs its country: a null country ends in a NullPointerException.
        val failure = runCatching { DestinationPlaceMapper.toDestinationPlace(place("city", country = null)) }
        assertTrue(failure.exceptionOrNull() is NullPointerException)
        // Passes whether the mapper throws or returns null for a hotel without stars; only a
        // non-null result fails.
        assertNull(runCatching { DestinationPlaceMapper.toDestinationPlace(place("hotel", stars = null)) }.getOrNull())
    }
}
