/*
 * User actions that the push-permission popup sends to its view model.
 */
package level.travel.presentation.user_story.popup.push_permission

import level.travel.presentation.components.view_model.NavigationAction

sealed class PushPermissionEvent : NavigationAction {
    object ClickGrantPermission : PushPermissionEvent()

}
