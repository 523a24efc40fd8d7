/*
 * Push payload for MindBox messages, which PushService picks when the data has a uniqueKey. Extra
 * data entries are appended to clickUrl first. createNotification then shows the downloaded image
 * when one is given, or the message as big text, always on the AD channel. Each button becomes an
 * action tagged with the message key.
 */
package level.travel.fcm

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.google.gson.annotations.SerializedName
import level.travel.TravelLogger.recordException
import level.travel.model.core.LinkAction
import level.travel.model.core.PushLinkAction
import level.travel.model.enums.LinkProvider
import yh.PendingIntentFactory
import java.io.IOException
import java.net.URL

internal class MindBoxPushPayload : PushPayload {
    @SerializedName("title")
    private lateinit var title: String

    @SerializedName("message")
    private lateinit var message: String

    @SerializedName("clickUrl")
    private lateinit var clickUrl: String

    /**
     * Null or empty means no download is tried and the big-text style is used.
     */
    @SerializedName("imageUrl")
    private var imageUrl: String? = null

    @SerializedName("buttons")
    private var buttons: ListMindBoxNotificationActionData? = null

    /**
     * Public read so code outside this class can get the message key; only this class can set it.
     */
    @SerializedName("uniqueKey")
    lateinit var uniqueKey: String
        private set

    override val timeout: Int?
        get() {
            return clickUrl.timeoutForLink()
        }

    /**
     * The tap action carries the message key, while button taps additionally carry their own key.
     */
    override val linkAction: LinkAction
        get() = PushLinkAction(
            link = clickUrl,
            provider = LinkProvider.MIND_BOX,
            mindBoxMessageUniqueKey = uniqueKey,
        )

    override fun appendParameters(parameters: Map<String, String>) {
        // Every field name is excluded, including imageUrl and buttons, so only foreign data keys
        // reach clickUrl.
        val keys = arrayOf("title", "message", "clickUrl", "imageUrl", "buttons", "uniqueKey")
        val builder = Uri.parse(clickUrl).buildUpon()

        parameters.forEach { (key, value) ->
            if (key in keys) return@forEach
            builder.appendQueryParameter(key, value)
        }

        clickUrl = builder.build().toString()
    }

    override fun createNotification(context: Context): PushNotification {
        val style = when {
            imageUrl.isNullOrEmpty() -> {
                NotificationCompat.BigTextStyle().bigText(message)
            }

            else -> try {
                // Downloads and decodes the image over the network on the calling thread before
                // the notification can be built.
                val connection = URL(imageUrl).openConnection()
                val image = connection.inputStream.use { BitmapFactory.decodeStream(it) }
                NotificationCompat.BigPictureStyle().bigPicture(image)
            } catch (e: IOException) {
                NotificationCompat.BigTextStyle().bigText(message)
            } catch (e: Exception) {
                recordException(Exception("Failed to load image from push", e))
                NotificationCompat.BigTextStyle().bigText(message)
            }
        }

        return PushNotification(
            title = title,
            body = message,
            channel = Channel.AD,
            contentIntent = PendingIntentFactory.create(context, linkAction),
            style = style,
            actions = buttons?.map { it.createAction(context, uniqueKey) }
        )
    }

    companion object
}
