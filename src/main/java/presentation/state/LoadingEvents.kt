/*
 * Loading events: LoadingState owns its own flag flow starting at false, and ShowMessage carries a
 * message that may be null.
 */
package presentation.state

import kotlinx.coroutines.flow.MutableStateFlow

import level.travel.presentation.components.view_model.NavigationMarker

/**
 * Loading flag and messages to show.
 *
 * See [NavigationMarker].
 */
sealed class LoadingEvents : NavigationMarker {

    class LoadingState : LoadingEvents() {

        val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    }

    class ShowMessage(val message: String?) : LoadingEvents()
}
