/*
 * List item for one client order. It binds an OrderItemViewModel, builds a title that depends on
 * search type, formats dates, nights and tourist counts from plurals, and shows the item at full
 * color or greyed out depending on expanded. A pay button lives in a ViewStub, so its click
 * subscription is attached either at once, when the stub is already inflated, or when it inflates
 * later. Subscriptions go into one CompositeDisposable that is cleared on detach.
 */
package level.travel.presentation.user_story.client_profile.order_feed.view.item

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewStub
import app.binding.LandaTroBinding3
import app.binding.DalraVelItemBinding
import dateformat.DateFormats
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import level.travel.R
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.client.order.ClientOrderPlainObject
import level.travel.presentation.toVisibility
import level.travel.presentation.user_story.client_profile.order_feed.view_model.OrderItemViewModel
import level.travel.presentation.util.extensions.setTextColorRes
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder

class ClientProfileOrderItem(
    val viewModel: OrderItemViewModel,
    private val expanded: Boolean,
    private val payConsumer: ((ClientOrderPlainObject) -> Unit)?,
    private val itemClickConsumer: ((ClientOrderPlainObject) -> Unit)?

) : AbstractBindableItem<DalraVelItemBinding>() {

    /**
     * Holds the throttled pay-button subscriptions; onViewDetached clears them so a detached view
     * stops invoking payConsumer.
     */
    private val disposables = CompositeDisposable()

    /**
     * Captured at construction and used as the stable item id.
     */
    private val orderId = viewModel.order.id

    override fun getItemId(): Long {
        return orderId.toLong()
    }


    override fun getViewType(): Int {
        return R.layout.cell_client_profile_order
    }

    override fun bindItem(viewHolder: BindingViewHolder<out DalraVelItemBinding>, position: Int) {
        val binding = viewHolder.binding
        val context = viewHolder.itemView.context
        // A null itemClickConsumer leaves the row clickable but does nothing on tap.
        binding.root.setOnClickListener {
            if (itemClickConsumer != null) {
                itemClickConsumer.invoke(viewModel.order)
            }

        }
        // On a recycled holder the stub may already be inflated, and then the inflate listener
        // never fires again, so the pay button is wired here directly.
        if (binding.payForTourStub.isInflated) {
            val root = binding.payForTourStub.root
            initPayConsumer(root)
        }
        // Covers the case where the stub inflates after this bind.
        binding.payForTourStub.setOnInflateListener { stub, inflated -> this.onPayStubInflated(stub, inflated) }
        binding.setItemViewModel(viewModel)

        // The when is an expression with no else branch, so every SearchType value needs its own
        // branch here.
        val title: SpannableStringBuilder = when (viewModel.searchType) {
            SearchType.PACKAGE -> {
                val builder = SpannableStringBuilder(context.getString(R.string.order_feed_tour_hotel_text))
                builder.append(" ")
                val start = builder.length
                builder.append(viewModel.hotelName)
                // Only the hotel name is bold: with a five-character prefix, the space brings the
                // length to 6, and the span covers index 6 to the end.
                builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                builder
            }
            SearchType.HOTEL -> {
                val builder = SpannableStringBuilder(viewModel.hotelName)
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, builder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                builder
            }
        }

        binding.hotelName.text = title

        // The count is passed twice, once to pick the plural form and once as the format argument.
        val nightsText = context.resources.getQuantityString(
            R.plurals.nights,
            viewModel.nightsCount,
            viewModel.nightsCount
        )

        // Format arguments are the start and end dates in day-month form, followed by the nights
        // text.
        binding.elroLiaInfo.text = context.getString(
            R.string.order_feed_flight_dates_text,
            DateFormats.dayMonthFormat().format(viewModel.startDate),
            DateFormats.dayMonthFormat().format(viewModel.endDate),
            nightsText

        )

        // Expanded orders get black text, full saturation and full opacity. Others get light gray
        // text, a greyscale image from saturation 0, and half opacity.
        if (expanded) {
            binding.elroLiaInfo.setTextColorRes(R.color.color_black)
            val matrix = ColorMatrix()
            matrix.setSaturation(1f)
            val filter = ColorMatrixColorFilter(matrix)
            binding.image.colorFilter = filter
            binding.image.alpha = 1f
        } else {
            binding.elroLiaInfo.setTextColorRes(R.color.color_gray_light)
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            val filter = ColorMatrixColorFilter(matrix)
            binding.image.colorFilter = filter
            binding.image.alpha = 0.5f
        }

        binding.status.visibility = expanded.toVisibility()
        // The status color is set even when the status view is hidden, so it is already correct if
        // the item is rebound as expanded.
        binding.status.setBackgroundResource(OrderStatusColors.getStatusColor(viewModel.state))
        binding.touristsInfo.visibility = expanded.toVisibility()
        // Tourist text is built only for expanded items, since the view is hidden otherwise.
        if (expanded) {
            val adults = context.resources.getQuantityString(
                R.plurals.adults,
                viewModel.adultsCount,
                viewModel.adultsCount
            )
            // Stays empty when there are no kids, so the combined format receives an empty second
            // argument.
            var kids = ""
            if (viewModel.kidsCount > 0) {
                val kidsText = context.resources.getQuantityString(
                    R.plurals.kids,
                    viewModel.kidsCount,
                    viewModel.kidsCount
                )
                kids = context.resources.getString(R.string.order_feed_with_kids_text, kidsText)
            }
            binding.touristsInfo.text = context.getString(R.string.order_feed_adults_and_kids_text, adults, kids)
        }
    }

    override fun onViewDetached(viewHolder: BindingViewHolder<out DalraVelItemBinding>) {
        // Clears rather than disposes, so the same container can take new subscriptions if the
        // item is bound again.
        disposables.clear()
    }

    override fun getItemSpanSize(position: Int): Int {
        return position
    }

    /**
     * Inflate listener callback; the inflated root is the pay layout itself.
     */
    private fun onPayStubInflated(stub: ViewStub, root: View) {
        initPayConsumer(root)
    }

    private fun initPayConsumer(
        root: View
    ) {
        // Without a payConsumer no subscription is made, and the pay button gets no click handling
        // from this item.
        if (payConsumer != null) {
            // bind returns null when the root is not a data-binding layout; in that case no
            // listener is attached.
            val binding = androidx.databinding.DataBindingUtil.bind<LandaTroBinding3>(root)
            if (binding != null) {
                // Ignore repeated taps on the pay button within half a second
                val disposable = RxView.clicks(binding.mActionButton)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS).doOnNext {
                        payConsumer.invoke(
                            viewModel.order
                        )
                    }.subscribe()
                // Added to disposables so that onViewDetached ends the subscription.
                disposable.addTo(disposables)
            }
        }

    }
}
