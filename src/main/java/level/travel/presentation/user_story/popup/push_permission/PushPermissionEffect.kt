/*
 * Effects that the push-permission view model emits, asking the fragment to request notification
 * permission in the given way.
 */
package level.travel.presentation.user_story.popup.push_permission

import level.travel.model.enums.PushPermissionRequestType
import level.travel.presentation.components.view_model.NavigationState

sealed class PushPermissionEffect : NavigationState {
    class RequestPermission(val requestType: PushPermissionRequestType) : PushPermissionEffect()
}
