/*
 * Wraps an androidx IntentSenderRequest in a NavigationState, for launching through the
 * activity-result API.
 */
package app.auth.state

import androidx.activity.result.IntentSenderRequest
import level.travel.presentation.components.view_model.NavigationState

sealed class IntentAction : NavigationState {
    class IntentLaunch(val intentSenderRequest: IntentSenderRequest) : IntentAction()
}
