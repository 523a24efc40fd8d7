/*
 * Builds a tour request from explore search params. It starts from the factory's default request
 * and overwrites its fields inside an apply block. Travellers, flexibility flags and departure and
 * destination place data are copied over. When an end date exists, flexible start and end date
 * ranges are built and a single start and end date are picked from the middle of each range.
 * Otherwise every date field is set to null.
 */
package app.explore.mapper

import level.travel.business_logic.factory.TourRequestFactory
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.plain_object.explore.ExploreSearchParamsPlainObject
import java.util.Date
import level.travel.presentation.util.extensions.daysBetween
import level.travel.presentation.util.extensions.plusDays

object ExploreSearchParamsToTourRequestMapper {
    fun toTourRequestPlainObject(from: ExploreSearchParamsPlainObject): TourRequestPlainObject =
            TourRequestFactory.createDefaultTourRequest().apply {
                searchType = from.searchType
                flightDate = from.startDate
                nights = from.duration
                adults = from.adults
                kidsNumberAndAges = from.kids?.ages
                // A true flag turns into a flexibility of 2 and a false flag into null. The dates
                // flag on the next line works the same way.
                flexNights = if (from.flexNights) 2 else null
                flexElroLia = if (from.flexDates) 2 else null
                // With no departure country the id falls back to -1 rather than null, while the
                // name and code fields below stay null.
                departureCountryId = from.from.country?.id ?: -1
                departureCountryNameEn = from.from.country?.nameEn
                departureCountryNameRu = from.from.country?.nameRu
                departureCountryCode = from.from.country?.iso2
                destinationCountryId = from.to.country?.id
                destinationCountryNameRu = from.to.country?.nameRu
                destinationCountryNameEn = from.to.country?.nameEn
                destinationCountryCode = from.to.country?.iso2
                destinationMetaregionName = from.to.metaregion?.nameRu
                destinationMetaregionId = from.to.metaregion?.id
                // The larger image is used if there is one, then the thumbnail, then null.
                imageUrl = from.to.country?.x800x620 ?: from.to.country?.thumb
                // A date range is built only when an end date is present. The start date alone
                // does not lead into this branch.
                if (from.endDate != null) {
                    val currentStartDateFrom = from.startDate
                    // Each range runs from the given date to that date plus its flex days, for
                    // example day 10 with a flex of 4 ends on day 14.
                    val currentStartDateTo = shiftDate(from.startDate, from.startDateFlex)
                    val currentEndDateFrom = from.endDate
                    val currentEndDateTo = shiftDate(from.endDate, from.endDateFlex)
                    // Start and end dates sit in the middle of their flexible ranges
                    startDate = shiftDate(
                            currentStartDateFrom,
                            dateGap(currentStartDateTo, currentStartDateFrom) / 2
                    )
                    // This uses the same midpoint rule as the start date. Integer division drops
                    // any half day, so a gap of 3 days moves the date by 1.
                    endDate = shiftDate(
                            currentEndDateFrom,
                            dateGap(currentEndDateTo, currentEndDateFrom) / 2
                    )
                    startDateFrom = currentStartDateFrom
                    startDateTo = currentStartDateTo
                    endDateFrom = currentEndDateFrom
                    endDateTo = currentEndDateTo
                } else {
                    // All six date fields are set to null explicitly, whatever the default request
                    // held for them.
                    startDate = null
                    endDate = null
                    startDateFrom = null
                    startDateTo = null
                    endDateFrom = null
                    endDateTo = null
                }
            }
}

/** The date [days] days later. */
private fun shiftDate(date: Date, days: Int): Date = date.plusDays(days)

/** Whole days between two dates. */
private fun dateGap(to: Date, from: Date): Int = to.daysBetween(from)
