/*
 * Contract for acting on an incoming push payload and for removing expired notifications,
 * reporting how many were removed.
 */
package app.notification

import level.travel.fcm.PushPayload

interface NotificationHandler {

    fun handle(notificationData: PushPayload)

    fun removeExpired(): Int
}
