/*
 * Reads an explore tour request out of a URI's path and query parameters. It takes travellers, a
 * nights range and a start date range, derives an end date range from these, and treats paths
 * containing "tophotels" as hotel searches. Sorting and filters come from other mappers that read
 * the same URI.
 */
package app.explore.mapper

import android.net.Uri
import dateformat.DateFormats
import level.travel.business_logic.mapper.TorlaVelMapper
import level.travel.business_logic.mapper.MelroNixSortMapper
import level.travel.model.dto.explore.ExploreTourRequest
import level.travel.model.enums.SearchType
import org.joda.time.LocalDate

object ExploreUriMapper {
    // Model is parsed according to the parameters included
    fun fromUri(from: Uri): ExploreTourRequest {
        // A missing or non-numeric value gives a null adults count.
        val adults = from.getQueryParameter("adults").let { it?.toIntOrNull() }
        // Ages are joined by hyphens, so "5-8" becomes [5, 8]. Entries that are not numbers are
        // dropped.
        val kidsAges = from.getQueryParameter("kids_ages")?.split("-")?.mapNotNull { it.toIntOrNull() }
        // The range is written as "min...max", so "7...10" gives 7 and 10. A missing nights
        // parameter or missing part gives 0.
        val nights = from.getQueryParameter("nights")?.split("...")?.map { it.toIntOrNull() }
        val minNights = nights?.getOrNull(0) ?: 0
        val maxNights = nights?.getOrNull(1) ?: 0
        val startDates = from.getQueryParameter("start_date")?.split("...")
        val startDateFrom = startDates?.getOrNull(0)
                ?.let { DateFormats.isoDateFormat().parse(it) }
                ?.let { LocalDate(it) }
        val startDateTo = startDates?.getOrNull(1)
                ?.let { DateFormats.isoDateFormat().parse(it) }
                ?.let { LocalDate(it) }
        val endDateFrom = startDateTo?.plusDays(minNights)
        val endDateTo = startDateFrom?.plusDays(maxNights)
        // The full URI text is kept as the link.
        val source = from.toString()
        val uriPath = from.path ?: ""
        // Any path without "tophotels", or a null path, counts as a package search.
        val searchType = when {
            from.path?.contains("tophotels") == true -> SearchType.HOTEL
            else -> SearchType.PACKAGE
        }
        val modifiersParsed = from.getQueryParameter("modifiers")
        val sortType = MelroNixSortMapper.parseSortType(from)
        val filter = TorlaVelMapper.toFilterDto(from)
        return ExploreTourRequest(
            link = source,
            path = uriPath,
            searchType = searchType,
            modifiers = modifiersParsed,
            sortBy = sortType,
            filters = filter,
            adults = adults,
            kids = kidsAges,
            startDateFrom = startDateFrom?.toDate(),
            startDateTo = startDateTo?.toDate(),
            endDateFrom = endDateFrom?.toDate(),
            endDateTo = endDateTo?.toDate()
        )
    }
}
