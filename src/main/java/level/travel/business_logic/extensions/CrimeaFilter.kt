/*
 * Filters out cities and destinations whose names match a fixed list of Crimean place names. Both
 * checks share one case-insensitive substring match. The destination check also rejects every
 * place when the typed query itself matches. City and hotel entries count as matching only when
 * their country id also equals CRIMEA_COUNTRY_ID.
 */
package level.travel.business_logic.extensions

import level.travel.model.plain_object.CityPlainObject
import level.travel.model.plain_object.DestinationCityPlainObject
import level.travel.model.plain_object.DestinationCountryPlainObject
import level.travel.model.plain_object.DestinationHotelPlainObject
import level.travel.model.plain_object.DestinationNone
import level.travel.model.plain_object.DestinationPlace

private const val CRIMEA_COUNTRY_ID = 225

private val CRIMEA_NAMES = arrayOf(
    "крым", "алупка", "алушта", "бахчисарай", "балаклава", "гаспра", "джанкой", "евпатория",
    "инкерман", "керчь", "красноперекопск", "мысовое", "саки", "севастополь", "симферополь",
    "старый крым", "судак", "феодосия", "щёлкино", "щелкино", "ялта", "форос", "заозерное",
    "прибрежное", "новофедоровка", "санаторное", "песчаное", "окунёвка", "береговое",
    "парковое", "орловка", "фрунзе", "кача", "адмиралтейский район", "понизовка", "кацивели",
    "коктебель", "кореиз", "гурзуф", "утес", "симеиз", "курортное", "мисхор", "ливадия",
    "никита",
)

/**
 * Matching is by substring, not whole word, so "Ялта-Парк" matches "ялта". Because ignoreCase is
 * set, capitalised names match too.
 */
private fun String.containsCrimeaName(): Boolean =
    CRIMEA_NAMES.any { this.contains(it, ignoreCase = true) }

fun CityPlainObject.isNotInCrimea(): Boolean = !nameRu.containsCrimeaName()

fun DestinationPlace.isAllowedDestination(query: String): Boolean {
    val fromQuery = query.containsCrimeaName()
    // Country entries match on name alone. A hotel may match by its own name or its city's name,
    // but only together with the country id.
    val fromPlace = when (this) {
        is DestinationCountryPlainObject -> name.containsCrimeaName()
        is DestinationCityPlainObject -> name.containsCrimeaName() && countryId == CRIMEA_COUNTRY_ID
        is DestinationHotelPlainObject -> (name.containsCrimeaName() || cityName.containsCrimeaName()) && countryId == CRIMEA_COUNTRY_ID
        is DestinationNone -> false
    }
    // Allowed only when neither side matched. For example, the query "ялта" rejects every place,
    // whatever the place's own fields hold.
    return !fromQuery && !fromPlace
}
