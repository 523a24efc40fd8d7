/*
 * Returns a composable lambda that draws one country suggestion through showDestinationItem, using
 * the country's Russian name, visa type, image and closed flag.
 */
package level.travel.presentation.components.features.search.destination

import androidx.compose.runtime.Composable
import level.travel.model.dto.search.AutocompleteDestination

@Composable
fun DestinationContentCountryItem(
    onSelectDestination: (AutocompleteDestination) -> Unit
): @Composable (Boolean, AutocompleteDestination.Country) -> Unit = { isLoading: Boolean, country: AutocompleteDestination.Country ->
    showDestinationItem(
        mainText = country.nameRu,
        additionalText = country.visaType,
        enabled = !isLoading,
        image = country.image,
        isClosed = country.closed
    ) {
        // A tap passes the country back to the caller, and the row is disabled while isLoading is
        // true.
        onSelectDestination(country)
    }
}
