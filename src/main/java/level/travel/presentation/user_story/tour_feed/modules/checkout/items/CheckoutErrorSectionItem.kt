/*
 * A list row that shows a checkout error with a retry button. Its texts are derived from the
 * stored Throwable at bind time, using the holder's context, so they follow the current resources.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.binding.CardButtonBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import app.ui.list.context
import level.travel.R
import level.travel.presentation.components.features.utils.ErrorMessages

class CheckoutErrorSectionItem(
    private val error: Throwable,
    private val onClickRetry: () -> Unit,
) : AbstractBindableItem<CardButtonBinding>() {
    override fun getViewType(): Int = R.layout.item_checkout_error_section

    override fun bindItem(viewHolder: BindingViewHolder<out CardButtonBinding>, position: Int) {
        val (title, subtitle) = ErrorMessages.toErrorTitleAndMessage(viewHolder.context, error)
        viewHolder.binding.subtitleText.text = title
        viewHolder.binding.titleText.text = subtitle
        // The listener is replaced on each bind, so a recycled button always calls this item's
        // retry callback.
        viewHolder.binding.actionButton.setOnClickListener { onClickRetry() }
    }
}
