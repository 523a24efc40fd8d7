package level.travel.network.services.sources

import app.converter2.EnumConverterFactory
import environment.EndpointProvider
import interceptor.ApiInterceptor
import java.util.concurrent.TimeUnit
import app.network.NetworkConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal class ConversionServerSource(
    private val params: NetworkConfig,
) : ServerSource {

    //region ServerSource

    override fun <Cls : Any> produce(
        serviceClass: Class<Cls>,
    ): Cls {
        // Its own host unless the EndpointProvider property sets another. There is no pin and no
        // RateLimitInterceptor, so a 429 comes back without retry. The enum converter is still
        // asked before the JSON one.
        return Retrofit.Builder()
            .baseUrl(EndpointProvider.urlOr("https://conversion.cx"))
            .addConverterFactory(EnumConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(params.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .addNetworkInterceptor(ApiInterceptor())
                    .addNetworkInterceptor(
                        HttpLoggingInterceptor()
                            .apply {
                                level = params.loggingLevel
                            }
                    )
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .build()
            )
            .build()
            .create(serviceClass)
    }

    //endregion
}
