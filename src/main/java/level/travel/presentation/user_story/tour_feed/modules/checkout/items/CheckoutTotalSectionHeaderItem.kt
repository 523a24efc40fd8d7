/*
 * A header row for the total price section. The label is picked by search type: the hotel price
 * text for HOTEL and the tour price text for PACKAGE. The price beside it is formatted with the
 * shared number format.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import app.binding.TwoTextBinding
import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import level.travel.R
import level.travel.model.enums.SearchType
import level.travel.presentation.ResourceProvider
import dateformat.DateFormats

/**
 * Section title header for total price.
 */
class CheckoutTotalSectionHeaderItem(
    private val resources: ResourceProvider,
    private val price: Int,
    private val searchType: SearchType,
) : AbstractBindableItem<TwoTextBinding>() {
    override fun getViewType(): Int = R.layout.item_checkout_total_section_header

    override fun bindItem(viewHolder: BindingViewHolder<out TwoTextBinding>, position: Int) {
        // The when has no else branch, so adding a SearchType value will require a new branch here
        // before this compiles.
        viewHolder.binding.mFirstText.text = when (searchType) {
            SearchType.HOTEL -> resources.getString(R.string.hotel_package_base_hotel_price_text)
            SearchType.PACKAGE -> resources.getString(R.string.hotel_package_base_tour_price_text)
        }
        // The integer price is shown only as a formatted number; no currency sign or unit is added
        // in this row.
        viewHolder.binding.mSecondText.text = DateFormats.numberFormat().format(price)
    }
}
