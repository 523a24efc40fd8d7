/*
 * Drives a map of hotels for a tour search: loadTours must run first, because it sets request,
 * requestQuery and mapState, which the other handlers read. fetchHotels first shows raw hotel
 * coordinates as disabled markers, fits the camera and starts a progress ticker. It then asks the
 * interactor for a full map state, which replaces mapState and requestQuery. Wish-list and
 * viewed-hotel streams keep mapState in step and redraw the markers or the open preview. Three
 * disposable containers give three lifetimes: long-lived subscriptions, per-hotel requests
 * cancelled on each new tap, and the progress ticker.
 */
package level.travel.presentation.user_story.tour_feed.modules.map.presenter

import recent_filters.RecentFiltersSave
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import level.travel.INetworkListener
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.MindBoxEventFactory
import level.travel.business_logic.mapper.WishListMapper
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.TravelLogger.logError
import level.travel.model.core.then
import level.travel.model.dto.GroupedHotelDto
import level.travel.model.dto.GroupedHotelState
import level.travel.model.dto.HotelAdjacentTourDto
import level.travel.model.dto.HotelImageDto
import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.plain_object.wishlist.WishListResponsePlainObject
import level.travel.presentation.user_story.tour_feed.modules.map.interactor.HotelMapInteractor
import level.travel.presentation.user_story.tour_feed.modules.map.map.HotelMarker
import level.travel.presentation.user_story.tour_feed.modules.map.view.TourMapView
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel
import level.travel.presentation.util.delegate.weakReference
import level.travel.presentation.util.extensions.subscribeByError
import level.travel.retrySingleWhenConnected
import markers.HotelMarkerEntry
import router.TourFeedMapRouter
import map.loading.MapLoadingState

class MelroNixMapPresenter(
    private val interactor: HotelMapInteractor,
    private val networkListener: INetworkListener,
    viewInput: TourMapView,
    private val viewModel: MapLoadingState,
    private val wishListLiveViewModel: WishListViewModel,
    private val router: TourFeedMapRouter,
    private val logEvent: EventLogger,
    private val recentFiltersSave: RecentFiltersSave
) : IMelroNixMapPresenter {

    /**
     * The view is held weakly and every call goes through view?., so updates that arrive after the
     * view is collected are silently dropped.
     */
    private val view by weakReference(viewInput)

    /**
     * All three are set in loadTours; calling a handler that reads them earlier throws
     * UninitializedPropertyAccessException. mapState and requestQuery are replaced again once
     * buildMapState completes.
     */
    private lateinit var mapState: MelroNixMapState
    private lateinit var request: TourRequestPlainObject
    private lateinit var requestQuery: String

    /**
     * The hotel whose preview is open, or null when none is; refreshSelectedHotel swaps it for the
     * current entry from mapState.
     */
    private var selectedHotel: GroupedHotelDto? = null

    private val disposable = CompositeDisposable()
    /**
     * Holds per-hotel requests (images and researchHotelInfo) so that a new tap or
     * cancelHotelImageRequests can drop them together.
     */
    private val disposableHotel = CompositeDisposable()
    /**
     * Holds only the progress ticker, which is cleared as soon as the real map state arrives.
     */
    private val disposableProgress = CompositeDisposable()

    override fun clearSelectedHotel() {
        selectedHotel = null
        view?.hideHotelPreview()
    }

    override fun onViewShown() {
        logEvent.invoke(AnalyticsEventFactory.trackMelroNixMap(request, "map"))

        view?.showFilters(viewModel)
    }

    override fun onViewHidden() {
        logEvent.invoke(AnalyticsEventFactory.trackMelroNixMap(request, "map"))
    }

    override fun cancelHotelImageRequests() {
        // Clearing also cancels a running researchHotelInfo chain, not only image loads; clear
        // keeps the container usable, unlike dispose.
        disposableHotel.clear()
    }

    /**
     * A disposed CompositeDisposable disposes anything added later, so the presenter cannot be
     * reused after this.
     */
    override fun destroy() {
        disposable.dispose()
        disposableHotel.dispose()
        disposableProgress.dispose()
    }

    override fun onHotelClicked(hotelId: Int) {
        logEvent.invoke(
            AnalyticsEventFactory.trackMelroNixMapPointClicked("map")
        )

        selectedHotel = null

        // Cancels the previous tap's requests so a late result cannot overwrite the preview of
        // this hotel.
        disposableHotel.clear()

        val hotel = mapState[hotelId]

        // A hotel missing from the state or still loading needs the full two-step fetch. Otherwise
        // it is shown at once, and images are fetched only when the cached list is null or its
        // size differs from imagesCount, e.g. 3 cached against an imagesCount of 10.
        if (hotel == null || hotel.state == GroupedHotelState.LOADING) {
            researchHotelInfo(hotelId)
        } else {
            showHotel(hotel)
            val images = hotel.hotel.images
            if (images == null || images.size != hotel.hotel.imagesCount) {
                fetchHotelImages(hotelId)
            }
        }
    }

    override fun onHotelSelected(groupedHotel: GroupedHotelDto) {
        saveRecentFilters(mapState.torlaVel)
        router.routeHotel(request, groupedHotel)
    }

    override fun onMapOpened() {
        logEvent.invoke(
            AnalyticsEventFactory.trackMelroNixMapClusterClicked("map")
        )
    }

    override fun onHotelWishListAction() {

        // The query is read once here, before any asynchronous work starts.
        val query = requestQuery

        selectedHotel?.let { hotel ->
            val observable = if (hotel.wishListItem == null) {
                interactor.updateWishList(hotel.hotel.id, query, hotel.minPrice).doOnSuccess {
                    val id = hotel.hotel.id
                    logEvent.invoke(
                        AnalyticsEventFactory.trackHotelToFavourites(id, "map"),
                        MindBoxEventFactory.addHotelToFavorite(id)
                    )
                }
            } else {
                interactor.getWishList(hotel.wishListItem.wishListId)
            }

            processHotelWishList(observable)
        }
    }

    override fun loadTours(
        tourRequest: TourRequestPlainObject,
        torlaVelDto: TorlaVelDto,
        preloadedHotels: List<GroupedHotelDto>
    ) {
        requestQuery = tourRequest.query
        request = tourRequest
        // mapState is built before the fetches below because they read and sync it.
        mapState = MelroNixMapState(torlaVelDto, preloadedHotels, requestQuery = requestQuery)
        fetchWishList()
        fetchHotels(tourRequest, torlaVelDto)
        subscribeToWishListChanges()
        subscribeToViewedHotelsChanges()
    }

    override fun onAdjacentTourClicked(groupedHotel: GroupedHotelDto, tour: HotelAdjacentTourDto) {
        logEvent.invoke(
            AnalyticsEventFactory.trackMelroNixProfitablyTourClicked(request, groupedHotel.hotel, tour)
        )

        saveRecentFilters(mapState.torlaVel)
        router.routeHotel(request, groupedHotel, tour)
    }

    private fun subscribeToViewedHotelsChanges() {
        // The ids from getFavoriteHotelIds are written as viewed hotels on the io thread; then the
        // markers are redrawn on the main thread.
        interactor.getFavoriteHotelIds().toObservable()
            .observeOn(Schedulers.io())
            .doOnNext {
                mapState.setViewedHotels(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                view?.showHotels(mapState.markerEntries())
            }
            .subscribeBy(onError = { logError(it) })
            .addTo(disposable)
    }

    private fun subscribeToWishListChanges() {
        // Emissions are mapped and synced on the thread that pushes into the subject, including
        // pushes from processHotelWishList. Only the preview refresh moves to the main thread.
        wishListLiveViewModel.responseSubject
            .map(WishListMapper::toWishListDtos)
            .doOnNext {
                mapState.syncWithWishList(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                refreshSelectedHotel()
            }
            .subscribeOn(Schedulers.computation())
            .subscribeBy(onError = { logError(it) })
            .addTo(disposable)
    }

    /**
     * The fetched images go into a copy that is shown as the preview only; the entry in mapState
     * keeps its old images, and a null response gives null images.
     */
    private fun fetchHotelImages(hotelId: Int) {
        interactor.getHotelImages(hotelId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { images ->
                mapState[hotelId]?.let { hotel ->
                    view?.showHotelPreview(
                        hotel.copy(
                            hotel = hotel.hotel.copy(
                                images = images?.map { HotelImageDto(it) },
                                imagesCount = hotel.hotel.imagesCount
                            )
                        )
                    )
                }
            }
            .subscribeBy(onError = { logError(it) })
            .addTo(disposableHotel)
    }

    private fun fetchHotels(tourRequest: TourRequestPlainObject, torlaVelDto: TorlaVelDto) {
        // The loader is highlighted only while no preloaded hotels are in the state.
        viewModel.loader.highlightObservable.set(mapState.isEmpty())
        // The city id wins over the country id; with neither, nothing is fetched and the highlight
        // stays on.
        val cityOrCountryId = tourRequest.destinationCityId ?: tourRequest.destinationCountryId ?: return
        interactor.getHotelMapData(cityOrCountryId)
            .subscribeOn(Schedulers.io())
            .retrySingleWhenConnected(networkListener)
            .map { response ->
                val hotels = response.hotels
                val bounds = response.bounds
                // Only hotels with valid coordinates get markers, and all of them stay DISABLED
                // until the full state is built.
                val markers = hotels.filter { it.latLongIsValid() }.map {
                    HotelMarkerEntry(
                        it,
                        HotelMarker.DISABLED
                    )
                }
                // Chained with then into a triple that later steps destructure as hotels, bounds
                // and markers.
                hotels.then(bounds).then(markers)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { (_, bounds, newHotels) ->
                viewModel.loader.highlightObservable.set(false)
                runProgress()
                view?.showHotels(newHotels)
                // For corner 0 and then corner 1, each bounds entry is passed with element 1
                // before element 0.
                view?.fitBounds(
                    bounds[0][1].toDouble(),
                    bounds[0][0].toDouble(),
                    bounds[1][1].toDouble(),
                    bounds[1][0].toDouble()
                )
            }
            .flatMap { (hotels) ->
                interactor.buildMapState(
                    tourRequest,
                    torlaVelDto,
                    hotels
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Stops the ticker and forces 100, so the bar completes even if it had only
                // reached, say, 40.
                disposableProgress.clear()
                viewModel.progress.set(100)
                view?.showHotels(it.second.markerEntries())
                // The interactor's query replaces the original one, and later wish-list adds use
                // it.
                requestQuery = it.first
                mapState = it.second
            }
            .subscribeByError { logError(it) }
            .addTo(disposable)
    }

    /**
     * Works in two stages: it stores and shows the single hotel without scrolling, then, 500 ms
     * after that, loads the grouped result for the current request. onErrorReturn also catches a
     * failure in the first fetch, turning either error into markUnavailable; if that returns null,
     * the !! throws and the error ends in logError.
     */
    private fun researchHotelInfo(hotelId: Int) {
        view?.clearMarkers()
        interactor.getGroupedHotel(hotelId)
            .map {
                mapState.updateHotel(it)
            }
            .subscribeOn(Schedulers.io())
            .delay(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                showHotel(it, false)
            }
            .flatMap {
                interactor.getGroupedHotels(hotelId, request)
            }
            .subscribeOn(Schedulers.io())
            .onErrorReturn {
                mapState.markUnavailable(hotelId)!!
            }
            .doOnSuccess {
                mapState.updateHotel(it)
            }
            .delay(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { refreshSelectedHotel() }
            .subscribeBy(onError = { logError(it) })
            .addTo(disposableHotel)
    }

    private fun fetchWishList() {
        // On failure the list falls back to empty, so the count becomes 0 and the state syncs
        // against no wish lists.
        interactor.getWishLists()
            .onErrorResumeNext { _: Throwable ->
                Single.just(emptyList())
            }
            .doOnSuccess {
                // postValue is used because this runs on the io thread.
                wishListLiveViewModel.countData.postValue(it.size)
                mapState.syncWithWishList(it)
            }
            .subscribeOn(Schedulers.io())
            .subscribeByError { }
            .addTo(disposable)
    }

    // Advances the loading progress step by step until the hotels arrive.
    private fun runProgress() {
        // intervalRange emits 1 to 100, the first after 150 ms and then every 150 ms, so the
        // ticker alone takes 15 s to reach 100.
        Observable.intervalRange(1, 100, 150, 150, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                viewModel.progress.set(it.toInt())
            }
            .subscribe()
            .addTo(disposableProgress)
    }

    private fun refreshSelectedHotel() {
        // With no selection, or an id no longer in mapState, nothing changes and the current
        // preview stays.
        selectedHotel
            ?.let { mapState[it.hotel.id] }
            ?.also {
                selectedHotel = it
                view?.showHotelPreview(it)
            }
    }

    private fun processHotelWishList(observable: Single<WishListResponsePlainObject>) {
        observable
            .doOnSuccess {
                wishListLiveViewModel.countData.postValue(it.contents.size)
                // Pushing into the shared subject also fires subscribeToWishListChanges, so the
                // state is synced both there and in the step below.
                wishListLiveViewModel.responseSubject.onNext(it)
            }
            .map(WishListMapper::toWishListDtos)
            .doOnSuccess {
                mapState.syncWithWishList(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { refreshSelectedHotel() }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { logError(it) })
            .addTo(disposable)
    }

    private fun showHotel(hotel: GroupedHotelDto, needScroll: Boolean = true) {
        selectedHotel = hotel
        // needScroll defaults to true; only researchHotelInfo passes false.
        view?.showHotelDetails(hotel, request, mapState.isFiltered(hotel.hotel.id), needScroll)
    }

    private fun saveRecentFilters(filters: TorlaVelDto) {
        // Saving runs on the io thread as fire-and-forget. It is not added to any container, so
        // destroy does not cancel it, and subscribe() without an error handler sends failures to
        // RxJava's global handler.
        Completable.fromCallable {
            recentFiltersSave.invoke(filters)
        }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
