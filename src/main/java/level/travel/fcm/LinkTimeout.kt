/*
 * Chooses a notification timeout in milliseconds from a link's path. Paths that start with
 * /price_alerts_subscription get 11 hours (39,600,000 ms); every other path gets null.
 */
package level.travel.fcm

import android.net.Uri

internal fun String.timeoutForLink(): Int? {
    val path = Uri.parse(this).path.orEmpty()
    return when {
        path.matches("/price_alerts_subscription.*".toRegex()) -> {
            // 11 hours in milliseconds
            11 * 60 * 60 * 1000
        }
        else -> null
    }
}
