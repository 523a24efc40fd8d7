/*
 * Renders a non-empty list of notifications as a scrolling lazy column with one NotificationItem
 * per entry, spaced 8 dp apart inside 4 dp padding. Each item gets the same last-shown date and
 * shown set unchanged, and clicking a row passes that row's NotificationDto to the caller's
 * callback.
 */
package level.travel.presentation.components.features.notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Date
import level.travel.model.dto.NotificationDto

@Composable
fun NotificationsContentNonEmpty(
    items: List<NotificationDto>,
    lastNotificationsShow: Date?,
    shownNotifications: Set<Int>,
    onNotificationClick: (NotificationDto) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 4.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each row builds its own clickable closure over its notification. No key is given, so
        // rows are keyed by position.
        items(items) { notification ->
            NotificationItem(
                notification,
                lastNotificationsShow,
                shownNotifications,
                Modifier.clickable { onNotificationClick(notification) }
            )
        }
    }
}
