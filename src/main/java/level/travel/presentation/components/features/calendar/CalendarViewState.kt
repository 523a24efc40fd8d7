/*
 * Keeps a departure date and an arrival date as mutable flows, each widened by its own start and
 * end day offsets. Derived StateFlows turn each date and its offsets into range bounds. Other
 * derived flows decide whether an offset may grow, using today, the other range and a per-side
 * cap. periodFlow reports the raw values, reset clears them, and toCalendarDates needs both dates
 * chosen.
 */
package level.travel.presentation.components.features.calendar

import app.defaults.SearchDateCalculator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import level.travel.business_logic.extensions.combineSix
import level.travel.business_logic.extensions.combineStates
import level.travel.business_logic.extensions.combineWithState
import level.travel.business_logic.extensions.mapState
import level.travel.model.dto.search.CalendarDatesDto
import level.travel.model.dto.search.DatesPeriodDto
import level.travel.model.enums.SearchType
import level.travel.presentation.util.extensions.countDaysBetween
import level.travel.presentation.util.extensions.toYearMonth
import org.joda.time.LocalDate
import org.joda.time.YearMonth

/**
 * A data-class copy shares these flow instances, so writing through one copy changes the other.
 */
data class CalendarViewState(
    private val enableFlexDates: Boolean = true,

    val currentDate: LocalDate = LocalDate.now(),
    val searchType: MutableStateFlow<SearchType> = MutableStateFlow(SearchType.PACKAGE),

    // LIMITS
    val minDate: LocalDate = SearchDateCalculator.minSearchDate(searchType.value),
    val maxDate: LocalDate = SearchDateCalculator.maxSearchDate(searchType.value),

    // DATES
    val departureDate: MutableStateFlow<LocalDate?> = MutableStateFlow(null),
    val arrivalDate: MutableStateFlow<LocalDate?> = MutableStateFlow(null),

    // OFFSET
    val departureStartOffset: MutableStateFlow<Int> = MutableStateFlow(0),
    val departureEndOffset: MutableStateFlow<Int> = MutableStateFlow(0),
    val arrivalStartOffset: MutableStateFlow<Int> = MutableStateFlow(0),
    val arrivalEndOffset: MutableStateFlow<Int> = MutableStateFlow(0),
) {

    /**
     * Computed once from minDate. Its default reads searchType's value only at construction, so
     * later searchType changes move neither limit.
     */
    val minYearMonth: YearMonth = minDate.toYearMonth()
    val maxYearMonth: YearMonth = maxDate.toYearMonth()

    // FINALLY DATES
    val departureStartDate: StateFlow<LocalDate?> =
        combineWithState(departureDate, departureStartOffset) { d, o -> d?.minusDays(o) }
    /**
     * A departure date of day 10 with start offset 2 and end offset 1 bounds the range at days 8
     * to 11. A null date gives null bounds.
     */
    val departureEndDate: StateFlow<LocalDate?> =
        combineWithState(departureDate, departureEndOffset) { d, o -> d?.plusDays(o) }

    val arrivalStartDate: StateFlow<LocalDate?> =
        combineWithState(arrivalDate, arrivalStartOffset) { d, o -> d?.minusDays(o) }
    val arrivalEndDate: StateFlow<LocalDate?> =
        combineWithState(arrivalDate, arrivalEndOffset) { d, o -> d?.plusDays(o) }

    // CHECKS
    val canAddDepartureStart: StateFlow<Boolean> =
        combineWithState(departureDate, departureStartOffset) { d, o ->
            o < maxOffset && d != null && d.minusDays(o+1) > currentDate
        }

    /**
     * Allowed only while the arrival start is more than one day after the departure end, or no arrival is
     * chosen.
     */
    val canAddDepartureEnd: StateFlow<Boolean> =
        combineStates(departureEndOffset, departureEndDate, arrivalStartDate) { o, d, a ->
            o < maxOffset && d != null && (a == null || a.countDaysBetween(d) > 1)
        }

    /**
     * Uses the same a.countDaysBetween(d) > 1 test as canAddDepartureEnd, so the gap between the
     * ranges limits both sides. With no departure chosen, only the cap applies.
     */
    val canAddArrivalStart: StateFlow<Boolean> =
        combineStates(arrivalStartOffset, arrivalStartDate, departureEndDate) { o, a, d ->
            o < maxOffset && a != null && (d == null || a.countDaysBetween(d) > 1)
        }

    /**
     * Only the cap applies here. With flexible dates off, maxOffset is 0, so this stays false.
     */
    val canAddArrivalEnd: StateFlow<Boolean> =
        mapState(arrivalEndOffset) { it < maxOffset }

    /**
     * A getter, so each read builds a new combined flow. It carries the raw dates and offsets, not
     * the derived bounds.
     */
    val periodFlow: Flow<DatesPeriodDto> get() = combineSix(
        departureDate, arrivalDate,
        departureStartOffset, departureEndOffset,
        arrivalStartOffset, arrivalEndOffset
    ) { dd, ad, dso, deo, aso, aeo -> DatesPeriodDto(dd, ad, dso, deo, aso, aeo) }
    /**
     * Offsets may reach 2 with flexible dates and must stay 0 without them. For example, an end
     * offset of 2 makes its check false.
     */
    private val maxOffset: Int get() = if (enableFlexDates) 2 else 0

    /**
     * Restores state from a saved DatesPeriodDto. A null dto or null offset becomes 0, missing
     * dates stay null, and the limits keep their defaults.
     */
    constructor(searchType: SearchType, enableFlexDates: Boolean, dto: DatesPeriodDto?): this(
        enableFlexDates = enableFlexDates,
        searchType = MutableStateFlow(searchType),
        departureDate = MutableStateFlow(dto?.departureDate),
        arrivalDate = MutableStateFlow(dto?.arrivalDate),
        departureStartOffset = MutableStateFlow(dto?.departureStartOffset ?: 0),
        departureEndOffset = MutableStateFlow(dto?.departureEndOffset ?: 0),
        arrivalStartOffset = MutableStateFlow(dto?.arrivalStartOffset ?: 0),
        arrivalEndOffset = MutableStateFlow(dto?.arrivalEndOffset ?: 0),
    )

    /**
     * Each flow is written separately, so combined flows may emit intermediate states. searchType
     * and the limits stay unchanged.
     */
    fun reset() {
        departureDate.value = null
        arrivalDate.value = null
        departureStartOffset.value = 0
        departureEndOffset.value = 0
        arrivalStartOffset.value = 0
        arrivalEndOffset.value = 0
    }

    /**
     * checkNotNull throws IllegalStateException if either date is unset. Joda's toDate gives the
     * start of each day in the default time zone.
     */
    fun toCalendarDates(): CalendarDatesDto {
        val dd = checkNotNull(departureDate.value).toDate()
        val dds = checkNotNull(departureStartDate.value).toDate()
        val dde = checkNotNull(departureEndDate.value).toDate()
        val ad = checkNotNull(arrivalDate.value).toDate()
        val ads = checkNotNull(arrivalStartDate.value).toDate()
        val ade = checkNotNull(arrivalEndDate.value).toDate()
        return CalendarDatesDto(dd, dds, dde, ad, ads, ade)
    }
}
