/*
 * Declares loading a client's notifications, with failures carried in the Result.
 */
package level.travel.business_logic.use_case.notifications

import level.travel.model.dto.NotificationDto

interface NotificationsLoader {
    suspend fun load(clientId: String): Result<List<NotificationDto>>
}
