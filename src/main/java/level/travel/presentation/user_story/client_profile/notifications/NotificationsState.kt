/*
 * Screen states the notifications view model publishes: loading, optionally with a refresh
 * animation; an error with its retry action; or the loaded list with the last fetch time and the
 * shown ids.
 */
package level.travel.presentation.user_story.client_profile.notifications

import java.util.Date
import level.travel.model.dto.NotificationDto
import level.travel.presentation.components.view_model.NavigationMarker

sealed class NotificationsState : NavigationMarker {

    class Loaded(
        val notifications: List<NotificationDto>,
        val date: Date?,
        val shownNotifications: Set<Int>
    ) : NotificationsState()

    class Error(val error: Throwable, val onClickRetry: () -> Unit) : NotificationsState()
    class Loading(val withRefreshAnimation: Boolean = false) : NotificationsState()
}
