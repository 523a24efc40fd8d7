package level.travel.model.plain_object

import f8.c_2

/**
 * Both fields are non-null, so the notifications list is always present.
 */
class NotificationsResponse(
  @c_2("success")
  val success: Boolean,
  @c_2("notifications")
  val notifications: List<NotificationPlainObject>
)
