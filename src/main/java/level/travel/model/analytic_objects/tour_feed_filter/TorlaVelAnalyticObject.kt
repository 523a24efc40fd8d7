/*
 * Turns a grouped hotel filter response into flat analytics maps, one per filter group, plus a
 * hotel count and the lowest seen price. The secondary constructor sends each group through the
 * companion's filterMap. That helper drops disabled entries and keys the rest by a group prefix
 * joined to the entry id, valued by the label stringValue gives for the selection flag. A group
 * absent from the response, or a null response, leaves its map null, while a present but empty
 * group gives an empty map.
 */
package level.travel.model.analytic_objects.tour_feed_filter

import level.travel.model.plain_object.GroupedHotelFiltersResponsePlainObject

/**
 * Аналитическая вспомогательная модель для описания параметров фильтров
 * в выдаче туров
 *
 * Фильтры описаны в виде словаря, ключ которого - строка, описывающая фильтр
 * значение - валидно значение [stringValue]
 */
data class TorlaVelAnalyticObject(
    val instantConfirm: Map<String, String>?,
    val pickedStars: Map<String, String>?,
    val hotelRating: Map<String, String>?,
    val beachSurface: Map<String, String>?,
    val beachType: Map<String, String>?,
    val food: Map<String, String>?,
    val resort: Map<String, String>?,
    val wifi: Map<String, String>?,

    // Filter Tour Operators
    val tourOperator: Map<String, String>?,
    val skiDistance: Map<String, String>?,

    // # Result of request and min price
    val countHotels: Int?,
    val seenMinPrice: Int?
) {
    /**
     * Example: stars with ids 3, 4 and 5, where 4 is disabled and 5 selected, give {star_3=not
     * selected, star_5=selected}. Keys are unique only inside one map, since several groups share
     * a prefix. If two entries in one group have the same id, the later one overwrites the earlier
     * in the HashMap. seenMinPrice comes from the response's prices min, not from countHotels.
     */
    constructor(
        hotelFilters: GroupedHotelFiltersResponsePlainObject?,
        countHotels: Int?
    ): this(
        hotelFilters?.instantConfirm?.filterMap(
            prefix = "type_",
            isDisabled = { it.disabled },
            id = { it.id },
            isSelected = { it.selected }
        ),
        hotelFilters?.stars?.filterMap(
            prefix = "star_",
            isDisabled = { it.disabled },
            id = { it.id },
            isSelected = { it.selected }
        ),
        hotelFilters?.rating?.filterMap(
            prefix = "star_",
            isDisabled = { it.disabled },
            id = { it.id },
            isSelected = { it.selected }
        ),
        hotelFilters?.beachSurface?.filterMap(
            prefix = "type_",
            isDisabled = { it.disabled },
            id = { it.id },
            isSelected = { it.selected }
        ),
        hotelFilters?.beachType?.filterMap(
            prefix = "type_",
            isDisabled = { it.disabled },
            id = { it.id },
            isSelected = { it.selected }
        ),
        hotelFilters?.meals?.filterMap(
            prefix = "type_",
            isDisabled = { it.disabled },
            id = { it.id },
            isSelected = { it.selected }
        ),
        hotelFilters?.regions?.filterMap(
            prefix = "region_",
            isDisabled = { it.disabled },
            id = { it.id },
            isSelected = { it.selected }
        ),
        hotelFilters?.wifi?.filterMap(
            prefix = "type_",
            isDisabled = { it.disabled },
            id = { it.id },
            isSelected = { it.selected }
        ),
        hotelFilters?.operators?.filterMap(
            prefix = "operator_name_",
            isDisabled = { it.disabled },
            id = { it.id },
            isSelected = { it.selected }
        ),
        hotelFilters?.skiDistance?.filterMap(
            prefix = "type_",
            isDisabled = { it.disabled },
            id = { it.id },
            isSelected = { it.selected }
        ),
        // # Result of request and min price
        countHotels,
        hotelFilters?.prices?.min
    )

    /**
     * The helpers are private to this class. filterMap is an extension on any Iterable and reads
     * each element's fields through the passed lambdas, so the same code serves all ten filter
     * groups whatever their element type.
     */
    companion object {
        // Gives every value stored in the filter maps, one of two fixed labels, instead of the raw
        // boolean.
        private fun stringValue(flag: Boolean) = if (flag) "selected" else "not selected"

        // Skips disabled filters, maps each remaining one to "prefix + id" -> selection state
        private fun <T> Iterable<T>.filterMap(
            prefix: String,
            isDisabled: (T) -> Boolean,
            id: (T) -> Any?,
            isSelected: (T) -> Boolean
        ) = filterNot { isDisabled(it) }.map()
        {
            "$prefix${id(it)}" to stringValue(isSelected(it))
        }.toMap(HashMap())
    }
}
