/*
 * A continue-button list row that owns its ContinueButtonState, which is built from the click
 * callback. Callers flip the state's loading2 flag through disableContinue and enableContinue, and
 * a bound row reflects that flag through its binding.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.binding.CheckoutButtonBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.ContinueButtonState

/**
 * Continue button.
 */
class CheckoutBookingContinueItem(onClickContinue: () -> Unit) : AbstractBindableItem<CheckoutButtonBinding>() {
    /**
     * The state is made once per item and is shared by every holder this item is bound to.
     */
    private val viewModel = ContinueButtonState(onClickContinue)

    override fun getViewType(): Int = R.layout.item_checkout_booking_continue

    override fun bindItem(viewHolder: BindingViewHolder<out CheckoutButtonBinding>, position: Int) {
        viewHolder.binding.setCheckoutButtonModel(viewModel)
        // Pending bindings run at once, so the button shows the model's current state in this same
        // bind pass.
        viewHolder.binding.executePendingBindings()
    }

    fun disableContinue() {
        viewModel.loading2.set(false)
    }

    fun enableContinue() {
        viewModel.loading2.set(true)
    }
}
