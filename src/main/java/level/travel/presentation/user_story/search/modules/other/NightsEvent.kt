/*
 * Night-count changes and a confirmation for NightsViewModel.
 */
package level.travel.presentation.user_story.search.modules.other

import level.travel.presentation.components.view_model.NavigationAction

sealed class NightsEvent: NavigationAction {
    /**
     * Added to the current minimum; the default 0 changes nothing.
     */
    class MinNightsChanged(val count: Int = 0): NightsEvent()

    class MaxNightsChanged(val count: Int = 0): NightsEvent()

    object Confirm: NightsEvent()
}
