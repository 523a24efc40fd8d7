/*
 * Rebuilds the URI with the https scheme and a fixed host, keeping its path and query.
 */
package level.travel.business_logic.extensions

import android.net.Uri

fun Uri.withHttpsScheme() = buildUpon()
    .scheme("https")
    .authority("tours.example")
    .build()
