/*
 * Turns a destination search result into a row for the old destination city list. The one public
 * method picks the row type from the runtime class of the place. Countries, cities and hotels each
 * get their own item, and every other place becomes an empty placeholder row.
 */
package level.travel.business_logic.mapper

import level.travel.model.plain_object.DestinationCityPlainObject
import level.travel.model.plain_object.DestinationCountryPlainObject
import level.travel.model.plain_object.DestinationHotelPlainObject
import level.travel.model.plain_object.DestinationPlace
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.CityItem
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.CountryItem
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.HotelItem
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.ListItem
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.PlaceholderItem

object DestinationMapper {

    fun toViewModel(from: DestinationPlace): ListItem {
        return when (from) {
            is DestinationCountryPlainObject -> {
                CountryItem(
                    countryId = from.id,
                    countryName = from.name,
                    isRestricted = from.closed,
                    type = from.visaType
                )
            }
            is DestinationCityPlainObject -> {
                CityItem(
                    cityId = from.id,
                    cityName = from.name,
                    countryId = from.countryId,
                    countryName = from.countryName,
                    isRestricted = from.closed,
                    type = from.visaType
                )
            }
            is DestinationHotelPlainObject -> {
                HotelItem(
                    hotelId = from.id,
                    hotelName = from.name,
                    cityName = from.cityName,
                    countryId = from.countryId,
                    countryName = from.countryName,
                    stars = from.stars,
                    closed = from.closed
                )
            }
            else -> {
                PlaceholderItem()
            }
        }
    }
}
