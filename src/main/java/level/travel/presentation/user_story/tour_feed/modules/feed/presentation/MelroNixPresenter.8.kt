package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import filters.HotelCache
import filters.RecentFiltersFetch
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import level.travel.INetworkListener
import level.travel.business_logic.use_case.RecommendationsUseCase
import level.travel.business_logic.use_case.common.AnalyticsUseCase
import level.travel.model.dto.explore.MelroNixGroupedHotelsResponseDto
import level.travel.model.enums.MelroNixSortType
import level.travel.presentation.TriggerType
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.CompactSearchViewModel
import level.travel.presentation.user_story.tour_feed.modules.feed.interactor.MelroNixInteractor
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixViewModel
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishlistViewModel
import level.travel.presentation.util.extensions.subscribeByError
import level.travel.retrySingleWhenConnected
import paging.PageRange
import tracking.CloseTourBuyBanner
import tracking.FeedAnalytics

class MelroNixPresenter(
    private val interactor: MelroNixInteractor,
    private val viewModel: MelroNixViewModel,
    internal val state: MelroNixState,
    private val router: MelroNixRouter,
    private val hostRouter: level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixHostRouter,
    private val networkListener: INetworkListener,
    private val wishListLiveViewModel: WishlistViewModel,

    private val recommendationsUseCase: RecommendationsUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val favoritesSource: favorites.FavoritesSource,

    private val onboardingAvailabilityClosed: onboarding.OnboardingAvailabilityClosed,
    private val filterMapper: onboarding.FilterMapper,
    private val onboardingAvailabilitySession: onboarding.OnboardingAvailabilitySession,
    private val analytics: FeedAnalytics,
    private val closeTourBuyBanner: CloseTourBuyBanner,
    private val recentFiltersFetch: RecentFiltersFetch,
    private val hotelCache: HotelCache,
    private val trigger: level.travel.business_logic.use_case.core.TriggerUseCase,
    private val popupRouter: level.travel.presentation.user_story.popup.PopupRouter,
    private val authUseCase: level.travel.business_logic.use_case.auth.AuthUseCase,
) : IMelroNixPresenter {

    private val screenDisposables = CompositeDisposable()
    private val disposables = CompositeDisposable()
    private val feedDisposables = CompositeDisposable()

    private val intRangeSubject = PublishSubject.create<PageRange>()

    override fun loadMore() {
        // At most one page request runs at a time, and loading stops once the adapter holds
        // totalCount items. A total of zero never loads.
        if (state.loadingMore()) return
        if (state.totalCount() <= viewModel.adapter().itemCount) return

        // The loading flag is set on subscribe and cleared on success. The request is retried when
        // the connection returns.
        requestTourItems()
            .doOnSubscribe { state.markLoadingMore(true) }
            .doOnSuccess { state.markLoadingMore(false) }
            .retrySingleWhenConnected(networkListener)
            .subscribeMelroNix(false)
            .subscribeByError { }
            .addTo(feedDisposables)
    }

    override fun setupCompactSearch(compactSearchViewModel: CompactSearchViewModel) {
        compactSearchViewModel.resetEvents()
            .subscribeWithAction { interactor.trackSearchReset(); resetMelroNix() }

        compactSearchViewModel.searchRequests()
            .filter { networkListener.state.isDisconnected }
            .subscribeWithAction { tourRequest ->
                when {
                    // A metaregion link takes precedence over a hotel id. The link is resolved in
                    // a coroutine before the search starts.
                    tourRequest.destinationMetaregionLink != null -> presenterScope.launch(Dispatchers.Main) {
                        startSearch(recommendationsUseCase.resolveMetaregion(tourRequest))
                    }
                    // A hotel id opens the hotel card instead of starting a feed search.
                    tourRequest.destinationHotelId != null -> router.openHotelCard(tourRequest)
                    else -> startSearch(tourRequest)
                }
            }
    }

    override fun openFilter() {
        interactor.trackFilterOpen(state.currentRequest(), state.currentFilter())
        router.openFilter(state.currentRequest(), state.currentFilter())
    }

    override fun onSortBy(sortBy: MelroNixSortType) {
        // Choosing the current sort again returns here, so the feed is not reloaded.
        if (sortBy == state.sortType()) return
        state
            .also {
                // Page and offset go back to 0 so the re-sorted feed starts from its first page
                // instead of continuing the old paging.
                it.updatePage(0)
                it.updateOffset(0)
                it.updateSortType(sortBy)
            }
        viewModel.applySortType(sortBy)
        viewModel.clear()
        requestTourItems()
            .retrySingleWhenConnected(networkListener)
            .subscribeOn(wb.a_2.a())
            .doOnSubscribe {
                // Progress and clearing run on subscribe, so the list is emptied only when the new
                // request starts.
                showProgress(true)
                clearItems()
            }.doOnSuccess { showProgress(false) }
            .subscribeMelroNix(true)
            .subscribeByError { }
            .addTo(disposables)
    }

    override fun refresh() {
        startSearch(state.currentRequest())
    }

    override fun onSurvey() {
        trigger.fire(TriggerType.SurveySupplier)
    }

    override fun viewIsReady(firstTime: Boolean) {
        onboardingAvailabilitySession.invoke()
        view?.showTourRequest(state.currentRequest())
        // Screen-open is tracked only on the first attach, not on later ones.
        if (firstTime) {
            interactor.trackScreenOpen(state.currentRequest())
        }
        networkListener.observeState()
            .doOnNext { view?.showNoConnection(it.isDisconnected) }
            .subscribe()
            .addTo(disposables)

        view?.apply {
            showTourRequest(state.currentRequest())
            bindViewModel(viewModel)
        }
        // The search type is applied to the view model before updates are subscribed and polling
        // begins.
        val searchType = state.currentRequest().searchType
        viewModel.applySearchType(searchType)
        subscribeToUpdates()
        pollUntilFinished()
    }

    /**
     * Results other than filter results, and payloads that are not grouped hotel responses, are
     * ignored.
     */
    override fun onResult(result: results.ScreenResult) {
        (result as? results.FilterScreenResult)?.also { filterResult ->
            (filterResult.payload() as? MelroNixGroupedHotelsResponseDto)?.also { response ->
                onApplyFilter(filterResult.filter(), response)
            }
        }
    }

}
