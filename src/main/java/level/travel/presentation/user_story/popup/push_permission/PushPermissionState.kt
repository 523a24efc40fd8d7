/*
 * UI state of the push-permission popup, holding which request variant to show.
 */
package level.travel.presentation.user_story.popup.push_permission

import level.travel.model.enums.PushPermissionRequestType
import level.travel.presentation.components.view_model.NavigationMarker

sealed class PushPermissionState : NavigationMarker {
    class Loaded(val requestType: PushPermissionRequestType) : PushPermissionState()
}
