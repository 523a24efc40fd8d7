/*
 * Drives a tour search results screen: it enqueues a search, follows its progress, loads pages of
 * grouped hotels zipped with the user's wish lists, turns them into cell items and pushes them
 * into the view model. The shared state object carries the request, page counter, totals,
 * accumulated hotels, wish lists and filters, and nearly every method reads or updates it. The
 * usual order is: loadInitialState wires the view-model callbacks and subscriptions, viewIsReady
 * binds the view and calls pollUntilFinished, each progress update reloads the first page through
 * process, and loadMore appends later pages. Price chart, price matrix and empty-screen blocks
 * load in coroutines on scope, while Rx work sits in several CompositeDisposables; showError
 * disposes five of them and cancels the scope.
 */
package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import injected_config.LoadInjectedConfig
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import level.travel.INetworkListener
import level.travel.TravelLogger
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.UriFactory
import level.travel.business_logic.service.RemoteConfigService
import level.travel.business_logic.use_case.FeedbackUseCase
import level.travel.business_logic.use_case.auth.AuthFlag
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.core.TriggerDispatcher
import level.travel.business_logic.use_case.tour.feed.search_blocks.NearDeparturesUseCase
import level.travel.business_logic.use_case.tour.feed.search_blocks.RecommendedCountriesUseCase
import level.travel.business_logic.use_case.tour.feed.search_blocks.TourPriceChartProvider
import level.travel.business_logic.use_case.tour.feed.search_blocks.TourPriceMatrixProvider
import level.travel.model.dto.GroupedHotelsResultDto
import level.travel.model.dto.explore.MelroNixGroupedHotelsResponseDto
import level.travel.model.plain_object.GroupedHotelsResponse
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.NetworkResult
import level.travel.network.Success
import level.travel.presentation.user_story.popup.PopupLauncher
import level.travel.presentation.user_story.tour_feed.modules.feed.interactor.MelroNixDataSource
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixSubRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixViewInput
import level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item.TourCellItem
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixViewModel
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelPayload
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel
import level.travel.presentation.util.delegate.weakReference
import app.mapper.MelroNixGroupedHotelsMapper
import onboarding_availability.OnboardingAvailabilityClosed
import onboarding_availability.OnboardingAvailabilitySession
import onboarding_availability.OnboardingAvailabilityViewed
import recent_filters.RecentFiltersFetch
import recent_filters.RecentFiltersSave
import tour_buy_banner.CloseTourBuyBanner
import tour_buy_banner.TourBuyBannerEnabled
import tour_buy_banner.TourBuyBannerIsShown
import tour_buy_banner.TourBuyBannerShown
import favorites.FavoritesSource
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.withContext
import level.travel.business_logic.service.feedback.ImpactType
import level.travel.business_logic.service.feedback.NotificationType
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.TourPriceChartDto
import level.travel.model.dto.TourPriceMatrixDto
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import level.travel.presentation.components.features.empty.feed.prices.TourPriceChartControls
import level.travel.presentation.components.features.tour_feed.feed.HotelFeedItem
import level.travel.presentation.util.extensions.subscribeByError
import level.travel.retrySingleWhenConnected
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.LocalDate
import app.defaults.SearchDateCalculator
import io.reactivex.rxkotlin.zipWith
import kotlinx.coroutines.MainScope
import level.travel.model.dto.HotelImageDto
import level.travel.model.dto.wish_list.WishListDto
import level.travel.model.enums.MelroNixPriceComponent
import level.travel.model.plain_object.MelroNixEnqueuePlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixCellViewModel
import level.travel.presentation.util.extensions.subscribeByError as subscribeSafely
import wishlist.findWishList
import wishlist.mapWishListHotels
import androidx.compose.runtime.mutableStateListOf
import level.travel.business_logic.mapper.GroupedHotelMapper
import level.travel.business_logic.mapper.RegionFilterMapper
import level.travel.model.dto.TorlaVelDto
import level.travel.presentation.components.features.empty.feed.MelroNixEmptyCallbacks
import level.travel.presentation.components.features.empty.feed.filters.TorlaVelState
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job
import level.travel.model.dto.HotelAdjacentTourDto
import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.model.enums.MelroNixSortType
import java.util.concurrent.TimeUnit
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.model.dto.TourRegionDto
import level.travel.model.remote_config.isNewCompactSearch
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.util.extensions.subscribeByError as subscribeSingleSafely
import io.reactivex.Observable
import wishlist.filterByQuery
import android.net.Uri
import android.os.Bundle
import kotlinx.coroutines.cancel
import level.travel.business_logic.extensions.withHttpsScheme
import level.travel.business_logic.mapper.HitStorageSearchParamsMapper
import level.travel.business_logic.mapper.WishListMapper
import level.travel.model.dto.TourPriceChartEntryDto
import level.travel.model.dto.analytics.SearchParamsDto
import level.travel.model.exceptions.ApiException
import level.travel.model.exceptions.NetworkException
import level.travel.model.plain_object.toTourRequest
import level.travel.presentation.components.features.empty.feed.TourPriceChartCallbacks
import level.travel.presentation.components.features.empty.feed.TourPriceMatrixCallbacks
import level.travel.presentation.TriggerType
import level.travel.R
import level.travel.model.enums.SearchType
import androidx.lifecycle.MutableLiveData
import level.travel.business_logic.extensions.plus
import level.travel.business_logic.factory.OnboardingTourBuyStoryFactory
import level.travel.model.dto.TourPriceMatrixEntryDto
import level.travel.presentation.components.features.tour_feed.feed.MelroNixCallbacks
import level.travel.presentation.components.features.tour_feed.feed.MelroNixCallbacks2
import level.travel.presentation.components.features.tour_feed.feed.OnboardingAvailabilityCallbacks
import level.travel.presentation.components.features.tour_feed.feed.OnboardingTourBuyCallbacks
import level.travel.retryObservableWhenConnected
import events.FilterApplied
import events.FilterEvent
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel
import level.travel.model.exceptions.AdFoxErrorException

/**
 * Implements both MelroNixView and IMelroNixPresenter; the one-line overrides near the end forward
 * those interface methods to the handlers, and the view is reached only through the nullable view
 * property built from viewInput.
 */
class MelroNixPresenter(
    viewInput: MelroNixViewInput,
    private val interactor: MelroNixDataSource,
    internal val viewModel: MelroNixViewModel,
    internal val state: MelroNixState,
    private val router: MelroNixSubRouter,
    internal val hostRouter: MelroNixRouter,
    private val networkListener: INetworkListener,
    private val wishListLiveViewModel: WishListViewModel,
    internal val feedbackUseCase: FeedbackUseCase,
    private val analyticsUseCase: EventLogger,
    private val loadInjectedConfig: LoadInjectedConfig,
    private val onboardingAvailabilityClosed: OnboardingAvailabilityClosed,
    private val onboardingAvailabilityViewed: OnboardingAvailabilityViewed,
    private val onboardingAvailabilitySession: OnboardingAvailabilitySession,
    private val tourBuyBannerEnabled: TourBuyBannerEnabled,
    private val tourBuyBannerShown: TourBuyBannerShown,
    private val tourBuyBannerIsShown: TourBuyBannerIsShown,
    internal val closeTourBuyBanner: CloseTourBuyBanner,
    private val recentFiltersFetch: RecentFiltersFetch,
    private val recentFiltersSave: RecentFiltersSave,
    private val trigger: TriggerDispatcher,
    private val fetchSearchBlocksMatrix: TourPriceMatrixProvider,
    private val fetchSearchBlocksChart: TourPriceChartProvider,
    private val fetchNearestDepartures: NearDeparturesUseCase,
    private val fetchRecommendedCountries: RecommendedCountriesUseCase,
    private val popupRouter: PopupLauncher,
    private val isNeedToShowAuthPopup: AuthFlag,
    private val remoteConfigService: RemoteConfigService,
    private val favoritesSource: FavoritesSource,
) : MelroNixView, IMelroNixPresenter {
    // Feed-loading subscriptions. onApplyFilter, pollUntilFinished and resetForRequest clear it,
    // so a new search or filter cancels page loads that belong to the previous one.
    private val feedDisposables = CompositeDisposable()
    // Longer-lived subscriptions such as wish-list toggles, image loads, region previews, sort
    // reloads and the compact-search bindings. Nothing clears it; only showError disposes it.
    private val disposables = CompositeDisposable()
    private val feedDisposables2 = CompositeDisposable()
    // Recent-filter fetches and saves. fetchRecentFilters clears it first, so only the latest
    // fetch stays live, and that clear also drops any save still running.
    private val onboardingDisposables = CompositeDisposable()
    // Receives every visible range reported through onChangeScroll; observeScroll turns those
    // ranges into onboarding impressions.
    private val intRangeSubject = PublishSubject.create<IntRange>()
    // Built from viewInput through the weakReference delegate and typed nullable, so each access
    // uses ?. and is skipped whenever it yields null.
    internal val view by weakReference(viewInput)

    // Children run on Main unless they switch dispatcher. The SupervisorJob keeps one failed
    // child, such as a price chart load, from cancelling the others. showError cancels the scope,
    // after which launches no longer run.
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // Success handler shared by every feed page. resetFeed and state.page decide between replacing
    // and appending: the poll and requestFeed at page 0 pass true, and loadMore passes false.
    // Example: the first answer replaces the feed and sets page 1; loadMore then appends and moves
    // page to 2. Even with resetFeed false, a page of 0 still replaces the feed.
    private fun Single<List<TourCellItem>>.process(resetFeed: Boolean): Single<List<TourCellItem>> =
        doOnSuccess { items ->
            TravelLogger.logVerbose("Updating tour feed with ${items.size} elements")
            // Config is loaded once, on first use, before showMelroNix needs it for the first
            // page.
            if (state.config == null) {
                state.config = loadInjectedConfig()
            }
            // Later pages are appended; the first page or a reset replaces the whole feed
            if (state.page != 0 && !resetFeed) {
                viewModel.addTours(items)
            } else {
                // The replacing branch hands the view model the search URI of state.tourRequest
                // and also starts the price chart and matrix loads for that request.
                val tourRequestUri = UriFactory.searchUri(state.tourRequest).toString()
                viewModel.showMelroNix(items, tourRequestUri, state.config, state.enqueueSearchParams)
                fetchOtherPrices(state.tourRequest)
            }
            // Any non-empty adapter hides every loading indicator, even when this particular page
            // brought no items.
            if (viewModel.adapter.itemCount > 0) {
                viewModel.isEmpty = false
                viewModel.isLoadingVisible = false
                viewModel.isProgressVisible = false
            }
            // Page counting and the empty flag run only when state.enriched is false.
            // processGroupedHotelsSuccess copies that flag from the latest response, so after an
            // enriched response the next request asks for the same page again.
            if (!state.enriched) {
                // An empty page while no tours are shown ends loading. applyLoadingState(false)
                // sets hasMore false, recomputes isEmpty from state.hotels and may switch to the
                // empty screen or the filtered feed.
                if (items.isEmpty() && viewModel.toursCount == 0) {
                    applyLoadingState(false)
                }
                viewModel.isEmpty = viewModel.toursCount == 0 && items.isEmpty()
                // A reset answer is the first page whichever reload it answers (they may overlap)
                state.page = if (resetFeed) 1 else state.page + 1
                viewModel.isLoadingVisible = false
            }
            // Only reset loads hide the progress and report a screen view, passing this page's
            // item count and the first accumulated hotel, or null when there is none.
            if (resetFeed) {
                view?.hideProgress()
                interactor.reportScreenView(
                    state.tourRequest,
                    state.filterPayload.filter,
                    items.size,
                    state.hotels.firstOrNull()
                )
            }
        }

    // Throws the cause wrapped in IllegalStateException. Because it is called inside map, the
    // Single fails, so retry operators and error handlers downstream see the error. The declared
    // return type only lets the call stand in a when branch.
    private fun processGroupedHotelsError(error: Throwable): GroupedHotelsResultDto {
        throw IllegalStateException(error)
    }

    // Turns the network result into hotel lists. Success is mapped and recorded in state. Loading
    // yields two empty lists without touching state. Error fails the Single, using a generic
    // exception when the result carries no cause.
    private fun Single<NetworkResult<GroupedHotelsResponse>>.processGroupedHotelsNetworkResult(): Single<GroupedHotelsResultDto> =
        map { response ->
            when (response) {
                is Success -> processGroupedHotelsSuccess(MelroNixGroupedHotelsMapper.instance.map(response.data))
                is Loading -> processGroupedHotelsLoading()
                is Error -> processGroupedHotelsError(response.cause ?: IllegalStateException("NetworkError"))
            }
        }

    private fun processGroupedHotelsLoading(): GroupedHotelsResultDto =
        GroupedHotelsResultDto(emptyList(), emptyList())

    // Records one response. hotels and filteredHotels are appended to what earlier pages stored,
    // while the sort type, total, filter payload, metadata and enriched flag are overwritten with
    // this response's values. It returns only this page's lists.
    private fun processGroupedHotelsSuccess(dto: MelroNixGroupedHotelsResponseDto): GroupedHotelsResultDto {
        state.enriched = dto.enriched
        // After two pages of 25 hotels, state.hotels holds 50; only resetTourState empties it
        // again.
        state.hotels = state.hotels + dto.hotels
        state.filteredHotels = state.filteredHotels + dto.filteredHotels
        state.sortType = dto.sortBy
        state.totalCount = dto.hotelsCount
        // The filter payload pairs the response's hotel count with its filters; openFilter and the
        // share action read it from here.
        state.filterPayload = TorlaVelPayload(dto.hotelsCount, dto.filters)
        state.searchMetadata = dto.searchMetadata
        viewModel.sortBy = state.sortType
        // On an IO coroutine, storeSearchParams runs before the tracking call, so the search event
        // carries params built from the hotels just appended.
        scope.launch(Dispatchers.IO) {
            storeSearchParams()
            analyticsUseCase(
                AnalyticsEventFactory.trackTourSearch(
                    "/search/" + state.tourRequest.query,
                    state.searchParams
                )
            )
        }
        return GroupedHotelsResultDto(dto.hotels, dto.filteredHotels)
    }

    // Sends a wish-list change for the feed cell at position. The cell shows loading on subscribe,
    // then the result or an error; the badge count is set from the response and haptic feedback is
    // given. wishListSingle first replaces state.wishLists with the response.
    private fun processHotelWishList(
        wish: Single<WishListResponsePlainObject>,
        position: Int,
        isWishListed: Boolean
    ) {
        wishListSingle(wish)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                viewModel.showWishLoading(position)
            }
            .doOnSuccess {
                viewModel.showWishResult(position, it.item?.id, isWishListed)
                // The badge shows the number of entries in the response contents. postValue is
                // used, which LiveData accepts from any thread.
                wishListLiveViewModel.countData.postValue(it.contents.count())
                feedbackUseCase.notifyFeedback(impactType = ImpactType.LIGHT)
            }
            .doOnError {
                viewModel.showWishError(position)
                feedbackUseCase.notifyFeedback(notificationType = NotificationType.FAILURE)
            }
            .subscribeByError { TravelLogger.recordException(it) }
            .addTo(disposables)
    }

    // Appends one page of filtered hotels to the filtered feed. It runs only while state.hasMore
    // is false, which applyLoadingState(false) sets once the main feed stops loading; after
    // applyLoadingState(true) at the start of a search it returns at once. The hotels are marked
    // with wish-list and viewed state, and a failed load is retried when the connection comes
    // back.
    private fun loadMoreFilteredTours() {
        if (state.hasMore) return

        requestGroupedHotelsData()
            .map { (result, wishList) ->
                applyWishListState(
                    result.filteredHotels,
                    wishList,
                    state.selectedIds,
                    state.tourRequest.query
                )
            }
            .map { hotels -> hotels.map { HotelFeedItem(it) } }
            .retrySingleWhenConnected(networkListener)
            .doOnSuccess {
                // hasMore stays false, and page advances so the next call asks for the following
                // page.
                state.apply {
                    hasMore = false
                    page++
                }
                viewModel.addHotels(it)
                viewModel.isLoadingVisible = false
            }
            .subscribeByError { TravelLogger.recordException(it) }
            .addTo(feedDisposables)
    }

    // Wish-list change for a hotel in the filtered feed. On success, the hotel's selection is set
    // to the new entry id when added, or cleared when removed. Unlike the position variant, the
    // item gets no loading or error state, only haptic feedback.
    private fun processHotelWishList(
        wish: Single<WishListResponsePlainObject>,
        groupedHotel: GroupedHotelDto,
        isWishListed: Boolean
    ) {
        wishListSingle(wish)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                viewModel.setHotelSelection(groupedHotel, if (isWishListed) it.item?.id else null)
                wishListLiveViewModel.countData.postValue(it.contents.count())
                feedbackUseCase.notifyFeedback(impactType = ImpactType.LIGHT)
            }
            .doOnError { feedbackUseCase.notifyFeedback(notificationType = NotificationType.FAILURE) }
            .subscribeByError { TravelLogger.recordException(it) }
            .addTo(disposables)
    }

    // Loads one more 90-day price chart window, starting 46 days per range step away from the
    // anchor. For anchor day D, range 1 asks for the window from D+46 and range -1 for the one
    // from D-46. A failure is logged and returns null, as does a chart without entries, so callers
    // add nothing.
    private suspend fun loadMorePriceChart(
        from: LocalDate,
        range: Int
    ): TourPriceChartDto? {
        val d = from.plusDays(46 * range)
        val result = fetchSearchBlocksChart.loadTourPriceChart(
            searchType = state.tourRequest.searchType,
            requestId = state.tourRequest.requestId,
            rangeDays = 90,
            from = d
        )

        result.exceptionOrNull()?.let { TravelLogger.recordException(it) }
        return result.getOrNull()?.takeIf { it.entries.isNotEmpty() }
    }

    // Loads one more price matrix window of 5 days and 10 rows, starting 5 days per range step
    // away from the anchor, so range 1 moves to D+5 and range -1 to D-5. Failures are logged; both
    // failures and matrices without columns return null.
    private suspend fun loadMorePriceMatrix(
        from: LocalDate,
        range: Int
    ): TourPriceMatrixDto? {
        val d = from.plusDays(5 * range)
        val result = fetchSearchBlocksMatrix.loadTourPriceMatrix(
            searchType = state.tourRequest.searchType,
            requestId = state.tourRequest.requestId,
            rangeDays = 5,
            rows = 10,
            from = d
        )

        result.exceptionOrNull()?.let { TravelLogger.recordException(it) }
        return result.getOrNull()?.takeIf { it.columns.isNotEmpty() }
    }

    // Skips loading while a load is running or once the search date limit is reached.
    private fun <T> loadNextPriceEntries(
        chart: TourPriceChartControls,
        from: LocalDate,
        load: suspend (LocalDate, Int) -> T?,
        onDataLoaded: (T?) -> Unit
    ) {
        // chart.isAnimating serves as the in-flight flag for forward loading. It is set before the
        // launch and cleared on Main only after onDataLoaded has run. The load itself runs on
        // Dispatchers.Default and always asks for range 1.
        if (chart.isAnimating) return
        val searchType = state.tourRequest.searchType
        // The latest searchable date depends on the search type; an anchor on or after it stops
        // forward paging.
        val maxDate = SearchDateCalculator.maxSearchDate(searchType)
        if (from >= maxDate) return

        chart.isAnimating = true

        scope.launch(Dispatchers.Default) {
            val entries = load(from, 1)
            withContext(Dispatchers.Main) {
                onDataLoaded(entries)
                chart.isAnimating = false
            }
        }
    }

    // Wish-list change for the whole search rather than one hotel. The search control shows
    // loading, then the entry id or an error, with the same badge update and haptic feedback as
    // the hotel variants.
    private fun processSearchWishList(wish: Single<WishListResponsePlainObject>, isWishListed: Boolean) {
        wishListSingle(wish)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { viewModel.showSearchWishLoading() }
            .doOnSuccess {
                viewModel.showSearchWishResult(it.item?.id, isWishListed)
                wishListLiveViewModel.countData.postValue(it.contents.count())
                feedbackUseCase.notifyFeedback(impactType = ImpactType.LIGHT)
            }
            .doOnError {
                viewModel.showSearchWishError()
                feedbackUseCase.notifyFeedback(notificationType = NotificationType.FAILURE)
            }
            .subscribeByError { TravelLogger.recordException(it) }
            .addTo(disposables)
    }



    // Loads price entries before the given date unless a load is running or the date is already the earliest one
    private fun <T> loadPreviousPriceEntries(
        pricesState: TourPriceChartControls,
        date: LocalDate,
        fetchEntries: suspend (LocalDate, Int) -> T,
        onLoaded: (T) -> Unit,
    ) {
        // Backward loading uses isLoading as its in-flight flag, separate from the isAnimating
        // flag of forward loading, so one load in each direction can run at once. The search type
        // comes from state.request.
        if (pricesState.isLoading) {
            return
        }
        val searchType = state.request.searchType
        if (date <= SearchDateCalculator.minSearchDate(searchType)) {
            return
        }
        pricesState.isLoading = true
        scope.launch {
            try {
                // scope runs on Main, so the fetch moves to IO and onLoaded runs back on the main
                // thread. finally clears isLoading even when the fetch throws or the coroutine is
                // cancelled.
                onLoaded(withContext(Dispatchers.IO) { fetchEntries(date, -1) })
            } finally {
                pricesState.isLoading = false
            }
        }
    }

    // Adds the hotel with the current request id and the hotel's minimum price. The search-tour
    // report is sent only after the add succeeds. The returned Single is not subscribed here.
    private fun addHotelToWishList(groupedHotel: GroupedHotelDto): Single<WishListResponsePlainObject> {
        val requestId = state.request.requestId
        return interactor.addHotelToWishList(groupedHotel.hotel.id, requestId, groupedHotel.minPrice)
            .doOnSuccess {
                interactor.reportSearchTour(state.request, groupedHotel)
            }
    }

    // Logs which price component the user switched to. Choosing CHART logs the matrix-to-chart
    // event and choosing MATRIX logs the chart-to-matrix event, both with the current query.
    private fun trackPriceComponentClick(component: MelroNixPriceComponent) {
        analyticsUseCase(
            when (component) {
                MelroNixPriceComponent.CHART -> AnalyticsEventFactory.trackMatrixToPriceChart(state.request.query)
                MelroNixPriceComponent.MATRIX -> AnalyticsEventFactory.trackPriceChartToMatrix(state.request.query)
            },
        )
    }

    // Builds feed cells. Hotels are marked with wish-list and viewed state, wrapped in a cell view
    // model whose clicks route back to this presenter, and then wrapped in a TourCellItem with
    // image loading and wish-list toggles. Region previews pass their own request, so their cells
    // carry that request instead of state.request. The image loader passes only the hotel id on
    // and ignores the item argument.
    private fun Pair<List<GroupedHotelDto>, List<WishListDto>>.mapHotelsAndWishList(
        request: TourRequestPlainObject = state.request,
    ): List<TourCellItem> {
        return applyWishListState(first, second, state.selectedIds, request.query)
            .map { groupedHotel ->
                MelroNixCellViewModel(
                    groupedHotel,
                    false,
                    false,
                    request,
                    this@MelroNixPresenter::onClickItem,
                    this@MelroNixPresenter::onClickTooltip,
                    { offer -> onClickAdjacentTourItem(groupedHotel, offer) },
                    this@MelroNixPresenter::onChangeGalleryImagePage,
                )
            }
            .map { cellViewModel ->
                TourCellItem(
                    cellViewModel,
                    { hotelId, item, callback ->
                        obtainImages(hotelId, callback)
                    },
                    this@MelroNixPresenter::onHotelWishListed,
                    this@MelroNixPresenter::onHotelUnWishListed,
                )
            }
    }

    // Marks every hotel with its wish list entry and whether its id is in the given set
    private fun applyWishListState(
        hotels: List<GroupedHotelDto>,
        wishLists: List<WishListDto>,
        viewedHotelIds: Set<Int>,
        query: String,
    ): List<GroupedHotelDto> {
        // mapWishListHotels gives the wish-list entries for the query, keyed by hotel id. Each
        // hotel is copied with fresh marks, so a hotel missing from the map loses an earlier
        // wish-list mark. Example: with selectedIds {7} and a map entry for hotel 3, hotel 7 comes
        // back viewed without an entry and hotel 3 comes back unviewed with its entry.
        val wishListHotels = mapWishListHotels(wishLists, query)
        return hotels.map { groupedHotel ->
            groupedHotel.copy(
                wishListItem = wishListHotels[groupedHotel.hotel.id],
                viewed = viewedHotelIds.contains(groupedHotel.hotel.id),
            )
        }
    }

    // Lifts the pair mapping into the Single, using state.request as the cells' request.
    private fun Single<Pair<List<GroupedHotelDto>, List<WishListDto>>>.mapHotelsAndWishList(): Single<List<TourCellItem>> {
        return map { it.mapHotelsAndWishList() }
    }

    // Returns the interactor's fetchWishList Single for the given wish-list id. The unwish paths
    // pass it to processHotelWishList and processSearchWishList just like an add request.
    private fun removeFromWishList(wishListId: Int): Single<WishListResponsePlainObject> {
        return interactor.fetchWishList(wishListId)
    }

    private fun resetSelection() {
        state.selectedPosition = null
    }

    // Logs the compact-search apply event with a path built from state.request's query and the
    // newly chosen request.
    private fun trackSearchRequest(request: TourRequestPlainObject) {
        // The search's params are first stored here: the hotels' snapshot comes only later.
        storeSearchParams()
        analyticsUseCase(
            AnalyticsEventFactory.trackCompactSearchApply(
                title = "search",
                path = "/search/${state.request.query}",
                searchParams = state.searchParams,
                newTourRequest = request,
            ),
        )
    }

    // Callbacks for the filtered feed. An image request loads the hotel's images and swaps them
    // into its item. Clicks and gallery paging use the same handlers as the main cells. A wish
    // toggle adds or removes the hotel through the hotel-keyed processHotelWishList.
    private fun createMelroNixCallback(): MelroNixCallbacks2 {
        return MelroNixCallbacks2(
            { groupedHotel ->
                obtainImages(groupedHotel.hotel.id) { images ->
                    onHotelImagesLoaded(groupedHotel, images)
                }
            },
            this::onClickItem,
            this::onClickTooltip,
            this::onClickAdjacentTourItem,
            { hotelState, isAdded ->
                if (isAdded) {
                    processHotelWishList(addHotelToWishList(hotelState.hotel), hotelState.hotel, isAdded)
                } else {
                    // Removal needs the entry's wishListId; a hotel without one sends nothing and
                    // keeps its state.
                    hotelState.hotel.wishListItem?.wishListId?.let { wishListId ->
                        processHotelWishList(removeFromWishList(wishListId), hotelState.hotel, isAdded)
                    }
                }
            },
            this::onChangeGalleryImagePage,
        )
    }

    // Enqueues the current request on the server and writes the returned request id, query,
    // destination country form and search params back into state.request, so every later page load
    // uses the server's id.
    private fun enqueue(): Single<MelroNixEnqueuePlainObject> {
        return interactor.enqueueMelroNix(state.request)
            .doOnSuccess {
                state.request.requestId = it.requestId
                state.request.query = it.searchParams.query
                state.request.destinationCountryNameRuForm2 = it.searchParams.to.country.nameRuForm2
                state.enqueueSearchParams = it.searchParams
            }
    }

    // Reacts to visible ranges on the computation scheduler. Availability onboarding is reported
    // as viewed when its enabled config's position lies inside the range. The tour-buy impression
    // also requires tourBuyBannerIsShown() to be false and the banner to be enabled and present.
    // Example: position 3 reports for range 0..5 but not for 6..10. Nothing happens before
    // state.config loads. viewIsReady clears screenDisposables before calling this, so one
    // subscription stays live.
    private fun observeScroll() {
        intRangeSubject
            .observeOn(Schedulers.computation())
            .subscribe { intRange ->
                state.config?.onboardingAvailabilityConfig?.let { onboardingConfig ->
                    if (onboardingConfig.enabled && intRange.contains(onboardingConfig.position)) {
                        onboardingAvailabilityViewed()
                    }
                }

                state.config?.onboardingTourBuyConfig?.let { onboardingConfig ->
                    if (!tourBuyBannerIsShown() &&
                        onboardingConfig.enabled &&
                        tourBuyBannerEnabled() &&
                        viewModel.hasTourBuyBanner() &&
                        intRange.contains(onboardingConfig.position)
                    ) {
                        analyticsUseCase(AnalyticsEventFactory.trackOnboardingPayBannerShown())
                        tourBuyBannerShown()
                    }
                }
            }
            .addTo(screenDisposables)
    }

    // a mix of network calls. tour feed requires hotels list + wish list
    private fun requestGroupedHotelsData(): Single<Pair<GroupedHotelsResultDto, List<WishListDto>>> {
        // Loads state.page with FEED_PAGE_SIZE hotels, using the view's current filter and
        // state.sortType, and zips the result with the wish lists; the zip fails when either side
        // fails. Single.defer fetches the wish lists anew on every subscription, retries included.
        // The search's wish-list state and state.wishLists are updated on the main thread before
        // zipping.
        val requestId = state.request.requestId
        // Without a view or a filter, the request carries a null filter.
        val filtersRequest = view?.getFilter()?.toRequestPlainObject()

        return interactor.loadGroupedHotels(
                requestId,
                filtersRequest,
                state.page,
                FEED_PAGE_SIZE,
                state.sortType,
        ).processGroupedHotelsNetworkResult().zipWith(
            Single.defer {
                favoritesSource.getWishList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { updateSearchWishList(it) }
                    .doOnSuccess { state.wishLists = it }
            },
        )
    }

    // Loads a hotel's images and delivers them on the main thread. Errors go to an empty handler,
    // so a failed load leaves the hotel as it was.
    private fun obtainImages(
        hotelId: Int,
        onSuccess: (List<HotelImageDto>) -> Unit,
    ) {
        interactor.obtainHotelImages(hotelId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(onSuccess)
            .subscribeSafely { }
            .addTo(disposables)
    }

    private fun trackSearchCancel() {
        analyticsUseCase(
            AnalyticsEventFactory.trackCompactSearchCancel(
                title = "search",
                path = "/search/" + state.request.query,
                searchParams = state.searchParams,
            ),
        )
    }

    // Finds the wish list matching the request's query, stores its id (null when none matches) and
    // sets whether the search shows as saved. Region previews pass their own request.
    private fun updateSearchWishList(
        wishLists: List<WishListDto>,
        request: TourRequestPlainObject = state.request,
    ) {
        val wishList = findWishList(wishLists, request.query)
        state.wishListId = wishList?.wishListId
        viewModel.setSearchInWishList(wishList != null)
    }


    // Subscriptions tied to the bound view: network state and scroll ranges. viewIsReady clears it
    // before adding them again.
    private val screenDisposables = CompositeDisposable()

    // Entry point for every new search. Filter changes are decided against the old
    // state.tourRequest, so they run before it is replaced: a different destination country, city
    // or hotel drops the filter, while a different search type keeps it but resets its operator
    // and instant-confirm options. Then paging and recent filters are reset, loading is shown, and
    // resetForRequest enqueues the search.
    private fun onSearchChanged(request: TourRequestPlainObject) {
        // Example: the same country with city 10 changed to 12 clears the filter completely.
        if (request.destinationCountryId != state.tourRequest.destinationCountryId || request.destinationCityId != state.tourRequest.destinationCityId || request.destinationHotelId != state.tourRequest.destinationHotelId) {
            applyTorlaVel(null)
        }
        if (request.searchType != state.tourRequest.searchType) {
            val filter = view?.getFilter()
            filter?.resetOperator()
            filter?.resetInstantConfirm()
            applyTorlaVel(filter)
        }
        state.tourRequest = request
        state.page = 0
        state.totalCount = 0
        state.recentFilters = null
        this.viewModel.addRecentFilters(null)
        applyLoadingState(true)
        this.viewModel.showEmptyLoadingState()
        this.viewModel.searchType = request.searchType
        resetForRequest(request)
    }

    // Produces one page of main-feed cells. The response's filteredHotels are dropped, and the
    // progress is hidden on the main thread once the cells are ready.
    private fun requestTourItems(): Single<List<TourCellItem>> {
        return requestGroupedHotelsData().map { (groupedHotelPlainObjects, wishLists) ->
            groupedHotelPlainObjects.hotels to wishLists
        }.mapHotelsAndWishList().observeOn(AndroidSchedulers.mainThread()).doOnSuccess { view?.hideProgress() }
    }

    // Shows the filtered-results screen from the accumulated hotels, sorted locally. It returns
    // without effect when the payload has no filter or the view has none.
    private fun showFiltersAndFeed() {
        val value = state.filterPayload.filter ?: return
        val filter = view?.getFilter() ?: return
        val hotels = filterHotels(state.hotels, state.wishLists, state.sortType, state.tourRequest.query)
        this.viewModel.applyFilter(
            value,
            filter,
            TorlaVelState(
                hotels.mapTo(mutableStateListOf<HotelFeedItem>()) { hotel ->
                    HotelFeedItem(hotel, available = true)
                },
                state.tourRequest,
                createFeedCallbacks()
            )
        )
    }

    // Applies a filter whose first page already arrived with it, from the filter screen or the
    // recent-filters offer, without requesting that page again. Feed subscriptions are cleared,
    // the filter is saved as recent, and accumulated hotels and paging are reset. The response is
    // then processed as a replacing first page together with freshly fetched wish lists. Only the
    // response's hotels become cells, and errors go to an empty handler.
    private fun onApplyFilter(filter: TorlaVelDto, response: MelroNixGroupedHotelsResponseDto) {
        feedDisposables.clear()
        saveRecentFilters(filter)
        resetTourState()
        state.page = 0
        state.totalCount = 0
        this.viewModel.filtersCount = filter.size
        view?.applyFilter(filter)
        Single.just(response).map { processGroupedHotelsSuccess(response) }
            .zipWith(Single.defer {
                favoritesSource.getWishList()
                    .doOnSuccess { state.wishLists = it }
            })
            .map { it.first.hotels to it.second }
            .run {
                mapHotelsAndWishList().subscribeMelroNix(true)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { view?.hideProgress() }
            .subscribeByError {
            }.addTo(feedDisposables)
        // After the subscription has stored this response: the empty-feed check must not see the
        // cleared hotels with the previous options, whose screen clears the applied filter's groups.
        applyLoadingState(false)
    }

    // Builds the empty screen with callbacks for changing the search type, choosing a region,
    // showing all tours of a region, opening a departure or country link, and both price blocks.
    // Three loads follow: region previews when a city is set, nearest departures, and recommended
    // countries. On failure, departures are shown with null and countries are hidden.
    private fun fetchEmptyScreenWithoutFiltersData() {
        val countryNameForm2 = state.tourRequest.destinationCountryNameRuForm2.orEmpty()
        val flightDate = state.tourRequest.flightDate
        val nights = state.tourRequest.nights
        this.viewModel.initEmptyScreen(
            flightDate = flightDate,
            nights = nights,
            countryName = state.tourRequest.destinationCountryNameRu.orEmpty(),
            countryNameForm2 = countryNameForm2,
            townFromForm7 = state.tourRequest.destinationCityNameRu,
            callback = MelroNixEmptyCallbacks(
                onChangeSearchType = ::changeSearchType,
                priceChartCallbacks = priceChartCallbacks(),
                onSelectRegion = { region ->
                    this.viewModel.resetRegions()
                    updateEmptyScreenOtherRegionTours(region)
                },
                onClickShowAllTours = { region ->
                    val request = TourRequestFactory.copy(state.tourRequest)
                    request.destinationCityId = region.id
                    request.destinationCityNameRu = if (region.id != null) {
                        // A region without an id clears both the city id and the city name before
                        // the new search starts.
                        region.name
                    } else {
                        null
                    }
                    onTourRequestSelected(request)
                },
                onClickDeparture = { departure -> openLink(departure.link) },
                onClickCountry = { country -> openLink(country.link) },
                priceMatrixCallbacks = priceMatrixCallbacks(),
                onChangeSelectedPriceComponent = ::logSelectedPriceComponentChange
            )
        )
        this.viewModel.setPricesMatrixVisible(true)
        // Only a search narrowed to a city offers other regions. fetchMelroNix(null, null) repeats
        // the search without a city, and each emission whose filter lists regions fills the region
        // list and its preview cells, built with the preview's own request.
        if (state.tourRequest.destinationCityNameRu != null) {
            fetchMelroNix(null, null).doOnNext { (response, wishLists, request) ->
                val regions = response.filter?.regions ?: return@doOnNext
                val cells = (response.hotels.map { GroupedHotelMapper.instance.map(it) } to wishLists).mapHotelsAndWishList(request)
                val tourRegions = RegionFilterMapper.instance.map(regions)
                this.viewModel.setOtherRegions(tourRegions, countryNameForm2)
                this.viewModel.showRegions(cells)
            }.subscribeByError {
            }.addTo(disposables)
        }
        scope.launch {
            this@MelroNixPresenter.viewModel.resetDepartures()
            // A failure is logged as a warning, and showDepartures receives null.
            val departures = fetchNearestDepartures.execute(state.tourRequest).getOrElse {
                TravelLogger.logWarning(Exception("Failed to load nearest departures", it))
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
                    TravelLogger.logWarning(Exception("Failed to load recommended countries", error))
                    this@MelroNixPresenter.viewModel.hideCountries()
                }
        }
    }


    private fun updateHighlightedItem(index: Int, focusedItem: TourCellItem) {
        if (viewModel.indexOfTourItem(focusedItem) > state.scrollPosition) {
            state.highlightedIndex = index
            state.scrollPosition = viewModel.indexOfTourItem(focusedItem)
        }
    }

    // Starts two independent coroutines for the given request: a 90-day price chart and a price
    // matrix of 5 days and 10 rows. Success puts each into the view model and logs its loaded
    // event; a failure resets only that block.
    private fun fetchOtherPrices(tourRequest: TourRequestPlainObject) {
        TravelLogger.logInfo("Fetch other prices: tourRequest=${tourRequest.id}")

        scope.launch {
            fetchSearchBlocksChart.loadTourPriceChart(
                tourRequest.searchType,
                tourRequest.requestId,
                90
            ).onSuccess { chartDto ->
                val flightDate = LocalDate(tourRequest.flightDate)
                // The chart opens on the cheapest priced date within flexElroLia days of the
                // flight date, or on the flight date itself.
                viewModel.setPriceChart(chartDto, flightDate, nearestPriceDate(chartDto.entries.asSequence(), flightDate, tourRequest.flexElroLia))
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

    // Saves the filter as recent on an IO thread; errors are ignored.
    private fun saveRecentFilters(filter: TorlaVelDto) {
        recentFiltersSave.invoke(filter)
            .subscribeOn(Schedulers.io())
            .subscribeByError { }
            .addTo(onboardingDisposables)
    }

    // Offers the last saved filter with a preview. The Maybe ends empty when nothing is fetched,
    // when a filter is already applied, or when the preview load is not a Success. The preview is
    // the first 25 hotels by relevance for the given request with that filter. The result is
    // stored in state and in the view model, and shown on the view.
    private fun fetchRecentFilters(tourRequest: TourRequestPlainObject) {
        onboardingDisposables.clear()
        recentFiltersFetch.invoke()
            // Recent filters are only offered while the view has no filter applied
            .flatMap {
                // The != false test also passes when the view or its filter is missing.
                if (view?.getFilter()?.isEmpty != false) Maybe.just(it) else Maybe.empty()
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
                val result = it.second
                if (result is Success) Maybe.just(it.first to MelroNixGroupedHotelsMapper.instance.map(result.data)) else Maybe.empty()
            }
            .map {
                MelroNixRecentFiltersDto(it.first, it.second)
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

    // Central loading switch. hasMore mirrors the flag, which keeps loadMoreFilteredTours waiting
    // while loading. Turning loading on clears the empty flag; turning it off recomputes the flag
    // from the accumulated hotels and hides the progress. Example: switching off with no stored
    // hotels leaves isEmpty true.
    private fun applyLoadingState(isEnabled: Boolean) {
        state.hasMore = isEnabled
        viewModel.isLoadingVisible = isEnabled

        if (isEnabled) {
            viewModel.isEmpty = false
        } else {
            viewModel.isEmpty = state.hotels.isEmpty()
        }

        if (!isEnabled) {
            viewModel.isProgressVisible = false
        }

        // Whenever the view model reports it is ready for filters, a tours-not-found event is
        // logged. Then the empty screen or the filtered feed is shown, depending on which of its
        // checks holds; if neither holds, only the event is logged.
        if (viewModel.isReadyForFilters()) {
            analyticsUseCase.logEvents(
                AnalyticsEventFactory.trackToursNotFound(
                    state.tourRequest.query
                )
            )
            when {
                viewModel.hasNoFilteredTours() -> fetchEmptyScreenWithoutFiltersData()
                viewModel.hasFilteredTours() -> showFiltersAndFeed()
            }
        }
    }

    private fun resetPricesAndMatrix() {
        viewModel.resetPrices()
        viewModel.setPricesMatrixVisible(false)
    }

    // Logs the gallery-view event at most once per search, on the first gallery page of 1 or more;
    // resetTourState clears hasFilters. Example: page 0 logs nothing, page 1 logs, and a later
    // page 2 does not.
    private fun markFiltersShown(canShowFilter: Int) {
        if (canShowFilter >= 1 && state.hasFilters.not()) {
            state.hasFilters = true
            analyticsUseCase.logEvents(AnalyticsEventFactory.trackSearchGalleryView())
        }
    }

    // With a filter, the view applies it and the count becomes the filter's size. Without one, the
    // view shows its content and the count becomes 0.
    private fun applyFilterToView(filter: TorlaVelDto?) {
        filter?.let {
            view?.applyFilter(it) ?: view?.showContent()
            viewModel.filtersCount = it.size
        } ?: run {
            view?.showContent()
            viewModel.filtersCount = filter?.size ?: 0
        }
    }

    // Logs the adjacent-tour click and opens hotel details for that tour, passing a copy of the
    // view's current filter.
    private fun openAdjacentTour(hotelGroup: GroupedHotelDto, adjacentTour: HotelAdjacentTourDto) {
        analyticsUseCase.logEvents(
            AnalyticsEventFactory.trackMelroNixProfitablyTourClicked(
                state.tourRequest,
                hotelGroup.hotel,
                adjacentTour
            )
        )
        router.navigateToHotelDetails(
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

    // Logs the stop position (highlightedIndex and scrollPosition, both -1 after resetTourState),
    // then opens hotel details with the hotel's own tour.
    private fun openGroupedTour(model: GroupedHotelDto) {
        analyticsUseCase.logEvents(
            AnalyticsEventFactory.trackStopPosition(
                state.highlightedIndex,
                state.scrollPosition
            )
        )
        router.navigateToHotelDetails(state.tourRequest, model, model.tour, view?.getFilter()?.copy())
    }

    private fun resetAndRequest(tourRequest: TourRequestPlainObject) {
        state.page = 0
        state.totalCount = 0
        viewModel.showEmptyLoadingState()
        requestFeed(TourRequestFactory.copy(tourRequest))
    }

/*
 * Part of the MelroNixPresenter class: the feed loading chain, wish list
 * updates, and the polling and refresh of the tour feed.
 */

    private fun fetchMelroNix(
        cityId: Int?,
        cityName: String?
    ): Observable<Triple<GroupedHotelsResponse, List<WishListDto>, TourRequestPlainObject>> {
      // Runs a separate preview search for a city, or for no city when given null, without
      // touching state.request. The current request is copied, enqueued and followed. Every
      // progress update loads the first 3 hotels by relevance with the view's filter, zipped with
      // wish lists that also replace state.wishLists. Emissions whose hotel result is not a
      // Success are dropped. The caller subscribes.
      val requestWithCity = TourRequestFactory.copy(state.currentRequest())
      requestWithCity.destinationCityId = cityId
      // The city name is only sent together with a city id
      requestWithCity.destinationCityNameRu = cityName?.takeIf { cityId != null }
      // The request id from the enqueue is stored on the copy, which the progress stream and the
      // page loads read.
      return interactor.enqueueMelroNix(requestWithCity, false)
        .doOnSuccess { requestWithCity.requestId = it.requestId }
        .flatMapObservable { interactor.observeMelroNixEnqueue(requestWithCity.requestId) }
        .flatMapSingle {
          val filter = view?.getFilter()?.toRequestPlainObject()
          interactor.loadGroupedHotels(requestWithCity.requestId, filter, 0, 3, MelroNixSortType.RELEVANCE)
            .zipWith(Single.defer { fetchWishList().doOnSuccess { wishList -> state.wishLists = wishList } }) { hotels, wishList ->
              Triple(hotels, wishList, requestWithCity)
            }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .filter { it.first is Success }
        .map { Triple((it.first as Success<GroupedHotelsResponse>).data, it.second, it.third) }
    }

    private fun showTooltip(tooltip: TooltipContent) {
      view?.showTooltip(tooltip)
    }

    // Shows the request on the view, stores a factory copy in state, passes it to the view model
    // with the compact-search experiment flag, and shows the empty loading state; no page is
    // requested here.
    private fun applySearchRequest(req: TourRequestPlainObject) {
      view?.showTourRequest(req)
      state.tourRequest = TourRequestFactory.copy(req)
      viewModel.applyTourRequest(state.currentRequest(), remoteConfigService.experiment.isNewCompactSearch())
      reloadFeed()
    }

    private fun reloadFeed() = viewModel.showEmptyLoadingState()

    // The first argument is the cell position, and the second is passed to removeFromWishList as
    // the wish-list id; onHotelUnWishListed passes its hotelId there.
    private fun markWishListItem(index: Int, position: Int) {
      processHotelWishList(removeFromWishList(position), index, false)
    }

    private fun showLoadingState() {
      viewModel.isProgressVisible = true
      router.goBack()
    }

    // Starts the add for the cell and, when the auth flag says so, shows the auth suggestion at
    // the same time, without waiting for the result.
    private fun addHotelToWishList(index: Int, dto: GroupedHotelDto) {
      processHotelWishList(addHotelToWishList(dto), index, true)
      if (isNeedToShowAuthPopup.invoke()) {
        popupRouter.showAuthSuggestion()
      }
    }

    // Acts only on the last value of a burst: a value followed by another within 500 ms is
    // dropped. Example: three values 100 ms apart produce one action, 500 ms after the third. The
    // action runs on the main thread and is followed by view?.resetFilters().
    private fun <T> Observable<T>.subscribeWithAction(l: (T) -> Unit) {
      debounce(500L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { l(it); view?.resetFilters() }
        .subscribe()
        .addTo(disposables)
    }

    // Unsaves the search. With a stored wish-list id, the fetchWishList request goes through the
    // search path with isWishListed false; without an id, nothing happens.
    private fun refreshWishListFromCache() {
      val wishListId = state.wishListId
      if (wishListId != null) {
        processSearchWishList(interactor.fetchWishList(wishListId), false)
      }
    }

    // Saves the search to the wish list by its request id, may show the auth suggestion, and logs
    // the event with the current query.
    private fun trackSearchAndRefresh() {
      processSearchWishList(interactor.loadWishListByRequestId(state.currentRequest().requestId), true)
      if (isNeedToShowAuthPopup.invoke()) {
        popupRouter.showAuthSuggestion()
      }
      analyticsUseCase.logEvents(AnalyticsEventFactory.trackSearchToFavourites(state.currentRequest().query))
    }

    // Replaces the region preview cells with each successful update of the chosen region's preview
    // search.
    private fun updateEmptyScreenOtherRegionTours(dto: TourRegionDto) {
      fetchMelroNix(dto.id, dto.name)
        .doOnNext { (response, list, request) ->
          val hotels = response.hotels.map { GroupedHotelMapper.instance.map(it) }
          viewModel.showRegions((hotels to list).mapHotelsAndWishList(request))
        }
        .subscribeSafely { }
        .addTo(disposables)
    }

    // Fetches wish lists on IO and sets the badge from the full count before filtering to the
    // lists that match the current query. Example: five lists with two matching show 5 on the
    // badge, while the Single yields 2.
    private fun fetchWishList(): Single<List<WishListDto>> {
      return interactor.requestWishList()
        .doOnSuccess { list -> counters.wishList().update(list.size) }
        .subscribeOn(Schedulers.io())
        .map { filterByQuery(it, state.currentRequest().query) }
    }

    // Re-renders the feed from the stored hotels and wish lists without a network request. It does
    // nothing when either list is empty, so a change that leaves no wish lists does not re-render.
    private fun updateFromCache(resetList: Boolean) {
      val wishList = state.wishLists
      val hotels = state.hotels
      if (hotels.isNotEmpty() && wishList.isNotEmpty()) {
        val single = Single.just(hotels to wishList)
        single.mapHotelsAndWishList().subscribeMelroNix(resetList)
          .subscribeSingleSafely { }
          .addTo(disposables)
      }
    }

    // Main search loop. It clears accumulated hotels and feed subscriptions, then enqueues. On
    // success it stores the id, logs the search and loads the first page at once. Each progress
    // update then resets page to 0, passes the update to the view, fetches recent filters and
    // loads a fresh replacing first page. Subscribing turns loading on and starts the outdated
    // timer; doFinally turns loading off when the stream completes, fails or is cleared. The
    // reconnect retry resubscribes from the enqueue, so it starts a new server search.
    private fun pollUntilFinished() {
      resetTourState()
      feedDisposables.clear()
      enqueue()
        .doOnSuccess {
          // pollMelroNix below reads the request id back from state, so the id from the enqueue
          // response is stored on the current request here.
          state.currentRequest().requestId = it.requestId
          trackSearchRequest(state.currentRequest())
          reloadFeedItems()
        }
        .flatMapObservable { interactor.observeMelroNixEnqueue(state.currentRequest().requestId) }
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
          updateLoadingState(true)
          initOutdatedTimer()
        }
        .doOnNext {
          state.page = 0
          view?.enqueueMelroNix(it)
          // The recent filter is offered with what the search has found so far (at the enqueue it
          // has found nothing, and the offer would show no filters and apply no hotels).
          fetchRecentFilters(state.currentRequest())
        }
        .flatMapSingle {
          requestTourItems().subscribeMelroNix(true)
        }
        .doFinally { updateLoadingState(false) }
        .retryObservableWhenConnected(networkListener)
        .subscribeSafely { }
        .addTo(feedDisposables)
    }

    // Holds only the outdated timer; initOutdatedTimer clears it, so only one timer runs at a
    // time.
    private val disposablesOutdated = CompositeDisposable()



    // No more cells are appended once the feed already holds 25 items
    private fun List<TourCellItem>.loadNextTourPage(): List<TourCellItem> {
        // Otherwise maps state.filteredHotels with the stored wish lists: a list of 24 items gets
        // the cells, while one of 25 gets none.
        val hasSurplusItems = size >= 25
        return if (hasSurplusItems) emptyList() else (state.filteredHotels to state.wishLists).mapHotelsAndWishList()
    }

    // Normalizes a shared link to https and enqueues the search it describes. Success starts a new
    // search from the returned request. An error with a negative code is thrown as
    // NetworkException and any other error as ApiException, both ending in the printStackTrace
    // handler. Other results are ignored.
    private fun updateRequestFromLink(queryLink: String) {
        val uri = Uri.parse(queryLink)
        val normalizedUri = uri.withHttpsScheme()
        interactor.enqueueMelroNix(normalizedUri.toString())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { result ->
                if (result is Success) {
                    onTourRequestSelected(result.data.toTourRequest())
                } else if (result is Error && result.code < 0) {
                    throw NetworkException(result.cause)
                } else if (result is Error) {
                    throw ApiException(result.cause?.message)
                }
            }
            .subscribeByError { it.printStackTrace() }
            .addTo(disposables)
    }

    // Picks the cheapest priced date within freeDates days around the given date
    private fun nearestPriceDate(
        chart: Sequence<TourPriceChartEntryDto>,
        date: LocalDate,
        freeDates: Int?,
    ): LocalDate {
        // Returns the date as is when there is no flex range. Otherwise, each offset in
        // -freeDates..freeDates is looked up in the chart; missing dates and entries without a
        // price are skipped, and minByOrNull keeps the earliest of equal prices. Example: with
        // freeDates 2, a price of 500 the day before, 700 on the date and 450 two days later picks
        // two days later. With no priced neighbour, the date itself is returned.
        if (freeDates == null) return date

        val neighbors = (-freeDates..freeDates)
            .mapNotNull { offset ->
                val candidate = date.plusDays(offset)
                chart.firstOrNull { it.startDate == candidate }
            }

        return neighbors
            .filter { it.price != null }
            .minByOrNull { it.price!! }
            ?.startDate
            ?: date
    }

    // Snapshots the request, filter, accumulated hotels and metadata into the analytics search
    // params that later tracking calls read. It has to run again after the hotels change for the
    // events to reflect them.
    private fun storeSearchParams() {
        state.searchParams = HitStorageSearchParamsMapper.mapTo(
            SearchParamsDto(
                tourRequest = state.tourRequest,
                filter = state.filterPayload.filter,
                groupedHotels = state.hotels,
                metadata = state.searchMetadata,
            ),
        )
    }

    // Order matters here: page loads of the old search are cancelled and its hotels cleared before
    // the new request reaches state and view, and only then does pollUntilFinished enqueue it.
    private fun resetForRequest(request: TourRequestPlainObject) {
        feedDisposables.clear()
        resetTourState()
        applySearchRequest(request)
        pollUntilFinished()
    }

    // Disables the filters until OUTDATED_EXPIRES_AFTER minutes pass, then enables them again.
    // Clearing first cancels any earlier timer, so each new poll restarts the 15 minutes.
    private fun initOutdatedTimer() {
        view?.setFiltersEnabled(false)
        disposablesOutdated.clear()
        Single.timer(OUTDATED_EXPIRES_AFTER, TimeUnit.MINUTES)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { view?.setFiltersEnabled(true) }
            .subscribeByError { it.printStackTrace() }
            .addTo(disposablesOutdated)
    }

    // Replaces state.wishLists with the full mapped response on the computation scheduler. Unlike
    // fetchWishList and the live-view-model subscription, it does not filter by the query.
    private fun Single<WishListResponsePlainObject>.invalidateWishListCache(): Single<WishListResponsePlainObject> =
        observeOn(Schedulers.computation())
            .doOnSuccess {
                state.wishLists = WishListMapper.toWishListDtos(it)
            }

    // Clears hotels from earlier pages and the per-search flags. A value of -1 means no scroll
    // position or highlight yet, so any real index compares greater.
    private fun resetTourState() {
        state.hotels = emptyList()
        state.filteredHotels = emptyList()
        state.hasFilters = false
        state.scrollPosition = -1
        state.highlightedIndex = -1
    }

    // Chart callbacks. An entry click starts a search for that entry's date and logs it, and a
    // scroll logs the old and new date. The edge callbacks page from the first or last entry's
    // start date, prepending or appending the extra chunk when one arrives. Each call builds a new
    // set; the empty screen and the view model's prices controller each get their own.
    private fun priceChartCallbacks() = TourPriceChartCallbacks(
        onClickEntry = { selectedEntry ->
            val historTourRequest = state.tourRequest.copyWithDate(selectedEntry.startDate.toDate())
            onTourRequestSelected(historTourRequest)
            analyticsUseCase.logEvents(
                AnalyticsEventFactory.trackPriceChartNewDateSearch(
                    query = historTourRequest.query,
                    searchParams = state.searchParams,
                ),
            )
        },
        onScroll = { previousDate, selectedDate ->
            analyticsUseCase.logEvents(
                AnalyticsEventFactory.trackPriceChartChangeDate(
                    query = state.tourRequest.query,
                    oldEntry = previousDate,
                    newEntry = selectedDate,
                ),
            )
        },
        onLoadPreviousEntries = { content ->
            val month = content.entries.entries.first().startDate

            loadPreviousPriceEntries(
                content,
                month,
                { date, range -> loadMorePriceChart(date, range) },
                { entries -> entries?.let { content.entries = it + content.entries } },
            )
        },
        onLoadNextEntries = { content ->
            val month = content.entries.entries.last().startDate

            loadNextPriceEntries(
                content,
                month,
                { date, range -> loadMorePriceChart(date, range) },
                { entries -> entries?.let { content.entries = content.entries + it } },
            )
        },
    )

    // Matrix callbacks. A click with no selected entry is ignored. Otherwise, a new search takes
    // the entry's duration as nights and its start date, and the previous entry (or the selected
    // one when there is none) is logged as the old middle. Edge loads page from the first or last
    // column's first start date, joining the new rows to the matrix.
    private fun priceMatrixCallbacks() = TourPriceMatrixCallbacks(
        onClickEntry = { previousDate, selectedDate ->
            if (selectedDate == null) return@TourPriceMatrixCallbacks
            val historTourRequest = TourRequestFactory.copy(state.tourRequest).apply {
                nights = selectedDate.duration
            }.copyWithDate(selectedDate.startDate.toDate())
            onTourRequestSelected(historTourRequest)
            analyticsUseCase.logEvents(
                AnalyticsEventFactory.trackMatrixNewDateSearch(
                    searchParams = state.searchParams,
                    query = historTourRequest.query,
                    oldMiddleEntry = previousDate ?: selectedDate,
                    newEntry = selectedDate,
                ),
            )
        },
        onLoadPreviousEntries = { content ->
            val month = content.priceMatrix.columns.first().first().startDate

            loadPreviousPriceEntries(
                content,
                month,
                { date, range -> loadMorePriceMatrix(date, range) },
                { rows -> rows?.let { content.priceMatrix = it + content.priceMatrix } },
            )
        },
        onLoadNextEntries = { content ->
            val month = content.priceMatrix.columns.last().first().startDate

            loadNextPriceEntries(
                content,
                month,
                { date, range -> loadMorePriceMatrix(date, range) },
                { rows -> rows?.let { content.priceMatrix = content.priceMatrix + it } },
            )
        },
    )

    // Expands or collapses the compact search and logs its view event on every call, whichever way
    // it goes.
    fun onSearchExpandedChanged(expanded: Boolean) {
        view?.expandCompactSearch(expanded)

        analyticsUseCase.logEvents(
            AnalyticsEventFactory.trackCompactSearchView(
                title = "search",
                path = "/search/" + state.tourRequest.query,
                searchParams = state.searchParams,
            ),
        )
    }

    // Reports the status screen and leaves through router.goBack().
    override fun showLoading() {
        interactor.reportSearchTourStatusScreen()
        router.goBack()
    }

    // Writes the current request, the view's filter and the sort type into the bundle under the
    // companion's keys.
    override fun restoreState(savedState: Bundle) {
        savedState.putParcelable(STATE_SAVED_REQUEST, state.tourRequest)
        savedState.putSerializable(STATE_SAVED_FILTER, view?.getFilter())
        savedState.putSerializable(STATE_SAVED_SORTTYPE, state.sortType)
    }

    // Tears down the presenter. The five disposed composites cannot be reused, since RxJava
    // disposes anything added to a disposed CompositeDisposable at once, and the cancelled scope
    // runs no more coroutines. It is only meant for a finished screen.
    override fun showError() {
        onboardingDisposables.dispose()
        feedDisposables.dispose()
        disposables.dispose()
        screenDisposables.dispose()
        disposablesOutdated.dispose()
        scope.cancel()
    }

    companion object {
        /**
         * Page size of main feed loads; the empty-screen previews pass 3 and the recent-filter
         * previews pass 25 directly.
         */
        private const val FEED_PAGE_SIZE = 25
        /**
         * Minutes before the outdated timer enables the filters again.
         */
        private const val OUTDATED_EXPIRES_AFTER = 15L
        /**
         * Bundle keys written by restoreState.
         */
        private const val STATE_SAVED_REQUEST = "TOUR_REQUEST"
        private const val STATE_SAVED_FILTER = "TOUR_FEED_FILTER"
        private const val STATE_SAVED_SORTTYPE = "TOUR_FEED_SORT_TYPE"
    }


    override fun loadMore() {
        // At most one page request runs at a time, and loading stops once the feed holds
        // totalCount hotels. A total of zero never loads.
        if (state.loading) return
        // Example: totalCount 60 with 50 tours shown requests state.page, while 60 shown requests
        // nothing. A page of 0 still replaces the feed in process.
        if (state.totalCount <= viewModel.toursCount) return

        // The loading flag is set on subscribe and cleared on success or error. The request is
        // retried when the connection returns.
        requestTourItems()
            .doOnSubscribe { state.loading = true }
            .doOnSuccess { state.loading = false }
            .retrySingleWhenConnected(networkListener)
            .doOnError { state.loading = false }
            .subscribeMelroNix(false)
            .subscribeByError { }
            .addTo(feedDisposables)
    }

    // Compact search wiring. A signal reports the screen and restarts the current request. A
    // chosen request, accepted only while connected, opens an explore link, a hotel's details or a
    // new search. Both streams pass through subscribeWithAction's 500 ms debounce and live in
    // disposables.
    override fun setupCompactSearch(compactSearchViewModel: SearchSubjectsViewModel) {
        compactSearchViewModel.signalSubject
            .subscribeWithAction { interactor.reportSearchTourScreen(); resetForRequest(state.currentRequest()) }

        compactSearchViewModel.tourRequestSubject
            .filter { networkListener.state.isConnected() }
            .subscribeWithAction { tourRequest ->
                when {
                    // Explore is opened from a Main coroutine.
                    tourRequest.destinationMetaregionLink != null -> scope.launch(Dispatchers.Main) {
                        hostRouter.openExplore(tourRequest.destinationMetaregionLink!!)
                    }
                    tourRequest.destinationHotelId != null -> router.navigateToHotelDetails(tourRequest)
                    else -> onTourRequestSelected(tourRequest)
                }
            }
    }

    // Reports the filter screen and opens it with the current request and filter payload.
    override fun openFilter() {
        interactor.reportFilterScreenView(state.currentRequest(), state.filterPayload)
        router.openFilter(state.currentRequest(), state.filterPayload)
    }

    // Choosing the current sort does nothing. Otherwise, paging resets and the new sort is stored
    // before the request, because requestGroupedHotelsData reads state.sortType. Accumulated
    // hotels are cleared on subscribe, and the answer replaces the feed. This load lives in
    // disposables, so clearing feedDisposables for a new search leaves it running.
    override fun onSortBy(sortBy: MelroNixSortType) {
        if (sortBy == state.sortType) return
        state
            .also {
                it.page = 0
                it.totalCount = 0
                it.sortType = sortBy
            }
        viewModel.sortBy = sortBy
        viewModel.showEmptyLoadingState()
        requestTourItems()
            .retrySingleWhenConnected(networkListener)
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewModel.isProgressVisible = true
                resetTourState()
            }.doOnSuccess { viewModel.isProgressVisible = false }
            .subscribeMelroNix(true)
            .subscribeByError { }
            .addTo(disposables)
    }

    // Restarts the current request as a new search, enqueue included.
    override fun refresh() {
        onTourRequestSelected(state.currentRequest())
    }

    override fun onSurvey() {
        trigger.dispatchTriggers(TriggerType.SurveySupplier)
    }

    // Binds the view on each call. It records the onboarding session, shows the request, reports
    // the status only the first time, maps network state to the refreshing indicator, binds the
    // view model and observes scrolling. It then starts pollUntilFinished, so every call enqueues
    // the search again.
    override fun viewIsReady(firstTime: Boolean) {
        onboardingAvailabilitySession.invoke()
        view?.showTourRequest(state.currentRequest())
        if (firstTime) {
            interactor.reportSearchTourStatus(state.currentRequest())
        }
        // Clearing first leaves a single network-state subscription and a single scroll
        // subscription, however often the view becomes ready.
        screenDisposables.clear()
        networkListener.stateSubject
            .doOnNext { view?.setRefreshing(it.isDisconnected()) }
            .subscribe()
            .addTo(screenDisposables)

        view?.apply {
            showTourRequest(state.currentRequest())
            bindViewModel(viewModel)
        }
        val searchType = state.currentRequest().searchType
        viewModel.searchType = searchType
        observeScroll()
        pollUntilFinished()
    }

    // Only a FilterApplied event carrying a grouped-hotels response is applied; any other event is
    // ignored.
    override fun onResult(result: FilterEvent) {
        (result as? FilterApplied)?.also { filterResult ->
            (filterResult.response as? MelroNixGroupedHotelsResponseDto)?.also { response ->
                onApplyFilter(filterResult.filter, response)
            }
        }
    }



    // Sets up the screen before viewIsReady. The filter, request and sort type go into the view
    // and state, and every view-model callback is wired to a handler. Two subscriptions follow,
    // for wish-list responses and for viewed hotel ids, both in disposables; calling this again
    // adds another pair. No page is requested here.
    override fun loadInitialState(tourRequest: TourRequestPlainObject, filter: TorlaVelDto?, sortType: MelroNixSortType) {
        applyTorlaVel(filter)
        applySearchRequest(tourRequest)
        state.sortType = sortType
        with(viewModel) {
            isProgressVisible = true
            this.searchType = state.tourRequest.searchType
            this.sortBy = state.sortType
            // Inside with(viewModel), this.viewModel is the view model's own viewModel property;
            // its add and remove clicks go to the search wish-list handlers.
            this.viewModel.apply {
                drawableRes = R.drawable.bg_wish_list_search
                onClickAdd = ::onSearchWishListed
                onClickRemote = ::onSearchUnWishListed
            }
            // Clears the filter shown and reloads the feed from its first page.
            onClickResetFilters = {
                applyTorlaVel(null)
                notifyFilterChanged(null)
            }
            // Applies the view's current filter again and reloads the first page.
            onClickDisableFilter = {
                this@MelroNixPresenter.view?.getFilter()?.apply {
                    applyTorlaVel(this)
                    notifyFilterChanged(this)
                }
            }
            onLoadMoreFilteredTours = {
                this@MelroNixPresenter.loadMoreFilteredTours()
            }
            // Starts the current request as a new search.
            onRefreshClick = {
                onTourRequestSelected(state.tourRequest)
            }
            navigationClickListener = {
                interactor.reportMelroNixView()
                router.goBack()
            }
            onAdLoadSuccess = { placement ->
                analyticsUseCase.logEvents(
                    AnalyticsEventFactory.trackAdBannerLoadSuccess(placement))
            }
            // Only AdFoxErrorException failures are logged; other exceptions are dropped.
            onAdLoadFailed = { placement, exception ->
                if (exception is AdFoxErrorException) {
                    analyticsUseCase.logEvents(
                        AnalyticsEventFactory.trackAdBannerLoadFailed(placement, exception.toString()))
                }
            }
            onRecentFiltersVisible = {
                analyticsUseCase.logEvents(
                    AnalyticsEventFactory.trackPreviousFiltersShown("search"))
            }
            // Recent filters: close clears the saved filter, open shows the filter screen, and
            // submit applies the stored filter together with its preview response.
            initRecentFilters {
                it.onClickClose = {
                    disableRecentFilters()
                }
                it.onClickOpen = {
                    openFilter()
                }
                it.onClickSubmit = {
                    enableRecentFilters()
                }
            }
            initTourBuyBanner {

                it.onClickTourBuyBanner = {
                    hostRouter.openOnboarding(OnboardingTourBuyStoryFactory.createAllStories())
                }
                // Closing stores the closed flag and removes the banner from this view model.
                it.onClickTourBuyBannerClose = {
                    this@MelroNixPresenter.closeTourBuyBanner.saveTourBuyBannerIsClosed(true)
                    this@with.removeTourBuyBanner()
                }
            }

            // Opens the search's deep link on the view and hands the request, the payload's filter
            // and hotels, and the link string to the interactor.
            shareClickListener = {
                val uri = UriFactory.searchUri(state.tourRequest)
                this@MelroNixPresenter.view?.openDeepLink(uri)
                interactor.handleDeepLink(
                    state.tourRequest,
                    state.filterPayload.filter,
                    state.filterPayload.hotels,
                    uri.toString())
            }
            // The map opens only when the view has a filter, and receives a copy of it.
            navigateToMap = {
                this@MelroNixPresenter.view?.getFilter()?.let {
                    router.openMap(state.tourRequest, it.copy())
                }
            }
            onSettingsClick = { openFilter() }
            showCalendar = { view?.expandCompactSearch(true) }
            navigateToPoll = {
                router.openSurvey()
            }
            onClickOnboardingAvailabilityClose = {
                onboardingAvailabilityClosed()
            }
            // Every option change is pushed to intRangeSubject, and its subscribers decide
            // what to do with it.
            onChangeScroll = {
                intRangeSubject.onNext(it)
            }
            onChangeSearchType = ::changeSearchType
            // The view-model price controllers get their own callback sets, built the same way as
            // the empty screen's.
            otherPricesController.chartCallbacks = priceChartCallbacks()
            otherPricesController.matrixCallbacks = priceMatrixCallbacks()

            chartPricesController.onChangeSelectedPriceComponent = ::logSelectedPriceComponentChange
            chartPricesController.onChangeSearchType = ::changeSearchType
        }

        // Wish lists matching the current search query
        this.wishListLiveViewModel.responseSubject
            .map(WishListMapper::toWishListDtos)
            .map { filterByQuery(it, state.tourRequest.query) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Stores the query's wish lists, re-renders the feed with replacement, and updates
                // the search's saved state.
                state.wishLists = it
                updateFromCache(true)
                updateSearchWishList(it)
            }
            .subscribeOn(Schedulers.computation())
            .subscribeByError { }
            .addTo(disposables)

        // Viewed hotel ids are debounced by 500 ms and stored before the switch to the main
        // thread; the feed then re-renders from cache without replacing it.
        this.interactor.observeHotelIds()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .doOnNext { state.selectedIds = it }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { updateFromCache(false) }
            .subscribeByError { }
            .addTo(disposables)
    }

    // Starts a new search with the given type even when it equals the current one; only an actual
    // change resets the filter's operator and instant-confirm options. The copy is normalized
    // before it is passed on.
    fun changeSearchType(searchType: SearchType) {
        if (searchType != state.tourRequest.searchType) {
            val filter = view?.getFilter()
            filter?.resetOperator()
            filter?.resetInstantConfirm()
            applyTorlaVel(filter)
        }
        state.tourRequest.copy().apply {
            this.searchType = searchType
            normalize()
            viewModel.searchType = searchType
            onTourRequestSelected(this)
        }
    }

    // Handlers that cells, banners, the compact search and the helper callbacks reach by name.

    internal val logEventsUseCase: EventLogger get() = analyticsUseCase
    internal val analytics: EventLogger get() = analyticsUseCase
    // Badge counter that fetchWishList updates with the full wish-list count.
    internal val counters = FeedCounters()

    /**
     * The wish-list badge count, which follows every wish-list change.
     */
    internal inner class FeedCounters {
        // This is the same LiveData as the wish-list badge. wishList() returns this object, so
        // counters.wishList().update(n) posts n, which works from fetchWishList's IO thread.
        val filterCounter: MutableLiveData<Int> get() = wishListLiveViewModel.countData
        fun wishList() = this
        fun update(count: Int) = wishListLiveViewModel.countData.postValue(count)
    }

    internal fun viewModel() = viewModel

    internal fun viewModelOf() = viewModel

    internal fun onClickItem(hotel: GroupedHotelDto) = openGroupedTour(hotel)

    internal fun onClickTooltip(tooltip: TooltipContent) = showTooltip(tooltip)

    internal fun onClickAdjacentTourItem(hotel: GroupedHotelDto, tour: HotelAdjacentTourDto) = openAdjacentTour(hotel, tour)

    // Gallery paging feeds the page number into the once-per-search gallery event.
    internal fun onChangeGalleryImagePage(page: Int) = markFiltersShown(page)

    // A null hotel is ignored.
    internal fun onHotelWishListed(position: Int, hotel: GroupedHotelDto?) {
        hotel?.let { addHotelToWishList(position, it) }
    }

    // hotelId is forwarded as markWishListItem's second argument.
    internal fun onHotelUnWishListed(position: Int, hotelId: Int) = markWishListItem(position, hotelId)

    internal fun onSearchWishListed() = trackSearchAndRefresh()

    internal fun onSearchUnWishListed() = refreshWishListFromCache()

    internal fun updateSearchType(searchType: SearchType) = changeSearchType(searchType)

    internal fun logSelectedPriceComponentChange(component: MelroNixPriceComponent) = trackPriceComponentClick(component)

    internal fun applyTorlaVel(filter: TorlaVelDto?) = applyFilterToView(filter)

    internal fun applyFilterResponse(filter: TorlaVelDto, response: MelroNixGroupedHotelsResponseDto) = onApplyFilter(filter, response)

    internal fun updateLoadingState(isLoading: Boolean) = applyLoadingState(isLoading)

    internal fun extractSearch(wishLists: List<WishListDto>) = updateSearchWishList(wishLists)

    internal fun applyTourRequestResult(wishLists: List<WishListDto>, request: TourRequestPlainObject) =
        updateSearchWishList(wishLists, request)

    internal fun loadMelroNixRequest(feedRequest: TourRequestPlainObject) = onTourRequestSelected(feedRequest)

    internal suspend fun fetchPriceChart(date: LocalDate, index: Int) = loadMorePriceChart(date, index)

    internal suspend fun fetchPriceMatrix(date: LocalDate, index: Int) = loadMorePriceMatrix(date, index)

    // Loads a matrix of 5 days and 10 rows starting at originDate and returns its columns as
    // lists, or null on failure.
    internal suspend fun loadPriceMatrix(originDate: LocalDate, defaultNight: Int): List<List<TourPriceMatrixEntryDto>>? =
        fetchSearchBlocksMatrix.loadTourPriceMatrix(state.tourRequest.searchType, state.tourRequest.requestId, 5, 10, originDate)
            .getOrNull()?.columns?.map { it.toList() }

    /**
     * Starts the feed again from its first page for the current search.
     */
    internal fun reloadFeedItems() {
        // Clears accumulated hotels and sets page 0, so requestFeed replaces the feed.
        resetTourState()
        state.page = 0
        requestFeed(state.tourRequest)
    }

    // Every wish-list request passes through the cache update, so state.wishLists follows the
    // latest response.
    private fun wishListSingle(wish: Single<WishListResponsePlainObject>) = wish.invalidateWishListCache()

    // Moves to the main thread before process, so all of its view-model updates run there; the
    // returned Single still needs a subscriber.
    private fun Single<List<TourCellItem>>.subscribeMelroNix(resetFeed: Boolean): Single<List<TourCellItem>> =
        observeOn(AndroidSchedulers.mainThread()).process(resetFeed)

    /**
     * Loads the page of the given, already enqueued request that state.page points at.
     */
    private fun requestFeed(request: TourRequestPlainObject) {
        // The request becomes state.tourRequest. A page of 0 replaces the feed, and the load sits
        // in feedDisposables, so a new search cancels it.
        state.tourRequest = request
        requestTourItems()
            .subscribeMelroNix(state.page == 0)
            .subscribeByError { TravelLogger.recordException(it) }
            .addTo(feedDisposables)
    }

    private fun onTourRequestSelected(request: TourRequestPlainObject) = onSearchChanged(request)

    private fun openLink(link: String) = hostRouter.openExplore(link)

    /**
     * The hotels with their wish-list and viewed marks, in the chosen order.
     */
    private fun filterHotels(
        hotels: List<GroupedHotelDto>,
        wishLists: List<WishListDto>,
        sortType: MelroNixSortType,
        query: String,
    ): List<GroupedHotelDto> {
        // Example: PRICE_ASC orders minimum prices 300, 120, 200 as 120, 200, 300. RATING_DESC
        // counts a missing rating as 0, and any other sort keeps the server order. The sorts are
        // stable, so equal keys keep their order.
        val marked = applyWishListState(hotels, wishLists, state.selectedIds, query)
        return when (sortType) {
            MelroNixSortType.PRICE_ASC -> marked.sortedBy { it.minPrice }
            MelroNixSortType.PRICE_DESC -> marked.sortedByDescending { it.minPrice }
            MelroNixSortType.RATING_DESC -> marked.sortedByDescending { it.hotel.rating ?: 0f }
            else -> marked
        }
    }

    // Filtered-feed callbacks. Both availability close actions record the close. The tour-buy
    // banner close calls closeTourBuyBanner and removes the banner, and its two other actions open
    // the onboarding stories.
    private fun createFeedCallbacks() = MelroNixCallbacks(
        createMelroNixCallback(),
        OnboardingAvailabilityCallbacks(
            { onboardingAvailabilityViewed() },
            { onboardingAvailabilityClosed() },
            { onboardingAvailabilityClosed() },
        ),
        OnboardingTourBuyCallbacks(
            { closeTourBuyBanner(); viewModel.removeTourBuyBanner() },
            { hostRouter.openOnboarding(OnboardingTourBuyStoryFactory.createAllStories()) },
            { hostRouter.openOnboarding(OnboardingTourBuyStoryFactory.createAllStories()) },
        ),
    )

    private fun onHotelImagesLoaded(groupedHotel: GroupedHotelDto, images: List<HotelImageDto>) {
        // Swaps the images into a copy of the hotel, with imagesCount set to the list's size.
        viewModel.updateHotel(groupedHotel.copy(hotel = groupedHotel.hotel.copy(images = images, imagesCount = images.size)))
    }

    /**
     * The filter changed: the feed is loaded again from its first page.
     */
    private fun notifyFilterChanged(filter: TorlaVelDto?) {
        // The payload is rebuilt from state.totalCount and the filter already in state before the
        // first page is reloaded.
        state.filterPayload = TorlaVelPayload(state.totalCount, state.filterPayload.filter)
        reloadFeedItems()
    }

    private fun enableRecentFilters() {
        // Without stored recent filters, nothing happens. Otherwise the stored response is applied
        // when it is a grouped-hotels response, and the applied event is logged either way.
        val recentFilters = state.recentFilters ?: return
        (recentFilters.response as? MelroNixGroupedHotelsResponseDto)?.let { onApplyFilter(recentFilters.filters, it) }
        analyticsUseCase.logEvents(AnalyticsEventFactory.trackPreviousFiltersApplied("search"))
    }

    private fun disableRecentFilters() {
        analyticsUseCase.logEvents(AnalyticsEventFactory.trackPreviousFiltersClosed("search"))
        // Saving null clears the stored recent filter, and the offer is hidden.
        recentFiltersSave(null)
        state.recentFilters = null
        viewModel.addRecentFilters(null)
    }

    // The remaining overrides forward interface methods to handlers as written: applySearch sets
    // up the screen, hideLoading loads the next page, showContent opens the filter screen,
    // openFilters refreshes and closeFilters dispatches the survey trigger.
    override fun applySearch(tourRequest: TourRequestPlainObject, filter: TorlaVelDto?, sortType: MelroNixSortType) =
        loadInitialState(tourRequest, filter, sortType)

    override fun bindSearchSubjects(viewModel: SearchSubjectsViewModel) = setupCompactSearch(viewModel)

    // The refreshing flag is passed on as viewIsReady's firstTime.
    override fun setRefreshing(refreshing: Boolean) = viewIsReady(refreshing)

    override fun hideLoading() = loadMore()

    override fun showContent() = openFilter()

    override fun showSortType(sortType: MelroNixSortType) = onSortBy(sortType)

    override fun openFilters() = refresh()

    override fun closeFilters() = onSurvey()

    override fun showPlaces(places: FilterEvent) = onResult(places)
}
