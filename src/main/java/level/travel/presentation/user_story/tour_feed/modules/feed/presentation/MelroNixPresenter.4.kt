package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import androidx.compose.runtime.mutableStateListOf
import favorites.FavoritesSource
import feedcache.FeedCacheStore
import filters.FilterMapper
import filters.FilterStorage
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import level.travel.INetworkListener
import level.travel.business_logic.factory.copyTourRequest
import level.travel.business_logic.mapper.GroupedHotelMapper
import level.travel.business_logic.mapper.RegionFilterMapper
import level.travel.business_logic.use_case.FeedbackUseCase
import level.travel.business_logic.use_case.auth.AuthFlag
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.tour.feed.search_blocks.FetchNearestDeparturesUseCase
import level.travel.business_logic.use_case.tour.feed.search_blocks.FetchRecommendedCountriesUseCase
import level.travel.logWarning
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.MelroNixGroupedHotelsResponseDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.components.features.empty.feed.MelroNixEmptyCallbacks
import level.travel.presentation.components.features.empty.feed.filters.TorlaVelState
import level.travel.presentation.components.features.tour_feed.feed.MelroNixHotelItem
import level.travel.presentation.user_story.popup.PopupLauncher
import level.travel.presentation.user_story.tour_feed.modules.feed.interactor.MelroNixDataSource
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixSubRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item.TourCellItem
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixViewModel
import level.travel.presentation.util.extensions.subscribeByError
import util.ranges.FilterOption
import recentfilters.RecentFiltersFetch

class MelroNixPresenter(
    private val interactor: MelroNixDataSource,
    private val viewModel: MelroNixViewModel,
    private val router: MelroNixSubRouter,
    private val hostRouter: MelroNixRouter,
    private val networkListener: INetworkListener,
    private val feedbackUseCase: FeedbackUseCase,
    private val analyticsUseCase: EventLogger,
    private val favoritesSource: FavoritesSource,
    private val filterMapper: FilterMapper,
    private val filterStorage: FilterStorage,
    private val analytics: FeedCacheStore,
    private val recentFiltersFetch: RecentFiltersFetch,
    private val fetchNearestDepartures: FetchNearestDeparturesUseCase,
    private val fetchRecommendedCountries: FetchRecommendedCountriesUseCase,
    private val popupRouter: PopupLauncher,
    private val authUseCase: AuthFlag
) : MelroNixPresenterInput {
    private val state = MelroNixState()
    private val screenDisposables = CompositeDisposable()
    private val disposables = CompositeDisposable()
    private val feedDisposables = CompositeDisposable()
    private val intRangeSubject: PublishSubject<FilterOption> = PublishSubject.create()
    private val scope: CoroutineScope = MainScope()

    private fun onSearchChanged(request: TourRequestPlainObject) {
        // These checks compare against state.tourRequest, so they must run before storeRequest. A
        // destination change drops all filters, while a search-type change keeps the current
        // filter and resets only its operator and instant-confirm options.
        if (request.destinationCountryId != state.tourRequest.destinationCountryId || request.destinationCityId != state.tourRequest.destinationCityId || request.destinationHotelId != state.tourRequest.destinationHotelId) {
            updateFilters(null)
        }
        if (request.searchType != state.tourRequest.searchType) {
            val filter = view?.getFilter()
            filter?.resetOperator()
            filter?.resetInstantConfirm()
            updateFilters(filter)
        }
        // Paging, the total count and recent filters are reset so the new search starts from page
        // 0 with no leftovers from the previous one.
        storeRequest(request)
        state.page = 0
        state.totalCount = 0
        state.recentFilters = null
        this.viewModel.addRecentFilters(null)
        setTourLoading(true)
        this.viewModel.showEmptyLoadingState()
        this.viewModel.searchType = request.searchType
        refreshMelroNix(request)
    }

    private fun requestTourItems(): Single<List<TourCellItem>> {
        // hideProgress runs after the switch to the main thread because it touches the view.
        return toTourCells(requestGroupedHotelsData().map { (groupedHotelPlainObjects, wishLists) ->
            groupedHotelPlainObjects.hotels to wishLists
        }).observeOn(AndroidSchedulers.mainThread()).doOnSuccess { view?.hideProgress() }
    }

    private fun showFiltersAndFeed() {
        // Nothing is applied unless both the config filter and the view's filter are present.
        val value = state.config.filter ?: return
        val filter = view?.getFilter() ?: return
        val hotels = filterHotels(state.hotels, state.wishList, state.sortType, state.tourRequest.query)
        this.viewModel.applyFilter(
            value,
            filter,
            TorlaVelState(
                hotels.mapTo(mutableStateListOf<MelroNixHotelItem>()) { hotel ->
                    MelroNixHotelItem(hotel, isVisible = true)
                },
                state.tourRequest,
                createFeedCallbacks()
            )
        )
    }

    private fun onApplyFilter(filter: TorlaVelDto, response: MelroNixGroupedHotelsResponseDto) {
        // Clearing feedDisposables first cancels any feed load still in flight, so an older page
        // cannot be added after this filter's results.
        feedDisposables.clear()
        saveFilter(filter)
        clearFeedItems()
        state.page = 0
        state.totalCount = 0
        this.viewModel.setRefreshing(filter.size)
        view?.applyFilter(filter)
        setTourLoading(false)
        // The map ignores its input and always uses the response passed in, and
        // handleGroupedHotelsResponse runs only on subscription.
        Single.just(response).map { handleGroupedHotelsResponse(response) }
            .zipWith(Single.defer {
                favoritesSource.getWishList()
                    .doOnSuccess { state.wishList = it }
            })
            .map { it.first.hotels to it.second }
            .run {
                subscribeMelroNix(toTourCells(this), true)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { view?.hideProgress() }
            .subscribeByError {
            }.addTo(feedDisposables)
    }

    private fun fetchEmptyScreenWithoutFiltersData() {
        val countryNameForm2 = state.tourRequest.destinationCountryNameRuForm2.orEmpty()
        val flightDate = state.tourRequest.flightDate
        val nights = state.tourRequest.nights
        this.viewModel.initEmptyScreen(
            flightDate = flightDate,
            flightNights = nights,
            countryNameRu = state.tourRequest.destinationCountryNameRu.orEmpty(),
            countryNameRuForm2 = countryNameForm2,
            cityNameRu = state.tourRequest.destinationCityNameRu,
            callbacks = MelroNixEmptyCallbacks(
                onSearchTypeClickCallback = searchType(),
                onPriceChartCheckedCallback = priceChartCallbacks(),
                onTourRegionCellClickedCallback = { region ->
                    this.viewModel.resetRegions()
                    handleRegion(region)
                },
                onTourHotelCellClickedCallback = { region ->
                    val request = copyTourRequest(state.tourRequest)
                    request.destinationCityId = region.id
                    request.destinationCityNameRu = if (region.id != null) {
                        region.name
                    } else {
                        null
                    }
                    openTourRequest(request)
                },
                openNearDepartureCallback = { departure -> openLink(departure.link) },
                openRecommendedCountryCallback = { country -> openLink(country.link) },
                onClickDepartureCallback = ::onClickDepartureCallback,
                onClickCountryCallback = ::onClickCountryCallback
            )
        )
        this.viewModel.setPricesMatrixVisible(true)
        // Regions and hotels load only when a city name is set.
        if (state.tourRequest.destinationCityNameRu != null) {
            loadTriple(null, null).doOnNext { (response, wishLists, request) ->
                val regions = response.filter?.regions ?: return@doOnNext
                val cells = buildTourCells(response.hotels.map { GroupedHotelMapper.map(it) } to wishLists, request)
                val tourRegions = RegionFilterMapper.map(regions)
                this.viewModel.showRegions(tourRegions, countryNameForm2)
                this.viewModel.showHotels(cells)
            }.subscribeByError {
            }.addTo(disposables)
        }
        // Departures and countries load in separate coroutines on the main dispatcher, so one
        // failing does not stop the other.
        scope.launch {
            this@MelroNixPresenter.viewModel.resetDepartures()
            // A failed departures load is logged and null is passed to showDepartures.
            val departures = fetchNearestDepartures.execute(state.tourRequest).getOrElse {
                Exception("Failed to load nearest departures", it).logWarning()
                null
            }
            this@MelroNixPresenter.viewModel.showDepartures(departures)
        }
        scope.launch {
            this@MelroNixPresenter.viewModel.resetCountries()
            fetchRecommendedCountries.execute(state.tourRequest)
                .onSuccess { response ->
                    this@MelroNixPresenter.viewModel.showCountries(
                        state.tourRequest.departureCityNameRuForm2 ?: state.tourRequest.departureCityNameRu,
                        state.tourRequest.nights,
                        state.tourRequest.flexElroLia,
                        state.tourRequest.flexNights,
                        response
                    )
                }.onFailure { error ->
                    Exception("Failed to load recommended countries", error).logWarning()
                    // On failure the countries block is hidden, not left in its reset state.
                    this@MelroNixPresenter.viewModel.hideCountries()
                }
        }
    }
}
