/*
 * Renders one order in the client's order feed by binding OrderItemViewModel into
 * cell_order_details_info, tinting the status text by order state and routing taps to two optional
 * callbacks. The pay button lives in a lazily inflated stub, so bindItem wires it either at once
 * or from the stub's inflate callback. Its click stream is kept in disposables until unbind clears
 * it. Both callbacks receive the same viewModel.order.
 */
package level.travel.presentation.user_story.client_profile.order_details.view.item

import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.LandaTroBinding3
import app.binding.LandaTroBinding4
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import level.travel.R
import level.travel.model.plain_object.client.order.ClientOrderPlainObject
import level.travel.presentation.user_story.client_profile.order_feed.view_model.OrderItemViewModel
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder

class ClientProfileOrderItem(
    val viewModel: OrderItemViewModel,
    private val payConsumer: ((ClientOrderPlainObject) -> Unit)?,
    private val detailsConsumer: ((ClientOrderPlainObject) -> Unit)?,
) : AbstractBindableItem<LandaTroBinding4>() {
    /**
     * Holds the pay-button subscriptions made in initPayConsumer. It is used again only in
     * unbind.
     */
    private val disposables = CompositeDisposable()

    /**
     * Does nothing when there is no pay consumer or the view yields no binding.
     */
    private fun initPayConsumer(view: View) {
        payConsumer?.let { payConsumer ->
            DataBindingUtil.bind<LandaTroBinding3>(view)?.let {
                // throttleFirst passes the first tap and drops the others for the next 500 ms:
                // taps at 0, 200 and 600 ms call payConsumer at 0 and 600.
                RxView.clicks(it.mActionButton).throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .doOnNext { payConsumer.invoke(viewModel.order) }
                    .subscribe()
                    .addTo(disposables)
            }
        }
    }

    override fun bindItem(
        viewHolder: BindingViewHolder<out LandaTroBinding4>,
        position: Int,
    ) {
        val binding = viewHolder.binding
        // The pay block sits in a ViewStub: wire it now if already inflated, otherwise once it inflates
        if (binding.extraView.isInflated) initPayConsumer(binding.extraView.root)
        binding.extraView.setOnInflateListener { _, inflated -> initPayConsumer(inflated) }
        binding.setLandaTroViewModel(viewModel)
        binding.secondaryText.setBackgroundResource(
            getStatusColor(viewModel.state)
        )
        // With a null detailsConsumer the listener is still set but does nothing.
        binding.container.setOnClickListener { detailsConsumer?.invoke(viewModel.order) }
    }

    override fun unbind(viewHolder: BindingViewHolder<out LandaTroBinding4>) {
        // clear disposes the pay subscriptions but keeps the container usable, so a later bind can
        // add new ones.
        disposables.clear()
    }

    override fun getViewType() = R.layout.cell_order_details_info

    override fun getItemSpanSize(position: Int) = position
}
