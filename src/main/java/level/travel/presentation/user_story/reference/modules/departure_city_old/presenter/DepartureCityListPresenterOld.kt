package level.travel.presentation.user_story.reference.modules.departure_city_old.presenter

import departurecity.DepartureCityPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.TravelLogger
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.reference.modules.departure_city_old.view.DepartureCityListPresenter
import level.travel.presentation.user_story.reference.modules.departure_city_old.view.DepartureCityListView
import level.travel.presentation.user_story.reference.modules.departure_city_old.view_model.DepartureCityListViewModelOld
import level.travel.presentation.util.delegate.weakReference
import navigation.AdultsAndKidsRouter

class DepartureCityListPresenterOld(
    input: DepartureCityListView,
    private val interactor: DepartureCityPresenter,
    private val viewModel: DepartureCityListViewModelOld,
    private val router: AdultsAndKidsRouter,
) : DepartureCityListPresenter {

    /**
     * Held weakly; every view call uses `?.` and is skipped once the view is gone.
     */
    private val view by input.weakReference()
    private var tourRequest: TourRequestPlainObject? = null

    override fun loadCities() {
        // Captured before the request starts, so a later initialize does not change this load.
        val selectedCityId = tourRequest?.departureCityId
        interactor.getCities()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { cities ->
                viewModel.setCities(cities, selectedCityId)
                val index = cities.indexOfFirst { it.id == selectedCityId }
                // No scroll when the selected city is missing or already first
                if (index > 0) {
                    view?.scrollToPosition(index)
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = {
                TravelLogger.logError(it)
            })
    }

    override fun initialize(tourRequest: TourRequestPlainObject?) {
        // Selecting a departure notifies the view, tracks through the interactor and closes the
        // screen.
        viewModel.departureListener = {
            view?.onDepartureSelected(it)
            interactor.trackScreenOpened()
            router.close()
        }
        view?.bindViewModel(viewModel)
        // Stays null when initialize gets no request, and loadCities then passes a null selected
        // id.
        this.tourRequest = tourRequest?.let {
            TourRequestFactory.copy(it)
        }
        // Tracks the name from the passed request, not from the stored copy.
        interactor.trackScreenView(tourRequest?.departureCityNameRu.orEmpty())
    }

    /**
     * Only tracks and navigates back; the chosen departure is delivered by the listener.
     */
    override fun onConfirmClick() {
        interactor.trackScreenClosed()
        router.close()
    }
}
