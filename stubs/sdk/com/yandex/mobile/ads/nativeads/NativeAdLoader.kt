// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads), for this build: every load reports no fill.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.mobile.ads.common.AdRequestError

interface NativeAd

interface NativeAdLoadListener {
    fun onAdLoaded(nativeAd: NativeAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

class NativeAdRequestConfiguration private constructor(val adUnitId: String, val parameters: Map<String, String>?) {
    class Builder(private val adUnitId: String) {
        private var parameters: Map<String, String>? = null
        fun setParameters(parameters: Map<String, String>) = apply { this.parameters = parameters }
        /**
         * The flag is ignored in this stub, whereas in Yandex Mobile Ads it decides whether the
         * ad's images load together with the ad.
         */
        fun setShouldLoadImagesAutomatically(load: Boolean) = this
        fun build() = NativeAdRequestConfiguration(adUnitId, parameters)
    }
}

open class NativeAdLoader(context: Context) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: NativeAdLoadListener? = null

    fun setNativeAdLoadListener(listener: NativeAdLoadListener?) {
        this.listener = listener
    }

    /** Reports no fill on the main thread, as the SDK reports its results. */
    fun loadAd(configuration: NativeAdRequestConfiguration) {
        handler.post { listener?.onAdFailedToLoad(AdRequestError(AdRequestError.Code.NO_FILL, "Ad request completed successfully, but there are no ads available.")) }
    }

    fun cancelLoading() = handler.removeCallbacksAndMessages(null)
}

open class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

open class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
