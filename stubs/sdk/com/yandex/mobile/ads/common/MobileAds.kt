// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads), for this build: no ads are served.
package com.yandex.mobile.ads.common

import android.content.Context

fun interface InitializationListener {
    fun onInitializationCompleted()
}

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, initializationListener: InitializationListener) =
        initializationListener.onInitializationCompleted()
}

open class AdRequestError(val code: Int, val description: String) {
    object Code {
        const val NO_FILL = 4
    }
}
