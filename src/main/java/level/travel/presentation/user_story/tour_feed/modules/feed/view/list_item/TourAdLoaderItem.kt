/*
 * A ContentState that loads one native ad for one AdPlacement. On success it sets a
 * TourNativeAdItem as its content and calls the success callback. On failure it clears the content
 * and calls the failure callback with a mapped exception. The loader is created once per item, and
 * each new placement cancels any load that is still running before the next request starts.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import level.travel.R
import level.travel.business_logic.factory.AdParamsFactory
import level.travel.model.enums.AdPlacement
import level.travel.model.exceptions.AdFoxEmptyException
import level.travel.model.exceptions.AdFoxErrorException
import level.travel.presentation.ResourceProvider
import app.ui.list.ContentState

internal class TourAdLoaderItem(
    resourceProvider: ResourceProvider,
    context: Context,
) : ContentState() {

    /**
     * The native ad block id comes from string resources and is sent with every request this item
     * makes.
     */
    private val blockId: String = resourceProvider.getString(R.string.ad_fox_block_id_native)
    private val adLoader: NativeAdLoader = NativeAdLoader(context)
    /**
     * The placement requested last. It is null until the first loadAd call and is set before the
     * load finishes.
     */
    private var placement: AdPlacement? = null

    fun loadAd(adPlacement: AdPlacement, onAdLoadSuccess: (AdPlacement) -> Unit, onAdLoadFailed: (AdPlacement, Exception) -> Unit) {
        // A second call for the same placement does nothing, whether the first load is still
        // running, has succeeded or has failed, so a failed placement is not retried by calling
        // this method again.
        if (adPlacement == placement) return
        placement = adPlacement

        // Drops any ad shown for the previous placement before the new request starts.
        clearContent()
        val adRequestConfiguration = NativeAdRequestConfiguration.Builder(blockId)
            .setParameters(AdParamsFactory.adParamsFor(adPlacement))
            .setShouldLoadImagesAutomatically(true)
            .build()

        adLoader.cancelLoading()
        adLoader.loadAd(adRequestConfiguration)
        adLoader.setNativeAdLoadListener(object : NativeAdLoadListener {
            override fun onAdLoaded(nativeAd: NativeAd) {
                setContent(TourNativeAdItem(nativeAd = nativeAd))
                onAdLoadSuccess(adPlacement)
            }

            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                clearContent()
                // An error code of 4 maps to AdFoxEmptyException. Any other code, for example 2,
                // becomes an AdFoxErrorException that carries that code and its description.
                val adLoadError = if (adRequestError.code == 4) {
                    AdFoxEmptyException
                } else {
                    AdFoxErrorException(
                        code = adRequestError.code,
                        description = adRequestError.description
                    )
                }

                onAdLoadFailed(adPlacement, adLoadError)
            }
        })
    }

    private fun clearContent() = clear()
}
