package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import cache.FeedCacheStore
import favorites.FavoritesSource
import feed.FilterMapper
import feed.OnboardingAvailabilitySession
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import level.travel.INetworkListener
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.business_logic.mapper.GroupedHotelMapper
import level.travel.business_logic.service.RemoteConfigService
import level.travel.business_logic.use_case.FeedbackUseCase
import level.travel.business_logic.use_case.auth.CheckIsAuthorizedUseCase
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.tour.feed.search_blocks.NearDeparturesUseCase
import level.travel.business_logic.use_case.tour.feed.search_blocks.RecommendedCountriesUseCase
import level.travel.business_logic.use_case.tour.feed.search_blocks.TourPriceChartProvider
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.TourRegionDto
import level.travel.model.dto.wish_list.WishListDto
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.GroupedHotelsResponse
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.remote_config.isNewCompactSearch
import level.travel.presentation.components.features.tooltip.TooltipContent
import level.travel.presentation.user_story.popup.PopupLauncher
import level.travel.presentation.user_story.tour_feed.modules.feed.interactor.MelroNixInteractor
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixSubRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixViewModel
import level.travel.presentation.util.extensions.subscribeSafely
import level.travel.presentation.util.extensions.subscribeSingleSafely
import level.travel.retryWhenNetworkAvailable
import util.ranges.h_2
import recent.RecentFiltersProvider
import recent.RecentFiltersStore
import io.reactivex.Observable
import io.reactivex.Single
import wishlist.filterByQuery

/*
 * Part of the MelroNixPresenter class: the feed loading chain, wish list
 * updates, and the polling and refresh of the tour feed.
 */
class MelroNixPresenter(
    private val interactor: MelroNixInteractor,
    private val viewModel: MelroNixViewModel,
    private val state: MelroNixState,
    private val router: MelroNixSubRouter,
    private val networkListener: INetworkListener,
    private val feedbackUseCase: FeedbackUseCase,
    private val analyticsUseCase: EventLogger,
    private val favoritesSource: FavoritesSource,
    private val filterMapper: FilterMapper,
    private val onboardingAvailabilitySession: OnboardingAvailabilitySession,
    private val feedCacheStore: FeedCacheStore,
    private val recentFiltersProvider: RecentFiltersProvider,
    private val recentFiltersStore: RecentFiltersStore,
    private val fetchSearchBlocksChart: TourPriceChartProvider,
    private val fetchNearestDepartures: NearDeparturesUseCase,
    private val fetchRecommendedCountries: RecommendedCountriesUseCase,
    private val popupRouter: PopupLauncher,
    private val authUseCase: CheckIsAuthorizedUseCase,
    private val remoteConfigService: RemoteConfigService,
) : IMelroNixPresenter {
    private val disposables = CompositeDisposable()
    /**
     * Only the polling chain in pollUntilFinished is added here; every other subscription in this
     * class goes to disposables.
     */
    private val feedDisposables = CompositeDisposable()
    private val intRangeSubject: PublishSubject<h_2> = PublishSubject.e()

    private fun fetchMelroNix(
        cityId: Int?,
        cityName: String?
    ): Observable<Triple<GroupedHotelsResponse, List<WishListDto>, TourRequestPlainObject>> {
      val requestWithCity = TourRequestFactory.copy(state.currentRequest())
      requestWithCity.destinationCityId = cityId
      // The city name is only sent together with a city id
      requestWithCity.destinationCityNameRu = cityName?.takeIf { cityId != null }
      return interactor.enqueueMelroNix(requestWithCity, false)
        .m { requestWithCity.requestId = it.requestId }
        .s { interactor.pollMelroNix(requestWithCity.requestId) }
        .R {
          // With no view attached the filter is null and is passed on as null.
          val filter = view?.currentFilter()?.toRequestPlainObject()
          interactor.fetchGroupedHotels(requestWithCity.requestId, filter, 0, 3, MelroNixSortType.RELEVANCE)
            .R(Single.f { fetchWishList().m { wishList -> state.setWishList(wishList) } }) { hotels, wishList ->
              Triple(hotels, wishList, requestWithCity)
            }
        }
        .f0(wb.a_2.a())
        .c0 { Triple(it.first.data, it.second, it.third) }
    }

    private fun showTooltip(tooltip: TooltipContent) {
      view?.showTooltip(tooltip)
    }

    /**
     * State is updated before viewModel.updateSearch and reloadFeed, since both work from
     * state.currentRequest() rather than req.
     */
    private fun applySearchRequest(req: TourRequestPlainObject) {
      view?.setSearchRequest(req)
      // State receives the result of TourRequestFactory.copy, not the object passed to the view.
      state.updateRequest(TourRequestFactory.copy(req))
      viewModel.updateSearch(state.currentRequest(), isNewCompactSearch(remoteConfigService.activeExperiments()))
      reloadFeed()
    }

    /**
     * position selects the entry to remove; index is only forwarded to the handler, with false
     * marking a removal.
     */
    private fun markWishListItem(index: Int, position: Int) {
      handleHotelWishListChange(removeFromWishList(position), index, false)
    }

    private fun showLoadingState() {
      view?.showLoading(true)
      router.openSearch()
    }

    /**
     * The true flag marks an addition, matching false in markWishListItem.
     */
    private fun addHotelToWishList(index: Int, dto: GroupedHotelDto) {
      handleHotelWishListChange(addToWishList(dto), index, true)
      // The popup is offered only to authorized users, after the wish list change has been
      // handled.
      if (authUseCase.invoke()) {
        popupRouter.showIfNeeded()
      }
    }

    /**
     * Subscriptions made here go to disposables, not feedDisposables.
     */
    private fun <T> subscribeWithAction(q: Observable<T>, l: (T) -> Unit) {
      q.y0(500L, TimeUnit.MILLISECONDS)
        .f0(wb.a_2.a())
        .z { l(it) }
        .m0()
        .addTo(disposables)
    }

    /**
     * Despite its name, this removes the current search from the wish list, and does nothing when
     * state holds no search wish list id.
     */
    private fun refreshWishListFromCache() {
      val wishListId = state.searchWishListId()
      if (wishListId != null) {
        handleSearchWishListChange(interactor.removeSearchFromWishList(wishListId), false)
      }
    }

    private fun trackSearchAndRefresh() {
      handleSearchWishListChange(interactor.addSearchToWishList(state.currentRequest().requestId), true)
      if (authUseCase.invoke()) {
        popupRouter.showIfNeeded()
      }
      // Logged whether or not the user is authorized, using the query of the current request.
      analyticsUseCase.logEvents(AnalyticsEventFactory.searchAddedToWishList(state.currentRequest().query))
    }

    private fun updateEmptyScreenOtherRegionTours(dto: TourRegionDto) {
      fetchMelroNix(dto.id, dto.name)
        .z { (response, list, request) ->
          val hotels = response.hotels.map { GroupedHotelMapper.map(it) }
          viewModel.setOtherRegionTours(buildTourCells(hotels to list, request))
        }
        .subscribeSafely { }
        .addTo(disposables)
    }

    private fun fetchWishList(): Single<List<WishListDto>> {
      // Items are filtered by the query of state.currentRequest() as it stands when this chain
      // runs.
      return interactor.loadWishList()
        .z { Single.just(it.items) }
        .m { list -> counters.wishList().update(list.size) }
        .F(ec.a_2.c())
        .x { filterByQuery(it, state.currentRequest().query) }
    }

    private fun updateFromCache(resetList: Boolean) {
      val wishList = state.cachedWishList()
      val hotels = state.cachedHotels()
      // Nothing is emitted unless both hotels and wish list are cached, so an empty wish list
      // skips the update even when hotels exist.
      if (hotels.isNotEmpty() && wishList.isNotEmpty()) {
        val single = Single.just(hotels to wishList)
        subscribeMelroNix(handlePairToCells(single), resetList)
          .subscribeSingleSafely { }
          .addTo(disposables)
      }
    }

    private fun pollUntilFinished() {
      resetFeedState()
      showFeedDisposables()
      pollEnqueueSingle()
        .m {
          // pollMelroNix below reads the request id back from state, so the id from the enqueue
          // response is stored on the current request here.
          state.currentRequest().requestId = it.requestId
          requestMelroNix(state.currentRequest())
          reloadFeedItems()
        }
        .s { interactor.pollMelroNix(state.currentRequest().requestId) }
        .f0(wb.a_2.a())
        .A {
          // Paired with updateLoadingState(false) further down the chain.
          updateLoadingState(true)
          onPollingStarted()
        }
        .z {
          // Paging of the new feed starts again from offset 0.
          state.setOffset(0)
          view?.onMelroNixEnqueued(it)
          retryMelroNix(state.currentRequest())
        }
        .R {
          // resetList is true here, unlike the caller-chosen value in updateFromCache.
          subscribeMelroNix(fetchTourCells().m { cells -> viewModel.setItems(cells) }, true)
        }
        .v { updateLoadingState(false) }
        .retryWhenNetworkAvailable(networkListener)
        .subscribeSafely { }
        .addTo(feedDisposables)
    }
}
