/*
 * The screen states for the cancellation flow: Idle, a tooltip with its own state, or opening a
 * directory given as a string.
 */
package level.travel.presentation.user_story.client_profile.order_changing.cancellation

import level.travel.presentation.components.features.cancelation.tooltip.CancellationTooltipState
import level.travel.presentation.components.view_model.NavigationState

sealed class CancellationNavigation : NavigationState {
    object Idle : CancellationNavigation()
    class ShowTooltip(val state: CancellationTooltipState) : CancellationNavigation()
    class OpenDirectory(val directory: String) : CancellationNavigation()
}
