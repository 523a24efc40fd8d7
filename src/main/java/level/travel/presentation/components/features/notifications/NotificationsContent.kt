/*
 * Chooses the body of the notifications screen on a brand-blue surface: an empty state when there
 * are no items, otherwise the non-empty list. The list receives the last-show date, the set of
 * shown ids and the click callback exactly as passed in. A preview renders two sample
 * notifications.
 */
package level.travel.presentation.components.features.notifications

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import level.travel.model.dto.NotificationDto
import level.travel.presentation.util.theme.LevelTravelTheme
import level.travel.presentation.util.theme.brandBlue
import java.util.Date

@Composable
fun NotificationsContent(
    items: List<NotificationDto>,
    lastNotificationsShow: Date?,
    shownNotifications: Set<Int>,
    onNotificationClick: (NotificationDto) -> Unit,
) {
    Surface(color = brandBlue) {
        when {
            // Only an empty list selects the empty state; the date and the shown set are not
            // checked here, so a null date with items still shows the list.
            items.isEmpty() -> NotificationsContentEmpty()
            else -> NotificationsContentNonEmpty(
                items,
                lastNotificationsShow,
                shownNotifications,
                onNotificationClick,
            )
        }
    }
}

@Preview
@Composable
fun NotificationsContentPreview() {
    // The samples use empty links, null images and the current time, and the shown set holds id 1
    // but not id 2.
    LevelTravelTheme(content = {
        NotificationsContent(
            items = listOf(
                NotificationDto(
                    id = 1,
                    title = "Спишите мили",
                    body = "Теперь вы можете потратить мили на бесплатный перелёт!",
                    link = "",
                    createdAt = Date(),
                    imageLink = null,
                ),
                NotificationDto(
                    id = 2,
                    title = "Спишите мили",
                    body = "Теперь вы можете потратить мили на бесплатный перелёт!",
                    link = "",
                    createdAt = Date(),
                    imageLink = null,
                ),
            ),
            Date(),
            setOf(1),
            { },
        )
    })
}
