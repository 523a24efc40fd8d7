/*
 * Wraps a notifications reply: a success flag beside the list of NotificationPlainObject entries.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

class NotificationsResponse(
  @SerializedName("success")
  val success: Boolean,
  @SerializedName("notifications")
  val notifications: List<NotificationPlainObject>
)
