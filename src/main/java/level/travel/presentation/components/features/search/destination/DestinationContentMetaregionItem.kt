/*
 * Returns a composable lambda that draws a metaregion suggestion with a pin icon, its name and its
 * description, and is disabled while isLoading is true.
 */
package level.travel.presentation.components.features.search.destination

import androidx.compose.runtime.Composable
import level.travel.R
import level.travel.model.dto.search.AutocompleteDestination

@Composable
fun DestinationContentMetaregionItem(
    onSelectDestination: (AutocompleteDestination) -> Unit
): @Composable (Boolean, AutocompleteDestination.Metaregion) -> Unit = { isLoading: Boolean, metaregion: AutocompleteDestination.Metaregion ->
    showDestinationItem(
        mainText = metaregion.name,
        additionalText = metaregion.description,
        enabled = !isLoading,
        icon = R.drawable.ic_pin
    ) {
        // A tap passes the metaregion back to the caller.
        onSelectDestination(metaregion)
    }
}
