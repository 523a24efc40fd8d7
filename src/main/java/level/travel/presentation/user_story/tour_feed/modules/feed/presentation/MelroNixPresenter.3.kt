package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import calendar.SearchDateLimits
import favorites.FavoritesSource
import filters.RecentFiltersUseCase
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import level.travel.INetworkListener
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.createEnqueueRequest
import level.travel.business_logic.use_case.FeedbackUseCase
import level.travel.business_logic.use_case.auth.AuthUseCase
import level.travel.business_logic.use_case.common.SendAnalyticsUseCase
import level.travel.business_logic.use_case.tour.feed.search_blocks.FetchNearestDeparturesUseCase
import level.travel.business_logic.use_case.tour.feed.search_blocks.FetchRecommendedCountriesUseCase
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.GroupedHotelsResultDto
import level.travel.model.dto.HotelImageDto
import level.travel.model.dto.wish_list.WishListDto
import level.travel.model.enums.MelroNixPriceComponent
import level.travel.model.plain_object.MelroNixEnqueuePlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import level.travel.presentation.components.features.empty.feed.prices.PriceEntriesState
import level.travel.presentation.components.features.tour_feed.feed.MelroNixCallback
import level.travel.presentation.user_story.popup.PopupRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.interactor.MelroNixInteractor
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item.TourCellItem
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixCellViewModel
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixViewModel
import level.travel.presentation.util.extensions.subscribeSafely
import onboarding.CloseOnboardingAvailabilityUseCase
import onboarding.OnboardingAvailabilitySessionUseCase
import onboarding.ShowOnboardingAvailabilityUseCase
import org.joda.time.LocalDate
import util.ranges.h_2
import tourbuy.CloseTourBuyBannerUseCase
import tourbuy.ShowTourBuyOnboardingUseCase
import tourbuy.TourBuyBannerEnabledUseCase
import tourbuy.TourBuyOnboardingShownUseCase
import wishlist.findWishList
import wishlist.mapWishListHotels

class MelroNixPresenter(
    private val interactor: MelroNixInteractor,
    private val viewModel: MelroNixViewModel,
    private val state: MelroNixState,
    private val router: MelroNixRouter,
    private val networkListener: INetworkListener,
    private val feedbackUseCase: FeedbackUseCase,
    private val analyticsUseCase: SendAnalyticsUseCase,
    private val favoritesSource: FavoritesSource,
    private val onboardingAvailabilityClosed: CloseOnboardingAvailabilityUseCase,
    private val filterMapper: ShowOnboardingAvailabilityUseCase,
    private val onboardingAvailabilitySession: OnboardingAvailabilitySessionUseCase,
    private val tourBuyBannerEnabled: TourBuyBannerEnabledUseCase,
    private val analytics: ShowTourBuyOnboardingUseCase,
    private val tourBuyBannerIsShown: TourBuyOnboardingShownUseCase,
    private val closeTourBuyBanner: CloseTourBuyBannerUseCase,
    private val recentFiltersFetch: RecentFiltersUseCase,
    private val fetchNearestDepartures: FetchNearestDeparturesUseCase,
    private val fetchRecommendedCountries: FetchRecommendedCountriesUseCase,
    private val popupRouter: PopupRouter,
    private val authUseCase: AuthUseCase,
) : IMelroNixPresenter {

    private val disposables = CompositeDisposable()
    /**
     * A PublishSubject keeps no history, so ranges emitted before observeScroll subscribes are
     * lost.
     */
    private val intRangeSubject = PublishSubject.create<h_2>()
    private val scope: CoroutineScope = MainScope()

    // Loads price entries before the given date unless a load is running or the date is already the earliest one
    private fun <T> loadPreviousPriceEntries(
        pricesState: PriceEntriesState,
        date: LocalDate,
        fetchEntries: suspend (LocalDate, Int) -> T,
        onLoaded: (T) -> Unit,
    ) {
        if (pricesState.isLoading) {
            return
        }
        val searchType = state.request.searchType
        // A date on or before the earliest allowed date for the current search type has nothing
        // before it to load.
        if (date <= SearchDateLimits.minDate(searchType)) {
            return
        }
        // The flag is raised before the launch so a second call made before the coroutine runs
        // stops at the guard above.
        pricesState.isLoading = true
        scope.launch(Dispatchers.IO) {
            try {
                onLoaded(fetchEntries(date, -1))
            } finally {
                // Reset in finally so a failing fetch does not leave the flag set and block every
                // later load.
                pricesState.isLoading = false
            }
        }
    }

    private fun addHotelToWishList(groupedHotel: GroupedHotelDto): Single<WishListResponsePlainObject> {
        val requestId = state.request.requestId
        return interactor.addHotelToWishList(groupedHotel.hotel.id, requestId, groupedHotel.minPrice)
            .doOnSuccess {
                interactor.onHotelAddedToWishList(state.request, groupedHotel)
            }
    }

    private fun trackPriceComponentClick(component: MelroNixPriceComponent) {
        analyticsUseCase(
            when (component) {
                MelroNixPriceComponent.CHART -> AnalyticsEventFactory.priceChartClick(state.request.query)
                MelroNixPriceComponent.MATRIX -> AnalyticsEventFactory.priceMatrixClick(state.request.query)
            },
        )
    }

    private fun Pair<List<GroupedHotelDto>, List<WishListDto>>.mapHotelsAndWishList(
        request: TourRequestPlainObject = state.request,
    ): List<TourCellItem> {
        // Viewed flags come from state.viewedHotelIds at the moment of mapping. Hotels that are
        // viewed later are not marked in the cells already built.
        return applyWishListState(first, second, state.viewedHotelIds, request.query)
            .map { groupedHotel ->
                MelroNixCellViewModel(
                    groupedHotel,
                    false,
                    false,
                    request,
                    this@MelroNixPresenter::onHotelClick,
                    this@MelroNixPresenter::onWishListClick,
                    { offer -> onAdjacentTourClick(groupedHotel, offer) },
                    this@MelroNixPresenter::onHotelShown,
                )
            }
            .map { cellViewModel ->
                TourCellItem(
                    cellViewModel,
                    { hotelId, item, callback ->
                        obtainImages(hotelId, callback)
                        // Called right away, without waiting for the images requested on the line
                        // above.
                        onCellImagesRequested(hotelId, item)
                    },
                    this@MelroNixPresenter::onHotelCellClick,
                    this@MelroNixPresenter::onHotelCellShown,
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
        val wishListHotels = mapWishListHotels(wishLists, query)
        // Builds one copy per hotel in the same order, and the input list is left unchanged.
        return hotels.map { groupedHotel ->
            groupedHotel.copy(
                wishListHotel = wishListHotels[groupedHotel.hotel.id],
                isViewed = viewedHotelIds.contains(groupedHotel.hotel.id),
            )
        }
    }

    private fun Single<Pair<List<GroupedHotelDto>, List<WishListDto>>>.mapHotelsAndWishList(): Single<List<TourCellItem>> {
        return map { it.mapHotelsAndWishList() }
    }

    private fun removeFromWishList(wishListId: Int): Single<WishListResponsePlainObject> {
        return interactor.removeFromWishList(wishListId)
    }

    private fun resetSelection() {
        state.setSelection(null)
        viewModel.setSelection(null)
        // The view may be detached; then only the state and the view model are cleared.
        attachedView()?.setSelection(null)
    }

    private fun trackSearchRequest(request: TourRequestPlainObject) {
        analyticsUseCase(
            AnalyticsEventFactory.searchRequest(
                page = "search",
                location = "/search/${state.request.query}",
                performSearch = state.searchContext,
                request = request,
            ),
        )
    }

    private fun createMelroNixCallback(): MelroNixCallback {
        return MelroNixCallback(
            { groupedHotel ->
                obtainImages(groupedHotel.hotel.id) { images ->
                    onHotelImagesLoaded(groupedHotel, images)
                }
            },
            this::onFeedHotelClick,
            this::onFeedOfferClick,
            this::onFeedHotelShown,
            { hotelState, isAdded ->
                if (isAdded) {
                    handleWishListChange(addHotelToWishList(hotelState.groupedHotel), hotelState.groupedHotel, isAdded)
                } else {
                    // A removal is only sent when the hotel has a wish list id; otherwise the
                    // toggle does nothing.
                    hotelState.wishListState.value.wishListId?.let { wishListId ->
                        handleWishListChange(removeFromWishList(wishListId), hotelState.groupedHotel, isAdded)
                    }
                }
            },
            this::onFeedFiltersClick,
        )
    }

    private fun enqueue(): Single<MelroNixEnqueuePlainObject> {
        return interactor.enqueue(createEnqueueRequest(state.request))
            .doOnSuccess {
                // doOnSuccess runs before subscribers receive the result, so they already see the
                // new request id and query in state.
                state.request.requestId = it.requestId
                state.request.query = it.searchParams.query
                state.request.destinationCountryNameRuForm2 = it.searchParams.to.country.nameRuForm2
                state.searchParams = it.searchParams
            }
    }

    private fun observeScroll() {
        intRangeSubject
            .observeOn(ec.a_2.a())
            .subscribe { intRange ->
                state.feedInjectedConfig?.onboardingAvailabilityConfig?.let { onboardingConfig ->
                    if (onboardingConfig.enabled && intRange.z(onboardingConfig.position)) {
                        filterMapper()
                    }
                }

                state.feedInjectedConfig?.onboardingTourBuyConfig?.let { onboardingConfig ->
                    if (!tourBuyBannerIsShown() &&
                        onboardingConfig.enabled &&
                        tourBuyBannerEnabled() &&
                        viewModel.isTourBuyOnboardingAvailable() &&
                        intRange.z(onboardingConfig.position)
                    ) {
                        // The analytics event is sent before the onboarding is shown, and only
                        // when every condition above holds.
                        analyticsUseCase(AnalyticsEventFactory.tourBuyOnboardingShown())
                        analytics()
                    }
                }
            }
            .addTo(disposables)
    }

    // a mix of network calls. tour feed requires hotels list + wish list
    private fun requestGroupedHotelsData(): Single<Pair<GroupedHotelsResultDto, List<WishListDto>>> {
        // The request id and filters are read when this method is called, not when the returned
        // Single is subscribed.
        val requestId = state.request.requestId
        val filtersRequest = attachedView()?.filter?.toRequestPlainObject()

        return handleGroupedHotelsNetwork(
            source = interactor.getGroupedHotels(
                requestId = requestId,
                filtersRequest = filtersRequest,
                filterState = state.filterState,
                pageSize = FEED_PAGE_SIZE,
                withHotelImages = state.withHotelImages,
            ),
        ).zipWith(
            Single.defer {
                loadWishLists()
                    .observeOn(wb.a_2.a())
                    .doOnSuccess { updateSearchWishList(it) }
                    .doOnSuccess { state.wishList = it }
            },
        )
    }

    private fun obtainImages(
        hotelId: Int,
        onSuccess: (List<HotelImageDto>) -> Unit,
    ) {
        interactor.obtainHotelImages(hotelId)
            .observeOn(wb.a_2.a())
            .doOnSuccess(onSuccess)
            .subscribeSafely { }
            .addTo(disposables)
    }

    private fun trackSearchCancel() {
        analyticsUseCase(
            AnalyticsEventFactory.searchCancel(
                page = "search",
                location = "/search/" + state.request.query,
                searchType = state.searchContext,
            ),
        )
    }

    private fun updateSearchWishList(
        wishLists: List<WishListDto>,
        request: TourRequestPlainObject = state.request,
    ) {
        val wishList = findWishList(wishLists, request.query)
        // Becomes null when no wish list matches the current query, which also clears the search
        // flag below.
        state.wishListId = wishList?.wishListId
        viewModel.setSearchInWishList(wishList != null)
    }

    companion object {

        /**
         * The number of grouped hotels asked for in each feed page request.
         */
        private const val FEED_PAGE_SIZE = 25
    }
}
