/*
 * No-op implementation of DestinationCallbacks: selecting a destination or retrying does nothing
 * here.
 */
package level.travel.presentation.components.features.search.destination

import level.travel.model.dto.search.AutocompleteDestination

class PreviewCallbacks : DestinationCallbacks {
    override fun onSelectDestination(destination: AutocompleteDestination) {
    }

    override fun onClickRetry() {

    }
}
