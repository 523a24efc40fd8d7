package level.travel.presentation.user_story.client_profile.order_details.view.item

import android.view.View
import androidx.databinding.DataBindingUtil
import bindings.OrderFeedBinding
import bindings.OrderFeedBinding2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import level.travel.R
import level.travel.model.plain_object.client.order.ClientOrderPlainObject
import level.travel.presentation.user_story.client_profile.order_feed.view_model.OrderItemViewModel
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder

/**
 * Feed cell for one order. Both callbacks are optional, and a null one leaves its control without
 * an action.
 */
class ClientProfileOrderItem(
    val viewModel: OrderItemViewModel,
    private val payConsumer: ((ClientOrderPlainObject) -> Unit)?,
    private val detailsConsumer: ((ClientOrderPlainObject) -> Unit)?,
) : AbstractBindableItem<OrderFeedBinding>() {
    /**
     * Holds the pay-button subscriptions made in initPayConsumer. It is used again only in
     * onViewRecycled.
     */
    private val disposables = CompositeDisposable()

    /**
     * Does nothing when there is no pay consumer or the view yields no OrderFeedBinding2.
     */
    private fun initPayConsumer(view: View) {
        payConsumer?.let { payConsumer ->
            DataBindingUtil.f<OrderFeedBinding2>(view)?.let {
                l8.a_2.a(it.btnPayForTour).y0(500L, TimeUnit.MILLISECONDS)
                    .z { payConsumer.invoke(viewModel.order) }
                    .m0()
                    .addTo(disposables)
            }
        }
    }

    override fun bindItem(
        viewHolder: BindingViewHolder<out OrderFeedBinding>,
        position: Int,
    ) {
        val binding = viewHolder.binding
        // The pay block sits in a ViewStub: wire it now if already inflated, otherwise once it inflates
        if (binding.payForTour.isInflated) initPayConsumer(binding.payForTour.root)
        binding.payForTour.setOnInflateListener { _, inflated -> initPayConsumer(inflated) }
        binding.landaTroViewModel = viewModel
        binding.secondaryText.setBackgroundResource(
            getStatusColor(viewModel.state)
        )
        // detailsConsumer is read at click time, so a null consumer makes the click a no-op.
        binding.container.setOnClickListener { detailsConsumer?.invoke(viewModel.order) }
    }

    override fun unbind(viewHolder: BindingViewHolder<out OrderFeedBinding>) {
        disposables.d()
    }

    override fun getViewType() = R.layout.cell_order_details_info

    override fun getItemViewType(viewType: Int) = viewType
}
