package level.travel.model.plain_object

import f8.c_2

import level.travel.model.plain_object.wishlist.IsoDate

/**
 * Every field is non-null, and createdAt is typed as IsoDate rather than a raw string.
 */
class NotificationPlainObject(
    @c_2("id")
    val id: Int,
    @c_2("title")
    val title: String,
    @c_2("body")
    val body: String,
    @c_2("link")
    val link: String,
    @c_2("delivered")
    val delivered: Boolean,
    @c_2("message_id")
    val message_id: String,
    @c_2("kind")
    val kind: String,
    @c_2("kind_id")
    val kind_id: String,
    @c_2("created_at")
    val createdAt: IsoDate
)
