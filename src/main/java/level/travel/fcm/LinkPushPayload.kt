/*
 * Push payload for links, filled by Gson from message data. appendParameters first folds the extra
 * data entries into link as query parameters. createNotification then builds a big-text
 * notification whose tap opens that link under the LEVEL_TRAVEL provider. The timeout is derived
 * from the same link.
 */
package level.travel.fcm

import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.google.gson.annotations.SerializedName
import level.travel.model.core.LinkAction
import level.travel.model.core.PushLinkAction
import level.travel.model.enums.LinkProvider
import yh.PendingIntentFactory

internal class LinkPushPayload : PushPayload {
    @SerializedName("title")
    private lateinit var title: String

    @SerializedName("body")
    private lateinit var body: String

    @SerializedName("link")
    private lateinit var link: String

    @SerializedName("channel")
    private lateinit var channel: Channel

    override fun appendParameters(parameters: Map<String, String>) {
        // Keys that map onto this class's own fields are skipped. Any other entry becomes a query
        // parameter, e.g. link /a?b=1 with {title=Hi, utm=push} becomes /a?b=1&utm=push.
        val keys = arrayOf("title", "body", "link", "channel")
        val builder = Uri.parse(link).buildUpon()

        parameters.forEach { (key, value) ->
            if (key in keys) return@forEach
            builder.appendQueryParameter(key, value)
        }

        // link is overwritten, so linkAction and the content intent read after this call carry the
        // extra parameters.
        link = builder.build().toString()
    }

    override fun createNotification(context: Context): PushNotification {
        return PushNotification(
            title = title,
            body = body,
            channel = channel,
            contentIntent = PendingIntentFactory.create(context, linkAction),
            style = NotificationCompat.BigTextStyle().bigText(body)
        )
    }

    /**
     * Only the path of link matters here, so appended query parameters never change the timeout.
     */
    override val timeout: Int?
        get() {
            return link.timeoutForLink()
        }

    override val linkAction: LinkAction
        get() = PushLinkAction(link, LinkProvider.LEVEL_TRAVEL)

    companion object
}
