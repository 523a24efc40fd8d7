/*
 * Defines the inputs the notifications view model reacts to: reload and swipe refresh start a
 * load, and the others carry a token, an error, a clicked item or a back press.
 */
package level.travel.presentation.user_story.client_profile.notifications

import level.travel.model.dto.NotificationDto
import level.travel.presentation.components.view_model.NavigationAction

sealed class NotificationsEvent : NavigationAction {
    object Reload : NotificationsEvent()
    class SetAuthToken(val authToken: String) : NotificationsEvent()
    class LoadFailed(val error: Throwable) : NotificationsEvent()
    object BackClicked : NotificationsEvent()
    class NotificationClicked(val notification: NotificationDto) : NotificationsEvent()
    object SwipeRefresh : NotificationsEvent()
}
