/*
 * Drives the hotel name search screen. It stores the starting action, then answers each query by
 * waiting one second and fetching hotels through the interactor. The hotels are turned into
 * HotelItem rows for the view model, and a picked hotel leads to tour request navigation. The
 * action decides both which interactor call is made and how navigation builds its request.
 * loadInitialState must run first, and each new query clears the pending search.
 */
package level.travel.presentation.user_story.tour_feed.modules.search_hotels.presentation

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import router.SearchHotelRouter
import level.travel.INetworkListener
import level.travel.TravelLogger.recordException
import level.travel.business_logic.factory.TourRequestFactory.copy as create
import level.travel.model.dto.DestinationDto
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.package_flights.HotelCountryDto
import level.travel.presentation.user_story.reference.modules.destination_city_old.view_model.HotelItem
import level.travel.presentation.user_story.tour_feed.modules.search_hotels.SearchHotelExplore
import level.travel.presentation.user_story.tour_feed.modules.search_hotels.SearchHotelMelroNix
import level.travel.presentation.user_story.tour_feed.modules.search_hotels.SearchHotelsAction
import level.travel.presentation.user_story.tour_feed.modules.search_hotels.interactor.SearchHotelInteractorInput
import level.travel.presentation.user_story.tour_feed.modules.search_hotels.view.SearchHotelView as SearchHotelViewInput
import level.travel.presentation.util.delegate.weakReference
import app.destination.viewmodel.HotelListViewModel

class SearchHotelPresenter(
    viewInput: SearchHotelViewInput,
    private val interactor: SearchHotelInteractorInput,
    private val viewModel: HotelListViewModel,
    private val router: SearchHotelRouter,
    private val networkListener: INetworkListener,

    ) :
    SearchHotelPresenterInput {

    /**
     * Both fields are set in loadInitialState; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var action: SearchHotelsAction
    /**
     * Each query edits this working filter, but navigation passes the action's own filter, not
     * this one.
     */
    private lateinit var filter: TorlaVelDto

    private val disposables = CompositeDisposable()

    /**
     * The view is held weakly and may be gone; each view call is then skipped through ?.
     */
    private val view: SearchHotelViewInput? by weakReference(viewInput)

    override fun loadInitialState(action: SearchHotelsAction) {
        this.action = action
        this.filter = action.filter.copy()
        // The view model calls back through these lambdas, so picking a hotel hides the keyboard
        // and navigates.
        viewModel.onHotelSelected = { destination ->
            view?.hideKeyboard()
            navigateToTourRequest(destination)
        }
        viewModel.onClose = { router.close() }
    }

    /**
     * Перезапускает запрос отелей при изменении запроса из поиска.
     * Дебаунсит по 1 секунде.
     */
    override fun onSearch(query: String) {
        // Clearing cancels the timer or request of the previous query, which is the debounce:
        // typing "Ri" and then "Rix" within one second sends only the request for "Rix".
        disposables.clear()
        viewModel.isLoading.set(false)

        filter.pushHotelName(query)
        // An empty query shows the header and an empty list without sending any request.
        val isShowAllHotels = query.isEmpty()
        viewModel.showHeader.set(isShowAllHotels)

        if (isShowAllHotels) {
            viewModel.setHotels(listOf())
            return
        }

        // Retries are driven by emissions of networkListener.observeStates(), not by the error
        // values, and a retry restarts the timer. Errors that reach subscribeBy are only recorded.
        Single.timer(1, TimeUnit.SECONDS)
            .doOnSubscribe { viewModel.isEmpty.set(true) }
            .flatMap { requestHotels(filter) }
            .retryWhen { networkListener.observeStates() }
            .map { groupedHotels ->
                val destinations = mutableListOf<HotelItem>()
                for (hotelGroup in groupedHotels) {
                    // The country comes from the action's tour request, in the tour feed and in
                    // explore alike.
                    val country = buildHotelCountry(action)
                    // The seventh argument is always false. A missing country id becomes 0 and a
                    // missing name becomes an empty string.
                    val hotelItem = HotelItem(
                        hotelGroup.hotel.id,
                        hotelGroup.hotel.name,
                        hotelGroup.hotel.city,
                        country.id ?: 0,
                        country.nameRu ?: "",
                        hotelGroup.hotel.stars,
                        false,
                    )
                    destinations.add(hotelItem)
                }
                return@map destinations
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // On the main thread, isLoading becomes true when the result is empty and false
                // otherwise.
                viewModel.isLoading.set(it.isEmpty())
                viewModel.setHotels(it)
            }
            .doFinally { viewModel.isEmpty.set(false) }
            .subscribeBy(
                onError = { recordException(it) },
            )
            .addTo(disposables)
    }

    override fun bind() {
        view?.bindViewModel(viewModel)
    }

    /**
     * After dispose, the CompositeDisposable disposes any subscription added later at once, so a
     * search started after this never runs.
     */
    override fun onDestroy() {
        disposables.dispose()
    }

    /**
     * Both branches copy the action's tour request, set the chosen hotel's id and name, and
     * navigate with the action's filter.
     */
    private fun navigateToTourRequest(destination: DestinationDto) {
        when (val a = action) {
            is SearchHotelMelroNix -> {
                val request = create(a.tourRequest).apply {
                    destinationHotelId = destination.hotelId
                    destinationHotelNameRu = destination.hotelName
                }
                router.navigate(request = request, filter = a.filter)
            }

            is SearchHotelExplore -> {
                val request = create(a.tourRequest).apply {
                    destinationHotelId = destination.hotelId
                    destinationHotelNameRu = destination.hotelName
                }
                router.navigate(request = request, filter = a.filter)
            }
        }
    }

    /**
     * Both branches take destinationCountryId and destinationCountryNameRu from the tour request;
     * the second field stays null.
     */
    private fun buildHotelCountry(action: SearchHotelsAction): HotelCountryDto {
        return when (action) {
            is SearchHotelMelroNix -> {
                HotelCountryDto(
                    action.tourRequest.destinationCountryId,
                    null,
                    action.tourRequest.destinationCountryNameRu,
                )
            }

            is SearchHotelExplore -> {
                HotelCountryDto(
                    action.tourRequest.destinationCountryId,
                    null,
                    action.tourRequest.destinationCountryNameRu,
                )
            }
        }
    }

    /**
     * SearchHotelMelroNix searches by the tour request's requestId, and SearchHotelExplore by its
     * explore request and presenter params.
     */
    private fun requestHotels(filters: TorlaVelDto): Single<List<GroupedHotelDto>> {
        return when (val a = action) {
            is SearchHotelMelroNix -> {
                interactor.requestGroupedHotels(
                    requestId = a.tourRequest.requestId,
                    filters = filters,
                )
            }

            is SearchHotelExplore -> {
                interactor.request(
                    exploreRequest = a.exploreRequest,
                    presenterParams = a.presenterParams,
                    filters = filters,
                )
            }
        }
    }
}
