/*
 * Holds the display state of a compact tour search bar for data binding. bindTourRequest copies a
 * tour request into private fields and raises property-change notifications, and the @Bindable
 * getters turn those fields, the search type and the current validation error into texts, hints
 * and colour values through ResourceProvider. A remote-config experiment flag, read once lazily,
 * decides whether the second date field shows an end-date range or a nights count, and hides the
 * flex-day and flex-night labels when set. Assigning searchState recomputes the mode flags that
 * the layout reads.
 */
package level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import dateformat.DateFormats
import java.util.Date
import kotlin.properties.Delegates
import level.travel.R
import level.travel.business_logic.service.RemoteConfigService
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.remote_config.isNewCompactSearch
import level.travel.presentation.ResourceProvider
import level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.validation.TourRequestValidationError
import level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.validation.TourRequestValidationError.DEPARTURE_AND_DESTINATION_NOT_COMPATIBLE
import level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.validation.TourRequestValidationError.DESTINATION_AND_FLIGHT_DATE_NOT_COMPATIBLE
import level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.validation.TourRequestValidationError.DESTINATION_IS_EMPTY
import level.travel.presentation.user_story.tour_feed.modules.compact_search.presentation.validation.TourRequestValidationError.FLIGHT_DATE_AND_NIGHTS_NOT_COMPATIBLE
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchMode
import level.travel.presentation.util.delegate.observe
import level.travel.presentation.util.extensions.formatDateRange

class CompactSearchViewModel(
    private val resources: ResourceProvider,
    private val remoteConfigService: RemoteConfigService
) : BaseObservable() {

    /**
     * Preformatted date texts: in date-range binding both hold ranges, otherwise only
     * startDateText is set, from the flight date.
     */
    private var startDateText: String? = null
    private var endDateText: String? = null

    /**
     * Raw request values stay nullable so the getters can tell an unbound field (null) from a
     * value, falling back to hints, empty text or 0.
     */
    private var flexDays: Int? = null
    private var nights: Int? = null
    private var flexNights: Int? = null
    private var departureCity: String? = null
    private var destination: String? = null

    private var adults: Int by observe(2, 7)

    private var kids: Int by observe(0, 7)

    /**
     * Evaluated on first access and then cached for the life of this object, so the getters keep
     * using that first answer.
     */
    private val newCompactSearch by lazy {
        remoteConfigService.experiment.isNewCompactSearch()
    }
    @get:Bindable
    val loading: ObservableBoolean =
        ObservableBoolean(false)
    @get:Bindable
    val searchType: ObservableField<SearchType> =
        ObservableField()

    /**
     * Current validation problem, or null for none; the getters below compare it against specific
     * TourRequestValidationError values to pick error texts and colours.
     */
    var validationError: TourRequestValidationError? by observe(
        null,
        59, 61, 60, 53, 55, 54, 92, 170, 95, 93, 168
    )

    @get:Bindable
    val error = ObservableField<Throwable>()

    /**
     * Feed mode is true for FEED and MAIN, while notMainMode and mainVisible both depend only on
     * MAIN; packageSelected is re-read from the current searchType.
     */
    @get:Bindable
    var searchState: CompactSearchMode? by Delegates.observable<CompactSearchMode?>(null) { _, _, newValue ->
        feedMode = newValue == CompactSearchMode.FEED || newValue == CompactSearchMode.MAIN
        packageSelected.set(searchType.get() == SearchType.PACKAGE)
        notMainMode = newValue != CompactSearchMode.MAIN
        mainVisible.set(newValue == CompactSearchMode.MAIN)
    }

    @get:Bindable
    val searchEnabled =
        ObservableBoolean(true)

    @get:Bindable
    val mainVisible = ObservableBoolean(false)

    @get:Bindable
    val packageSelected = ObservableBoolean(true)

    @Bindable
    var feedMode = true

    @Bindable
    var notMainMode = true

    /**
     * Each setter stores its field and then notifies the binding ids whose getters read that
     * field, so the layout re-reads the dependent texts and colours.
     */
    private fun setFlightDate(date: Date?) {
        startDateText = DateFormats.dayMonthFormat().format(date)
        notifyPropertyChanged(91)
    }

    private fun setDepartureCity(value: String?) {
        departureCity = value
        notifyPropertyChanged(52)
        notifyPropertyChanged(53)
        notifyPropertyChanged(55)
    }

    private fun setDestination(value: String?) {
        destination = value
        notifyPropertyChanged(58)
        notifyPropertyChanged(61)
        notifyPropertyChanged(62)
        notifyPropertyChanged(59)
    }

    private fun setFlexDays(value: Int?) {
        flexDays = value
        notifyPropertyChanged(86)
        notifyPropertyChanged(87)
    }

    private fun setNights(value: Int) {
        nights = value
        notifyPropertyChanged(166)
    }

    /**
     * searchType and packageSelected are both updated before the notifications, so dependent
     * getters read the new type.
     */
    private fun setSearchType(value: SearchType) {
        searchType.set(value)
        packageSelected.set(value == SearchType.PACKAGE)
        notifyPropertyChanged(93)
        notifyPropertyChanged(200)
    }

    /**
     * bindTourRequest passes null here to clear any earlier error.
     */
    fun setError(value: Throwable?) {
        error.set(value)
    }

    /**
     * The destination label prefers the metaregion name, then the hotel name, then "city,
     * country", then the country alone; for example, city A with country B gives "A, B" only when
     * both the metaregion and hotel names are null.
     */
    fun bindTourRequest(tourRequest: TourRequestPlainObject, useDateRange: Boolean) {
        val destination = tourRequest.destinationMetaregionName
            ?: tourRequest.destinationHotelNameRu
            ?: if (tourRequest.destinationCityNameRu != null) {
                "${tourRequest.destinationCityNameRu}, ${tourRequest.destinationCountryNameRu}"
            } else {
                tourRequest.destinationCountryNameRu
            }
        // In range mode the start and end ranges are formatted directly and only two ids are
        // notified; flexDays and flexNights are not touched, so values from an earlier bind
        // remain.
        if (useDateRange) {
            val startFrom = tourRequest.startDateFrom
            val endFrom = tourRequest.endDateFrom
            val startTo = tourRequest.startDateTo
            val endTo = tourRequest.endDateTo
            startDateText = formatDateRange(startFrom, startTo)
            endDateText = formatDateRange(endFrom, endTo)
            notifyPropertyChanged(91)
            notifyPropertyChanged(86)
        } else {
            // Single-date mode sets the flight date, flex days and flex nights; endDateText keeps
            // whatever it held before.
            setFlightDate(tourRequest.flightDate)
            setFlexDays(tourRequest.flexElroLia)
            setFlexNights(tourRequest.flexNights)
        }
        setDestination(destination)
        setDepartureCity(tourRequest.departureCityNameRu)
        setNights(tourRequest.nights)
        setSearchType(tourRequest.searchType)
        // adults and kids go through the observe delegate rather than explicit notifications; kids
        // is the number of entries in kidsNumberAndAges, or 0 when the list is null.
        adults = tourRequest.adults
        kids = tourRequest.kidsNumberAndAges?.size ?: 0
        setError(null)
    }

    @Bindable
    fun getDepartureCity(): String? {
        return departureCity
    }

    /**
     * The package-only incompatibility message takes precedence; otherwise the text is empty while
     * no city is set, and the departure hint string once one is. In a HOTEL search the
     * incompatibility does not change this text, though getDepartureErrorColor still returns the
     * error colour.
     */
    @Bindable
    fun getDepartureCityText(): String {
        return when {
            validationError == DEPARTURE_AND_DESTINATION_NOT_COMPATIBLE && searchType.get() == SearchType.PACKAGE ->
                resources.getString(R.string.error_departure_and_destination_not_compatible_package)
            departureCity == null ->
                ""
            else ->
                resources.getString(R.string.search_departure_city_hint)
        }
    }

    @Bindable
    fun getDepartureErrorColor(): Int {
        return resources.getColor(
            when {
                validationError == DEPARTURE_AND_DESTINATION_NOT_COMPATIBLE -> R.color.color_text_error
                else -> R.color.color_incremental_secondary
            }
        )
    }

    /**
     * An unset city uses the secondary colour regardless of any error; a set city turns to the
     * error colour only for the departure/destination incompatibility.
     */
    @Bindable
    fun getDepartureTextColor(): Int {
        return resources.getColor(
            departureCity?.let {
                when {
                    validationError == DEPARTURE_AND_DESTINATION_NOT_COMPATIBLE -> R.color.color_text_error
                    else -> R.color.color_black
                }
            } ?: R.color.color_incremental_secondary
        )
    }

    /**
     * Falls back to the hint string when nothing is bound, so unlike getDepartureCity this never
     * returns null.
     */
    @Bindable
    fun getDestination(): String {
        return destination ?: resources.getString(R.string.search_destination_place_hint)
    }

    @Bindable
    fun getDestinationText(): String {
        return when {
            validationError == DESTINATION_IS_EMPTY ->
                resources.getString(R.string.error_destination_is_empty)
            destination == null ->
                ""
            else ->
                resources.getString(R.string.search_destination_place_hint)
        }
    }

    @Bindable
    fun getDestinationErrorColor(): Int {
        return resources.getColor(
            when {
                validationError == DESTINATION_IS_EMPTY -> R.color.color_text_error
                else -> R.color.color_incremental_secondary
            }
        )
    }

    @Bindable
    fun getDestinationTextColor(): Int {
        return resources.getColor(
            destination?.let { R.color.color_black } ?: R.color.color_incremental_secondary
        )
    }

    /**
     * Returns 0 or 1 as an Int rather than a Boolean.
     */
    @Bindable
    fun getHasDestination(): Int {
        return if (destination == null) 0 else 1
    }

    @Bindable
    fun getHasFlexDays(): Boolean {
        // The local copy lets the compiler smart-cast the mutable nullable property; under the new
        // compact search the label is hidden, otherwise it shows only for a positive value.
        val flexDays = flexDays
        return !newCompactSearch && flexDays != null && flexDays > 0
    }

    @Bindable
    fun getHasFlexNights(): Boolean {
        val flexNights = flexNights
        return !newCompactSearch && flexNights != null && flexNights > 0
    }

    @Bindable
    fun getFlexDaysText(): String {
        // A null count becomes 0, which is passed both as the plural quantity and as the format
        // argument.
        val quantity = flexDays ?: 0
        return resources.getQuantityString(R.plurals.flex_days, quantity, quantity)
    }

    @Bindable
    fun getFlexNightsText(): String {
        val quantity = flexNights ?: 0
        return resources.getQuantityString(R.plurals.flex_nights, quantity, quantity)
    }

    @Bindable
    fun getDatesText(): String? {
        return if (newCompactSearch) startDateText else startDateText
    }

    /**
     * The new search shows the end-date text, which only range binding sets; otherwise the nights
     * plural, e.g. nights = 7 formats with quantity 7, or null when nights was never set.
     */
    @Bindable
    fun getNightsText(): String? {
        return if (newCompactSearch) {
            endDateText
        } else {
            nights?.let { nights ->
                resources.getQuantityString(R.plurals.nights, nights, nights)
            }
        }
    }

    /**
     * Returns null whenever getFlightDateErrorText is non-empty; with no search type set there is
     * no hint either.
     */
    @Bindable
    fun getFlightDateHint(): String? {
        return if (getFlightDateErrorText().isNotEmpty()) {
            null
        } else {
            when (searchType.get()) {
                SearchType.PACKAGE -> resources.getString(R.string.flight_date_hint)
                SearchType.HOTEL -> resources.getString(R.string.search_check_in_text)
                else -> null
            }
        }
    }

    /**
     * Uses the same error check as the flight-date hint; under the new search the hint names the
     * check-out or arrival date depending on the search type, otherwise a generic nights hint.
     */
    @Bindable
    fun getNightsHint(): String? {
        return when {
            getFlightDateErrorText().isNotEmpty() ->
                null
            newCompactSearch ->
                when (searchType.get()!!) {
                    SearchType.HOTEL -> resources.getString(R.string.search_check_out_text)
                    SearchType.PACKAGE -> resources.getString(R.string.arriving_date_hint)
                }
            else ->
                resources.getString(R.string.nights_hint)
        }
    }

    /**
     * Error text for the date fields, chosen by search type and validationError: with no matching
     * error the common_empty_text resource is returned, and with no search type the result is "".
     * Both hint getters test this result with isNotEmpty.
     */
    @Bindable
    fun getFlightDateErrorText(): String {
        return when (searchType.get()) {
            SearchType.HOTEL -> {
                resources.getString(
                    when {
                        validationError == FLIGHT_DATE_AND_NIGHTS_NOT_COMPATIBLE && newCompactSearch ->
                            R.string.error_flight_date_and_nights_not_compatible_hotel_new_search
                        validationError == FLIGHT_DATE_AND_NIGHTS_NOT_COMPATIBLE && !newCompactSearch ->
                            R.string.error_flight_date_and_nights_not_compatible_hotel
                        validationError == DESTINATION_AND_FLIGHT_DATE_NOT_COMPATIBLE ->
                            R.string.error_destination_and_flight_date_not_compatible_hotel
                        else ->
                            R.string.common_empty_text
                    }
                )
            }
            SearchType.PACKAGE -> {
                resources.getString(
                    when {
                        validationError == FLIGHT_DATE_AND_NIGHTS_NOT_COMPATIBLE && newCompactSearch ->
                            R.string.error_flight_date_and_nights_not_compatible_package
                        validationError == FLIGHT_DATE_AND_NIGHTS_NOT_COMPATIBLE && !newCompactSearch ->
                            R.string.error_flight_date_and_nights_not_compatible_package
                        validationError == DESTINATION_AND_FLIGHT_DATE_NOT_COMPATIBLE ->
                            R.string.error_destination_and_flight_date_not_compatible_package
                        else ->
                            R.string.common_empty_text
                    }
                )
            }
            else ->
                ""
        }
    }

    /**
     * The flight-date field takes the error colour for a date/nights conflict only under the new
     * search, but for a destination/date conflict under either search.
     */
    @Bindable
    fun getFlightDateColor(): Int {
        return resources.getColor(
            when {
                (newCompactSearch && validationError == FLIGHT_DATE_AND_NIGHTS_NOT_COMPATIBLE) || validationError == DESTINATION_AND_FLIGHT_DATE_NOT_COMPATIBLE -> R.color.color_text_error
                else -> R.color.color_black
            }
        )
    }

    /**
     * The nights field takes the error colour for a date/nights conflict under either search.
     */
    @Bindable
    fun getNightsColor(): Int {
        return resources.getColor(
            when {
                validationError == FLIGHT_DATE_AND_NIGHTS_NOT_COMPATIBLE -> R.color.color_text_error
                else -> R.color.color_black
            }
        )
    }

    @Bindable
    fun getCommitText(): String {
        return when (searchType.get()) {
            SearchType.PACKAGE -> resources.getString(R.string.tour_feed_package_commit_action)
            SearchType.HOTEL -> resources.getString(R.string.tour_feed_hotel_commit_action)
            else -> ""
        }
    }

    /**
     * The kids part is left out at zero: adults 2 with kids 0 gives only the adults plural, while
     * kids 1 appends ", " and the kids plural.
     */
    @Bindable
    fun getGuestsText(): String {
        val adultsText = resources.getQuantityString(R.plurals.adults, adults, adults)
        val kidsText = resources.getQuantityString(R.plurals.kids, kids, kids)
        return adultsText + if (kids == 0) "" else ", $kidsText"
    }

    /**
     * Public, unlike the other setters, so callers other than bindTourRequest can change flex
     * nights and trigger its two binding ids.
     */
    fun setFlexNights(value: Int?) {
        flexNights = value
        notifyPropertyChanged(88)
        notifyPropertyChanged(89)
    }
}
