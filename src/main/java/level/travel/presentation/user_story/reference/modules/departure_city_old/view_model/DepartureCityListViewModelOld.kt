/*
 * Turns city plain objects into list rows and feeds them to a card adapter that uses stable ids.
 * Each row's click builds a DepartureDto and passes it to departureListener.
 */
package level.travel.presentation.user_story.reference.modules.departure_city_old.view_model

import app.ui.list.CardItems
import app.departure.adapter.DepartureCityItem
import level.travel.model.dto.DepartureDto
import level.travel.model.plain_object.CityPlainObject

class DepartureCityListViewModelOld {
    var departureListener: ((DepartureDto) -> Unit)? = null
    val adapter = CardItems(1).apply { setHasStableIds(true) }

    /**
     * Only rows whose id equals selectedCityId are marked selected. Each call replaces the
     * adapter's contents through update.
     */
    fun setCities(list: List<CityPlainObject>, selectedCityId: Int?) {
        val citiesList = list.map { cityPlainObject ->
            val selected = selectedCityId == cityPlainObject.id
            val cityItem = CityItem(
                cityPlainObject,
                selected
            )
            DepartureCityItem(cityItem) { city: CityItem ->
                departureListener?.invoke(
                    DepartureDto(
                        cityId = city.id,
                        cityNameRu = city.nameRu,
                        cityNameRu2 = city.nameRuForm2,
                        countryCode = city.iso2,
                        countryId = city.countryId ?: -1,
                        countryName = city.countryName ?: "",
                        cityNameEn = city.nameEn
                    )
                )
            }
        }

        adapter.update(citiesList)
    }
}
