/*
 * Autocomplete is a suspending function of query and search type, returning a Result.
 */
package level.travel.business_logic.use_case.search.destination

import level.travel.model.dto.search.AutocompleteDto
import level.travel.model.enums.SearchType

interface AutocompleteUseCase : suspend (String, SearchType) -> Result<AutocompleteDto>
