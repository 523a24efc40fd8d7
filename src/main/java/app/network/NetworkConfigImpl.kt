/*
 * Reads Gson from the given JsonConverter once, at construction, and fixes HTTP logging at NONE,
 * so the interceptor logs nothing.
 */
package app.network

import com.google.gson.Gson
import level.travel.JsonConverter
import okhttp3.logging.HttpLoggingInterceptor

class NetworkConfigImpl(gsonProvider: JsonConverter) : NetworkConfig {
    override val gson: Gson = gsonProvider.gson
    override val loggingLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE
}
