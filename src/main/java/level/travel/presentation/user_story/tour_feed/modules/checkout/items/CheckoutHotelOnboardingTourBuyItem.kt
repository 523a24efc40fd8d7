/*
 * An onboarding card for buying a tour, hosted in a Compose view. The item carries two callbacks,
 * one for tapping the card and one for closing it. The composition is bound to the view tree
 * lifecycle at holder creation and disposed again on unbind.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.AbstractOnboardingTourBuyBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R

/**
 * Onboarding cell for buy tour.
 */
class CheckoutHotelOnboardingTourBuyItem(
    private val onClickItem: () -> Unit,
    private val onClickClose: () -> Unit,
) : AbstractBindableItem<AbstractOnboardingTourBuyBinding>() {
    /**
     * Configured once per holder, because the same holder can later show a different item of this
     * type.
     */
    override fun createViewHolder(itemView: View): BindingViewHolder<AbstractOnboardingTourBuyBinding> = super.createViewHolder(itemView).apply {
        binding.onboardingTourBuyItem.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    override fun getViewType(): Int = R.layout.item_checkout_hotel_onboarding_tour_buy

    override fun bindItem(viewHolder: BindingViewHolder<out AbstractOnboardingTourBuyBinding>, position: Int) {
        // The two callbacks are written straight onto the view's properties rather than through a
        // binding variable. They are reassigned on each bind, so a reused holder always calls this
        // item's handlers and not those of an earlier item.
        viewHolder.binding.onboardingTourBuyItem.apply {
            this.onClickItem = this@CheckoutHotelOnboardingTourBuyItem.onClickItem
            this.onClickClose = this@CheckoutHotelOnboardingTourBuyItem.onClickClose
        }
    }

    override fun unbind(viewHolder: BindingViewHolder<out AbstractOnboardingTourBuyBinding>) {
        super.unbind(viewHolder)
        // Disposal comes after super.unbind and releases the card's composition when the row is
        // recycled.
        viewHolder.binding.onboardingTourBuyItem.disposeComposition()
    }
}
