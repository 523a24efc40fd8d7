/*
 * Reports an autocomplete result as empty only when all six of its lists, history included, are
 * empty.
 */
package level.travel.business_logic.extensions

import level.travel.model.dto.search.AutocompleteDto

fun AutocompleteDto.isEmpty(): Boolean {
    return countries.isEmpty() && regions.isEmpty() && hotels.isEmpty() && directions.isEmpty() && metaregions.isEmpty() && history.isEmpty()
}
