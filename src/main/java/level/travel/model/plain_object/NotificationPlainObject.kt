/*
 * Holds one notification as Gson reads it from JSON, each field bound to its snake_case key by
 * @SerializedName.
 */
package level.travel.model.plain_object

import com.google.gson.annotations.SerializedName

import level.travel.model.plain_object.wishlist.IsoDate

/**
 * NotificationsResponse carries a list of these, and created_at is read as an IsoDate rather than
 * a plain String.
 */
class NotificationPlainObject(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("delivered")
    val delivered: Boolean,
    @SerializedName("message_id")
    val message_id: String,
    @SerializedName("kind")
    val kind: String,
    @SerializedName("kind_id")
    val kind_id: String,
    @SerializedName("created_at")
    val createdAt: IsoDate
)
