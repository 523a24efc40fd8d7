/*
 * Loads one native ad for a placement through a shared loader and turns the listener callbacks
 * into a suspending Result. Only one request is served at a time. A new call fails any caller
 * still waiting, cancels the earlier load and starts its own load with placement-specific
 * parameters.
 */
package level.travel.business_logic.use_case.core

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import level.travel.R
import level.travel.business_logic.factory.AdParamsFactory
import level.travel.model.enums.AdPlacement
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NativeAdProvider(
    context: Context,
    private val nativeAdLoader: NativeAdLoader,
) : NativeAdUseCase {

    private val blockId = context.getString(R.string.ad_fox_block_id_native)

    /**
     * Continuation of the call still waiting for an ad, or null when none is pending.
     */
    private var pendingContinuation: Continuation<Result<NativeAd>>? = null

    override suspend fun invoke(placement: AdPlacement): Result<NativeAd> = suspendCoroutine { continuation ->
        val requestConfiguration = NativeAdRequestConfiguration.Builder(blockId)
            .setParameters(AdParamsFactory.adParamsFor(placement))
            .setShouldLoadImagesAutomatically(true)
            .build()

        with(nativeAdLoader) {
            // Resumes the superseded caller with a failure so it does not stay suspended after its
            // listener is replaced below.
            pendingContinuation?.resume(Result.failure(java.lang.Exception("Ad load cancelled by a newer request")))
            pendingContinuation = continuation
            cancelLoading()
            loadAd(requestConfiguration)
            setNativeAdLoadListener(object : NativeAdLoadListener {
                override fun onAdFailedToLoad(error: AdRequestError) {
                    // Clearing the slot first keeps a later request from resuming this
                    // already-finished continuation.
                    pendingContinuation = null
                    continuation.resume(Result.failure(java.lang.Exception(error.description)))
                }

                override fun onAdLoaded(nativeAd: NativeAd) {
                    pendingContinuation = null
                    continuation.resume(Result.success(nativeAd))
                }
            })
        }
    }
}
