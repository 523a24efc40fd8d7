package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import de.FeedCacheStore
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import je.filterWishListsForHotels
import level.travel.INetworkListener
import level.travel.R
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.UriFactory
import level.travel.business_logic.factory.copy
import level.travel.business_logic.mapper.WishListMapper
import level.travel.business_logic.use_case.auth.AuthFlag
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.core.TriggerDispatcher
import level.travel.business_logic.use_case.tour.feed.search_blocks.NearDeparturesUseCase
import level.travel.business_logic.use_case.tour.feed.search_blocks.RecommendedCountriesUseCase
import level.travel.business_logic.use_case.tour.feed.search_blocks.TourPriceChartProvider
import level.travel.business_logic.use_case.tour.feed.search_blocks.TourPriceMatrixProvider
import level.travel.model.dto.TorlaVelDto
import level.travel.model.enums.SearchType
import level.travel.model.enums.MelroNixSortType
import level.travel.model.exceptions.AdFoxErrorException
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.user_story.tour_feed.modules.feed.interactor.MelroNixDataSource
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixSubRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixViewModel
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel
import level.travel.presentation.util.extensions.subscribeByError

class MelroNixPresenter(
    private val wishListLiveViewModel: WishListViewModel,
    private val networkListener: INetworkListener,
    private val filterMapper: ge.FilterMapper,
    private val analytics: FeedCacheStore,
    private val authUseCase: AuthFlag,
    private val interactor: MelroNixDataSource,
    private val recentFiltersFetch: fe.RecentFiltersFetch,
    private val hotelCache: he.HotelCache,
    private val trigger: TriggerDispatcher,
    private val fetchSearchBlocksMatrix: TourPriceMatrixProvider,
    private val fetchSearchBlocksChart: TourPriceChartProvider,
    private val hostRouter: MelroNixRouter,
    private val favoritesSource: he.FavoritesSource,
    private val analyticsUseCase: EventLogger,
    private val closeTourBuyBanner: de.FeedState,
    private val router: MelroNixSubRouter,
    private val fetchNearestDepartures: NearDeparturesUseCase,
    private val fetchRecommendedCountries: RecommendedCountriesUseCase
) : MelroNixView {

    private val viewModel: MelroNixViewModel = MelroNixViewModel()
    private val disposables = CompositeDisposable()
    private val onboardingDisposables = CompositeDisposable()
    private val filterOptionSubject: PublishSubject<kotlin.ranges.IntRange> = PublishSubject.create()
    private val state = MelroNixState()

    /**
     * The filter and request are applied and sortType is stored before the view model block,
     * because that block reads searchType and sortBy from state.
     */
    override fun loadInitialState(tourRequest: TourRequestPlainObject, filter: TorlaVelDto?, sortType: MelroNixSortType) {
        applyTorlaVel(filter)
        applySearchRequest(tourRequest)
        state.sortType = sortType
        with(viewModel) {
            isProgressVisible = true
            this.searchType = state.tourRequest.searchType
            this.sortBy = state.sortType
            favorite {
                drawableRes = R.drawable.bg_wish_list_search
                onClickAdd = ::addHotelToFavorites
                onClickRemote = ::removeHotelFromFavorites
            }
            // Reset applies and announces a null filter, so both paths see the same state.
            onResetFiltersClick = {
                applyTorlaVel(null)
                notifyFilterChanged(null)
            }
            // This does nothing when there is no view or no previous filter. Otherwise that filter
            // is applied and announced.
            onDisableFilterClick = {
                this@MelroNixPresenter.getView()?.previousFilters?.apply {
                    applyTorlaVel(this)
                    notifyFilterChanged(this)
                }
            }
            onLoadMoreFilteredTours = {
                this@MelroNixPresenter.loadMoreFilteredTours()
            }
            onRefreshClick = {
                applyTourRequestState(state.tourRequest)
            }
            onNavigationClick = {
                interactor.onNavigationClick()
                router.goBack()
            }
            onAdLoadSuccess = { placement ->
                analyticsUseCase.logEvents(
                    AnalyticsEventFactory.trackAdBannerLoadSuccess(placement))
            }
            // Only AdFoxErrorException failures are logged. Other ad load failures produce no
            // event.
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
            initFilterRecent {
                onClickClose = {
                    disableRecentFilters()
                }
                onClickOpen = { response ->
                    enableRecentFilters(response)
                }
                onClickSubmit = { dto ->
                    applyTorlaVel(dto)
                }
            }
            initOnboardingTourBuy {

                onClickTourBuyBanner = {
                    router.openTourBuyInfo()
                }
                // The closed flag is saved through closeTourBuyBanner and also set on the view
                // model, so the current screen reacts at once.
                onClickTourBuyBannerClose = {
                    this@MelroNixPresenter.closeTourBuyBanner.saveTourBuyBannerIsClosed(true)
                    this@with.closeTourBuyBanner = true
                }
            }

            // The same URI string built from the current request is opened as a deep link and
            // passed along with the current filter and hotels.
            onShareClick = {
                val uri = UriFactory.searchUri(state.tourRequest)
                this@MelroNixPresenter.getView()?.openDeepLink(uri)
                interactor.addHotelToWishList(
                    state.tourRequest,
                    state.filterPayload.filter,
                    state.filterPayload.hotels,
                    uri.toString())
            }
            // Nothing happens when there is no view or no previous filter. The map receives a copy
            // of the filter.
            onNavigateToMap = {
                this@MelroNixPresenter.getView()?.previousFilters?.let {
                    router.openMap(state.tourRequest, it.copy())
                }
            }
            onNavigateToPoll = {
                router.openSurvey()
            }
            onOnboardingAvailabilityClose = {
                closeOnboardingAvailability()
            }
            // Every option change is pushed to filterOptionSubject, and its subscribers decide
            // what to do with it.
            onFilterOptionChanged = {
                filterOptionSubject.onNext(it)
            }
            onChangeSearchType = ::changeSearchType
            otherPricesController.setEmptyFeedModel(emptyFeedModel())
            otherPricesController.setEmptyFeedActions(emptyFeedActions())

            chartPricesController.setOnPriceClick(::onChartPriceClick)
            chartPricesController.setOnRetryClick(::onChartPricesRetry)
        }

        // Wish lists matching the current search query
        this.wishListLiveViewModel.responseSubject
            .map(WishListMapper::toWishListDtos)
            .map { filterWishListsForHotels(it, state.tourRequest.query) }
            .observeOn(wb.a_2.a())
            .doOnNext {
                // The wish lists are stored in state before updateFeed(true) and applyWishLists
                // run, so both see the new lists.
                state.wishLists = it
                updateFeed(true)
                applyWishLists(it)
            }
            .subscribeOn(ec.a_2.a())
            .subscribeByError { }
            .addTo(disposables)

        // Bursts of hotel ids within 500 ms collapse into the last one. The ids are stored before
        // the observeOn switch, and updateFeed(false) runs only after it.
        this.interactor.observeHotelIds()
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(ec.a_2.c())
            .doOnNext { state.hotelIds = it }
            .observeOn(wb.a_2.a())
            .doOnNext { updateFeed(false) }
            .subscribeByError { }
            .addTo(disposables)
    }

    fun changeSearchType(searchType: SearchType) {
        // The operator and instant-confirm filters are reset only when the search type really
        // changes. The request below is reapplied even when it is the same type.
        if (searchType != state.tourRequest.searchType) {
            // If there is no view or no previous filter, null is applied, as the reset button
            // does.
            val filter = getView()?.previousFilters
            filter?.resetOperator()
            filter?.resetInstantConfirm()
            applyTorlaVel(filter)
        }
        // The new search type is set on the result of copy(). normalize() runs on it before
        // applyTourRequestState receives it.
        state.tourRequest.copy().apply {
            this.searchType = searchType
            normalize()
            viewModel.searchType = searchType
            applyTourRequestState(this)
        }
    }
}
