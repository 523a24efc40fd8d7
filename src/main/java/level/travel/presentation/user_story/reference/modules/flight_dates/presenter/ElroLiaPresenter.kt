/*
 * Drives a picker for a flight date and a nights count. loadArguments copies the tour request from
 * the Bundle into the shared ElroLiaState, sets up the view model and view, and, when a
 * destination country is set, loads available flights for the searchable date range. The user's
 * picks come in through onDateSelected and onNightSelected, which update the view model.
 * onApplyClicked builds an ElroLiaDto from the selection for the view, then closes through the
 * router.
 */
package level.travel.presentation.user_story.reference.modules.flight_dates.presenter

import android.os.Bundle
import app.defaults.SearchDateCalculator
import app.elrolia.SelectElroLiaInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import level.travel.INetworkListener
import level.travel.TravelLogger
import level.travel.model.dto.ElroLiaDto
import level.travel.model.plain_object.FlightsAndNightsPlainObject
import level.travel.presentation.user_story.reference.modules.flight_dates.view.ElroLiaView
import level.travel.presentation.user_story.reference.modules.flight_dates.view.ElroLiaPresenterContract
import elrolia.NightsCountAdapter
import level.travel.presentation.user_story.reference.modules.flight_dates.view_model.ElroLiaViewModel
import level.travel.presentation.util.delegate.weakReference
import level.travel.presentation.util.extensions.plusDays
import level.travel.retrySingleWhenConnected
import navigation.AdultsAndKidsRouter

class ElroLiaPresenter(
    viewInput: ElroLiaView,
    private val interactor: SelectElroLiaInteractor,
    private val viewModel: ElroLiaViewModel,
    private val router: AdultsAndKidsRouter,
    private val state: ElroLiaState,
    private val networkListener: INetworkListener) : ElroLiaPresenterContract {

    /**
     * The view is held weakly, so each `view?.` call is skipped once the view is gone.
     */
    private val view: ElroLiaView? by weakReference(viewInput)

    private var flightsAndNights: FlightsAndNightsPlainObject? = null
    private val disposable = CompositeDisposable()

    override fun loadArguments(initialState: Bundle) {
        // The "TOUR_REQUEST" parcelable is required; if it is missing, `!!` throws here.
        state.tourRequest = initialState.getParcelable("TOUR_REQUEST")!!
        interactor.trackTourRequest(state.tourRequest)

        state.tourRequest.flightDateBetweenOrDefault()
        state.tourRequest.searchType
        val hasFlex = initialState.getBoolean("HAS_FLEX")

        val tourRequest = state.tourRequest
        viewModel.flightDate = tourRequest.flightDate
        viewModel.nights = tourRequest.nights

        // Without flex, both flex values are cleared, so the two `let` blocks below leave
        // flexAvailable and nightsVisible unchanged.
        if (!hasFlex) {
            tourRequest.flexElroLia = null
            tourRequest.flexNights = null
        }

        // A flex value counts as on only when it is positive; for example, 0 sets flexAvailable to
        // false.
        tourRequest.flexElroLia?.let { viewModel.flexAvailable.set(it.toInt() > 0) }
        tourRequest.flexNights?.let { viewModel.nightsVisible.set(it.toInt() > 0) }

        viewModel.searchType = state.searchType
        viewModel.onNightsChanged = { view?.centerNights(it) }
        viewModel.onDateChanged = ::onDateSelected
        view?.setupWithViewModel(viewModel)
        viewModel.calendarEnabled.set(hasFlex)
        // Offers night counts from the search type's default up to 30 inclusive; a default of 7
        // gives 24 entries.
        viewModel.setNights((SearchDateCalculator.defaultNights(state.searchType)..30).toList())

        view?.showDates(viewModel.flightDate, null)
        highlightSelection()
        if (state.tourRequest.destinationCountryId == null) {
            view?.setupLayoutTransitions()
        }

        val tourType = state.tourRequest.searchType
        val departureCityId = state.tourRequest.departureCityId
        val countryId = state.tourRequest.destinationCountryId
        // Availability is fetched only when a destination country is known; otherwise the screen
        // keeps its first render, which has no flight data.
        if (countryId != null) {
            val minSearchDate = SearchDateCalculator.minSearchDate(state.searchType).toDate()
            val maxSearchDate = SearchDateCalculator.maxSearchDate(state.searchType).toDate()

            // Results are handled on the main thread because they change the view model and the
            // view; errors are only logged.
            interactor.loadFlightsAndNights(tourType, departureCityId, countryId, minSearchDate, maxSearchDate)
                    .retrySingleWhenConnected(networkListener)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        // `isEmpty() != false` holds both for an empty result and for no entry at
                        // that date, so an unavailable preselected date is cleared.
                        if (it.getByDate(state.tourRequest.flightDate)?.isEmpty() != false) {
                            viewModel.flightDate = null
                        } else {
                            view?.setupLayoutTransitions()
                        }
                        view?.showDates(viewModel.flightDate, it)
                        flightsAndNights = it
                        highlightSelection()
                    }
                    .subscribeBy(onError = { TravelLogger.logError(it) })
                    .addTo(disposable)
        }
    }

    override fun onResume() {
        disposable.dispose()
    }

    /** Centres the nights list on the last item whose night count matches the selected one. */
    private fun highlightSelection() {
        // Returns without scrolling when no NightsCountAdapter item matches the selected count.
        val checkedItem = (0 until viewModel.nightsAdapter.itemCount).lastOrNull {
            (viewModel.nightsAdapter.getItem(it) as? NightsCountAdapter)?.count == viewModel.nights
        } ?: return
        view?.centerNights(checkedItem)
        viewModel.nights?.let { view?.scrollCalendarTo(it) }
    }

    override fun onResetClicked() {
        interactor.trackScreenClosed()
        router.close()
    }

    override fun onApplyClicked() {
        interactor.trackScreenOpened()
        val nights = viewModel.nights
        val date = viewModel.flightDate
        // If the date or the nights count is missing, nothing is submitted, but the screen still
        // closes.
        if (date != null && nights != null) {
            // Each offset applies only when its toggle is on; a null offset counts as 0 below,
            // which makes the min and max equal the base value.
            val startOffset = if (viewModel.flexAvailable.get()) viewModel.startIndex.get() else null
            val endOffset = if (viewModel.nightsVisible.get()) viewModel.endIndex.get() else null

            // Example: with the date on day 10, nights 7, startOffset 2 and endOffset 1, the end
            // is day 17, the flight range is days 8–12, and the end range is days 16–18.
            val endFlightDate = date.plusDays(nights)
            val minFlightDate = date.plusDays(-(startOffset ?: 0))
            val maxFlightDate = date.plusDays(startOffset ?: 0)
            val minNightCount = endFlightDate.plusDays(-(endOffset ?: 0))
            val maxNightCount = endFlightDate.plusDays(endOffset ?: 0)
            ElroLiaDto(
                    date,
                    nights,
                    startOffset,
                    endOffset,
                    date,
                    minFlightDate,
                    maxFlightDate,
                    endFlightDate,
                    minNightCount,
                    maxNightCount
            ).run { view?.submitDates(this) }
        }
        router.close()
    }

    override fun onDateSelected(day: Date) {
        if (viewModel.flightDate == null) {
            view?.setupLayoutTransitions()
        }
        viewModel.flightDate = day
        highlightSelection()
    }

    override fun onNightSelected(position: Int) {
        // The cast assumes the item at this position is a NightsCountAdapter; any other item type
        // throws here.
        val night = viewModel.nightsAdapter.getItem(position) as NightsCountAdapter
        viewModel.nights = night.count
        viewModel.nights?.let { view?.scrollCalendarTo(it) }
    }
}
