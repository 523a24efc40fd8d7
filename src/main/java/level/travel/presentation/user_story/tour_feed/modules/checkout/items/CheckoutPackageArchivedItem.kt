/*
 * An alert row shown when a package is archived, drawn by a Compose alertView. The item keeps only
 * the hotel name and the callback for other offers. On each bind it wraps them in an
 * OtherOffersItem for the binding, and on unbind it disposes the composition.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.ArchivedPackageAlertBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.OtherOffersItem

class CheckoutPackageArchivedItem(
    private val hotelName: String,
    private val onClickOtherOffers: () -> Unit,
) : AbstractBindableItem<ArchivedPackageAlertBinding>() {
    override fun createViewHolder(itemView: View): BindingViewHolder<ArchivedPackageAlertBinding> = super.createViewHolder(itemView).apply {
        binding.alertView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    override fun getViewType(): Int = R.layout.item_checkout_package_archived

    override fun bindItem(viewHolder: BindingViewHolder<out ArchivedPackageAlertBinding>, position: Int) {
        // A new OtherOffersItem is built on every bind from the stored name and callback, so this
        // item itself holds only plain values.
        viewHolder.binding.setOtherOffersItem(OtherOffersItem(
            hotelName,
            onClickOtherOffers,
        ))
    }

    override fun unbind(viewHolder: BindingViewHolder<out ArchivedPackageAlertBinding>) {
        super.unbind(viewHolder)
        // Releases the alert's composition once the row is recycled, after the base class unbind.
        viewHolder.binding.alertView.disposeComposition()
    }
}
