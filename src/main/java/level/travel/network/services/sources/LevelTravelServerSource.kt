/*
 * Builds Retrofit services for the main endpoint. Each produce call creates a new certificate
 * pinner, OkHttpClient and Retrofit instance and reads EndpointProvider.endpoint at that time. The
 * strict flag picks exactly one call adapter, ResultAdapters or RxJava2. The nested
 * RateLimitInterceptor points every request at the current endpoint's scheme, host and port, sets
 * the Authorization and Accept headers and repeats the call on HTTP 429.
 */
package level.travel.network.services.sources

import app.converter2.EnumConverterFactory
import environment.EndpointProvider
import interceptor.ApiInterceptor
import java.util.concurrent.TimeUnit
import level.travel.TravelLogger
import level.travel.presentation.util.extensions.applyIf
import app.network.NetworkConfig
import networking.ResultAdapters
import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal class LevelTravelServerSource(
    private val params: NetworkConfig,
    private val strict: Boolean = false,
) : ServerSource {

    //region ServerSource

    override fun <Cls : Any> produce(
        serviceClass: Class<Cls>,
    ): Cls {
        // Only this host is pinned. Its TLS connections fail unless the server chain holds a key
        // matching this hash, while other hosts go unpinned.
        val certificatePinner = CertificatePinner.Builder()
            .add(
                "api.tourbooking.example",
                "sha256/iivzFhOqKYWzN6DmL+tBRSnq9K/zZ84T0Mqs8SdI4NI="
            )
            .build()
        // The enum converter is added first, so Retrofit asks it before falling back to the Gson
        // converter.
        val retrofit = Retrofit.Builder()
            .baseUrl(EndpointProvider.endpoint.url)
            .addConverterFactory(EnumConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(params.gson))
            .applyIf(strict) {
                // When strict is true, the other applyIf block is skipped, so the ResultAdapters
                // factory is the only call adapter.
                it.addCallAdapterFactory(ResultAdapters.create())
            }
            .applyIf(!strict) {
                it.addCallAdapterFactory(
                    RxJava2CallAdapterFactory.create()
                )
            }
            .apply {
                // Logs once per produce call, when the service is built, not once per request.
                TravelLogger.logInfo("Creating service ${serviceClass.simpleName} with url ${EndpointProvider.endpoint}")
            }
            .client(
                OkHttpClient.Builder()
                    .certificatePinner(certificatePinner)
                    .addNetworkInterceptor(ApiInterceptor())
                    .addInterceptor(
                        HttpLoggingInterceptor()
                            .apply {
                                // The logger is added as an application interceptor ahead of
                                // RateLimitInterceptor, so it logs the request before the host
                                // rewrite and headers, and it logs only the final response after
                                // any retries.
                                level = params.loggingLevel
                            }
                    )
                    .addInterceptor(RateLimitInterceptor())
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .build()
            )
            .build()

        return retrofit
            .create(serviceClass)
    }

    //endregion

    //region inner

    internal class RateLimitInterceptor : Interceptor {

        //region Interceptor

        override fun intercept(
            chain: Interceptor.Chain,
        ): Response {
            val original = chain.request()
            // If the endpoint URL does not parse, this is null and the request keeps its original
            // URL.
            val endpointUrl = EndpointProvider.endpoint.url.toHttpUrlOrNull()
            val url = endpointUrl?.let {
                // Only the scheme, host and port are replaced, so the path and query are kept: a
                // request for /tours?id=1 keeps that path under the endpoint's host and port.
                original.url
                    .newBuilder()
                    .scheme(it.scheme)
                    .host(it.host)
                    .port(it.port)
                    .build()
            } ?: original.url
            // header() replaces any existing Authorization or Accept value, and the original
            // method and body are kept.
            val request = original.newBuilder()
                .url(url)
                .header(
                    "Authorization",
                    "Token token=\"YOUR_API_TOKEN\""
                )
                .header(
                    "Accept",
                    "application/vnd.tourbooking.v3"
                )
                .method(
                    original.method,
                    original.body
                )
                .build()
            var response: Response
            var tryCount = 0
            // Trace with three 429 responses: attempt 1 sleeps 1s and retries, attempt 2 does the
            // same, and attempt 3 still sleeps but stops because tryCount is 3. That makes up to
            // three calls and about three seconds of waiting. On an interrupted thread the loop
            // neither sleeps nor retries.
            do {
                response = chain.proceed(request)
                tryCount++
                // Если мы превысили количество запросов в секунду, ждем секунду и пробуем еще раз.
                if (response.code == 429 && !Thread.currentThread().isInterrupted) {
                    Thread.sleep(1000L)
                }
                val retry = response.code == 429 && tryCount < 3 && !Thread.currentThread().isInterrupted
                if (retry) {
                    // A response must be closed before proceed is called again; the final response
                    // stays open because it is returned to the caller.
                    response.close()
                }
            } while (retry)
            // A 429 that survives all attempts is recorded as an exception, but the response is
            // still returned rather than thrown.
            if (response.code == 429) {
                val e = runCatching { IllegalStateException("HTTP 429 error: ${request.url.encodedPath}") }.getOrElse { it }
                TravelLogger.recordException(e)
            }
            return response
        }

        //endregion
    }

    //endregion
}
