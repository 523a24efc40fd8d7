/*
 * Full-width row that binds a HotelFactsViewModel into a data-bound layout containing a composed
 * facts view. Creation sets the composition strategy once, and each bind sets the view model on
 * the binding. Detaching the row disposes the composition.
 */
package hoteldetails

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.HotelFactsBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.HotelFactsViewModel

class FactsItem(private val viewModel: HotelFactsViewModel) :
    AbstractBindableItem<HotelFactsBinding>() {

    override fun getViewType() = R.layout.item_hotel_details_facts

    override fun createViewHolder(itemView: View) =
        super.createViewHolder(itemView).apply {
            binding.factsView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }

    override fun bindItem(viewHolder: BindingViewHolder<out HotelFactsBinding>, position: Int) {
        viewHolder.binding.setViewModel(viewModel)
    }

    override fun onViewDetached(viewHolder: BindingViewHolder<out HotelFactsBinding>) {
        super.onViewDetached(viewHolder)
        // Without this, the composition would live on after the row is detached, until the view
        // tree's lifecycle is destroyed.
        viewHolder.binding.factsView.disposeComposition()
    }

    override fun getItemSpanSize(spanCount: Int) = spanCount
}
