/*
 * A testimonials row rendered by a Compose testimonialsView and fed a TestimonialsState through
 * the binding. The holder sets the view's dispose strategy once when it is created. Each bind sets
 * the model and flushes bindings, and each unbind releases the composition.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.CheckoutTestimonialsBaseBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.TestimonialsState

class CheckoutHotelTestimonialsItem(
    private val viewModel: TestimonialsState,
) : AbstractBindableItem<CheckoutTestimonialsBaseBinding>() {
    override fun createViewHolder(itemView: View): BindingViewHolder<CheckoutTestimonialsBaseBinding> = super.createViewHolder(itemView).apply {
        binding.testimonialsView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    override fun getViewType(): Int = R.layout.item_checkout_hotel_testimonials

    override fun bindItem(viewHolder: BindingViewHolder<out CheckoutTestimonialsBaseBinding>, position: Int) {
        viewHolder.binding.setTestimonialsModel(viewModel)
        // Flushing here applies the new model within this bind pass instead of on the binding's
        // next scheduled update.
        viewHolder.binding.executePendingBindings()
    }

    override fun unbind(viewHolder: BindingViewHolder<out CheckoutTestimonialsBaseBinding>) {
        super.unbind(viewHolder)
        // Called after the base unbind so the composition of a recycled row is released right
        // away.
        viewHolder.binding.testimonialsView.disposeComposition()
    }
}
