/*
 * A list row that shows one already loaded NativeAd in a Compose-backed ad view. TourAdLoaderItem
 * creates it once a load succeeds. The ad is handed to the view on each bind, and the view's
 * composition is released on unbind or when the view tree's lifecycle is destroyed.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.AdFoxNativeBannerBinding
import com.yandex.mobile.ads.nativeads.NativeAd
import level.travel.R
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder

internal class TourNativeAdItem(
    private val nativeAd: NativeAd,
) : AbstractBindableItem<AdFoxNativeBannerBinding>() {

    /**
     * Keeps the ad composition across detach from the window, so it is released only by unbind or
     * by the lifecycle ending.
     */
    override fun createViewHolder(itemView: View): BindingViewHolder<AdFoxNativeBannerBinding> = super.createViewHolder(itemView).also { h ->
        h.binding.adView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    override fun bindItem(viewHolder: BindingViewHolder<out AdFoxNativeBannerBinding>, position: Int) {
        // A rebound holder always shows this item's ad, because the same NativeAd instance is set
        // on every bind.
        viewHolder.binding.adView.setNativeAd(nativeAd)
    }

    override fun getItemSpanSize(position: Int): Int = position

    override fun getViewType(): Int = R.layout.item_tour_feed_ad_fox

    override fun unbind(viewHolder: BindingViewHolder<out AdFoxNativeBannerBinding>) {
        super.unbind(viewHolder)

        // Releases the ad view's composition when the holder returns to the pool.
        viewHolder.binding.adView.disposeComposition()
    }
}
