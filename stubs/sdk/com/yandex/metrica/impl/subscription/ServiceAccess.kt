// Stand-in for AppMetrica's internal system-service helper (not in the served mobmetricalib 3.16.2), for this build:
// only the members ActiveSimSubscriptions calls.
package com.yandex.metrica.impl.subscription

import android.content.Context
import android.os.Build

object ServiceAccess {
    /** Runs [block] on the system service [serviceName]; null when the service is absent, of another type, or the call throws. */
    @JvmStatic
    fun <T, R> safeGetSystemService(block: (T) -> R, context: Context, serviceName: String, whileWhat: String, serviceType: String): R? =
        try {
            @Suppress("UNCHECKED_CAST")
            (context.getSystemService(serviceName) as T?)?.let(block)
        } catch (e: Throwable) {
            null
        }

    @JvmStatic
    fun isApiAchieved(api: Int): Boolean = Build.VERSION.SDK_INT >= api
}
