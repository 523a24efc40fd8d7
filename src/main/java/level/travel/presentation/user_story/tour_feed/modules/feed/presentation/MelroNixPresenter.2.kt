package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import background.BackgroundSchedulers
import cache.HotelCache
import cache.RecentFiltersFetch
import favorites.FavoritesSource
import feedcache.FeedCacheStore
import util.ranges.FilterOption
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import level.travel.INetworkListener
import level.travel.TravelLogger
import level.travel.business_logic.service.feedback.ImpactType
import level.travel.business_logic.service.feedback.NotificationType
import level.travel.business_logic.use_case.FeedbackUseCase
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.tour.feed.search_blocks.NearDeparturesUseCase
import level.travel.business_logic.use_case.tour.feed.search_blocks.RecommendedCountriesUseCase
import level.travel.business_logic.use_case.tour.feed.search_blocks.TourPriceChartProvider
import level.travel.business_logic.use_case.tour.feed.search_blocks.TourPriceMatrixProvider
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.TourPriceChartDto
import level.travel.model.dto.TourPriceMatrixDto
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import level.travel.presentation.components.features.empty.feed.prices.TourPriceChartControls
import level.travel.presentation.components.features.tour_feed.feed.HotelFeedItem
import level.travel.presentation.user_story.popup.PopupLauncher
import level.travel.presentation.user_story.tour_feed.modules.feed.interactor.MelroNixDataSource
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixSubRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.view_model.MelroNixViewModel
import level.travel.presentation.util.extensions.subscribeByError
import level.travel.retryMaybeWhenConnected
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.LocalDate
import io.reactivex.Single
import app.defaults.SearchDateCalculator
import settings.FilterMapper
import settings.OnboardingClosedState
import settings.OnboardingSessionState

class MelroNixPresenter(
    private val interactor: MelroNixDataSource,
    private val viewModel: MelroNixViewModel,
    private val state: MelroNixState,
    private val router: MelroNixSubRouter,
    private val hostRouter: MelroNixRouter,
    private val networkListener: INetworkListener,
    private val feedbackUseCase: FeedbackUseCase,
    private val analyticsUseCase: EventLogger,
    private val favoritesSource: FavoritesSource,
    private val onboardingAvailabilityClosed: OnboardingClosedState,
    private val filterMapper: FilterMapper,
    private val onboardingAvailabilitySession: OnboardingSessionState,
    private val analytics: FeedCacheStore,
    private val recentFiltersFetch: RecentFiltersFetch,
    private val hotelCache: HotelCache,
    private val fetchSearchBlocksMatrix: TourPriceMatrixProvider,
    private val fetchSearchBlocksChart: TourPriceChartProvider,
    private val fetchNearestDepartures: NearDeparturesUseCase,
    private val fetchRecommendedCountries: RecommendedCountriesUseCase,
    private val popupRouter: PopupLauncher,
    private val disposables: CompositeDisposable,
    private val feedDisposables: CompositeDisposable,
    private val intRangeSubject: PublishSubject<FilterOption>,
    private val scope: CoroutineScope,
) : MelroNixView {

    private fun processHotelWishList(
        wish: Single<WishListResponsePlainObject>,
        position: Int,
        isWishListed: Boolean
    ) {
        // Work runs on the io scheduler and every callback runs on main, so the view model is
        // touched only from the main thread.
        wishListSingle(wish)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(BackgroundSchedulers.io())
            .doOnSubscribe {
                // position ties the loading, result and error states to the same feed row.
                viewModel.showWishLoading(position)
            }
            .doOnSuccess {
                viewModel.showWishResult(position, it.item?.id, isWishListed)
                // The result count is taken from the returned wish list contents, not from the
                // local change.
                hotelSearchModuleOf(this).resultCounts().onNext(it.contents.count())
                feedbackUseCase.notifyFeedback(impactType = ImpactType.LIGHT)
            }
            .doOnError {
                // The row gets an error state, and the error is also logged by subscribeByError
                // below.
                viewModel.showWishError(position)
                feedbackUseCase.notifyFeedback(notificationType = NotificationType.FAILURE)
            }
            .subscribeByError { TravelLogger.recordException(it) }
            .addTo(disposables)
    }

    private fun loadMoreFilteredTours() {
        if (state.hasMore) return

        loadWishListedHotels()
            .map { (result, wishList) ->
                mergeWishLists(
                    result.filteredHotels,
                    wishList,
                    state.selectedIds,
                    state.tourRequest.query
                )
            }
            .map { hotels -> hotels.map { HotelFeedItem(it) } }
            .retryMaybeWhenConnected(networkListener)
            .doOnSuccess {
                // The page counter advances only after a successful load, so a failed request
                // leaves it unchanged.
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

    private fun processHotelWishList(
        wish: Single<WishListResponsePlainObject>,
        groupedHotel: GroupedHotelDto,
        isWishListed: Boolean
    ) {
        wishListSingle(wish)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(BackgroundSchedulers.io())
            .doOnSuccess {
                // The returned item id is passed only when isWishListed is true; otherwise null is
                // passed.
                viewModel.setHotelSelection(groupedHotel, if (isWishListed) it.item?.id else null)
                hotelSearchModuleOf(this).resultCounts().onNext(it.contents.count())
                feedbackUseCase.notifyFeedback(impactType = ImpactType.LIGHT)
            }
            .doOnError { feedbackUseCase.notifyFeedback(notificationType = NotificationType.FAILURE) }
            .subscribeByError { TravelLogger.recordException(it) }
            .addTo(disposables)
    }

    private suspend fun loadMorePriceChart(
        from: LocalDate,
        range: Int
    ): TourPriceChartDto? {
        // The window start moves 46 days per step while each request covers 90 days, so
        // consecutive windows overlap; with range 1 a start of 1 March requests 90 days from 16
        // April.
        val d = from.plusDays(46 * range)
        val result = fetchSearchBlocksChart.loadTourPriceChart(
            searchType = state.tourRequest.searchType,
            requestId = state.tourRequest.requestId,
            rangeDays = 90,
            from = d
        )

        result.exceptionOrNull()?.let { TravelLogger.recordException(it) }
        // A failure is logged and an empty chart is treated like a failure, so callers get null
        // for both.
        return result.getOrNull()?.takeIf { it.value.isNotEmpty() }
    }

    private suspend fun loadMorePriceMatrix(
        from: LocalDate,
        range: Int
    ): TourPriceMatrixDto? {
        // The matrix moves 5 days per step, matching rangeDays, so windows follow each other
        // without overlap; with range 1 a start of 1 March requests from 6 March.
        val d = from.plusDays(5 * range)
        val result = fetchSearchBlocksMatrix.loadTourPriceMatrix(
            searchType = state.tourRequest.searchType,
            requestId = state.tourRequest.requestId,
            rangeDays = 5,
            rows = 10,
            from = d
        )

        result.exceptionOrNull()?.let { TravelLogger.recordException(it) }
        // A failure is logged and an empty matrix is turned into null, the same as a failed call.
        return result.getOrNull()?.takeIf { it.value.isNotEmpty() }
    }

    // Skips loading while a load is running or once the search date limit is reached.
    private fun <T> loadNextPriceEntries(
        chart: TourPriceChartControls,
        from: LocalDate,
        load: suspend (LocalDate, Int) -> T?,
        onDataLoaded: (T?) -> Unit
    ) {
        if (chart.isAnimating) return
        val searchType = state.tourRequest.searchType
        val maxDate = SearchDateCalculator.maxSearchDate(searchType)
        if (from >= maxDate) return

        // Set before launching so any call that arrives while this load is in flight returns
        // early.
        chart.isAnimating = true

        scope.launch(Dispatchers.Default) {
            // Always asks for one step past from: 46 days further for the chart and 5 days for the
            // matrix.
            val entries = load(from, 1)
            // The result, null included, is delivered on the main thread, and the flag is cleared
            // only after that so the next load can start.
            withContext(Dispatchers.Main) {
                onDataLoaded(entries)
                chart.isAnimating = false
            }
        }
    }

    private fun processSearchWishList(wish: Single<WishListResponsePlainObject>, isWishListed: Boolean) {
        wishListSingle(wish)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(BackgroundSchedulers.io())
            .doOnSubscribe { viewModel.showSearchWishLoading() }
            .doOnSuccess {
                viewModel.showSearchWishResult(it.item?.id, isWishListed)
                hotelSearchModuleOf(this).resultCounts().onNext(it.contents.count())
                feedbackUseCase.notifyFeedback(impactType = ImpactType.LIGHT)
            }
            .doOnError {
                viewModel.showSearchWishError()
                feedbackUseCase.notifyFeedback(notificationType = NotificationType.FAILURE)
            }
            .subscribeByError { TravelLogger.recordException(it) }
            .addTo(disposables)
    }

}
