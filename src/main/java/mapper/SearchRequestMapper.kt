/*
 * Copies a tour request field by field into a search-history DTO. Missing names become empty
 * strings, and missing dates are computed from the flight date. toDto is the only public function.
 * Every computed date goes through the private plusDays, which moves a java.util.Date by whole
 * days through Joda-Time.
 */
package mapper

import java.util.Date
import level.travel.model.dto.SearchRequestDto
import level.travel.model.plain_object.TourRequestPlainObject
import org.joda.time.DateTime

/**
 * A tour request as a search-history entry. Dates the request leaves unset follow from the flight
 * date, the nights and both flexibilities, as the stored tour request computes them.
 */
object SearchRequestMapper {

    /**
     * With flight day D, 7 nights, flex 2 and flexNights 1, an unset start range becomes D-2 to
     * D+2 and an unset end range becomes D+6 to D+8.
     */
    fun toDto(from: TourRequestPlainObject): SearchRequestDto {
        // A missing flexibility counts as 0, so both computed bounds fall on the central date.
        val flex = from.flexElroLia ?: 0
        val flexNights = from.flexNights ?: 0
        // This is always based on flightDate, even when the request has its own startDate, so a
        // request with a start but no end gets an end measured from flightDate.
        val endDate = from.flightDate.plusDays(from.nights)
        // A date stored in the request always wins, and its computed value is used only when that
        // field is null.
        return SearchRequestDto(
            destinationCountryId = from.destinationCountryId,
            destinationCountryNameRu = from.destinationCountryNameRu.orEmpty(),
            destinationCountryNameEn = from.destinationCountryNameEn.orEmpty(),
            destinationRegionId = from.destinationCityId,
            destinationRegionNameRu = from.destinationCityNameRu,
            destinationHotelId = from.destinationHotelId,
            destinationHotelNameRu = from.destinationHotelNameRu,
            destinationMetaregionId = from.destinationMetaregionId,
            destinationMetaregionName = from.destinationMetaregionName,
            departureCountryId = from.departureCountryId,
            departureCityId = from.departureCityId,
            departureCityNameRu = from.departureCityNameRu,
            departureCityNameRuForm2 = from.departureCityNameRuForm2,
            departureCityNameEn = from.departureCityNameEn,
            startDate = from.startDate ?: from.flightDate,
            startDateFrom = from.startDateFrom ?: from.flightDate.plusDays(-flex),
            startDateTo = from.startDateTo ?: from.flightDate.plusDays(flex),
            endDate = from.endDate ?: endDate,
            endDateFrom = from.endDateFrom ?: endDate.plusDays(-flexNights),
            endDateTo = from.endDateTo ?: endDate.plusDays(flexNights),
            kids = from.kidsNumberAndAges.orEmpty(),
            adults = from.adults,
            countryBackgroundImage = from.imageUrl,
            searchType = from.searchType,
        )
    }

    /**
     * Negative days move backwards. DateTime uses the default time zone, so the shift is in
     * calendar days, not 24-hour blocks.
     */
    private fun Date.plusDays(days: Int): Date = DateTime(this).plusDays(days).toDate()
}
