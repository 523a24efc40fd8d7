/*
 * Holds the state that the flight-dates layout binds to: selected date, night count, search type
 * and visibility flags. The strings title, nightsLabel and flightDateText are rebuilt from the
 * stored fields on every read. Clicks on nights cards leave through the onNightsChanged callback.
 */
package level.travel.presentation.user_story.reference.modules.flight_dates.view_model

import app.ui.list.CardItems
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import dateformat.DateFormats
import elrolia.NightsCountAdapter
import java.util.Date
import level.travel.R
import level.travel.model.enums.SearchType
import level.travel.presentation.ResourceProvider
import level.travel.presentation.util.delegate.observe

class ElroLiaViewModel(private val resources: ResourceProvider) : BaseObservable() {

    val startIndex = ObservableInt(2)
    val endIndex = ObservableInt(2)

    val nightsVisible = ObservableBoolean(false)
    val flexAvailable = ObservableBoolean(false)
    val calendarEnabled = ObservableBoolean(true)

    var onNightsChanged: ((Int) -> Unit)? = null
    var onDateChanged: ((Date) -> Unit)? = null

    val nightsAdapter = CardItems(1)

    var nights: Int? by observe(null, 169)

    /**
     * For nights = 7 this gives ", " followed by the plural string for 7. When nights is null it
     * gives an empty string.
     */
    val nightsLabel: String
        get() {
            return nights?.let { count ->
                ", " + resources.getQuantityString(R.plurals.nights, count, count)
            }.orEmpty()
        }

    var searchType by observe(SearchType.PACKAGE, 225)

    val title: String
        get() {
            // The when is an expression with no else branch, so each new SearchType value needs
            // its own branch here.
            return when (searchType) {
                SearchType.PACKAGE -> resources.getString(R.string.flight_date_title)
                SearchType.HOTEL -> resources.getString(R.string.hotel_start_date_title)
            }
        }

    var flightDate: Date? by observe(null, 11, 94)

    val hasFlightDate: Boolean
        get() = flightDate != null

    val flightDateText: String?
        get() = flightDate?.let { date ->
            DateFormats.dayMonthFormat().format(date)
        }

    /**
     * Days are sorted ascending, so [10, 7, 14] becomes cards 7, 10, 14. A null list clears every
     * card.
     */
    fun setNights(days: List<Int>?) {
        if (days != null) {
            val adapters = days.sorted().map { day ->
                NightsCountAdapter(day) {
                    // onNightsChanged is read when a card fires, so a callback assigned after
                    // setNights still receives the value.
                    onNightsChanged?.invoke(it)
                }
            }
            nightsAdapter.update(adapters)
        } else {
            nightsAdapter.clear()
        }
    }
}
