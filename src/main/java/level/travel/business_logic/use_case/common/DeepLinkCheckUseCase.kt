/*
 * Turns an incoming Intent into a LinkAction by trying several sources in a fixed order: a
 * parcelled LinkAction extra, a market referrer link, a Firebase dynamic link, a plain link on the
 * app's own host, a Yandex deferred deeplink, and finally AppsFlyer. The SDKs that answer through
 * callbacks are wrapped as suspending calls. Each one resumes with an action, with null when it
 * found nothing, or with a DeepLinkException. The session's paused flag decides whether Firebase
 * and Yandex results count as deferred.
 */
package level.travel.business_logic.use_case.common

import android.app.Activity
import android.content.Intent
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.google.android.gms.common.api.ApiException
import com.google.firebase.Firebase
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.yandex.metrica.DeferredDeeplinkListener
import com.yandex.metrica.YandexMetrica
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import level.travel.business_logic.extensions.toReferrerName
import level.travel.business_logic.extensions.toUtmUri
import level.travel.business_logic.extensions.withUtmParameters
import level.travel.model.core.DeepLinkAction
import level.travel.model.core.LinkAction
import level.travel.model.enums.LinkProvider
import level.travel.model.exceptions.DeepLinkException
import level.travel.presentation.SessionController

class DeepLinkCheckUseCase(
    private val activity: Activity,
    private val session: SessionController
) : IntentLinkParser {

    /**
     * The first non-null source wins, and the later ones are never called. An exception from any
     * source stops the chain, so later sources are skipped, and runCatching returns a failed
     * Result. If every source returns null, the Result holds null. The market referrer check must
     * come before checkInternalLink: both accept a URI on HOST, and only the referrer path tags it
     * as APP_METRIKA.
     */
    override suspend operator fun invoke(intent: Intent) = runCatching {
        getLinkActionExtra(intent)
            ?: findMarketReferrerLink(intent)
            ?: findFirebaseDeepLink(intent)
            ?: checkInternalLink(intent)
            ?: findYandexDeepLink(intent)
            ?: findAppsFlyerDeepLink(intent)
    }

    /**
     * Only the host is compared, so any scheme, path or query on HOST is accepted. The provider is
     * NONE and the deferred flag keeps its default.
     */
    private fun checkInternalLink(intent: Intent): LinkAction? {
        return intent.data
            ?.takeIf { uri -> uri.host == HOST }
            ?.let { uri -> DeepLinkAction(uri.toString(), LinkProvider.NONE) }
    }

    private suspend fun findAppsFlyerDeepLink(intent: Intent): LinkAction? {
        // If AppsFlyer never calls back within 2000 ms, withTimeout throws a timeout exception.
        // invoke's runCatching turns that into a failed Result rather than a null.
        return withTimeout(
            timeMillis = 2000
        ) {
            suspendCancellableCoroutine { continuation ->
                AppsFlyerLib.getInstance().subscribeForDeepLink { result ->
                    when (result.status) {
                        DeepLinkResult.Status.FOUND -> {
                            // A FOUND result can still give null when toUtmUri returns null, and
                            // that null becomes the final answer of invoke.
                            val action = result
                                .toUtmUri()
                                ?.toString()
                                ?.let { link ->
                                    val deferred = result
                                        .deepLink
                                        ?.isDeferred ?: false
                                    DeepLinkAction(link, LinkProvider.APPS_FLYER, deferred)
                                }
                            continuation.resume(action)
                        }
                        DeepLinkResult.Status.NOT_FOUND -> {
                            continuation.resume(null)
                        }
                        else -> {
                            // Every status other than FOUND and NOT_FOUND is reported with the
                            // AppsFlyer error name and the intent's data string as the path.
                            continuation.resumeWithException(
                                DeepLinkException(
                                    path = intent.data?.toString(),
                                    provider = LinkProvider.APPS_FLYER,
                                    error = result
                                        .error
                                        .name
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private suspend fun findFirebaseDeepLink(intent: Intent): LinkAction? {
        // The success and failure listeners are registered with the activity as their scope. This
        // is not a cancellable suspension, so outer cancellation does not stop the wait.
        return suspendCoroutine { continuation ->
            Firebase.dynamicLinks
                .getDynamicLink(intent)
                .addOnSuccessListener(activity) { data ->
                    val uri = data
                        ?.withUtmParameters()
                    // This yields the UTM-enriched URI only when Firebase returned data. The
                    // deferred flag is true when the session is paused at the moment of the
                    // callback.
                    val action = data
                        ?.let { uri }
                        ?.toString()
                        ?.let { link ->
                            DeepLinkAction(link, LinkProvider.FIREBASE, session.isPaused)
                        }
                    continuation.resume(action)
                }
                .addOnFailureListener(activity) { error ->
                    if ((error as? ApiException)?.statusCode == 17) {
                        continuation.resume(null)
                    } else {
                        continuation.resumeWithException(
                            DeepLinkException(
                                path = intent.data?.toString(),
                                provider = LinkProvider.FIREBASE,
                                error = error.toString()
                            )
                        )
                    }
                }
        }
    }

    /**
     * This returns null when the intent carries no LINK_ACTION extra.
     */
    private fun getLinkActionExtra(intent: Intent): LinkAction? {
        return intent
            .getParcelableExtra<LinkAction>(LINK_ACTION)
    }

    private suspend fun findYandexDeepLink(intent: Intent): LinkAction? {
        return suspendCoroutine { continuation ->
            YandexMetrica.requestDeferredDeeplink(object : DeferredDeeplinkListener {
                override fun onDeeplinkLoaded(deeplink: String) {
                    // A loaded Yandex link is used only while the session is paused. Otherwise the
                    // result is null and the chain falls through to AppsFlyer.
                    val action = if (session.isPaused) {
                        DeepLinkAction(deeplink, LinkProvider.APP_METRIKA, true)
                    } else {
                        null
                    }
                    continuation.resume(action)
                }

                override fun onError(error: DeferredDeeplinkListener.Error, message: String?) {
                    // NOT_A_FIRST_LAUNCH and PARSE_ERROR mean there is no deferred link, not a
                    // failure.
                    if (error == DeferredDeeplinkListener.Error.NOT_A_FIRST_LAUNCH ||
                        error == DeferredDeeplinkListener.Error.PARSE_ERROR
                    ) {
                        continuation.resume(null)
                    } else {
                        continuation.resumeWithException(
                            DeepLinkException(
                                path = intent.data?.toString(),
                                provider = LinkProvider.APP_METRIKA,
                                error = error.toReferrerName()
                            )
                        )
                    }
                }
            })
        }
    }

    private fun findMarketReferrerLink(intent: Intent): LinkAction? {
        return intent.data
            ?.takeIf { uri ->
                val referrer = intent
                    .getStringExtra("market_referrer")
                // The market_referrer extra must contain the case-sensitive text "appmetrica", and
                // the URI host must equal HOST. Example: a referrer of "utm_source=appmetrica" on
                // a HOST URI matches, while a missing extra does not.
                val data = referrer != null
                        && "appmetrica" in referrer
                        && uri.host == HOST
                data
            }
            ?.let { uri ->
                DeepLinkAction(uri.toString(), LinkProvider.APP_METRIKA)
            }
    }

    /**
     * HOST is shared by checkInternalLink and findMarketReferrerLink, so changing it affects both
     * matches.
     */
    private companion object {
        const val HOST = "tours.example"
        const val LINK_ACTION = "LINK_ACTION"
    }

}
