/*
 * Declares what the destination place screen needs from its business layer: analytics logging for
 * opening, closing and viewing the screen, and loads of countries, cities or search matches for a
 * tour request, each as a Single list.
 */
package level.travel.presentation.user_story.reference.modules.destination_city_old.interactor

import level.travel.model.plain_object.CityPlainObject
import level.travel.model.plain_object.CountryPlainObject
import level.travel.model.plain_object.DestinationPlace
import level.travel.model.plain_object.TourRequestPlainObject
import io.reactivex.Single

interface DestinationPlaceListInteractor {

	fun logScreenOpened()

	fun logScreenClosed()

	fun logScreenView(tourRequest: TourRequestPlainObject)

	fun loadCountries(tourRequest: TourRequestPlainObject): Single<List<CountryPlainObject>>

	fun loadCities(tourRequest: TourRequestPlainObject): Single<List<CityPlainObject>>

	fun searchDestinationPlaces(tourRequest: TourRequestPlainObject, searchText: String): Single<List<DestinationPlace>>
}
