/*
 * Defines the app's notification channels as enum constants. Each constant pairs a channel id and
 * string resources with a compat priority and a channel importance. create registers one channel
 * with NotificationManager on API 26 and higher and does nothing on older versions. createAll
 * registers every constant, and findById maps an id back to its constant, falling back to DEFAULT
 * for ids it does not know.
 */
package level.travel.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import level.travel.R

enum class Channel(
    val id: String,
    val notificationPriority: Int,
    val chanelImportance: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
) {
    ORDER(
        id = "order",
        notificationPriority = NotificationCompat.PRIORITY_MAX,
        chanelImportance =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                NotificationManager.IMPORTANCE_HIGH
            else
                0,
        title = R.string.notification_order_channel_title_text,
        description = R.string.notification_order_channel_description_text
    ),
    AD(
        id = "ad",
        notificationPriority = NotificationCompat.PRIORITY_MAX,
        chanelImportance =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                NotificationManager.IMPORTANCE_HIGH
            else
                0,
        title = R.string.notification_ad_channel_title_text,
        description = R.string.notification_ad_channel_description_text
    ),
    DEFAULT(
        id = "default",
        notificationPriority = NotificationCompat.PRIORITY_DEFAULT,
        chanelImportance =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                NotificationManager.IMPORTANCE_DEFAULT
            else
                0,
        title = R.string.notification_default_channel_title_text,
        description = R.string.notification_default_channel_description_text
    );

    fun create(context: Context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                id, context.getString(title), chanelImportance
            )
                .apply {
                    // this@Channel is needed because inside apply, description refers to the
                    // NotificationChannel's own property.
                    description = context.getString(this@Channel.description)
                }
            // Register the channel with the system
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists updates its name and description and
            // keeps the importance the user chose, so repeated createAll calls are allowed.
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {
        fun getDefault(): Channel {
            return DEFAULT
        }

        fun findById(id: String): Channel {
            // For example, findById("ad") returns AD, while findById("promo") returns DEFAULT.
            return values().find { it.id == id } ?: getDefault()
        }

        fun createAll(context: Context) {
            values().forEach { it.create(context) }
        }
    }
}
