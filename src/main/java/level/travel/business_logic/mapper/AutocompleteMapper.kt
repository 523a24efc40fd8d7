/*
 * Sorts grouped autocomplete results into four typed destination lists by matching each group's
 * name against the AutocompleteGroup values, converting every result in a group into that group's
 * destination type. A group whose name matches none of the four values is skipped without error.
 * The returned AutocompleteDto always has empty lists in its first and fourth positions, because
 * no group fills them.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.search.AutocompleteDestination
import level.travel.model.dto.search.AutocompleteDto
import level.travel.model.enums.search.AutocompleteGroup
import level.travel.model.plain_object.search.AutocompletePlainObject

object AutocompleteMapper {

    fun mapTo(from: List<AutocompletePlainObject>): AutocompleteDto {
        val countries = mutableListOf<AutocompleteDestination.Country>()
        val regions = mutableListOf<AutocompleteDestination.Region>()
        val metaregions = mutableListOf<AutocompleteDestination.Metaregion>()
        val hotels = mutableListOf<AutocompleteDestination.Hotel>()

        // Groups are not merged or deduplicated, so two "countries" groups holding 2 and 3 results
        // give 5 countries, in input order.
        from.forEach { group ->
            when (group.groupName) {
                // A null visaType becomes an empty string, and every country gets false in its
                // last slot.
                AutocompleteGroup.Countries.value -> group.results.forEach {
                    countries += AutocompleteDestination.Country(
                        it.id,
                        it.nameRu,
                        it.nameEn,
                        it.iso2,
                        it.budget,
                        it.visaType ?: "",
                        it.image,
                        false
                    )
                }
                // The null, empty string and false in the last three slots are fixed for every
                // region and do not come from the input.
                AutocompleteGroup.Regions.value -> group.results.forEach {
                    regions += AutocompleteDestination.Region(
                        it.id,
                        it.nameRu,
                        it.nameEn,
                        it.countryNameRu,
                        it.countryNameEn,
                        it.iso2,
                        it.activeRegions,
                        it.countryId,
                        null,
                        "",
                        false
                    )
                }
                // Metaregions take only the Russian name, and a null description becomes an empty
                // string.
                AutocompleteGroup.Metaregions.value -> group.results.forEach {
                    metaregions += AutocompleteDestination.Metaregion(
                        it.id,
                        it.nameRu,
                        it.description ?: "",
                        it.icon
                    )
                }
                // As with regions, the last three slots are always null, an empty string and
                // false.
                AutocompleteGroup.Hotels.value -> group.results.forEach {
                    hotels += AutocompleteDestination.Hotel(
                        it.id,
                        it.nameRu,
                        it.iso2,
                        it.countryNameRu,
                        it.cityName,
                        it.publicUrl,
                        it.stars,
                        it.countryId,
                        null,
                        "",
                        false
                    )
                }
            }
        }
        // The arguments are positional, so the lists must stay in this order to land in the right
        // fields.
        return AutocompleteDto(
            emptyList(),
            countries,
            regions,
            emptyList(),
            metaregions,
            hotels
        )
    }
}
