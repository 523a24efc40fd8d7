/*
 * Returns a composable lambda that draws a previous search through showPreviousRequestItem, which
 * is enabled only while isLoading is false.
 */
package level.travel.presentation.components.features.search.destination

import androidx.compose.runtime.Composable
import level.travel.model.dto.search.AutocompleteDestination

@Composable
fun DestinationContentHistoryItem(
    onSelectDestination: (AutocompleteDestination) -> Unit
): @Composable (Boolean, AutocompleteDestination.History) -> Unit = { isLoading: Boolean, previousRequest: AutocompleteDestination.History ->
    showPreviousRequestItem(previousRequest, !isLoading) {
        // A tap selects the stored request again as the destination.
        onSelectDestination(previousRequest)
    }
}
