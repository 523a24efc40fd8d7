/*
 * Resolves short links to their targets and builds shareable Firebase dynamic links. resolveSource
 * wraps one non-following HTTP request in an RxJava Single and yields the Location header of the
 * response. buildDeepLink first derives a share URI from the fast link and traffic source. It then
 * asks Firebase for a short dynamic link carrying platform, analytics and social preview
 * parameters, suspending until the task completes. Both success and failure of that task resume
 * with a Uri, so the caller always gets a link back.
 */
package level.travel.business_logic.service

import android.net.Uri
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.Firebase
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.googleAnalyticsParameters
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.itunesConnectAnalyticsParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import level.travel.business_logic.factory.UriFactory
import level.travel.model.dto.DeepLinkSocialMetadataDto
import level.travel.model.dto.DeepLinkTrafficSourceDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import io.reactivex.Single
import io.reactivex.SingleEmitter

class DeepLinkService : IDeepLinkService {
    /**
     * Casts the result to ShortDynamicLink. Any other type throws ClassCastException.
     */
    private class SuccessListener(private val function: Function1<ShortDynamicLink, Unit>) : OnSuccessListener<Any> {
        override fun onSuccess(result: Any) {
            function(result as ShortDynamicLink)
        }
    }

    /**
     * Resumes with the long share link when shortening fails, so buildDeepLink returns a usable
     * link instead of throwing.
     */
    private class UriFailureResumer(private val continuation: Continuation<Uri>, private val shareLink: Uri) : OnFailureListener {
        override fun onFailure(error: Exception) {
            continuation.resume(shareLink)
        }
    }

    override fun resolveSource(fastLink: String): Single<String> {
        // The request runs synchronously on the subscribing thread; an exception thrown by execute
        // is delivered by Single.create as an error.
        return Single.create { fetchRedirectLocation(fastLink, it) }
    }

    private fun fetchRedirectLocation(fastLink: String, emitter: SingleEmitter<String>) {
        val response = FirebasePerfOkHttpClient.execute(
            OkHttpClient.Builder()
                .followRedirects(false)
                .build()
                .newCall(
                    Request.Builder()
                        .url(fastLink)
                        .build()
                )
        )

        // With redirects turned off, the header comes from the first response, for example a 301
        // whose Location names the target; use closes the response after reading it.
        val redirectLocation = response.use { it.header("Location") }

        // A missing Location means the link did not redirect, which is reported as an error rather
        // than as an empty result.
        if (redirectLocation == null) {
            emitter.onError(IllegalArgumentException("No redirection for link $fastLink"))

            return
        }

        emitter.onSuccess(redirectLocation)
    }

    override suspend fun buildDeepLink(
        fastLink: String,
        metadata: DeepLinkSocialMetadataDto,
        trafficSource: DeepLinkTrafficSourceDto
    ): Uri {
        return suspendCoroutine { cont ->
            val shareLink = UriFactory
                .trafficSourceUri(fastLink, trafficSource)
            val buildDynamicLinkTask = Firebase.dynamicLinks.shortLinkAsync {
                // The same share link serves as the deep link and as the fallback on both
                // platforms.
                setLink(shareLink)

                setDomainUriPrefix("https://apps.tripapp.example")

                androidParameters("example.tripapp") { setFallbackUrl(shareLink) }

                iosParameters("example.tripapp") {
                    setAppStoreId("APP_STORE_ID")
                    setFallbackUrl(shareLink)
                }

                // Each analytics field is set only when present, so null source, medium or
                // campaign values are left out of the link.
                googleAnalyticsParameters {
                    trafficSource.source?.let { source -> setSource(source) }
                    trafficSource.medium?.let { medium -> setMedium(medium) }
                    trafficSource.campaign?.let { campaign -> setCampaign(campaign) }
                }

                itunesConnectAnalyticsParameters {
                    setProviderToken("PROVIDER_TOKEN")
                    trafficSource.campaign?.let { campaign -> setCampaignToken(campaign) }
                    trafficSource.aflt?.let { aflt -> setAffiliateToken(aflt) }
                }

                socialMetaTagParameters {
                    setTitle(metadata.title)
                    setDescription(metadata.description)
                    metadata.imageLink?.let { link -> setImageUrl(Uri.parse(link)) }
                }
            }

            // If Firebase returns no short link, the long share link is used in its place.
            buildDynamicLinkTask
                .addOnSuccessListener(SuccessListener { cont.resume(it.shortLink ?: shareLink) })
                .addOnFailureListener(UriFailureResumer(cont, shareLink))
        }
    }
}
