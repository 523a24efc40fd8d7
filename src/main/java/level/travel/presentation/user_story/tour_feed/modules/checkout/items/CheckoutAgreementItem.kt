/*
 * Shows the payment agreement text as one list row backed by a shared view model.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.binding.CheckoutPaymentAgreementBinding
import app.ui.items.WrappedTextList
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutPaymentAgreementViewModel

/**
 * Agreement text.
 */
class CheckoutAgreementItem(private val viewModel: CheckoutPaymentAgreementViewModel) : AbstractBindableItem<CheckoutPaymentAgreementBinding>() {
    override fun getViewType(): Int = R.layout.item_checkout_agreement

    override fun bindItem(viewHolder: BindingViewHolder<out CheckoutPaymentAgreementBinding>, position: Int) {
        // Each bind gives the model a new WrappedTextList over its own text, this holder's
        // richText view and the standard margin. A recycled holder therefore never leaves the
        // model pointing at another row's view. This step runs before setModel below.
        viewModel.updateExpandable(
            WrappedTextList(
                viewModel.agreementText,
                viewHolder.binding.richText,
                R.dimen.std_margin
            )
        )
        viewHolder.binding.setModel(viewModel)
    }
}
