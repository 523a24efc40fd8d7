/*
 * Holds one notification's content and timestamp; only imageLink may be null.
 */
package level.travel.model.dto

import java.util.Date

class NotificationDto (
        val id: Int,
        val title: String,
        val body: String,
        val link: String,
        val createdAt: Date,
        val imageLink: String?
)
