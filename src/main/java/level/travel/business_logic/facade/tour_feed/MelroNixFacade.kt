/*
 * Wraps the tour search network service behind MelroNixFacadeApi. Most calls pass straight
 * through; some move onto the IO scheduler, grouped hotels are converted to NetworkResult with
 * toResult, and the landing data is awaited from a coroutine. The main logic is the enqueue flow:
 * enqueueTour starts a search, then pollStatus asks for its status on every tick. Polling ends
 * when progress reaches 100 or after sixteen empty answers. Polling state lives in atomics created
 * anew on each pollStatus call, so separate polls share nothing.
 */
package level.travel.business_logic.facade.tour_feed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.rx2.await

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import level.travel.business_logic.mapper.LandMapper
import level.travel.business_logic.service.hit_storage.HitStorageService
import level.travel.business_logic.service.search_tour.MelroNixService
import level.travel.business_logic.service.search_tour.TourProgressCalculator
import level.travel.model.dto.MelroNixEnqueueDto
import level.travel.model.dto.search.LandDto
import level.travel.model.enums.SearchType
import level.travel.model.enums.MelroNixSortType
import level.travel.model.plain_object.GroupedHotelFiltersRequestPlainObject
import level.travel.model.plain_object.GroupedHotelsResponse
import level.travel.model.plain_object.NearestDeparturesResponse
import level.travel.model.plain_object.RecommendedCountriesResponse
import level.travel.model.plain_object.MelroNixEnqueuePlainObject
import level.travel.model.plain_object.TourPriceChartResponse
import level.travel.model.plain_object.TourPriceMatrixResponse
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.network.NetworkResult
import level.travel.presentation.SessionController

import org.joda.time.LocalDate

/**
 * The hit storage gives the uuid and the session gives the token, and only requestGroupedHotels
 * reads either. The TourProgressCalculator, held as melroNixService, supplies the ticks and turns
 * a status into progress.
 */
class MelroNixFacade(
    private val hitStorageService: HitStorageService,
    private val melroNixService: TourProgressCalculator,
    private val melroNixNetworkService: MelroNixService,
    private val sessionProvider: SessionController
) : MelroNixFacadeApi {

    /**
     * Runs on the IO scheduler, and enqueue builds its polling on the requestId this returns.
     */
    override fun enqueueTour(tourRequest: TourRequestPlainObject): Single<MelroNixEnqueuePlainObject> {
        return melroNixNetworkService.requestEnqueue(tourRequest)
            .subscribeOn(Schedulers.io())
    }

    override fun getTourPriceMatrix(
        searchType: SearchType,
        requestId: String,
        page: Int,
        pageSize: Int,
        date: LocalDate?
    ): Single<TourPriceMatrixResponse> {
        // No scheduler is set here, so the thread depends on the caller and the service.
        return melroNixNetworkService.getPriceMatrix(searchType, requestId, page, pageSize, date)
    }

    override fun getTourPriceChart(
        searchType: SearchType,
        requestId: String,
        days: Int,
        date: LocalDate?
    ): Single<TourPriceChartResponse> {
        return melroNixNetworkService.getPriceChart(searchType, requestId, days, date)
    }

    override fun getRecommendedCountries(
        searchType: SearchType,
        requestId: String
    ): Single<RecommendedCountriesResponse> {
        return melroNixNetworkService.getRecommendedCountries(searchType, requestId)
    }

    override fun requestGroupedHotels(
        requestId: String,
        filters: GroupedHotelFiltersRequestPlainObject?,
        offset: Int?,
        limit: Int?,
        sortType: MelroNixSortType?
    ): Single<NetworkResult<GroupedHotelsResponse>> {
        // uuid and token are read when this method is called, not on subscription, so a Single
        // kept for later still sends the token from that moment.
        val uuid = hitStorageService.uuid
        val token = sessionProvider.token
        // toResult turns a non-2xx response, a missing body, or a body that has an error and
        // success false into Loading. Anything else becomes Success.
        return melroNixNetworkService
            .getGroupedHotels(
                token,
                requestId,
                uuid,
                offset,
                limit,
                filters,
                sortType
            )
            .map { it.toResult() }
            .subscribeOn(Schedulers.io())
    }

    override fun getEnqueueStatus(requestId: String): Single<NetworkResult<MelroNixEnqueuePlainObject>> {
        // This is another requestEnqueue overload: it takes a request id and returns a
        // NetworkResult.
        return melroNixNetworkService.requestEnqueue(requestId)
    }

    override suspend fun land(tourRequest: TourRequestPlainObject): LandDto {
        // The result is mapped to LandDto on the IO scheduler. await suspends until the Single
        // succeeds, or rethrows its error in the coroutine.
        return melroNixNetworkService.land(tourRequest)
            .map { LandMapper.instance.map(it) }
            .subscribeOn(Schedulers.io())
            .await()
    }

    override fun getEnqueueStatusByQuery(queryParams: Map<String, String>): Single<NetworkResult<MelroNixEnqueuePlainObject>> {
        return melroNixNetworkService.requestEnqueue(queryParams)
    }

    override fun getNearestDepartures(requestId: String): Single<NearestDeparturesResponse> {
        return melroNixNetworkService.getNearestDepartures(requestId)
    }

    override fun enqueue(tourRequest: TourRequestPlainObject): Single<MelroNixEnqueueDto> {
        // Takes the first item from pollStatus and disposes the rest of the poll. That item is the
        // first poll with a hotel count above 0, or the fallback dto (progress 100, size 0) if
        // polling ends without one.
        return enqueueTour(tourRequest)
            .flatMapObservable { pollStatus(it.requestId) }
            .firstOrError()
    }

    override fun pollStatus(requestId: String, interval: Long): Observable<MelroNixEnqueueDto> {
        // Counts answers with size 0. It is never reset, so the empty answers need not come in a
        // row.
        val tourEmpty = AtomicInteger(0)
        val tourSize = AtomicInteger(0)
        // Set in the combiner below and read by takeUntil on later ticks.
        val shouldStop = AtomicBoolean()
        // Emitted by defaultIfEmpty when no polled item has a size above 0.
        val dto = MelroNixEnqueueDto(interval, requestId, 100f, 0)

        // Downstream, distinctUntilChanged drops any item whose size equals the one before it, so
        // a change in progress alone is never emitted, and filter then drops sizes of 0. Example:
        // sizes 0, 0, 5, 5, 8 give two items, with sizes 5 and 8.
        return melroNixService
            .observeTicks(interval)
            .takeUntil { shouldStop.get() }
            .flatMap ({
                // flatMap doesn't wait for the previous request, so status calls on close ticks
                // can overlap and finish out of order.
                melroNixNetworkService.getStatus(requestId)
            }, { currentTick, feedStatus ->
                val progress = melroNixService.getProgress(feedStatus.status)
                if (progress == 100f) {
                    shouldStop.set(true)
                } else if (feedStatus.size == 0 && tourEmpty.getAndIncrement() == 15) {
                    // getAndIncrement returns the old count, starting at 0, so the sixteenth empty
                    // answer returns 15 and stops the poll. Non-empty answers leave the counter
                    // alone, since && skips the call.
                    shouldStop.set(true)
                }

                tourSize.set(feedStatus.size)
                // Carries the tick value, the computed progress and the hotel count.
                MelroNixEnqueueDto(currentTick, requestId, progress, feedStatus.size)
            })
            .distinctUntilChanged { t1, t2 -> t1.size == t2.size }
            .filter { it.size > 0 }
            .defaultIfEmpty(dto)
            .subscribeOn(Schedulers.io())
    }
}
