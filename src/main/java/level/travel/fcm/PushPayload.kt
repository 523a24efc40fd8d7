/*
 * Shared contract for parsed push data. PushService calls appendParameters before passing the
 * payload on to the notification handler. timeout and linkAction describe the link the
 * notification opens.
 */
package level.travel.fcm

import android.content.Context
import level.travel.model.core.LinkAction

interface PushPayload {
    fun createNotification(context: Context): PushNotification
    fun appendParameters(parameters: Map<String, String>)

    val timeout: Int?
    val linkAction: LinkAction
}
