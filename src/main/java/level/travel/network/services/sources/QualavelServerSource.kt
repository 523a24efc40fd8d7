/*
 * Builds Retrofit services for a separate API host, taking the base URL from
 * EndpointProvider.urlOr with a fixed fallback. Each produce call creates a new client and
 * Retrofit with enum-then-Gson converters, the RxJava2 adapter, a logger and 60-second timeouts.
 * Unlike LevelTravelServerSource, it adds no pinning, no ApiInterceptor and no 429 retry or header
 * rewrite.
 */
package level.travel.network.services.sources

import app.converter2.EnumConverterFactory
import environment.EndpointProvider
import java.util.concurrent.TimeUnit
import app.network.NetworkConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal class QualavelServerSource(
    private val params: NetworkConfig,
) : ServerSource {

    //region ServerSource

    override fun <Cls : Any> produce(
        serviceClass: Class<Cls>,
    ): Cls {
        return Retrofit.Builder()
            .baseUrl(EndpointProvider.urlOr("https://qualavel-api.ru/"))
            .addConverterFactory(EnumConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(params.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(
                        HttpLoggingInterceptor()
                            .apply {
                                // The log level comes from the shared NetworkConfig, the same
                                // setting the other sources use.
                                level = params.loggingLevel
                            }
                    )
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .build()
            )
            .build()
            .create(serviceClass)
    }

    //endregion
}
