/*
 * Builds a row model by copying the city's fields plus a selection flag. The id 213 sets moscow,
 * and the ids 213 and 2 give priorityRank 1.
 */
package level.travel.presentation.user_story.reference.modules.departure_city_old.view_model

import level.travel.model.plain_object.CityPlainObject

class CityItem(
    cityPlainObject: CityPlainObject,
    val selected: Boolean
) {
    val id = cityPlainObject.id
    val nameRu = cityPlainObject.nameRu
    val nameRuForm2 = cityPlainObject.nameRuForm2
    val nameEn = cityPlainObject.nameEn
    val countryId = cityPlainObject.countryId
    val countryName = cityPlainObject.countryName
    val iso2 = cityPlainObject.iso2
    val moscow = cityPlainObject.id == 213
    val priorityRank: Int
        get() = if (id in arrayOf(213, 2)) 1 else 0
}
