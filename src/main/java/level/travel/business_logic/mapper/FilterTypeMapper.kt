/*
 * Turns filter names into FilterType values by case-insensitive name match. Null or unknown names
 * are dropped, and a null list gives an empty one.
 */
package level.travel.business_logic.mapper

import level.travel.model.enums.FilterType

class FilterTypeMapper private constructor() {

    fun map(from: List<String?>?): List<FilterType> {
        return from?.mapNotNull { name ->
            FilterType.values().find { it.name.equals(name, true) }
        }.orEmpty()
    }

    companion object {
        val instance = FilterTypeMapper()
    }
}
