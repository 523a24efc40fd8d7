/*
 * Hooks the destination search calls when a suggestion is picked or a retry is requested.
 */
package level.travel.presentation.components.features.search.destination

import level.travel.model.dto.search.AutocompleteDestination

interface DestinationCallbacks {
    fun onSelectDestination(destination: AutocompleteDestination)
    fun onClickRetry()
}
