/*
 * A list row that shows a TourBuyBannerViewModel in a Compose-backed view. It uses the same
 * composition lifecycle as the other Compose rows: disposal is tied to the view tree's lifecycle,
 * and the composition is disposed again explicitly on unbind.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.OnboardingTourBuyBindingBase
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.TourBuyBannerViewModel
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder

internal class TourBuyItem(
    private val viewModel: TourBuyBannerViewModel,
) : AbstractBindableItem<OnboardingTourBuyBindingBase>() {

    /**
     * With this strategy the composition outlives detaching from the window and is released only
     * when the lifecycle owner is destroyed or unbind runs.
     */
    override fun createViewHolder(itemView: View): BindingViewHolder<OnboardingTourBuyBindingBase> = super.createViewHolder(itemView).also { h ->
        h.binding.mItemView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    override fun bindItem(viewHolder: BindingViewHolder<out OnboardingTourBuyBindingBase>, position: Int) {
        // The banner gets the same view model instance on every bind. Its state therefore lives in
        // the view model, not in the holder.
        viewHolder.binding.viewModel = viewModel
    }

    override fun getItemSpanSize(position: Int): Int = position

    override fun getViewType(): Int = R.layout.item_tour_feed_onboarding_tour_buy

    override fun unbind(viewHolder: BindingViewHolder<out OnboardingTourBuyBindingBase>) {
        super.unbind(viewHolder)

        // Releases the composition when the holder is recycled, so an idle holder in the pool
        // keeps no banner composition.
        viewHolder.binding.mItemView.disposeComposition()
    }
}
