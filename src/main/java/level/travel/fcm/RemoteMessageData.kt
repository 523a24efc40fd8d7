/*
 * Returns the message's string key/value data map, which is where PushService reads push content
 * from.
 */
package level.travel.fcm

import com.google.firebase.messaging.RemoteMessage

internal fun RemoteMessage.extractData(): Map<String, String> {
    return data
}
