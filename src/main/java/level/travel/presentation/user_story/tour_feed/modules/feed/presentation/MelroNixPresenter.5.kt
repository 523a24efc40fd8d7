package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import de.FeedCacheStore
import de.TourBuyBannerEnabled
import de.TourBuyBannerShown
import fe.FavoritesSource
import ge.FilterMapper
import ge.OnboardingAvailabilitySession
import he.HotelCache
import he.RecentFiltersFetch
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import level.travel.INetworkListener
import level.travel.TravelLogger
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.TourRequestFactory2
import level.travel.business_logic.use_case.FeedbackUseCase
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.tour.feed.search_blocks.NearDeparturesUseCase
import level.travel.business_logic.use_case.tour.feed.search_blocks.TourPriceChartProvider
import level.travel.business_logic.use_case.tour.feed.search_blocks.TourPriceMatrixProvider
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelAdjacentTourDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.popup.PopupLauncher
import level.travel.presentation.user_story.tour_feed.modules.feed.interactor.MelroNixDataSource
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixSubRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixView as MelroNixScreen
import level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item.TourCellItem
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixViewModel
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel
import level.travel.presentation.util.delegate.WeakReferenceDelegate
import level.travel.presentation.util.extensions.subscribeByError
import org.joda.time.LocalDate

class MelroNixPresenter @Inject constructor(
    private val interactor: MelroNixDataSource,
    private val viewModel: MelroNixViewModel,
    internal val state: MelroNixState,
    private val router: MelroNixSubRouter,
    private val networkListener: INetworkListener,
    private val wishListLiveViewModel: WishListViewModel,
    private val feedbackUseCase: FeedbackUseCase,
    private val analyticsUseCase: EventLogger,
    private val favoritesSource: FavoritesSource,
    private val filterMapper: FilterMapper,
    private val onboardingAvailabilitySession: OnboardingAvailabilitySession,
    private val analytics: FeedCacheStore,
    private val tourBuyBannerEnabled: TourBuyBannerEnabled,
    private val tourBuyBannerIsShown: TourBuyBannerShown,
    private val recentFiltersFetch: RecentFiltersFetch,
    private val hotelCache: HotelCache,
    private val fetchSearchBlocksMatrix: TourPriceMatrixProvider,
    private val fetchSearchBlocksChart: TourPriceChartProvider,
    private val fetchNearestDepartures: NearDeparturesUseCase,
    private val popupRouter: PopupLauncher
) : MelroNixPresenterInput {

    /**
     * The view is held weakly and may be gone. Every use goes through a safe call and becomes a
     * no-op then.
     */
    private var view by WeakReferenceDelegate<MelroNixScreen>()
    
    /**
     * This is a plain Job, not a supervisor. An exception escaping one launch cancels the whole
     * scope, and later launches then never run.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    private val onboardingDisposables = CompositeDisposable()

    private fun updateHighlightedItem(index: Int, focusedItem: TourCellItem) {
        // Both fields only ever move forward. They keep the deepest item reached, which
        // openGroupedTour reports as the stop position.
        if (viewModel.indexOfTourItem(focusedItem) > state.scrollPosition) {
            state.highlightedIndex = index
            state.scrollPosition = viewModel.indexOfTourItem(focusedItem)
        }
    }

    private fun fetchOtherPrices(tourRequest: TourRequestPlainObject) {
        TravelLogger.logInfo("Fetch other prices: tourRequest=${tourRequest.id}")

        // The chart and the matrix load independently. A failure resets only its own block. The
        // view model calls here run on the IO dispatcher.
        scope.launch {
            fetchSearchBlocksChart.loadTourPriceChart(
                tourRequest.searchType,
                tourRequest.requestId,
                90
            ).onSuccess { chartDto ->
                val flightDate = LocalDate(tourRequest.flightDate)
                viewModel.setPriceChart(chartDto, flightDate, resolveChartDate(chartDto, flightDate, tourRequest.flexElroLia))
                analyticsUseCase.logEvents(AnalyticsEventFactory.trackPriceChartLoaded(state.searchParams, tourRequest.query))
            }.onFailure {
                viewModel.resetPriceChart()
            }
        }

        scope.launch {
            fetchSearchBlocksMatrix.loadTourPriceMatrix(
                tourRequest.searchType,
                tourRequest.requestId,
                5,
                10
            ).onSuccess {
                viewModel.setPriceMatrix(it, tourRequest)
                analyticsUseCase.logEvents(
                    AnalyticsEventFactory.trackMatrixLoaded(
                        state.searchParams,
                        tourRequest.query
                    )
                )
            }.onFailure {
                viewModel.resetPriceMatrix()
            }
        }
    }

    private fun saveRecentFilters(it: TorlaVelDto) {
        // Errors are ignored. Because the save is tied to onboardingDisposables, the next
        // fetchRecentFilters cancels it if it is still unfinished.
        hotelCache.invoke(it)
            .subscribeOn(Schedulers.io())
            .subscribeByError { }
            .addTo(onboardingDisposables)
    }

    private fun fetchRecentFilters(tourRequest: TourRequestPlainObject) {
        // Clearing cancels any recent-filters fetch still in flight, and also any unfinished save
        // from saveRecentFilters, because both share this container. The container stays usable
        // afterwards.
        onboardingDisposables.clear()
        recentFiltersFetch.invoke()
            // Recent filters are only offered while the view has no filter applied
            .flatMap {
                // The check also passes when the view has been released or returns no filter,
                // since only an explicit false blocks the offer.
                if (view?.getFilter()?.isEmpty() != false) Maybe.just(it) else Maybe.empty()
            }
            .flatMap {
                Maybe.zip(
                    Maybe.just(it),
                    interactor.loadGroupedHotels(tourRequest.requestId, it.toRequestPlainObject(), 0, 25, MelroNixSortType.RELEVANCE)
                        .toMaybe(),
                    { recentFilters, hotels ->
                        return@zip recentFilters to hotels
                    }
                )
            }
            .flatMap {
                // Recent filters are offered either way. The flag only records whether the first
                // page, up to 25 hotels by relevance, had any results under them.
                if (it.second.data.isNotEmpty()) Maybe.just(it.first to true) else Maybe.just(
                    it.first to false
                )
            }
            .map {
                MelroNixRecentFiltersDto(it.first, data = null, it.second)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                state.recentFilters = it
                viewModel.addRecentFilters(it)
                view?.showRecentFilters(it)
            }
            .subscribeOn(Schedulers.io())
            .subscribeByError { }
            .addTo(onboardingDisposables)
    }

    private fun applyLoadingState(isEnabled: Boolean) {
        // hasMore mirrors the loading flag. While loading, the empty state is always hidden. Once
        // loading stops, it shows only if no hotels are held.
        state.hasMore = isEnabled
        viewModel.setLoadingVisible(isEnabled)

        if (isEnabled) {
            viewModel.setEmpty(false)
        } else {
            viewModel.setEmpty(state.hotels.isEmpty())
        }

        if (!isEnabled) {
            // Progress is hidden only when loading ends. Starting a load leaves its visibility
            // unchanged.
            viewModel.setProgressVisible(false)
        }

        // The not-found event is logged on every call where this holds. Fetching the unfiltered
        // empty-screen data takes precedence over showing the filtered feed.
        if (viewModel.canFetchFilteredEmpty()) {
            analyticsUseCase.logEvents(
                AnalyticsEventFactory.trackToursNotFound(
                    state.tourRequest.query
                )
            )
            when {
                viewModel.canFetchEmptyData() -> fetchEmptyScreenWithoutFiltersData()
                viewModel.hasFilteredItems() -> showFiltersAndFeed()
            }
        }
    }

    private fun resetPricesAndMatrix() {
        viewModel.resetPrices()
        viewModel.setPricesMatrixVisible(false)
    }

    private fun markFiltersShown(canShowFilter: Int) {
        // hasFilters is latched here and never reset, so the gallery view is logged at most once
        // per state.
        if (canShowFilter >= 1 && state.hasFilters.not()) {
            state.hasFilters = true
            analyticsUseCase.logEvents(AnalyticsEventFactory.trackSearchGalleryView())
        }
    }

    private fun applyFilterToView(filter: TorlaVelDto?) {
        filter?.let {
            view?.applyFilter(it) ?: view?.showContent()
            viewModel.setFiltersCount(it.size)
        } ?: run {
            view?.showContent()
            // Here filter is null, so the count is always 0.
            viewModel.setFiltersCount(filter?.size ?: 0)
        }
    }

    private fun openAdjacentTour(hotelGroup: GroupedHotelDto, adjacentTour: HotelAdjacentTourDto) {
        analyticsUseCase.logEvents(
            AnalyticsEventFactory.trackMelroNixProfitablyTourClicked(
                state.tourRequest,
                hotelGroup.hotel,
                adjacentTour
            )
        )
        // A copy of the filter is passed, so the details screen gets its own object rather than
        // the view's.
        router.openHotelDetails(
            state.tourRequest,
            hotelGroup,
            adjacentTour,
            view?.getFilter()?.copy()
        )
    }

    private fun applyFilterAndReload(filter: TorlaVelDto?) {
        applyFilterToView(filter)
        applyLoadingState(true)
        requestFeed(state.tourRequest)
    }

    private fun openGroupedTour(model: GroupedHotelDto) {
        analyticsUseCase.logEvents(
            AnalyticsEventFactory.trackStopPosition(
                state.highlightedIndex,
                state.scrollPosition
            )
        )
        router.openHotelDetails(state.tourRequest, model, model.tour, view?.getFilter()?.copy())
    }

    private fun resetAndRequest(tourRequest: TourRequestPlainObject) {
        // Paging counters are reset before the fresh request, so it starts from the first page.
        state.page = 0
        state.totalCount = 0
        viewModel.showEmptyLoadingState()
        requestFeed(TourRequestFactory2.create(tourRequest))
    }
}
