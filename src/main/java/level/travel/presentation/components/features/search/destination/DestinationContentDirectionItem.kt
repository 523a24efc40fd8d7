/*
 * Returns a composable lambda that draws a region as a direction, using the country's visa type
 * and image rather than any of the region's own.
 */
package level.travel.presentation.components.features.search.destination

import androidx.compose.runtime.Composable
import level.travel.model.dto.search.AutocompleteDestination

@Composable
fun DestinationContentDirectionItem(
    onSelectDestination: (AutocompleteDestination) -> Unit
): @Composable (Boolean, AutocompleteDestination.Region) -> Unit = { isLoading: Boolean, direction: AutocompleteDestination.Region ->
    showDestinationItem(
        mainText = direction.nameRu + ", " + direction.countryNameRu,
        additionalText = direction.countryVisaType,
        enabled = !isLoading,
        image = direction.countryImage
    ) {
        onSelectDestination(direction)
    }
}
