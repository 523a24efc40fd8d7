package level.travel.business_logic.service

import android.net.Uri
import b7.a_2
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import level.travel.business_logic.factory.UriFactory
import level.travel.model.dto.DeepLinkSocialMetadataDto
import level.travel.model.dto.DeepLinkTrafficSourceDto
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import io.reactivex.Single
import io.reactivex.SingleEmitter
import z6.j_2

class DeepLinkService : DeepLinkProvider {
    /**
     * Casts the result to j_2. Any other type throws ClassCastException.
     */
    private class SuccessListener(private val function: Function1<j_2, Unit>) : OnSuccessListener {
        override fun onSuccess(obj: Any) {
            function(obj as j_2)
        }
    }

    /**
     * Falls back to the plain share link when the task fails, so the caller still gets a usable
     * Uri.
     */
    private class UriFailureResumer(private val continuation: Continuation<Uri>, private val shareLink: Uri) : OnFailureListener {
        override fun a(error: Exception) {
            continuation.resume(shareLink)
        }
    }

    override fun resolveSource(fastLink: String): Single<String> {
        return Single.create { fetchRedirectLocation(fastLink, it) }
    }

    private fun fetchRedirectLocation(fastLink: String, emitter: SingleEmitter<String>) {
        val response = FirebasePerfOkHttpClient.execute(
            OkHttpClient.Builder()
                .h(false)
                .c()
                .a(
                    Request.Builder()
                        .r(fastLink)
                        .b()
                )
        )

        val redirectLocation = response.header("Location")

        // Exactly one of onError or onSuccess is sent. A missing Location header becomes an error
        // that names the link.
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
            val buildDynamicLinkTask = a_2.f(a_2.b(q7.a_2.a)) { builder ->
                builder.g(shareLink)

                builder.c("https://apps.tripapp.example")

                a_2.a(builder, "example.tripapp") { it.b(shareLink) }

                a_2.d(builder, "example.tripapp") {
                    it.b("APP_STORE_ID")
                    it.c(shareLink)
                }

                // Null source, medium or campaign values are skipped rather than set.
                a_2.c(builder) {
                    trafficSource.source?.let { source -> it.d(source) }
                    trafficSource.medium?.let { medium -> it.c(medium) }
                    trafficSource.campaign?.let { campaign -> it.b(campaign) }
                }

                a_2.e(builder) {
                    it.d("PROVIDER_TOKEN")
                    trafficSource.campaign?.let { campaign -> it.c(campaign) }
                    trafficSource.aflt?.let { aflt -> it.b(aflt) }
                }

                a_2.g(builder) {
                    it.d(metadata.title)
                    it.b(metadata.description)
                    // imageLink is optional and is parsed only when present.
                    metadata.imageLink?.let { link -> it.c(Uri.parse(link)) }
                }
            }

            buildDynamicLinkTask
                .j(SuccessListener { cont.resume(it.m() ?: shareLink) })
                .g(UriFailureResumer(cont, shareLink))
        }
    }
}
