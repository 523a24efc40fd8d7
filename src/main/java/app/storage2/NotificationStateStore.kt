package app.storage2

import java.util.Date

/** Persistent state for received notifications and their show date. */
interface NotificationStateStore {
    /**
     * Returns an empty set, never null, when nothing is stored.
     */
    fun getReceivedNotifications(): Set<Int>
    fun setReceivedNotifications(value: Set<Int>)
    fun getNotificationsShowDate(): Date?
    fun setNotificationsShowDate(date: Date?)
}
