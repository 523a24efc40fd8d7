package interceptor

import level.travel.TravelLogger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Records every server error (5xx) of the API hosts; the response still goes to the caller.
 */
class ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code >= 500) {
            TravelLogger.recordException(IllegalStateException("HTTP ${response.code}: ${request.method} ${request.url.encodedPath}"))
        }
        return response
    }
}
