/*
 * Full-width onboarding row backed by a composed view that reports item clicks and close clicks
 * through two callbacks. The composition strategy is set once per holder, and the callbacks are
 * assigned to the view on each bind. The composition is disposed on detach.
 */
package hoteldetails

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.OnboardingTourBuyItemBinding2
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.components.features.hotel.onboarding.OnboardingTourBuyItemView

class OnboardingTourBuyItem(
    private val onClickItem: () -> Unit,
    private val onClickClose: () -> Unit
) : AbstractBindableItem<OnboardingTourBuyItemBinding2>() {

    override fun getViewType() = R.layout.item_hotel_details_onboarding_tour_buy

    override fun createViewHolder(itemView: View) =
        super.createViewHolder(itemView).apply {
            binding.itemView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }

    override fun bindItem(viewHolder: BindingViewHolder<out OnboardingTourBuyItemBinding2>, position: Int) {
        // Assigning both callbacks on every bind means a recycled view calls this item's handlers,
        // not the previous item's.
        val view: OnboardingTourBuyItemView = viewHolder.binding.itemView
        view.onClickItem = onClickItem
        view.onClickClose = onClickClose
    }

    override fun onViewDetached(viewHolder: BindingViewHolder<out OnboardingTourBuyItemBinding2>) {
        super.onViewDetached(viewHolder)
        viewHolder.binding.itemView.disposeComposition()
    }

    override fun getItemSpanSize(spanCount: Int) = spanCount
}
