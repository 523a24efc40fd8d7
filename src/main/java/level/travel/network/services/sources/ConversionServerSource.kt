package level.travel.network.services.sources

import calladapter.CallAdapters
import app.converter2.EnumConverterFactory
import interceptor.ApiInterceptor
import java.util.concurrent.TimeUnit
import app.network.NetworkConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import serialization.toRetrofitFactory

internal class ConversionServerSource(
    private val params: NetworkConfig,
) : ServerSource {

    //region ServerSource

    override fun <Cls : Any> produce(
        serviceClass: Class<Cls>,
    ): Cls {
        // Fixed host instead of EndpointProvider. There is no certificate pin and no
        // RateLimitInterceptor, so a 429 comes back without retry. The enum converter is still
        // asked before the JSON one.
        return Retrofit.Builder()
            .baseUrl("https://conversion.cx")
            .addConverterFactory(EnumConverterFactory())
            .addConverterFactory(params.gson.toRetrofitFactory())
            .addCallAdapterFactory(CallAdapters.create())
            .client(
                OkHttpClient.Builder()
                    .b(ApiInterceptor())
                    .b(
                        HttpLoggingInterceptor()
                            .apply {
                                c(params.loggingLevel)
                            }
                    )
                    .O(30L, TimeUnit.SECONDS)
                    .e(30L, TimeUnit.SECONDS)
                    .c()
            )
            .e()
            .create(serviceClass)
    }

    //endregion
}
