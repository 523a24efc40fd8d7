/*
 * Converts notification objects into records, taking the date from createdAt and leaving imageLink
 * null, then sorts them so the newest come first.
 */
package level.travel.business_logic.mapper

import level.travel.model.dto.NotificationDto
import level.travel.model.plain_object.NotificationPlainObject

internal object NotificationMapper {

    fun toNotifications(from: List<NotificationPlainObject>): List<NotificationDto> {
        return from.map {
            NotificationDto(
                id = it.id,
                title = it.title,
                body = it.body,
                link = it.link,
                createdAt = it.createdAt.date,
                imageLink = null
            )
        }.sortedWith(NotificationCreatedAtComparator())
    }

    // Newest notifications first
    private class NotificationCreatedAtComparator : Comparator<NotificationDto> {
        override fun compare(left: NotificationDto, right: NotificationDto): Int {
            // Passing right before left reverses the natural order, so a later date sorts earlier;
            // sortedWith is stable, so equal dates keep their input order.
            return compareValues(right.createdAt, left.createdAt)
        }
    }
}
