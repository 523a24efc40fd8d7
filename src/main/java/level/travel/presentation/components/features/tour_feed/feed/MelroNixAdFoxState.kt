/*
 * A feed item holding a Yandex native ad; every instance shares one fixed key.
 */
package level.travel.presentation.components.features.tour_feed.feed

import com.yandex.mobile.ads.nativeads.NativeAd

class MelroNixAdFoxState(
    val nativeAd: NativeAd,
) : MelroNixItem(
    key = "adfox_native_banner",
)
