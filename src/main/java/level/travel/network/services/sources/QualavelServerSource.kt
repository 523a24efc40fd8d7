package level.travel.network.services.sources

import calladapter.CallAdapters
import app.converter2.EnumConverterFactory
import java.util.concurrent.TimeUnit
import app.network.NetworkConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import serialization.toRetrofitFactory

internal class QualavelServerSource(
    private val params: NetworkConfig,
) : ServerSource {

    //region ServerSource

    override fun <Cls : Any> produce(
        serviceClass: Class<Cls>,
    ): Cls {
        // Unlike the other sources, neither ApiInterceptor nor RateLimitInterceptor is installed.
        // Retrofit rejects a base URL with a path unless it ends in '/', so keep the trailing
        // slash if a path is added.
        return Retrofit.Builder()
            .baseUrl("https://qualavel-api.ru/")
            .addConverterFactory(EnumConverterFactory())
            .addConverterFactory(params.gson.toRetrofitFactory())
            .addCallAdapterFactory(CallAdapters.create())
            .client(
                OkHttpClient.Builder()
                    .a(
                        HttpLoggingInterceptor()
                            .apply {
                                c(params.loggingLevel)
                            }
                    )
                    .O(60L, TimeUnit.SECONDS)
                    .e(60L, TimeUnit.SECONDS)
                    .c()
            )
            .e()
            .create(serviceClass)
    }

    //endregion
}
