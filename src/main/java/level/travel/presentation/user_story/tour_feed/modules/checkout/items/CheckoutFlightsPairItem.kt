/*
 * A row showing a pair of flights through a Compose pairView, driven by a FlightsCheckoutCallbacks
 * object set on the binding. The composition follows the same lifecycle as the other Compose rows:
 * it is tied to the view tree when the holder is made and disposed on unbind.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.FlightsPairBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.FlightsCheckoutCallbacks

class CheckoutFlightsPairItem(private val viewModel: FlightsCheckoutCallbacks) : AbstractBindableItem<FlightsPairBinding>() {
    /**
     * Set per holder at creation; binds only swap the callbacks object.
     */
    override fun createViewHolder(itemView: View): BindingViewHolder<FlightsPairBinding> = super.createViewHolder(itemView).apply {
        binding.pairView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    override fun getViewType(): Int = R.layout.item_checkout_flights_pair

    override fun bindItem(viewHolder: BindingViewHolder<out FlightsPairBinding>, position: Int) {
        viewHolder.binding.setCallbacks(viewModel)
    }

    override fun unbind(viewHolder: BindingViewHolder<out FlightsPairBinding>) {
        super.unbind(viewHolder)
        // Frees the pair view's composition once the row leaves the list, after the base class has
        // done its own unbind work.
        viewHolder.binding.pairView.disposeComposition()
    }
}
