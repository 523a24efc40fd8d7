/*
 * Exposes an HTTP logging level and a Gson instance for network setup.
 */
package app.network

import com.google.gson.Gson
import okhttp3.logging.HttpLoggingInterceptor

interface NetworkConfig {
    val loggingLevel: HttpLoggingInterceptor.Level
    val gson: Gson
}
