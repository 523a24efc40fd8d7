package level.travel.presentation.user_story.tour_feed.modules.feed.presentation

import android.net.Uri
import android.os.Bundle
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import level.travel.business_logic.extensions.withHttpsScheme
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.recreate
import level.travel.business_logic.mapper.HitStorageSearchParamsMapper
import level.travel.business_logic.mapper.WishListMapper
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.dto.TourPriceChartEntryDto
import level.travel.model.dto.analytics.SearchParamsDto
import level.travel.model.exceptions.ApiException
import level.travel.model.exceptions.NetworkException
import level.travel.model.plain_object.toTourRequest
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import level.travel.network.ApiError
import level.travel.network.NetworkError
import level.travel.network.Success
import level.travel.presentation.components.features.empty.feed.TourPriceChartCallbacks
import level.travel.presentation.components.features.empty.feed.TourPriceMatrixCallbacks
import level.travel.presentation.user_story.tour_feed.modules.feed.interactor.MelroNixDataSource
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import level.travel.presentation.user_story.tour_feed.modules.feed.view.MelroNixViewInput
import level.travel.presentation.user_story.tour_feed.modules.feed.view.list_item.TourCellItem
import level.travel.presentation.util.delegate.WeakReferenceDelegate
import level.travel.presentation.util.extensions.subscribeByError
import org.joda.time.LocalDate

class MelroNixPresenter(
    view: MelroNixViewInput,
    private val interactor: MelroNixDataSource,
    private val state: MelroNixState,
    private val router: MelroNixRouter,
    private val analyticsUseCase: EventLogger,
) : MelroNixViewOutput {
    private val disposablesOutdated = CompositeDisposable()
    private val disposables = CompositeDisposable()
    private val feedDisposables = CompositeDisposable()
    private val onboardingDisposables = CompositeDisposable()

    private val view: MelroNixViewInput? by WeakReferenceDelegate(view)

    private val scope = MainScope()

    // No more cells are appended once the feed already holds 25 items
    private fun List<TourCellItem>.loadNextTourPage(): List<TourCellItem> {
        // At 25 or more items nothing is added. Below that, the whole cell list is rebuilt from
        // filteredHotels and wishLists, not only the next page.
        val hasSurplusItems = size >= 25
        return if (hasSurplusItems) emptyList() else buildTourCells(state.filteredHotels to state.wishLists)
    }

    private fun updateRequestFromLink(queryLink: String) {
        val uri = Uri.parse(queryLink)
        val normalizedUri = uri.withHttpsScheme()
        interactor.loadMelroNixByLink(normalizedUri.toString())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { result ->
                if (result is Success) {
                    onTourRequestSelected(result.data.toTourRequest())
                } else if (result is NetworkError) {
                    throw NetworkException(result.error)
                } else if (result is ApiError) {
                    throw ApiException(result.error)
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
        // A null freeDates returns the date unchanged, even if it has no price.
        if (freeDates == null) return date

        // Offsets run from -freeDates to +freeDates inclusive, so freeDates = 2 checks five dates,
        // date-2 through date+2. Dates with no chart entry are dropped, and a negative freeDates
        // gives an empty range, which falls back to date.
        val neighbors = (-freeDates..freeDates)
            .mapNotNull { offset ->
                val candidate = date.plusDays(offset)
                chart.firstOrNull { it.startDate == candidate }
            }

        // Entries without a price are skipped. On a tie, minByOrNull keeps the first minimum,
        // which is the earliest date because the offsets ascend. With no priced neighbor the given
        // date is returned.
        return neighbors
            .filter { it.price != null }
            .minByOrNull { it.price!! }
            ?.startDate
            ?: date
    }

    private fun storeSearchParams() {
        // This takes a snapshot of the request, filter, hotels and metadata. It must run after
        // those fields are updated, or the stored params describe the previous search.
        state.searchParams = HitStorageSearchParamsMapper.map(
            SearchParamsDto(
                request = state.tourRequest,
                filter = state.filterPayload.filter,
                hotelDtos = state.hotels,
                searchMetadata = state.searchMetadata,
            ),
        )
    }

    private fun resetForRequest(request: TourRequestPlainObject) {
        // Clearing first stops feed subscriptions from the previous request before the state is
        // reset. Unlike dispose, clear leaves the composite usable for the polling that follows.
        feedDisposables.clear()
        resetTourState()
        applySearchRequest(request)
        pollUntilFinished()
    }

    private fun initOutdatedTimer() {
        view?.filtersEnabled = false
        // Only one countdown is active at a time, and every call restarts the full
        // OUTDATED_EXPIRES_AFTER window.
        disposablesOutdated.clear()
        Single.timer(OUTDATED_EXPIRES_AFTER, TimeUnit.MINUTES)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { refreshOutdatedTours() }
            .subscribeByError { it.printStackTrace() }
            .addTo(disposablesOutdated)
    }

    private fun Single<WishListResponsePlainObject>.invalidateWishListCache(): Single<WishListResponsePlainObject> =
        observeOn(ec.a_2.a())
            .doOnSuccess {
                // The wish lists in state are replaced on every successful response, before
                // downstream subscribers receive it.
                state.wishLists = WishListMapper.toWishListDtos(it)
            }

    private fun resetTourState() {
        state.hotels = emptyList()
        state.filteredHotels = emptyList()
        state.hasFilters = false
        state.scrollPosition = -1
        state.highlightedIndex = -1
    }

    private fun priceChartCallbacks() = TourPriceChartCallbacks(
        onRegularDateSelected = { selectedEntry ->
            val historTourRequest = state.tourRequest.recreate().apply {
                flightDate = selectedEntry.startDate.toDate()
            }
            onTourRequestSelected(historTourRequest)
            analyticsUseCase.logEvents(
                AnalyticsEventFactory.trackPriceChartNewDateSearch(
                    fixURL = historTourRequest.query,
                    searchParamsDto = state.searchParams,
                ),
            )
        },
        onMatrixDateSelected = { previousDate, selectedDate ->
            analyticsUseCase.logEvents(
                AnalyticsEventFactory.trackPriceChartChangeDate(
                    fixURL = state.tourRequest.query,
                    previousDate = previousDate,
                    selectedDate = selectedDate,
                ),
            )
        },
        fetchPastDates = { content ->
            val month = content.entries.first().startDate

            applyChartDateBefore(
                content,
                month,
                { request, date -> interactor.loadPriceChart(request, date) },
                { entries -> view?.showPriceChart(content, entries) },
            )
        },
        fetchFutureDates = { content ->
            val month = content.entries.last().startDate

            applyChartDateAfter(
                content,
                month,
                { request, date -> interactor.loadPriceChart(request, date) },
                { entries -> view?.showPriceChart(content, entries) },
            )
        },
    )

    private fun priceMatrixCallbacks() = TourPriceMatrixCallbacks(
        onDateSelected = { previousDate, selectedDate ->
            val historTourRequest = state.tourRequest.recreate().apply {
                flightDate = selectedDate.startDate.toDate()
                nights = selectedDate.duration
            }
            onTourRequestSelected(historTourRequest)
            analyticsUseCase.logEvents(
                AnalyticsEventFactory.trackMatrixNewDateSearch(
                    searchParamsDto = state.searchParams,
                    fixURL = historTourRequest.query,
                    previousDate = previousDate,
                    selectedDate = selectedDate,
                ),
            )
        },
        fetchPastDates = { content ->
            val month = content.priceMatrix.first().first().startDate

            applyChartDateBefore(
                content,
                month,
                { request, date -> interactor.loadPriceMatrix(request, date) },
                { rows -> view?.showPriceMatrix(content, rows) },
            )
        },
        fetchFutureDates = { content ->
            val month = content.priceMatrix.last().first().startDate

            applyChartDateAfter(
                content,
                month,
                { request, date -> interactor.loadPriceMatrix(request, date) },
                { rows -> view?.showPriceMatrix(content, rows) },
            )
        },
    )

    fun onSearchExpandedChanged(expanded: Boolean) {
        view?.compactSearchExpanded = expanded

        analyticsUseCase.logEvents(
            AnalyticsEventFactory.trackCompactSearchView(
                businessIdentifier = "search",
                sessionId = "/search/" + state.tourRequest.query,
                searchParams = state.searchParams,
            ),
        )
    }

    override fun showLoading() {
        interactor.reportSearchTourStatusScreen()
        router.goBack()
    }

    override fun restoreState(savedState: Bundle) {
        // The request is written as a Parcelable, while the filter and sort type are written as
        // Serializable under these keys.
        savedState.putParcelable(STATE_SAVED_REQUEST, state.tourRequest)
        savedState.putSerializable(STATE_SAVED_FILTER, view?.filter)
        savedState.putSerializable(STATE_SAVED_SORTTYPE, state.sortType)
    }

    override fun showError() {
        // Unlike clear, dispose makes each composite dispose anything added to it later, and the
        // scope is cancelled too. No new subscription or coroutine started by this presenter can
        // run after this call.
        onboardingDisposables.dispose()
        feedDisposables.dispose()
        disposables.dispose()
        disposablesOutdated.dispose()
        scope.cancel()
    }

    companion object {
        /**
         * Counted in minutes, as the timer passes TimeUnit.MINUTES.
         */
        private const val OUTDATED_EXPIRES_AFTER = 15L
        private const val STATE_SAVED_REQUEST = "TOUR_REQUEST"
        private const val STATE_SAVED_FILTER = "TOUR_FEED_FILTER"
        private const val STATE_SAVED_SORTTYPE = "TOUR_FEED_SORT_TYPE"
    }
}
