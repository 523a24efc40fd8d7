package level.travel.network.services.sources

import calladapter.CallAdapters
import app.converter2.EnumConverterFactory
import environment.EndpointProvider
import interceptor.ApiInterceptor
import java.util.concurrent.TimeUnit
import level.travel.TravelLogger
import level.travel.presentation.util.extensions.applyIf
import app.network.NetworkConfig
import networking.ResultAdapters
import okhttp3.CertificatePinner
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import serialization.toRetrofitFactory

/**
 * strict decides which single call adapter factory is added: ResultAdapters when true,
 * CallAdapters otherwise.
 */
internal class LevelTravelServerSource(
    private val params: NetworkConfig,
    private val strict: Boolean = false,
) : ServerSource {

    //region ServerSource

    override fun <Cls : Any> produce(
        serviceClass: Class<Cls>,
    ): Cls {
        // Connections to this host fail unless its certificate chain matches this pin, so the pin
        // must change before the server key does.
        val certificatePinner = CertificatePinner.Builder()
            .add(
                "api.tourbooking.example",
                "sha256/iivzFhOqKYWzN6DmL+tBRSnq9K/zZ84T0Mqs8SdI4NI="
            )
            .b()
        // Retrofit asks converter factories in the order added, so EnumConverterFactory gets the
        // first chance before the JSON one.
        val retrofit = Retrofit.Builder()
            .baseUrl(EndpointProvider.endpoint.url)
            .addConverterFactory(EnumConverterFactory())
            .addConverterFactory(params.gson.toRetrofitFactory())
            .applyIf(strict) {
                addCallAdapterFactory(ResultAdapters.create())
            }
            .applyIf(!strict) {
                addCallAdapterFactory(
                    CallAdapters.create()
                )
            }
            .apply {
                // Logged once per created service, not once per request.
                TravelLogger.logInfo("Creating service ${serviceClass.simpleName} with url ${EndpointProvider.endpoint}")
            }
            .client(
                OkHttpClient.Builder()
                    .certificatePinner(certificatePinner)
                    .b(ApiInterceptor())
                    .a(
                        HttpLoggingInterceptor()
                            .apply {
                                c(params.loggingLevel)
                            }
                    )
                    .a(RateLimitInterceptor())
                    .O(60L, TimeUnit.SECONDS)
                    .e(60L, TimeUnit.SECONDS)
                    .c()
            )
            .e()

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
            val original = chain.B()
            // Read on every request, so the current endpoint applies even after the client is
            // built; if it does not parse, the original URL is kept.
            val endpointUrl = HttpUrl.f(EndpointProvider.endpoint.url)
            val url = endpointUrl?.let {
                original.j()
                    .k()
                    .C(it.t())
                    .r(it.i())
                    .x(it.o())
                    .f()
            } ?: original.j()
            // These headers are added to every request this client sends.
            val request = original.h()
                .url(url)
                .f(
                    "Authorization",
                    "Token token=\"YOUR_API_TOKEN\""
                )
                .f(
                    "Accept",
                    "application/vnd.tourbooking.v3"
                )
                .method(
                    original.g(),
                    original.a()
                )
                .b()
            var response: Response
            var tryCount = 0
            // At most three attempts. After each 429 the calling thread sleeps one second, and an
            // interrupt stops further retries.
            do {
                response = chain.proceed(request)
                tryCount++
                // Если мы превысили количество запросов в секунду, ждем секунду и пробуем еще раз.
                if (response.k() == 429 && !Thread.interrupted()) {
                    Thread.sleep(1000L)
                }
            } while (response.k() == 429 && tryCount < 3 && !Thread.interrupted())
            // A final 429 is recorded, not thrown; the caller still receives that response.
            if (response.k() == 429) {
                // If building the message throws, that throwable is recorded instead.
                val e = runCatching { IllegalStateException("HTTP 429 error: ${request.j().v()}") }.getOrElse { it }
                TravelLogger.recordException(e)
            }
            return response
        }

        //endregion
    }

    //endregion
}
