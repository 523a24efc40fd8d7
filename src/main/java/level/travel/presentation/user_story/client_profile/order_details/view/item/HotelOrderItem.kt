/*
 * Builds the hotel cell of an order's details. It binds ClientOrderViewModel and then fills four
 * text views by hand from localized strings and plurals: the hotel name in bold, the stay as a
 * day-month date range, the nights count, and the party of adults and kids. A tap anywhere on the
 * cell passes viewModel.order to the optional clickConsumer.
 */
package level.travel.presentation.user_story.client_profile.order_details.view.item

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import app.binding.OrderDetailsBaseBinding
import dateformat.DateFormats
import level.travel.R
import level.travel.model.plain_object.client.order.ClientOrderPlainObject
import level.travel.presentation.user_story.client_profile.order_details.view_model.ClientOrderViewModel
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder

class HotelOrderItem(
    private val viewModel: ClientOrderViewModel,
    private val clickConsumer: ((ClientOrderPlainObject) -> Unit)?
) :
    AbstractBindableItem<OrderDetailsBaseBinding>() {

    override fun bindItem(
        viewHolder: BindingViewHolder<out OrderDetailsBaseBinding>,
        position: Int
    ) {
        val binding = viewHolder.binding
        val context = viewHolder.itemView.context

        binding.root.setOnClickListener { clickConsumer?.invoke(viewModel.order) }
        binding.setViewModel(viewModel)

        val hotelText = SpannableStringBuilder(
            context.getString(R.string.order_feed_tour_hotel_text)
        )
            .append(" ")

        // The bold span starts after the label and its space; for a 5-character label and the name
        // Plaza it covers 6 to 11.
        val previousLength = hotelText.length
        hotelText.append(viewModel.hotelName)
            .setSpan(
                StyleSpan(Typeface.BOLD),
                previousLength,
                hotelText.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        binding.statusView.text = hotelText

        val start = DateFormats.dayMonthFormat().format(viewModel.startDate)
        val end = DateFormats.dayMonthFormat().format(viewModel.endDate)
        binding.nameView.text = context.getString(R.string.order_feed_flight_dates_text, start, end)

        // The count is passed twice: once to pick the plural form, once as the format argument.
        val nightsText = context.resources.getQuantityString(
            R.plurals.nights,
            viewModel.nightsCount,
            viewModel.nightsCount
        )
        // When the stay length differs from originalNights, both are shown, e.g. 7 nights
        // alongside an original 9; otherwise only the nights text is shown.
        binding.tourView.text = if (viewModel.nightsCount != viewModel.originalNights) {
            context.getString(R.string.order_feed_nights_with_flight_text, nightsText, viewModel.originalNights)
        } else {
            nightsText
        }

        val adultsText = context.resources.getQuantityString(
            R.plurals.adults,
            viewModel.adultsCount,
            viewModel.adultsCount
        )
        // With no kids the suffix is an empty string, so the combined template gets only the
        // adults text filled in.
        val kidsText = if (viewModel.kidsCount > 0) {
            val kidsCount = context.resources.getQuantityString(
                R.plurals.kids,
                viewModel.kidsCount,
                viewModel.kidsCount
            )
            context.resources.getString(R.string.order_feed_with_kids_text, kidsCount)
        } else {
            ""
        }

        binding.totalView.text =
            context.getString(R.string.order_feed_adults_and_kids_text, adultsText, kidsText)
    }

    override fun getViewType() = R.layout.cell_order_details_hotel

    override fun getItemSpanSize(position: Int) = position
}
