/*
 * Gson fills the button's text, url and key from push JSON. createAction turns them into a
 * notification action whose tap intent opens the url under the MIND_BOX provider, tagged with both
 * the enclosing message's key and this button's key.
 */
package level.travel.fcm

import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.gson.annotations.SerializedName
import level.travel.model.core.PushLinkAction
import level.travel.model.enums.LinkProvider
import yh.PendingIntentFactory

class ActionButtonPayload {
    @SerializedName("text")
    private lateinit var text: String

    @SerializedName("url")
    private lateinit var url: String

    @SerializedName("uniqueKey")
    private lateinit var uniqueKey: String

    /**
     * Passes 0 as the icon resource, so the action carries no icon of its own.
     */
    fun createAction(context: Context, messageUniqueKey: String): NotificationCompat.Action {
        return NotificationCompat.Action(
            0,
            text,
            PendingIntentFactory.create(
                context,
                PushLinkAction(url, LinkProvider.MIND_BOX, messageUniqueKey, uniqueKey)
            )
        )
    }
}
