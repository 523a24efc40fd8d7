/*
 * Holds everything needed for one push notification. show builds it with the app icon, brand
 * colour, channel priority and auto-cancel, then posts it under a fresh id. The style and actions
 * are added only when given.
 */
package level.travel.fcm

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import java.util.Date
import level.travel.R

class PushNotification(
    private val title: String,
    private val body: String,
    private val channel: Channel,
    private val contentIntent: PendingIntent,
    private val style: NotificationCompat.Style? = null,
    private val actions: List<NotificationCompat.Action>? = null
) {
    private fun buildNotification(context: Context): Notification {
        // channel.id must match a channel created by Channel.createAll, or the notification
        // is not shown on Android 8+.
        return NotificationCompat.Builder(context, channel.id).run {
            setContentIntent(contentIntent)

            setSmallIcon(R.drawable.ic_notification)

            setContentTitle(title)

            setContentText(body)

            setColor(ContextCompat.getColor(context, R.color.color_blue))

            // Priority comes from the channel so that Android below 8, which ignores channel
            // importance, ranks the notification the same way.
            setPriority(channel.notificationPriority)

            // The notification is dismissed when the user taps it.
            setAutoCancel(true)

            if (style != null) {
                setStyle(style)
            }

            actions?.forEach {
                addAction(it)
            }

            build()
        }
    }

    fun show(context: Context): Int {
        // The id is the hash of the current time, so two notifications shown in the same
        // millisecond share an id and the later one replaces the earlier one.
        val notificationId = Date().hashCode()
        val notification = buildNotification(context)
        NotificationManagerCompat.from(context).notify(notificationId, notification)

        // The id is returned so callers can update or cancel this notification later.
        return notificationId
    }
}
