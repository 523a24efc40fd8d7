package level.travel.business_logic.extensions

import java.util.LinkedList

import level.travel.model.dto.TourPriceChartDto
import level.travel.model.dto.TourPriceChartEntryDto

/**
 * Fills the gaps between the entries' start dates with placeholder entries,
 * starting from the first entry's date and stepping one day at a time.
 *
 * @receiver source TourPriceChartDto object
 *
 * @return new [TourPriceChartDto] with an entry for every day
 */
fun TourPriceChartDto.insertMissingEntries(): TourPriceChartDto = TourPriceChartDto(buildList<TourPriceChartEntryDto> {
    // An empty chart stays empty.
    var currentDate = this@insertMissingEntries.entries.firstOrNull()?.startDate ?: return@buildList
    val remaining = LinkedList(this@insertMissingEntries.entries)
    // Only the head of remaining is compared, so entries must be sorted ascending with distinct
    // dates; e.g. the 1st and 3rd give the 1st, a placeholder for the 2nd, then the 3rd.
    do {
        // Placeholders have a null price and are marked synthetic.
        add(
            remaining.first()
                .takeIf { it.startDate == currentDate }
                ?.also { remaining.removeFirst() }
                ?: TourPriceChartEntryDto(price = null, startDate = currentDate, isSynthetic = true)
        )
        // The loop stops as soon as the last real entry is used, so no placeholder follows it.
        currentDate = currentDate.plusDays(1)
    } while (remaining.isNotEmpty())
})

/**
 * Combines two [TourPriceChartDto] objects
 *
 * <p>Keeps only the first entry for each start date</p>
 *
 * @receiver first [TourPriceChartDto]
 *
 * @param other second [TourPriceChartDto]
 *
 * @return new [TourPriceChartDto] with filled missing entries (see [TourPriceChartDto.insertMissingEntries])
 */
operator fun TourPriceChartDto.plus(other: TourPriceChartDto): TourPriceChartDto =
    TourPriceChartDto((entries + other.entries)
        .distinctBy { it.startDate }
        .sortedBy { it.startDate })
        .insertMissingEntries()
