/*
 * Runs the state of an explore page. It turns the "URL" URI from saved state into an
 * ExploreTourRequest, loads the page with exploreShow, pages in more hotels with
 * exploreGroupHotels, and builds the hotel list into feed items with onboarding banners and a
 * native ad slot. UI input arrives as ExploreAction values in handleEvent. Results come back to
 * the main thread through onProcessShowResult and onProcessGroupedResult, and one-off UI work goes
 * out as effects. The request, loaded hotels, tour request and feed config are shared by these
 * paths. searchScope and recentFiltersScope run on separate Jobs, so cancelling one kind of work
 * leaves the other running.
 */
package level.travel.presentation.user_story.tour_feed.modules.explore

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.yandex.mobile.ads.nativeads.NativeAd
import app.explore.mapper.ExploreUriMapper
import feed.FeedItemsUseCase
import injected_config.LoadInjectedConfig
import events.FilterApplied
import events.FilterEvent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingleOrNull
import level.travel.INetworkListener
import level.travel.R
import level.travel.TravelLogger
import level.travel.business_logic.extensions.toNonEmptyFilterMap
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.MindBoxEventFactory
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.business_logic.factory.UriFactory
import level.travel.business_logic.service.RemoteConfigService
import level.travel.business_logic.service.feedback.NotificationType
import level.travel.business_logic.use_case.FeedbackUseCase
import level.travel.business_logic.use_case.common.DeepLinkBuilder
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.core.NativeAdUseCase
import level.travel.business_logic.use_case.explore.ExploreGroupHotels
import level.travel.business_logic.use_case.explore.ExploreShow
import level.travel.business_logic.use_case.hotel.HotelImagesLoader
import level.travel.model.core.FeedInjectedConfig
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.HotelAdjacentTourDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.explore.ExploreBaseHotelsDto
import level.travel.model.dto.explore.ExploreGroupedHotelsDto
import level.travel.model.dto.explore.ExploreShowDto
import level.travel.model.dto.explore.ExploreTourRequest
import level.travel.model.dto.tour.MelroNixRecentFiltersDto
import level.travel.model.enums.AdPlacement
import level.travel.model.enums.SearchType
import level.travel.model.enums.MelroNixSortType
import level.travel.model.enums.explore.ExploreSectionType
import level.travel.model.exceptions.AdFoxErrorException
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.remote_config.isNewCompactSearch
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.explore.components.another.ExploreAnotherState
import level.travel.presentation.components.features.explore.components.search_type.ExploreSearchTypeState
import level.travel.presentation.components.features.explore.content.ExploreStateContent
import level.travel.presentation.components.features.explore.content.ExploreStateFailure
import level.travel.presentation.components.features.tour_feed.feed.MelroNixAdFoxState
import level.travel.presentation.components.features.tour_feed.feed.MelroNixCallbacks2
import level.travel.presentation.components.features.tour_feed.feed.HotelFeedItem
import level.travel.presentation.components.features.tour_feed.feed.OnboardingAvailabilityCallbacks
import level.travel.presentation.components.features.tour_feed.feed.OnboardingAvailabilityFeedItem
import level.travel.presentation.components.features.tour_feed.feed.OnboardingTourBuyCallbacks
import level.travel.presentation.components.features.tour_feed.feed.OnboardingTourBuyFeedItem
import level.travel.presentation.components.features.tour_feed.feed.MelroNixCallbacks
import level.travel.presentation.components.features.tour_feed.feed.MelroNixItem
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchState
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModelState
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import level.travel.presentation.user_story.tour_feed.modules.filter.TorlaVelPayload
import level.travel.presentation.util.extensions.applyIf
import onboarding_availability.OnboardingAvailabilityClosed
import onboarding_availability.OnboardingAvailabilitySession
import onboarding_availability.OnboardingAvailabilityViewed
import options.ExploreOptions
import recent_filters.RecentFiltersFetch
import recent_filters.RecentFiltersSave
import tour_buy_banner.CloseTourBuyBanner
import tour_buy_banner.TourBuyBannerEnabled
import tour_buy_banner.TourBuyBannerIsShown
import tour_buy_banner.TourBuyBannerShown

class ExploreViewModel(
    val compactSearchParamsViewModel: CompactSearchViewModelState,
    internal val networkListener: INetworkListener,
    private val resources: ResourceProvider,
    internal val router: ExploreRouter,
    internal val hostRouter: MelroNixRouter,
    internal val logEvent: EventLogger,
    private val feedbackUseCase: FeedbackUseCase,
    internal val exploreShow: ExploreShow,
    internal val exploreGroupHotels: ExploreGroupHotels,
    private val fetchViewedHotelIds: FeedItemsUseCase,
    private val fetchHotelImages: HotelImagesLoader,
    internal val loadInjectedConfig: LoadInjectedConfig,
    private val onboardingAvailabilityClosed: OnboardingAvailabilityClosed,
    private val onboardingAvailabilityViewed: OnboardingAvailabilityViewed,
    private val onboardingAvailabilitySession: OnboardingAvailabilitySession,
    private val tourBuyBannerEnabled: TourBuyBannerEnabled,
    private val tourBuyBannerShown: TourBuyBannerShown,
    private val tourBuyBannerIsShown: TourBuyBannerIsShown,
    private val closeTourBuyBanner: CloseTourBuyBanner,
    private val loadNativeAd: NativeAdUseCase,
    private val recentFiltersFetch: RecentFiltersFetch,
    private val recentFiltersSave: RecentFiltersSave,
    private val deepLinkCreate: DeepLinkBuilder,
    private val remoteConfigService: RemoteConfigService,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel<ExploreAction, ExploreContract.State, ExploreEvent>() {

    /**
     * Read once, on first use, which is the first successful show result; later changes to the
     * experiment do not reach this view model.
     */
    private val isNewCompactSearch by lazy {
        remoteConfigService.experiment.isNewCompactSearch()
    }

    /**
     * The "URL" argument is required: checkNotNull throws IllegalStateException when the handle
     * has no Uri under that key.
     */
    private var initialUri: Uri = checkNotNull(savedStateHandle.get<Uri>("URL"))
    /**
     * Cache for share(): sharedUri is the deep link built for the link text kept in sharedLink, so
     * both must be written together.
     */
    private var sharedUri: Uri? = null
    private var sharedLink: String? = null
    /**
     * Kept in the SavedStateHandle, so a recreated view model reuses the last request (filters,
     * sort, search type) instead of mapping initialUri again.
     */
    internal var exploreRequest: ExploreTourRequest? by SavedStateDelegate<ExploreTourRequest>(
        "ExploreRequest",
        savedStateHandle
    )
    /**
     * Null until a show result succeeds; compact search, filtered results and the ad slot all need
     * it and do nothing without it.
     */
    internal var tourRequest: TourRequestPlainObject? = null
    /**
     * Latest ids from fetchViewedHotelIds; copyWithViewedFlag reads it each time feed items are
     * built.
     */
    private var viewedHotelIds: Set<Int> = emptySet()
    /**
     * All hotels loaded so far: replaced by a show result or an initial grouped result, and
     * extended by each further page.
     */
    internal var hotels: List<GroupedHotelDto> = emptyList()
    /**
     * Written before every show request, so buildFeedItems uses the config loaded by the most
     * recent fetchTours.
     */
    internal var feedConfig: FeedInjectedConfig? = null
    /**
     * Makes the "previous filters shown" analytics event fire at most once per view model, however
     * many times recent filters are fetched.
     */
    private var recentFiltersShown = false
    /**
     * Kept so loadMore can skip a scroll while a page request is still running.
     */
    private var loadMoreJob: Job? = null
    /**
     * The recent filter and its preview response currently on offer; null means none is offered.
     */
    private val recentFiltersFlow = MutableStateFlow<MelroNixRecentFiltersDto?>(null)
    /**
     * searchJob and recentFiltersJob are standalone Jobs, not children of viewModelScope, so
     * onCleared must cancel their scopes itself.
     */
    private val searchJob = Job()
    private val recentFiltersJob = Job()
    private val searchScope = CoroutineScope(searchJob + Dispatchers.IO)
    private val recentFiltersScope = CoroutineScope(recentFiltersJob + Dispatchers.IO)

    /**
     * Each lambda only posts an action or effect, so every item interaction goes through
     * handleEvent. The two empty lambdas ignore their input. The onboarding lambdas post actions
     * that handleEvent routes to openHotelList, hideOnboardingTourBuy, hideOnboardingAvailability,
     * resetRecentFilters, applyRecentFilters and openCompactSearch.
     */
    val melroNixCallback = MelroNixCallbacks(
        MelroNixCallbacks2(
            { hotel -> setEvent(ExploreAction.PositionSelected(hotel.hotel.id)) },
            { hotel -> setEvent(ExploreAction.HotelTourSelected(hotel, hotel.tour)) },
            { type -> setEffect { ExploreEvent.ShowTooltip(type) } },
            { hotel, tour -> setEvent(ExploreAction.HotelAdjacentTourSelected(hotel, tour)) },
            { _, _ -> },
            { _ -> },
        ),
        OnboardingAvailabilityCallbacks(
            { setEvent(ExploreAction.Resume) },
            { setEvent(ExploreAction.Clear2) },
            { setEvent(ExploreAction.Load) },
        ),
        OnboardingTourBuyCallbacks(
            { setEvent(ExploreAction.Retry) },
            { setEvent(ExploreAction.Reset) },
            { setEvent(ExploreAction.Save) },
        )
    )

    /**
     * Starts the onboarding session and viewed-id observation before any load. A request restored
     * from saved state wins over the URI; the page and the recent filters are then fetched in
     * parallel.
     */
    init {
        onboardingAvailabilitySession()
        observeViewedHotelIds()
        exploreRequest = exploreRequest ?: ExploreUriMapper.fromUri(initialUri)
        exploreRequest?.let { request ->
            fetchTours(request)
            fetchRecentFilters(request)
        }
    }

    /**
     * Only an applied filter whose response is an ExploreBaseHotelsDto is handled; any other
     * filter event is ignored.
     */
    private fun handleFilterResult(result: FilterEvent) {
        if (result is FilterApplied) {
            val response = result.response
            if (response is ExploreBaseHotelsDto) {
                applyFilter(
                    filter = result.filter,
                    response = response
                )
            }
        }
    }

    /**
     * Removes the availability banner from the current list. It does nothing on screen unless the
     * page shows content, but onboardingAvailabilityClosed() is still called.
     */
    private fun hideOnboardingAvailability() {
        TravelLogger.logDebug("Banner \"Availability\" closed")
        onboardingAvailabilityClosed()
        val stateContent = state as? ExploreContract.State.Content ?: return
        val contentState = stateContent.contentFlow.value as? ExploreStateContent ?: return
        viewModelScope.launch(Dispatchers.IO) {
            contentState.items.value = contentState.items.value.filterNot { it is OnboardingAvailabilityFeedItem }
        }
    }

    /**
     * Same flow as hideOnboardingAvailability for the "how to buy tour" banner: it logs, closes
     * the banner, then drops its item from the shown list.
     */
    private fun hideOnboardingTourBuy() {
        TravelLogger.logDebug("Banner \"How to buy tour\" closed")
        logEvent(AnalyticsEventFactory.trackOnboardingPayBannerClosed())
        closeTourBuyBanner()
        val stateContent = state as? ExploreContract.State.Content ?: return
        val contentState = stateContent.contentFlow.value as? ExploreStateContent ?: return
        viewModelScope.launch(Dispatchers.IO) {
            contentState.items.value = contentState.items.value.filterNot { it is OnboardingTourBuyFeedItem }
        }
    }

    /**
     * Rebuilt for every feed build, so a hotel shows as viewed once its id is in viewedHotelIds,
     * e.g. ids {7} marks only hotel 7.
     */
    private fun copyWithViewedFlag(dto: GroupedHotelDto): GroupedHotelDto {
        return dto.copy(viewed = viewedHotelIds.contains(dto.hotel.id))
    }

    /**
     * Inserts a loaded ad at position in the shown list. A null ad is a no-op, and position may
     * equal the list size: with 10 items, position 10 appends and position 11 is skipped.
     */
    private fun invalidateAd(position: Int, ad: NativeAd?) {
        val stateContent = state as? ExploreContract.State.Content ?: return
        val contentState = stateContent.contentFlow.value as? ExploreStateContent ?: return
        searchScope.launch {
            if (ad == null) return@launch
            val items = contentState.items.value.toMutableList()
            if (position <= items.size) {
                items.add(position, MelroNixAdFoxState(ad))
                contentState.items.value = items
            }
        }
    }

    /**
     * Rebuilds the whole list from hotels, for example after the viewed ids change. buildFeedItems
     * reruns its banner checks and may start another ad load.
     */
    private fun invalidateGroupedHotels() {
        val stateContent = state as? ExploreContract.State.Content ?: return
        val contentState = stateContent.contentFlow.value as? ExploreStateContent ?: return
        searchScope.launch {
            val items = buildFeedItems(hotels)
            contentState.items.value = items
        }
    }

    /**
     * Loads images for the hotel with this id and writes them into that item's hotelState, so only
     * that row updates. If no item has the id, the images are dropped; failures are recorded, not
     * shown.
     */
    private fun loadHotelImages(hotelId: Int) {
        val stateContent = state as? ExploreContract.State.Content ?: return
        val contentState = stateContent.contentFlow.value as? ExploreStateContent ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val images = fetchHotelImages(hotelId)
                val item = contentState.items.value
                    .firstOrNull { it is HotelFeedItem && it.hotel.hotel.id == hotelId } as? HotelFeedItem
                item?.apply {
                    hotelState.value = hotelState.value.copy(
                        hotel = hotel.hotel.copy(
                            images = images,
                            imagesCount = images.size
                        )
                    )
                }
            } catch (e: Exception) {
                TravelLogger.recordException(Exception("Failed to load hotel images", e))
            }
        }
    }

    /**
     * Requests the next page of 25 at offset (page + 1) * 25, e.g. page 0 gives offset 25. It
     * needs a request, content state and hasMore. A running loadMoreJob blocks a second request,
     * and sortBy or fetchTours cancel it via searchJob.
     */
    private fun loadMore() {
        val request = exploreRequest ?: return
        val stateContent = state as? ExploreContract.State.Content ?: return
        val contentState = stateContent.contentFlow.value as? ExploreStateContent ?: return
        val presenterParams = stateContent.presenterParams
        if (!contentState.hasMore.value) return
        if (loadMoreJob?.isActive == true) return
        logEvent(AnalyticsEventFactory.trackExploreLoadingMoreStart(request.path))
        loadMoreJob = searchScope.launch {
            // A later sortBy or fetchTours can cancel this request, because it runs under
            // searchScope.
            val result = exploreGroupHotels.groupHotels(request, presenterParams, (stateContent.page + 1) * 25, 25)
            withContext(Dispatchers.Main) { onProcessGroupedResult(result, isInitial = false) }
        }
    }

    /**
     * Runs under searchScope, so a new search cancels an ad load still in flight. Only failures of
     * type AdFoxErrorException are logged; every failure ends in invalidateAd(position, null),
     * which adds nothing.
     */
    private fun loadNativeAd(position: Int, placement: AdPlacement) {
        TravelLogger.logDebug("Load native ad")
        searchScope.launch(Dispatchers.Main) {
            val result = loadNativeAd.invoke(placement)
            val error = result.exceptionOrNull()
            if (error == null) {
                logEvent(AnalyticsEventFactory.trackAdBannerLoadSuccess(placement))
                invalidateAd(position, result.getOrThrow())
            } else {
                if (error is AdFoxErrorException) {
                    logEvent(AnalyticsEventFactory.trackAdBannerLoadFailed(placement, error.toString()))
                }
                invalidateAd(position, null)
            }
        }
    }

    /**
     * Logs the adjacent-tour click with the current state's tour request, then opens the same
     * details screen as a normal tour tap.
     */
    private fun trackTourClick(hotel: GroupedHotelDto, tour: HotelAdjacentTourDto) {
        logEvent(
            AnalyticsEventFactory.trackMelroNixProfitablyTourClicked(
                state.tourRequest,
                hotel.hotel,
                tour,
            )
        )
        openTourDetails(hotel, tour)
    }

    private fun routeAnotherState(state: ExploreAnotherState) {
        router.openAnotherState(state)
    }

    /**
     * Replaces the current request with the one parsed from the section link. Because it passes
     * isInitial = false, no loading-start event is logged, and a failure shows ExploreStateFailure
     * inside the content instead of replacing the whole state.
     */
    private fun openDeepLink(type: ExploreSectionType, path: String) {
        val uri = Uri.parse(path)
        val exploreShowRequest = ExploreUriMapper.fromUri(uri)
        exploreRequest = exploreShowRequest
        logEvent(AnalyticsEventFactory.trackExploreLinkClicked(type, path))
        fetchTours(exploreShowRequest, isInitial = false)
        fetchRecentFilters(exploreShowRequest)
    }

    /**
     * Opens compact search results only when the page has content, a request and a loaded tour
     * request; otherwise it returns silently.
     */
    private fun openCompactSearchResults() {
        val stateContent = state as? ExploreContract.State.Content ?: return
        val exploreRequest = exploreRequest ?: return
        val tourRequest = tourRequest ?: return
        val presenterParams = stateContent.presenterParams
        router.openCompactSearchResults(exploreRequest, presenterParams, tourRequest, stateContent.filterPayload)
    }

    /**
     * Uses the tour request held in the UI state, which may still be the default one, while the
     * filters come from exploreRequest.
     */
    private fun openTourDetails(hotel: GroupedHotelDto, tour: HotelTourDto?) {
        val tourRequest = state.tourRequest
        val exploreRequest = exploreRequest ?: return
        logEvent(AnalyticsEventFactory.trackExploreHotelClicked(hotel, exploreRequest.path))
        router.openTourDetails(tourRequest, hotel, tour, exploreRequest.filters)
    }

    /**
     * Passes all hotels loaded so far, including extra pages, to the filtered results screen; the
     * same guards as openCompactSearchResults apply.
     */
    private fun openFilteredResults() {
        val stateContent = state as? ExploreContract.State.Content ?: return
        val exploreRequest = exploreRequest ?: return
        val tourRequest = tourRequest ?: return
        val presenterParams = stateContent.presenterParams
        router.openFilteredResults(exploreRequest, presenterParams, tourRequest, hotels)
    }

    private fun openHotelList() {
        logEvent(AnalyticsEventFactory.trackOnboardingPayBannerClicked())
        router.openHotelList()
    }

    /**
     * Inserts are made one after another, so each position counts items already inserted. With 5
     * hotels, availability at 2 gives 6 items, then a tour-buy position of 5 still fits. The ad
     * slot is checked against that final size and filled later by loadNativeAd and invalidateAd.
     * Each build calls onboardingAvailabilityViewed() when that banner is added.
     */
    internal fun buildFeedItems(hotels: List<GroupedHotelDto>): List<MelroNixItem> {
        val mainItems: MutableList<MelroNixItem> = hotels.map {
            HotelFeedItem(
                hotel = copyWithViewedFlag(it),
                available = true,
            )
        }.toMutableList()
        val config = feedConfig
        if (config != null) {
            val availabilityConfig = config.onboardingAvailabilityConfig
            if (availabilityConfig.enabled && availabilityConfig.position < mainItems.size) {
                onboardingAvailabilityViewed()
                mainItems.add(
                    index = availabilityConfig.position,
                    element = OnboardingAvailabilityFeedItem,
                )
            }
            val tourBuyConfig = config.onboardingTourBuyConfig
            // The tour-buy banner is added only while tourBuyBannerIsShown() is false and
            // tourBuyBannerEnabled() is true; tourBuyBannerShown() and the analytics event run
            // whenever it is added.
            if (tourBuyConfig.enabled && tourBuyBannerIsShown().not() && tourBuyBannerEnabled() && tourBuyConfig.position < mainItems.size) {
                tourBuyBannerShown()
                logEvent(AnalyticsEventFactory.trackOnboardingPayBannerShown())
                mainItems.add(
                    index = tourBuyConfig.position,
                    element = OnboardingTourBuyFeedItem,
                )
            }
            val adfoxConfig = config.adFoxConfig
            val type = exploreRequest
            if (type != null) {
                val request = tourRequest
                // The ad placement is built from the request path, its modifiers and the
                // destination country, so no ad loads before a tour request exists.
                if (request != null && adfoxConfig.enabled && adfoxConfig.position < mainItems.size) {
                    val placement = AdPlacement.BannerMelroNix(
                        UriFactory.exploreSourceUri(type.path, type.modifiers).toString(),
                        request.destinationCountryCode,
                    )
                    loadNativeAd(adfoxConfig.position, placement)
                }
            }
        }
        return mainItems
    }

    /**
     * debounce(500) passes on only the last of several id sets emitted within 500 ms, so a burst
     * of updates causes one rebuild.
     */
    @OptIn(FlowPreview::class)
    private fun observeViewedHotelIds() {
        viewModelScope.launch {
            fetchViewedHotelIds()
                .flowOn(Dispatchers.IO)
                .debounce(500L)
                .onEach {
                    viewedHotelIds = it
                    invalidateGroupedHotels()
                }
                .collect()
        }
    }

    /**
     * Handles grouped pages on the main thread. An initial result replaces hotels and resets page
     * to 0; a later one appends and increments page. hasMore compares loaded hotels with
     * hotelsCount: with 60 in total it stays true at 25 and 50 and turns false at 60. Errors are
     * only recorded, and nothing is done if the state is not content.
     */
    private fun onProcessGroupedResult(result: Result<ExploreGroupedHotelsDto>, isInitial: Boolean) {
        val error = result.exceptionOrNull()
        if (error == null) {
            val response = result.getOrThrow()
            val stateContent = state as? ExploreContract.State.Content ?: return
            // The options badge shows the number of filters in the request, 0 when it has none.
            stateContent.optionsFlow.value = ExploreOptions(exploreRequest?.filters?.size ?: 0)
            stateContent.filterPayload = TorlaVelPayload(response.hotelsCount, response.filters)
            if (isInitial) {
                hotels = response.hotels
                stateContent.page = 0
            } else {
                hotels = hotels + response.hotels
                stateContent.page = stateContent.page + 1
            }
            // Existing item and hasMore flows are reused so observers keep their subscriptions; a
            // new content object is made only when the content was a failure or another kind.
            if (stateContent.contentFlow.value is ExploreStateContent) {
                val contentState = stateContent.contentFlow.value as? ExploreStateContent ?: return
                contentState.items.value = buildFeedItems(hotels)
                contentState.hasMore.value = hotels.size < response.hotelsCount
            } else {
                stateContent.contentFlow.value = ExploreStateContent(
                    items = buildFeedItems(hotels),
                    hasMore = hotels.size < response.hotelsCount,
                )
            }
            logEvent { AnalyticsEventFactory.trackExploreLoadingMoreSuccess(stateContent.presenterParams.source) }
            if (isInitial) {
                logEvent { AnalyticsEventFactory.trackExploreSearch(stateContent.presenterParams.source, stateContent.tourRequest, response.hotels, response.filters, null) }
                hotels.firstOrNull()?.let {
                    logEvent { MindBoxEventFactory.addFirstTourFromSearch(it.hotel.id, it.minPrice) }
                }
            }
            stateContent.sortByFlow.value = response.sortBy
        } else {
            TravelLogger.recordException(Exception("Failed to fetch explore grouped", error))
        }
    }

    /**
     * On success it stores hotels and the tour request, rebuilds state through
     * ShowResultStateReducer, logs, and unlocks compact search with the loaded tour request. On
     * failure an initial load becomes ErrorState, which keeps sheet visibility, tour request and
     * search type, while a later load shows the failure inside the content. Without a request,
     * success and failure both do nothing visible.
     */
    private fun onProcessShowResult(result: Result<ExploreShowDto>, isInitial: Boolean) {
        val error = result.exceptionOrNull()
        if (error == null) {
            val response = result.getOrThrow()
            val exploreRequest = exploreRequest ?: return
            logEvent(AnalyticsEventFactory.trackExploreView(exploreRequest.path))
            hotels = response.hotels
            tourRequest = response.tourRequest
            val payload = response.toFilterPayload()
            setState { showStateUpdate(response, exploreRequest, payload) }
            logEvent(MindBoxEventFactory.appSearch(response.tourRequest, payload.filter))
            hotels.firstOrNull()?.let { hotel ->
                logEvent(MindBoxEventFactory.addFirstTourFromSearch(hotel.hotel.id, hotel.minPrice))
            }
            logEvent { AnalyticsEventFactory.trackExploreLoadingSuccess(response.presenterParams.source) }
            logEvent { AnalyticsEventFactory.trackExploreSearch(response.presenterParams.source, response.tourRequest, response.hotels, response.filters, null) }
            compactSearchParamsViewModel.setState(CompactSearchState.READY)
            compactSearchParamsViewModel.bindTourRequest(response.tourRequest, isNewCompactSearch)
        } else {
            TravelLogger.recordException(Exception("Failed to fetch explore show", error))
            val exploreRequest = exploreRequest
            if (exploreRequest != null) {
                logEvent(AnalyticsEventFactory.trackExploreLoadingError(exploreRequest.path, error.message))
                feedbackUseCase.notifyFeedback(notificationType = NotificationType.FAILURE)
                if (isInitial) {
                    setState {
                        ExploreContract.State.ErrorState(
                            this@ExploreViewModel.state.isPreferenceSheetVisible,
                            this@ExploreViewModel.state.tourRequest,
                            this@ExploreViewModel.state.searchTypeState,
                            error,
                        )
                    }
                } else if (state is ExploreContract.State.Content) {
                    (state as ExploreContract.State.Content).contentFlow.value = ExploreStateFailure(error)
                }
                // Compact search stays locked only while no show has ever succeeded; after one
                // success, a failed reload leaves it as it was.
                if (tourRequest == null) {
                    compactSearchParamsViewModel.setState(CompactSearchState.LOCKED)
                }
            }
        }
    }

    /**
     * Same guards as openCompactSearchResults, but it logs the "previous filters opened" event and
     * passes a new payload built from the current hotel count and filter.
     */
    private fun openCompactSearch() {
        val stateContent = state as? ExploreContract.State.Content ?: return
        val exploreRequest = exploreRequest ?: return
        val tourRequest = tourRequest ?: return
        val presenterParams = stateContent.presenterParams
        logEvent(AnalyticsEventFactory.trackPreviousFiltersOpened("explore"))
        router.openCompactSearchResults(
            exploreRequest,
            presenterParams,
            tourRequest,
            TorlaVelPayload(stateContent.filterPayload.hotels, stateContent.filterPayload.filter)
        )
    }

    /**
     * Reloads the current request as an initial load, so a failure replaces the page with
     * ErrorState again.
     */
    private fun reloadTours() {
        val exploreRequest = exploreRequest ?: return
        fetchTours(exploreRequest)
    }

    /**
     * Runs under recentFiltersScope and waits for the Rx save to finish; errors are not caught
     * here.
     */
    private fun saveRecentFilters(filter: TorlaVelDto) {
        recentFiltersScope.launch {
            recentFiltersSave(filter).await()
        }
    }

    /**
     * Starts the two compact-search bindings in parallel on viewModelScope, so they stop when the
     * view model is cleared.
     */
    private fun setupCompactSearch(viewModel: SearchSubjectsViewModel) {
        viewModelScope.launch(Dispatchers.IO) {
            setupCompactSearch(viewModel, this@ExploreViewModel)
        }
        viewModelScope.launch(Dispatchers.IO) {
            CompactSearchCollection(viewModel, this@ExploreViewModel)(this)
        }
    }

    /**
     * Builds a share link from the request path and its non-empty filters, titled with the page
     * metadata. It needs content state and a request, else it returns.
     */
    private fun share() {
        val stateContent = state as? ExploreContract.State.Content ?: return
        val exploreShowRequest = exploreRequest ?: return
        val filterMap = exploreShowRequest.filters.toNonEmptyFilterMap()
        val url = UriFactory.exploreLinkUri(exploreShowRequest, filterMap)
        val title = stateContent.metadataFlow.value.title
        val description = resources.getString(R.string.share_description_text)
        viewModelScope.launch {
            // The deep link is created once per link and reused for later shares of that link.
            val uri = sharedUri?.takeIf { sharedLink == url.toString() } ?: deepLinkCreate.buildDeepLink(
                link = url.toString(),
                socialTitle = title,
                socialDescription = description,
                trafficContent = "explore-share",
            ).also {
                sharedUri = it
                sharedLink = url.toString()
            }
            logEvent(AnalyticsEventFactory.trackExploreShare(url.path.orEmpty()))
            setEffect(ShareLinkProvider(uri))
        }
    }

    /**
     * Stores the new sort in the request, cancels running search work (page loads and pending ad
     * loads included) and reloads from offset 0 as an initial page, so the list restarts at page
     * 0.
     */
    private fun sortBy(sortBy: MelroNixSortType) {
        val exploreState = state as? ExploreContract.State.Content ?: return
        val presenterParams = exploreState.presenterParams
        val exploreShowRequest = exploreRequest?.copy(sortBy = sortBy) ?: return
        exploreRequest = exploreShowRequest
        logEvent(AnalyticsEventFactory.trackExploreSortChanged(sortBy, exploreShowRequest.path))
        searchJob.cancelChildren()
        searchScope.launch {
            val result = exploreGroupHotels.groupHotels(exploreShowRequest, presenterParams, 0, 25)
            withContext(Dispatchers.Main) { onProcessGroupedResult(result, isInitial = true) }
        }
    }

    /**
     * Collapsing runs before the content check, so it happens in any state; only the analytics
     * event needs content.
     */
    internal fun applyCompactSearch(tourRequest: TourRequestPlainObject) {
        prepareCollapse(state)
        val stateContent = state as? ExploreContract.State.Content ?: return
        logEvent { applyCompactSearchEvent(this, stateContent, tourRequest) }
    }

    /**
     * The filter is saved and the offered recent filters are cleared before any check. The
     * response from the filter screen is then applied directly without a new request, and only
     * when it is a grouped result. Earlier search work is cancelled first so a late page cannot
     * append to the new list.
     */
    private fun applyFilter(
        filter: TorlaVelDto,
        response: ExploreBaseHotelsDto
    ) {
        saveRecentFilters(filter)
        clearRecentFilters()
        val stateContent = state as? ExploreContract.State.Content ?: return
        exploreRequest = exploreRequest?.copy(filters = filter) ?: return
        searchJob.cancelChildren()
        searchScope.launch {
            if (response is ExploreGroupedHotelsDto) withContext(Dispatchers.Main) {
                onProcessGroupedResult(Result.success(response), isInitial = true)
            }
        }
    }

    /**
     * Only emits the effect that carries the stored filter; the effect's handler does the actual
     * apply.
     */
    private fun applyRecentFilters() {
        val recentFilter = recentFiltersFlow.value ?: return
        logEvent(AnalyticsEventFactory.trackPreviousFiltersChanged("explore"))
        if (recentFilter.response is ExploreBaseHotelsDto) {
            setEffect(ApplyRecentFiltersAction(recentFilter))
        }
    }

    /**
     * The search type shown updates at once. Filters go through ChangeSearchTypeFilter only when
     * the type really changes, and null filters stay null. The path is rebuilt for the new type,
     * then the page and recent filters are fetched for the new request.
     */
    private fun changeSearchType(searchType: SearchType) {
        val exploreRequest = exploreRequest ?: return
        state.searchTypeState.searchType.value = searchType
        val filters = exploreRequest.filters?.applyIf(searchType != exploreRequest.searchType) {
            ChangeSearchTypeFilter(it)
        }
        val path = UriFactory.searchSourceUri(exploreRequest.path, searchType).toString()
        val exploreShowRequest = exploreRequest.copy(
            path = path,
            searchType = searchType,
            filters = filters,
        )
        fetchTours(exploreShowRequest, isInitial = true)
        fetchRecentFilters(exploreShowRequest)
        this.exploreRequest = exploreShowRequest
    }

    /**
     * Clears both the stored offer and, through the effect, what the screen shows.
     */
    private fun clearRecentFilters() {
        recentFiltersFlow.value = null
        setEffect(ClearRecentFiltersAction)
    }

    private fun clearSearch() {
        router.clearSearch()
    }

    /**
     * Logs the close and clears the offer shown; recentFiltersSave(null) is called with no await
     * or subscription here.
     */
    private fun resetRecentFilters() {
        logEvent(AnalyticsEventFactory.trackPreviousFiltersClosed("explore"))
        recentFiltersSave(null)
        clearRecentFilters()
    }

    /**
     * Same order as applyCompactSearch: collapse in any state, and log only with content.
     */
    internal fun collapseCompactSearch() {
        prepareCollapse(state)
        val stateContent = state as? ExploreContract.State.Content ?: return
        logEvent { collapseCompactSearchEvent(this, stateContent) }
    }

    /**
     * Expands in any state; the analytics event needs content.
     */
    private fun expandCompactSearch() {
        prepareExpand(state)
        val stateContent = state as? ExploreContract.State.Content ?: return
        logEvent { expandCompactSearchEvent(this, stateContent) }
    }

    /**
     * Cancels any earlier lookup first. Offers a stored filter only when the request has no
     * filters or an empty filter set, and previews it by running exploreShow with that filter. No
     * stored filter ends the lookup quietly; a failed preview is recorded and offers nothing.
     */
    private fun fetchRecentFilters(exploreShowRequest: ExploreTourRequest) {
        recentFiltersJob.cancelChildren()
        // Recent filters are only offered while the current request has no filters applied.
        val currentFilters = exploreShowRequest.filters
        if (currentFilters != null && !currentFilters.isEmpty) return
        recentFiltersScope.launch {
            val recentFilter = recentFiltersFetch().awaitSingleOrNull() ?: return@launch
            val response = exploreShow.show(exploreShowRequest.copy(filters = recentFilter))
            val t = response.exceptionOrNull()
            if (t == null) {
                val filters = MelroNixRecentFiltersDto(recentFilter, response.getOrThrow())
                recentFiltersFlow.value = filters
                if (recentFiltersShown.not()) {
                    recentFiltersShown = true
                    logEvent(AnalyticsEventFactory.trackPreviousFiltersShown("explore"))
                }
                setEffect(FetchRecentFiltersAction(filters))
            } else {
                TravelLogger.recordException(Exception("Failed to fetch recent filters", t))
            }
        }
    }

    /**
     * Cancels every child of searchJob (page loads, ad loads, rebuilds) before the new load. The
     * loading-start event is logged for initial loads only.
     */
    private fun fetchTours(exploreShowRequest: ExploreTourRequest, isInitial: Boolean = true) {
        if (isInitial) {
            logEvent(AnalyticsEventFactory.trackExploreLoadingStart(exploreShowRequest.path))
        }
        searchJob.cancelChildren()
        searchScope.launch {
            feedConfig = loadInjectedConfig()
            val result = exploreShow.show(exploreShowRequest)
            // The page's Compose state is made on the main thread: one made on a background thread
            // while a composition runs is newer than that composition's snapshot, which then
            // cannot read it.
            withContext(Dispatchers.Main) { onProcessShowResult(result, isInitial) }
        }
    }

    /**
     * Maps each action to exactly one handler; actions from the item callbacks arrive here too.
     */
    override fun handleEvent(event: ExploreAction) {
        when (event) {
            is ExploreAction.CompactSearchOpened -> setupCompactSearch(event.compactSearchLiveViewModel)
            is ExploreAction.PositionSelected -> loadHotelImages(event.position)
            is ExploreAction.Scroll -> loadMore()
            is ExploreAction.Refresh -> clearSearch()
            is ExploreAction.Submit -> share()
            is ExploreAction.Restore -> reloadTours()
            is ExploreAction.SortChanged -> sortBy(event.sortBy)
            is ExploreAction.SearchTypeSelected -> changeSearchType(event.searchType)
            is ExploreAction.SectionOpened -> openDeepLink(event.type, event.link)
            is ExploreAction.HotelTourSelected -> openTourDetails(event.hotel, event.tour)
            is ExploreAction.HotelAdjacentTourSelected -> trackTourClick(event.hotel, event.tour)
            is ExploreAction.Expand -> openCompactSearchResults()
            is ExploreAction.Pause -> openFilteredResults()
            is ExploreAction.Resume -> openHotelList()
            is ExploreAction.AnotherStateShown -> routeAnotherState(event.anotherState)
            is ExploreAction.Clear2 -> hideOnboardingTourBuy()
            is ExploreAction.Load -> hideOnboardingAvailability()
            is ExploreAction.ResultReceived -> handleFilterResult(event.result)
            is ExploreAction.Reset -> applyRecentFilters()
            is ExploreAction.Save -> openCompactSearch()
            is ExploreAction.Retry -> resetRecentFilters()
            is ExploreAction.Close -> expandCompactSearch()
            is ExploreAction.Dismiss -> collapseCompactSearch()
        }
    }

    /**
     * Same object as compactSearchParamsViewModel and compactSearch().
     */
    internal val compactSearchViewModel get() = compactSearchParamsViewModel

    /** The hotels shown so far (all loaded pages). */
    internal val hotels2: List<GroupedHotelDto> get() = hotels

    /**
     * Returns the mutable flow itself, so callers can read and also set the offer.
     */
    internal fun getRecentFiltersFlow() = recentFiltersFlow

    /** The item callbacks of the hotel list. */
    fun melroNixCallbacks() = melroNixCallback

    fun compactSearch() = compactSearchParamsViewModel

    /**
     * setState and updateContent both go to updateState; setState takes a receiver lambda,
     * updateContent a plain one.
     */
    private fun setState(reduce: ExploreContract.State.() -> ExploreContract.State) = updateState(reduce)

    internal fun updateContent(reduce: (ExploreContract.State) -> ExploreContract.State) = updateState(reduce)

    /**
     * Builds the post-show state with ShowResultStateReducer from the current state, the response,
     * the request and the filter payload.
     */
    private fun ExploreContract.State.showStateUpdate(
        response: ExploreShowDto,
        exploreRequest: ExploreTourRequest,
        payload: TorlaVelPayload,
    ) = ShowResultStateReducer(response, exploreRequest, this@ExploreViewModel, payload)(this)

    private fun prepareCollapse(state: ExploreContract.State) = state.hideCompactSearch()

    private fun prepareExpand(state: ExploreContract.State) = state.showCompactSearch()

    /**
     * Lets other collaborators in this module feed show results through the same handling as
     * fetchTours.
     */
    internal fun onShowResultFor(result: Result<ExploreShowDto>, isInitial: Boolean) =
        onProcessShowResult(result, isInitial)

    /**
     * Lets other collaborators in this module feed grouped results through the same handling as
     * page loads.
     */
    internal fun onGroupedResultFor(result: Result<ExploreGroupedHotelsDto>, isInitial: Boolean) =
        onProcessGroupedResult(result, isInitial)

    /** Loads the explore page of [request] again (after a compact search led to another region). */
    internal fun reloadExplore(request: ExploreTourRequest) = fetchTours(request)

    /**
     * Only refetches recent filters for request; exploreRequest and the loaded page are left
     * unchanged.
     */
    internal fun applyExploreRequest(request: ExploreTourRequest) = fetchRecentFilters(request)

    /**
     * These scopes are not under viewModelScope, so without these calls their searches and
     * recent-filter work would go on after the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        searchScope.cancel()
        recentFiltersScope.cancel()
    }

    /**
     * Starts with the preference sheet hidden, a default tour request and a fresh search type
     * state until the first show result replaces it.
     */
    public override fun createInitialState(): ExploreContract.State {
        return ExploreContract.State.LoadedState(
            MutableStateFlow(false),
            TourRequestFactory.createDefaultTourRequest(),
            ExploreSearchTypeState()
        )
    }

    /**
     * Reads and writes one SavedStateHandle entry under key, so the property survives process
     * recreation; the stored type must be one SavedStateHandle can persist.
     */
    private class SavedStateDelegate<T>(
        private val key: String,
        private val savedStateHandle: SavedStateHandle,
    ) : ReadWriteProperty<Any, T?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T? = savedStateHandle[key]

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
            savedStateHandle[key] = value
        }
    }
}
