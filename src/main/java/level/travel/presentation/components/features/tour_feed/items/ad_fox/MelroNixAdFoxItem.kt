/*
 * Shows a Yandex native ad as a feed card. The banner sits inside an elevated card and is clipped
 * to rounded corners.
 */
package level.travel.presentation.components.features.tour_feed.items.ad_fox

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.yandex.mobile.ads.nativeads.NativeAd
import level.travel.presentation.components.features.core.ads.AdFoxNativeBanner

@Composable
internal fun MelroNixAdFoxItem(
    nativeAd: NativeAd,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier sizes and places the card.
    Card(
        modifier = modifier,
        elevation = 2.dp,
    ) {
        // The banner gets a fresh Modifier, so it only gets the 4dp clip.
        AdFoxNativeBanner(
            ad = nativeAd,
            modifier = Modifier.clip(RoundedCornerShape(4.dp)),
        )
    }
}
