/*
 * Returns a composable lambda that draws a region suggestion with a pin icon, activeRegions as the
 * secondary text and the country's closed flag.
 */
package level.travel.presentation.components.features.search.destination

import androidx.compose.runtime.Composable
import level.travel.R
import level.travel.model.dto.search.AutocompleteDestination

@Composable
fun DestinationContentRegionItem(
    onSelectDestination: (AutocompleteDestination) -> Unit
): @Composable (Boolean, AutocompleteDestination.Region) -> Unit = { isLoading: Boolean, region: AutocompleteDestination.Region ->
    showDestinationItem(
        mainText = region.nameRu,
        additionalText = region.activeRegions,
        enabled = !isLoading,
        icon = R.drawable.ic_pin,
        isClosed = region.countryClosed
    ) {
        // A tap passes the region back to the caller, and unlike DestinationContentDirectionItem
        // no country image is shown.
        onSelectDestination(region)
    }
}
