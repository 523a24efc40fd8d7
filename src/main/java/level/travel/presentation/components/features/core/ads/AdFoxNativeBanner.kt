package level.travel.presentation.components.features.core.ads

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.viewinterop.AndroidView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdView

/**
 * A loaded AdFox native ad in a feed row. The SDK draws the ad inside its own NativeAdView.
 */
@Composable
fun AdFoxNativeBanner(
    ad: NativeAd,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = { context -> NativeAdView(context).apply { tag = ad } },
        update = { view -> view.tag = ad },
        modifier = modifier.fillMaxWidth(),
    )
}

/**
 * View form of [AdFoxNativeBanner] for the data-binding feed list; nothing is drawn until an ad is
 * set.
 */
class AdFoxNativeBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var shownAd: NativeAd? by mutableStateOf(null)

    fun setNativeAd(ad: NativeAd) {
        shownAd = ad
    }

    @Composable
    override fun Content() {
        shownAd?.let { AdFoxNativeBanner(ad = it) }
    }
}
