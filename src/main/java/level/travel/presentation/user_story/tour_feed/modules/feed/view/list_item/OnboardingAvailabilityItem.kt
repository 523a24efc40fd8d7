/*
 * A list row for the availability onboarding layout. Its only behaviour is to pass the close
 * callback from the constructor on to the bound item view.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item

import app.binding.OnboardingAvailableBindingBase
import level.travel.R
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder

internal class OnboardingAvailabilityItem(
    private val onClickClose: () -> Unit,
) : AbstractBindableItem<OnboardingAvailableBindingBase>() {

    override fun bindItem(viewHolder: BindingViewHolder<out OnboardingAvailableBindingBase>, position: Int) {
        // This is set again on each bind, so a recycled holder always calls this item's callback
        // and never the one from an earlier row.
        viewHolder.binding.mItemView.onClickClose = onClickClose
    }

    override fun getItemSpanSize(position: Int): Int = position

    override fun getViewType(): Int = R.layout.item_onboarding_availability
}
