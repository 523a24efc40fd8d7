/*
 * Turns a price breakdown tooltip into a list of price cards and a formatted count. bind collects
 * the base price, the required extras and the other price entries, sorts the non-base rows by
 * amount, puts the base row first and appends zero-amount insurance and transfer rows. It then
 * replaces the card list and sends a binding notice. searchType is a var that can change after
 * construction; it decides whether a fuel surcharge row is forced in and which title the base row
 * gets.
 */
package level.travel.presentation.components.features.tooltip.view_model

import app.ui.list.CardItems
import cards.PriceCardItem
import dateformat.FormatFactory
import java.util.Locale
import level.travel.R
import level.travel.model.dto.order.OrderPriceInfoDto
import level.travel.model.enums.SearchType
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.tooltip.PriceBreakdownTooltip

class TooltipOrderDetailsViewModel(
    val resources: ResourceProvider,
    var searchType: SearchType? = null,
) : BaseTooltipViewModel<PriceBreakdownTooltip>() {

    private var count: Int? = null

    val items = CardItems(1)

    fun bind(data: PriceBreakdownTooltip) {
        // Without a package_net_price entry, bind returns early, and the previous cards and count
        // stay in place.
        val basePrice = data.prices["package_net_price"] ?: return
        // These extras get their own rows: active mandatory ones, plus any lock_flight extra
        // whatever its flags.
        val required =
            data.extras.filter { (it.active && it.mandatory) || it.code == "lock_flight" }
        val priceMap = data.prices.toMutableMap()
        // For packages, a fuel_charge row is always present: an existing entry is retitled,
        // otherwise a new entry with that title is built.
        if (searchType == SearchType.PACKAGE) {
            priceMap["fuel_charge"] =
                priceMap["fuel_charge"]
                    ?.copy(
                        title = resources.getString(R.string.hotel_package_fuel_surcharge_text)
                    ) ?: OrderPriceInfoDto(
                    "fuel_charge",
                    resources.getString(R.string.hotel_package_fuel_surcharge_text),
                    0,
                    1
                )
        }
        val items = priceMap.values
            .filter { it.priceId != "package_net_price" }
            .filterNot { price -> required.any { it.code == price.priceId } }
            .map {
                PriceLineItem(
                    id = it.priceId,
                    title = it.title.replaceFirstChar { c ->
                        if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString()
                    },
                    amount = it.amount
                )
            } +
            required.map {
                // Only extras with a positive price get the required suffix; free extras keep
                // their bare name.
                val requiredTitle =
                    if (it.price > 0) " (${resources.getString(R.string.common_required_extra_text)})" else ""
                PriceLineItem(
                    id = "extras_price",
                    title = "${
                        it.name.replaceFirstChar { c ->
                            if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString()
                        }
                    }$requiredTitle",
                    amount = it.price
                )
            }


        // Largest amount first, e.g. 500, 1200, 0 become 1200, 500, 0; the base row is then
        // inserted at index 0, so it leads whatever its amount.
        val priceLines = items.sortedByDescending { it.amount }.toMutableList()
        priceLines.add(0,
            PriceLineItem(
                id = basePrice.priceId,
                title = when (searchType) {
                    SearchType.PACKAGE -> resources.getString(R.string.hotel_package_base_tour_price_text)
                    else -> resources.getString(R.string.hotel_package_base_hotel_price_text)
                }.replaceFirstChar { c ->
                    if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString()
                },
                amount = basePrice.amount
            )
        )
        // Insurance and transfer rows are added after the sort, so they end the list, insurance
        // before transfer when both flags are set.
        if (data.refundable) {
            priceLines.add(
                PriceLineItem(
                    id = "unknown",
                    title = resources.getString(R.string.hotel_package_insurance_text),
                    amount = 0
                )
            )
        }
        if (data.prepaid) {
            priceLines.add(
                PriceLineItem(
                    id = "unknown",
                    title = resources.getString(R.string.hotel_package_transfer_text),
                    amount = 0
                )
            )
        }
        // this.items is the CardItems field, shadowed by the local items list built above.
        this.items.update(priceLines.map { PriceCardItem(it) })
        this.count = data.count
        // data-binding field id
        notifyPropertyChanged(228)
    }

    /**
     * Returns the empty string until a bind has stored a count.
     */
    fun getFormattedCount(): String = count
        ?.let { FormatFactory.numberFormat().format(it) }
        ?: ""

}
