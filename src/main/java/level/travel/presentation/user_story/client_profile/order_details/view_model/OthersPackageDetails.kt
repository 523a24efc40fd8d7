/*
 * Turns an order's extra package data into display values. It formats each transfer date in that
 * leg's own time zone, copies the inclusion flags, and picks resource texts saying whether
 * transfer and insurance are included.
 */
package level.travel.presentation.user_story.client_profile.order_details.view_model

import dateformat.DateFormats
import dateformat.withTimeZone
import level.travel.R
import level.travel.model.dto.package_flights.OthersPackageDto
import level.travel.presentation.ResourceProvider

class OthersPackageDetails(others: OthersPackageDto, resources: ResourceProvider) {
    /**
     * Must stay above transferText and insuranceText, because property initializers run top to
     * bottom and those two call resolveIncludedText, which reads this field.
     */
    private val resources = resources
    /**
     * Yields an empty string when the transfer date is absent or toDate returns null.
     */
    val transferFromAirportTime: String = others.transferFromAirport
        ?.toDate()
        ?.let { DateFormats.dayMonthYearFormat().withTimeZone(others.transferFromAirportTimeZone).format(it) }
        ?: ""
    val transferToAirportTime: String = others.transferToAirport
        ?.toDate()
        ?.let { DateFormats.dayMonthYearFormat().withTimeZone(others.transferToAirportTimeZone).format(it) }
        ?: ""

    val transferSupported: Boolean = others.transferSupported
    val transferIncluded: Boolean = others.transferIncluded
    val insuranceIncluded: Boolean = others.insuranceIncluded

    val transferText: String = resolveIncludedText(others.transferIncluded, R.string.hotel_package_included_0_text, R.string.hotel_package_not_included_0_text)

    val insuranceText: String = resolveIncludedText(others.insuranceIncluded, R.string.hotel_package_included_1_text, R.string.hotel_package_not_included_1_text)

    private fun resolveIncludedText(included: Boolean, includedRes: Int, notIncludedRes: Int): String {
        return resources.getString(if (included) includedRes else notIncludedRes)
    }
}
