/*
 * Builds a hotel package price row that is never mandatory, shows count as its price and uses a
 * description picked by search type as its warning.
 */
package app.pricing

import level.travel.R
import level.travel.model.enums.SearchType
import level.travel.presentation.ResourceProvider
import level.travel.presentation.util.extensions.formatNumberWithSuffix

class HotelPackagePriceItem(
    private val searchType: SearchType,
    val count: Int,
    val onClickTooltip: () -> Unit,
    isSelected: Boolean,
    resources: ResourceProvider
) : PriceItem(
    false,
    isSelected,
    count.formatNumberWithSuffix("+"),
    resources.getString(R.string.hotel_package_renaissance_title_text)
) {
    /**
     * The text is resolved once at construction, and this when has no else branch, so it covers
     * every SearchType value.
     */
    private val description: String = when (searchType) {
        SearchType.PACKAGE -> resources.getString(R.string.hotel_package_renaissance_package_description_text)
        SearchType.HOTEL -> resources.getString(R.string.hotel_package_renaissance_hotel_description_text)
    }

    /**
     * Never null, so hasWarning is always true here.
     */
    override val warning: String
        get() = description
}
