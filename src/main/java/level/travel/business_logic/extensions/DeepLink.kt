/*
 * Turns deferred deep link results from three sources into values the app can use. A Yandex
 * metrica listener error becomes a referrer label. The AppsFlyer result and the Firebase dynamic
 * link become URIs that carry their campaign or extras data as query parameters.
 */
package level.travel.business_logic.extensions

import android.net.Uri

import com.appsflyer.deeplink.DeepLinkResult
import com.yandex.metrica.DeferredDeeplinkListener

import com.google.firebase.dynamiclinks.PendingDynamicLinkData

fun DeferredDeeplinkListener.Error.toReferrerName() = when (this) {
    DeferredDeeplinkListener.Error.PARSE_ERROR -> "parse_error"
    DeferredDeeplinkListener.Error.NOT_A_FIRST_LAUNCH -> "not_a_first_launch"
}

fun DeepLinkResult.toUtmUri(): Uri? {
    // Returns null when no deep link value is present. Each absent campaign field is skipped
    // rather than appended as an empty parameter.
    val deeplinkValue = deepLink.deepLinkValue ?: return null
    return Uri.parse(deeplinkValue).buildUpon().apply {
        deepLink.campaign?.let { appendQueryParameter("utm_campaign", it) }
        deepLink.campaignId?.let { appendQueryParameter("utm_campaign_id", it) }
        deepLink.mediaSource?.let { appendQueryParameter("utm_source", it) }
    }.build()
}

fun PendingDynamicLinkData.withUtmParameters(): Uri? {
    // Returns null when the dynamic link has no link.
    val baseUri = link ?: return null
    val uriBuilder = baseUri.buildUpon()
    // Each extras key becomes a query parameter name, and its value becomes text through toString.
    extensions.keySet().associateWith {
        extensions.get(it)?.toString()
    }.nonNullEntriesToMap().forEach {
        uriBuilder.appendQueryParameter(it.key, it.value)
    }
    return uriBuilder.build()
}
