package presentation.state

import level.travel.presentation.components.view_model.NavigationState

/**
 * What can occur on Alert State.
 *
 * @see NavigationState
 */
sealed class AlertEvents : NavigationState {

    class Show(val message: String) : AlertEvents()

    /**
     * Object, since hiding needs no text. Show always carries non-null text.
     */
    object Hide : AlertEvents()
}
