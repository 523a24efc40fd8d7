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
import level.travel.presentation.util.delegate.WeakDelegates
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

class MelroNixPresenter(
    viewInput: MelroNixViewInput,
    private val interactor: MelroNixDataSource,
    private val viewModel: MelroNixViewModel,
    private val state: MelroNixState,
    private val router: MelroNixSubRouter,
    private val hostRouter: MelroNixRouter,
    private val networkListener: INetworkListener,
    private val wishListLiveViewModel: WishListViewModel,
    private val feedbackUseCase: FeedbackUseCase,
    private val logEvent: EventLogger,
    private val loadInjectedConfig: LoadInjectedConfig,
    private val onboardingAvailabilityClosed: OnboardingAvailabilityClosed,
    private val onboardingAvailabilityViewed: OnboardingAvailabilityViewed,
    private val onboardingAvailabilitySession: OnboardingAvailabilitySession,
    private val tourBuyBannerEnabled: TourBuyBannerEnabled,
    private val tourBuyBannerShown: TourBuyBannerShown,
    private val tourBuyBannerIsShown: TourBuyBannerIsShown,
    private val closeTourBuyBanner: CloseTourBuyBanner,
    private val recentFiltersFetch: RecentFiltersFetch,
    private val recentFiltersSave: RecentFiltersSave,
    private val trigger: TriggerDispatcher,
    private val fetchSearchBlocksMatrix: TourPriceMatrixProvider,
    private val fetchSearchBlocksChart: TourPriceChartProvider,
    private val fetchNearestDepartures: NearDeparturesUseCase,
    private val fetchRecommendedCountries: RecommendedCountriesUseCase,
    private val popupRouter: PopupLauncher,
    private val isNeedToShowAuthPopup: AuthFlag,
    private val remoteConfigService: RemoteConfigService
) : MelroNixViewOutput {

    private val feedDisposables = CompositeDisposable()
    private val disposables = CompositeDisposable()
    private val feedDisposables2 = CompositeDisposable()
    private val onboardingDisposables = CompositeDisposable()
    private val intRangeSubject = PublishSubject.create<IntRange>()
    // The view is held weakly and may be gone after release, so calls on it are null-safe.
    private val view by WeakDelegates.weakReference(viewInput)

    // Runs on Main by default. SupervisorJob keeps one failed child from cancelling the rest of
    // the scope.
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private fun Single<List<TourCellItem>>.process(resetFeed: Boolean): Single<List<TourCellItem>> =
        doOnSuccess { items ->
            TravelLogger.logVerbose("Updating tour feed with ${items.size} elements")
            // Config is loaded once, on first use, before showMelroNix needs it for the first
            // page.
            if (state.injectedConfig == null) {
                state.injectedConfig = loadInjectedConfig()
            }
            // Later pages are appended; the first page or a reset replaces the whole feed
            if (state.page != 0 && !resetFeed) {
                viewModel.addTours(items)
            } else {
                val tourRequestUri = UriFactory.tourRequest(state.tourRequest).toString()
                viewModel.showMelroNix(items, tourRequestUri, state.injectedConfig, state.hotelsCount)
                // Search blocks are rebuilt only when the feed is replaced, not when a page is
                // appended.
                val searchBlocks = buildSearchBlocks(items)
                viewModel.showSearchBlocks(searchBlocks)
            }
            // Loading and progress flags are cleared only once the adapter holds items. An empty
            // first page leaves them to the non-enriched branch below.
            if (viewModel.adapter.itemCount > 0) {
                viewModel.isEmpty = false
                viewModel.isLoadingVisible = false
                viewModel.isProgressVisible = false
            }
            // An enriched response neither advances the page nor touches the empty state. Only a
            // non-enriched response moves paging forward.
            if (!state.enriched) {
                // The empty state shows only when both this batch and the whole feed have no
                // tours.
                if (items.isEmpty() && viewModel.toursCount == 0) {
                    showEmptyState(true)
                }
                viewModel.isEmpty = viewModel.adapter.itemCount == 0 && items.isEmpty()
                state.page++
                viewModel.isLoadingVisible = false
            }
            // Only a reset scrolls to the top and reports the search. The hotel passed is the
            // first one gathered so far, or null if none.
            if (resetFeed) {
                view?.scrollToTop()
                interactor.trackSearchResults(
                    state.tourRequest,
                    state.filterPayload.filter,
                    items.size,
                    state.hotels.firstOrNull()
                )
            }
        }

    private fun processGroupedHotelsError(error: Throwable): GroupedHotelsResultDto {
        // Errors are rethrown wrapped in IllegalStateException, so the Single fails and the
        // original error is kept as the cause.
        throw IllegalStateException(error)
    }

    private fun Single<NetworkResult<GroupedHotelsResponse>>.processGroupedHotelsNetworkResult(): Single<GroupedHotelsResultDto> =
        map { response ->
            when (response) {
                is Success -> processGroupedHotelsSuccess(MelroNixGroupedHotelsMapper.map(response.data))
                is Loading -> processGroupedHotelsLoading()
                is Error -> processGroupedHotelsError(response.cause)
            }
        }

    // A Loading result gives empty lists and leaves state unchanged.
    private fun processGroupedHotelsLoading(): GroupedHotelsResultDto =
        GroupedHotelsResultDto(emptyList(), emptyList())

    private fun processGroupedHotelsSuccess(dto: MelroNixGroupedHotelsResponseDto): GroupedHotelsResultDto {
        state.enriched = dto.enriched
        // Hotels and filtered hotels pile up across pages and nothing removes duplicates. Sort
        // order, count, filters and metadata are replaced by the latest response.
        state.hotels = state.hotels + dto.hotels
        state.filteredHotels = state.filteredHotels + dto.filteredHotels
        state.sortBy = dto.sortBy
        state.hotelsCount = dto.hotelsCount
        state.filterPayload = TorlaVelPayload(dto.hotelsCount, dto.filters)
        state.searchMetadata = dto.searchMetadata
        viewModel.sortBy = state.sortBy
        // Analytics and onGroupedHotelsLoaded run on IO without being awaited, so the returned
        // result does not wait for them. Because of the SupervisorJob, a failure here does not
        // cancel other coroutines in the scope.
        scope.launch(Dispatchers.IO) {
            onGroupedHotelsLoaded()
            logEvent(
                AnalyticsEventFactory.searchPageView(
                    "/search/" + state.tourRequest.query,
                    state.searchMetadata
                )
            )
        }
        // Only this response's hotels are returned, not the totals gathered in state.
        return GroupedHotelsResultDto(dto.hotels, dto.filteredHotels)
    }
}
