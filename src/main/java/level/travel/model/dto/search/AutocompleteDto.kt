/*
 * Groups autocomplete suggestions by kind. Every list defaults to empty, so a result can fill in
 * only some of the groups.
 */
package level.travel.model.dto.search

/**
 * Directions uses the same Region type as regions.
 */
data class AutocompleteDto(
    val history: List<AutocompleteDestination.History> = emptyList(),
    val countries: List<AutocompleteDestination.Country> = emptyList(),
    val regions: List<AutocompleteDestination.Region> = emptyList(),
    val directions: List<AutocompleteDestination.Region> = emptyList(),
    val metaregions: List<AutocompleteDestination.Metaregion> = emptyList(),
    val hotels: List<AutocompleteDestination.Hotel> = emptyList()
)
