/*
 * Drives a hotel offers screen. showOffers seeds the shared HotelOfferState and wires the
 * view-model callbacks, and hideLoading then fetches the hotel, the default city and the room
 * offers. Room offers load as two request streams in sequence. Each result is merged into
 * state.roomOffers and pushed to the view model; after that, the other dates found in the result
 * are fetched one at a time. A one-second timer measures the age of state.endDate, and after 30
 * minutes it clears state.enabled and reloads without visible loading or error UI. Compact search
 * emissions replace the request and restart loading, and showOffers must run before anything
 * touches viewModel.
 */
package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.presentation

import hotel.offers.routing.Router
import tour_buy_banner.CloseTourBuyBanner
import tour_buy_banner.TourBuyBannerEnabled
import tour_buy_banner.TourBuyBannerIsShown
import tour_buy_banner.TourBuyBannerShown
import dateformat.DateFormats
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx2.rxSingle
import level.travel.R
import level.travel.TravelLogger
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.MindBoxEventFactory
import level.travel.business_logic.factory.OnboardingTourBuyStoryFactory
import level.travel.business_logic.factory.TourRequestFactory
import level.travel.business_logic.factory.UriFactory
import level.travel.business_logic.service.RemoteConfigService
import level.travel.business_logic.use_case.common.DeepLinkBuilder
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.dto.HotelDto
import level.travel.model.dto.HotelRoomDto
import level.travel.model.dto.HotelRoomOffersDto
import level.travel.model.dto.HotelTourDto
import level.travel.model.dto.Pension
import level.travel.model.dto.TorlaVelDto
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.remote_config.isNewCompactSearch
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.tooltip.HotelLabelTooltip
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view.CompactSearchMode
import level.travel.presentation.user_story.tour_feed.modules.compact_search.view_model.SearchSubjectsViewModel
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.interactor.NorreNoGateway
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.HotelOfferViewModel
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.NorreNoViewModel
import level.travel.presentation.util.delegate.weakReference
import level.travel.presentation.util.extensions.subscribeByError
import org.joda.time.DateTime

class NorreNoPresenter(
    viewInput: level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view.NorreNoView,
    private val resources: ResourceProvider,
    private val interactor: NorreNoGateway,
    private val screenViewModel: HotelOfferViewModel,

    private val state: HotelOfferState,

    private val router: MelroNixRouter,
    private val norreNoRouter: Router,

    private val logEvent: EventLogger,

    private val isTourBuyBannerEnabled: TourBuyBannerEnabled,
    private val closeTourBuyBanner: CloseTourBuyBanner,
    private val tourBuyBannerShown: TourBuyBannerShown,
    private val tourBuyBannerIsShown: TourBuyBannerIsShown,
    private val deepLinkCreate: DeepLinkBuilder,
    private val remoteConfigService: RemoteConfigService
) : NorreNoView {

    /**
     * PRICE_LIFETIME of 1_800_000 ms is 30 minutes, which is 1800 ticks of TICK_PERIOD.
     */
    companion object {
        // Price timer tick, ms
        private const val TICK_PERIOD = 1000L

        // How long loaded prices stay valid, ms
        private const val PRICE_LIFETIME = 1_800_000L
    }

    /**
     * Held weakly, so every call on view is a safe call and is skipped once the view has been
     * collected.
     */
    val view: level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view.NorreNoView? by weakReference(viewInput)

    /**
     * Set only in showOffers; the timer, updateView and the load pipelines read it, so any of them
     * running earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: NorreNoViewModel

    /**
     * Cleared on every reload by reloadOffersFromState, which cancels the previous load, its
     * pending empty-date fetches and any delayed error display.
     */
    private val requestOffersDisposable = CompositeDisposable()
    /**
     * Holds the two compact search subscriptions; only showEmpty disposes it.
     */
    private val compactSearchDisposable = CompositeDisposable()
    /**
     * Holds at most one timer, because every start, reset or cancel clears it first.
     */
    private val priceRefreshDisposable = CompositeDisposable()
    /**
     * Holds the hotel lookup and the share-link subscriptions, apart from the offer loads, so
     * reloads do not cancel them.
     */
    private val hotelRefDisposable = CompositeDisposable()

    /**
     * Restarts the timer only when a price timestamp exists; the empty else makes the function's
     * value Unit either way.
     */
    private fun startPriceRefreshIfNeeded() =
        if (state.endDate != null) {
            runPriceRefreshTimer()
        } else {
        }

    private fun runPriceRefreshTimer() {
        // Clearing first ensures a restart replaces the running timer instead of adding a second
        // one.
        priceRefreshDisposable.clear()

        // An initial delay of 0 fires the first tick at once, then every TICK_PERIOD.
        Observable.interval(0, TICK_PERIOD, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { TravelLogger.recordException(it) }) {
                val currentDate = Date()
                // A null endDate (after resetPriceRefresh) makes the tick do nothing.
                state.endDate?.let { endDate ->
                    val diff = currentDate.time - endDate.time

                    // Example: with endDate at 12:00:00, a tick at 12:10:00 gives diff 600000 and
                    // passes 1200000 to setSelectedNights; a tick at 12:30:01 gives 1801000, so
                    // offers are stale. The reload clears state.enabled and, through
                    // reloadOffersFromState, clears this timer itself.
                    if (PRICE_LIFETIME < diff) {
                        state.enabled = false
                        requestHotelRoomOffers()
                    } else {
                        viewModel.setSelectedNights(PRICE_LIFETIME - diff)
                    }
                }
            }
            .addTo(priceRefreshDisposable)
    }

    /**
     * Sets the hotel id and the search text on the object returned by TourRequestFactory.copy, and
     * that object goes to screenViewModel.
     */
    private fun tourRequestOf(request: TourRequestPlainObject): TourRequestPlainObject =
        TourRequestFactory.copy(request).apply {
            destinationHotelId = state.offerPosition
            destinationHotelNameRu = state.searchText
        }

    /**
     * Shows the error after 2 seconds. The delay sits in requestOffersDisposable, so a reload
     * starting within those 2 seconds drops it.
     */
    private fun showError(error: Throwable) {
        Single
            .just(error)
            .delay(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { viewModel.showError(error) }
            .addTo(requestOffersDisposable)
    }

    private fun restartPriceRefresh() {
        // Stamps now as the price time, so the next silent reload comes 30 minutes from here.
        state.endDate = Date()
        runPriceRefreshTimer()
    }

    private fun resetPriceRefresh() {
        state.endDate = null
        priceRefreshDisposable.clear()
    }

    /**
     * Takes only requestId, query and searchType from the first request stream's emissions, then
     * normalizes the stored request.
     */
    private fun copyRequestToState(request: TourRequestPlainObject) {
        state.initialTourRequest.requestId = request.requestId
        state.initialTourRequest.query = request.query
        state.initialTourRequest.searchType = request.searchType
        state.initialTourRequest.normalize()
    }

    /**
     * Requires state.roomOffers to be set; callers reach it only after reloadOffersFromState has
     * filled it or inside a non-null check. onHotelRoomsLoaded passes false for isDateChanged.
     */
    private fun updateView(isDateChanged: Boolean = true) {
        viewModel
            .onOffersCome(
                state.roomOffers!!,
                state.selectedDate,
                state.durationDays,
                state.guestCount,
                true,
                isDateChanged
            )
            .subscribeByError { TravelLogger.recordException(it) }
            .addTo(requestOffersDisposable)
    }

    private fun updatePackageSearchFlag() {
        // True only for package searches while the tour-buy banner feature is on.
        viewModel.isShowSuperCashback = (
            state.initialTourRequest.searchType == SearchType.PACKAGE &&
                    isTourBuyBannerEnabled()
        )
    }

    /**
     * Overwrites resultCount with the default city's id. onChangeSearchType later copies
     * resultCount into departureCityId, and if this call fails, the value seeded in showOffers
     * stays.
     */
    private fun obtainDepartureCity() {
        interactor
            .getDefaultCity()
            .doOnSuccess { city -> state.resultCount = city.id }
            .subscribeByError { TravelLogger.recordException(it) }
            .addTo(requestOffersDisposable)
    }

    private fun obtainHotelDetails() {
        // Reuses a hotel that is already known. Otherwise it wraps the first ref from
        // fetchHotelRefs, and an empty list becomes Maybe.empty.
        val hotelObservable = if (state.hotel == null) {
            interactor
                .fetchHotelRefs(state.offerPosition)
                .flatMapMaybe { list ->
                    list.firstOrNull()?.let { ref ->
                        Maybe.just(HotelDto(ref))
                    } ?: Maybe.empty()
                }
        } else {
            Maybe.just(state.hotel)
        }

        hotelObservable
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Sharing is offered only once a hotel is resolved; an empty result hides the
                // share action.
                state.hotel = it
                screenViewModel.isShareVisible = true
            }.doOnComplete {
                screenViewModel.isShareVisible = false
            }
            .subscribeBy(onError = { TravelLogger.recordException(it) })
            .addTo(hotelRefDisposable)
    }

    private fun onHotelRoomsLoaded() {
        // Analytics are sent only for visible loads, not for timer-driven reloads where enabled is
        // false.
        if (state.enabled) {
            logEvent.logEvents(MindBoxEventFactory.choiceOfRoom(state.initialTourRequest))
            logEvent.logEvents(
                AnalyticsEventFactory.trackHotelToursSearchCompleted(
                    state.offerPosition, state.hotel, state.initialTourRequest,
                    state.roomOffers, state.selectedRoomId
                )
            )
        }
        // Shows the selected date's offers, then fetches offers for the other dates in the result.
        state.roomOffers?.let {
            updateView(false)
            requestEmptyDateHotelRoomOffers(it.rooms)
        }
    }

    /**
     * Visible loads show the error after a delay. Silent loads only stamp a new time, so the next
     * attempt comes when the timer expires again.
     */
    private fun handleError(e: Throwable) =
        if (state.enabled) {
            showError(e)
        } else {
            restartPriceRefresh()
        }

    /**
     * Runs when every load is subscribed. In requestHotelRoomOffers, the new subscription is added
     * to requestOffersDisposable only after subscribe returns, so this clear cancels the old work
     * but not the new load.
     */
    private fun reloadOffersFromState() {
        if (state.enabled) {
            viewModel.clearState()
        }

        // Replaces the offers with an empty structure for the current search type, date and
        // adults, so later merges and the !! reads have a base.
        state.roomOffers = interactor.createEmptyOffers(
            state.initialTourRequest.searchType, state.selectedDate, state.adultCount
        )

        viewModel.setSelectedNights(0)

        requestOffersDisposable.clear()
        resetPriceRefresh()
    }

    private fun onSelectedOffer(roomOffer: Pension) {
        logEvent.logEvents(AnalyticsEventFactory.trackFoodTypeChosen())
        // Without a request on the offer, only the analytics event is sent.
        roomOffer.request?.let {
            router.openCheckout(it, state.filter.copy(), roomOffer, roomOffer.offerId)
        }
    }

    private fun onShareHotel(hotel: HotelDto, tourRequest: TourRequestPlainObject) {
        // Without a hotel link, sharing does nothing.
        val link = hotel.link ?: return

        val hotelName = hotel.name
        val date = DateFormats.dottedDateFormat().format(tourRequest.flightDate)
        val startDateString = resources.getString(R.string.common_dates_from, date)
        val endDateString = resources.getString(R.string.select_flight_dates, tourRequest.nights)
        val toDateString = resources.getString(R.string.common_dates_to, endDateString)
        val url = UriFactory.norreNoUri(link, tourRequest.requestId, tourRequest.searchType).toString()
        val title = "$hotelName $startDateString $toDateString"
        val bodyText = resources.getString(R.string.share_description_text)
        // Uses the first image's x270x200 path through s3Uri, or null when there is none.
        val imageUrl = hotel.images?.firstOrNull()?.x270x200?.let {
            UriFactory.s3Uri(it)
        }?.toString()

        rxSingle {
            // The first share builds the deep link inside a coroutine on the io scheduler and
            // caches it in state.deepLink; later shares reuse the cached value.
            state.deepLink ?: deepLinkCreate.buildDeepLink(
                url,
                title,
                bodyText,
                imageUrl,
                trafficContent = "hotel-share"
            )
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSuccess { shareUrl ->
                state.deepLink = shareUrl
                view?.openUri(shareUrl)
                logEvent.logEvents(AnalyticsEventFactory.trackShareHotel(state.offerPosition, "tour"))
            }
            .subscribeByError { TravelLogger.recordException(it) }
            .addTo(hotelRefDisposable)
    }

    private fun reportCompactSearchApply(request: TourRequestPlainObject) {
        // Snapshots the request before the compact search handler replaces it, so the event can
        // compare the old and the new request.
        val oldTourRequest = TourRequestFactory.copy(state.initialTourRequest)
        logEvent.logEvents {
            AnalyticsEventFactory.trackCompactSearchFromTourRequest(
                title = "hotel",
                path = "/hotel/${oldTourRequest.query}",
                oldTourRequest = oldTourRequest,
                newTourRequest = request,
                torlaVelDto = state.filter,
                hotelDto = state.hotel,
                tourDto = state.hotelTour
            )
        }
    }

    private fun logNorreNoScreen() {
        logEvent.logEvents(
            AnalyticsEventFactory.trackHotelTours("tour", state.offerPosition, state.initialTourRequest)
        )
    }

    /**
     * Example: if rooms has keys for three dates and one is selectedDate, two dated requests are
     * built and sent one after another, in key order, because of concatMap.
     */
    private fun requestEmptyDateHotelRoomOffers(rooms: Map<Date, List<HotelRoomDto>>) {
        // A failed date becomes an empty DTO, so it does not stop the other dates or the
        // completion step.
        Observable.fromIterable(rooms.entries)
            .filter { it.key != state.selectedDate }
            .concatMap { entry ->
                interactor
                    .noFlexCopyWithDate(state.initialTourRequest, state.offerPosition, entry.key)
            }.concatMapSingle { request ->
                interactor.requestMelroNix(request, state.offerPosition)
                    .onErrorResumeNext { Single.just(HotelRoomOffersDto.empty()) }
            }.doOnNext {
                // Merges each date's result into the accumulated offers before it is handed to the
                // main thread.
                state.roomOffers = interactor.mergeAndFilterOffers(
                    state.initialTourRequest.searchType,
                    state.selectedDate,
                    state.roomOffers,
                    it
                )
            }.observeOn(AndroidSchedulers.mainThread())
            .concatMapSingle { it: HotelRoomOffersDto ->
                if (state.enabled) {
                    // Pushes the partial merge to the view model only for visible loads; silent
                    // loads pass the DTO through unchanged.
                    viewModel.onOffersCome(
                        state.roomOffers!!,
                        state.selectedDate,
                        state.durationDays,
                        state.guestCount,
                        true
                    )
                } else {
                    Single.just(it)
                }
            }.doOnComplete {
                // After all dates arrive, redraws with the full result and stamps the price time,
                // which starts the 30-minute timer.
                updateView()
                restartPriceRefresh()
            }
            .subscribeByError { TravelLogger.recordException(it) }
            .addTo(requestOffersDisposable)
    }

    private fun requestHotelRoomOffers() {
        // Errors here are only logged, because the observable's doOnError has already routed them
        // to handleError.
        requestHotelRoomOffersObservable()
            .subscribeByError {
                TravelLogger.recordException(Exception("Hotel Offers: ${it.message}"))
            }
            .addTo(requestOffersDisposable)
    }

    /**
     * Arguments to both interactor calls are evaluated now. concat subscribes to the amplified
     * stream only after the no-flex stream completes.
     */
    private fun requestHotelRoomOffersObservable(): Observable<HotelRoomOffersDto> {
        TravelLogger.logMessage("Hotel Offers. Request begins")
        return Observable.concat(
            interactor.createNoFlexRequest(state.initialTourRequest, state.offerPosition)
                .doOnNext { firstPointedTourRequest -> copyRequestToState(firstPointedTourRequest) },
            interactor.amplifyWithHotel(
                state.initialTourRequest, state.offerPosition, state.adultCount, state.guestCount
            )
        )
            .doOnSubscribe { reloadOffersFromState() }
            .concatMap { request ->
                interactor.requestMelroNix(request, state.offerPosition).toObservable()
            }.doOnNext {
                // Results from both streams build up in state.roomOffers, and each merge sees the
                // previous one.
                state.roomOffers = interactor
                    .mergeAndFilterOffers(state.initialTourRequest.searchType, state.selectedDate, state.roomOffers, it)
            }.concatMapSingle {
                if (state.enabled) {
                    viewModel.onOffersCome(state.roomOffers!!, state.selectedDate,
                        state.durationDays, state.guestCount)
                } else {
                    Single.just(it)
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .doOnError { handleError(it) }
            .doOnComplete { onHotelRoomsLoaded() }
    }

    /**
     * Resumes the timer only if offers were already stamped.
     */
    override fun showLoading() {
        startPriceRefreshIfNeeded()
    }

    /**
     * Starts the hotel lookup, the city lookup and the offers load together; none of them waits
     * for another.
     */
    override fun hideLoading() {
        view?.openTourSearch(state.initialTourRequest)
        view?.showScreen(screenViewModel)

        // Requests
        obtainHotelDetails()
        obtainDepartureCity()
        requestHotelRoomOffers()

        logNorreNoScreen()

        // Checks if the banner `How to buy tour` is shown.
        // If it's not shown, make shown its first time.
        if (isTourBuyBannerEnabled() && !tourBuyBannerIsShown()) {
            TravelLogger.logInfo("Banner \"How to buy tour\" shown")
            logEvent.logEvents(AnalyticsEventFactory.trackOnboardingPayBannerShown())
            tourBuyBannerShown()
        }
    }

    /**
     * After dispose, a CompositeDisposable disposes anything added later, so loads, searches and
     * shares started after this are cancelled at once. The timer container is only cleared, so the
     * timer can still restart.
     */
    override fun showEmpty() {
        resetPriceRefresh()
        requestOffersDisposable.dispose()
        compactSearchDisposable.dispose()
        hotelRefDisposable.dispose()
    }

    /**
     * Reached when compact search is cancelled: hides the overlay and logs the cancel with the
     * current request.
     */
    override fun showError() {
        view?.hideOverlay()
        logEvent.logEvents {
            AnalyticsEventFactory.trackCompactSearchCancelFromTourRequest(
                title = "hotel",
                path = "/hotel/${state.initialTourRequest.query}",
                tourRequest = state.initialTourRequest,
                torlaVelDto = state.filter,
                hotelDto = state.hotel,
                tourDto = state.hotelTour
            )
        }
    }

    /**
     * Each subject passes only its last emission after 500 ms without a new one.
     */
    override fun showCompactSearch(compactSearchViewModel: SearchSubjectsViewModel) {
        compactSearchViewModel.signalSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                TravelLogger.logMessage("Hotel Offers: Compact Search Cancelled")
                showError()
            }.subscribe()
            .addTo(compactSearchDisposable)

        compactSearchViewModel.tourRequestSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                TravelLogger.logMessage("Hotel Offers: Compact Search Started")
                reportCompactSearchApply(it)
                // A change of search type drops the chosen operators and the instant-confirm
                // filter, and the view model gets the reset ids.
                if (it.searchType != state.initialTourRequest.searchType) {
                    state.filter.resetOperator()
                    state.filter.resetInstantConfirm()
                    viewModel.applyOperatorIds(state.filter.operators)
                }
                state.initialTourRequest = TourRequestFactory.copy(it)
                // Floors the flight time to the start of its day, for example 14:30 on the 5th
                // becomes 00:00 on the 5th.
                state.selectedDate = DateTime(it.flightDate).dayOfMonth().roundFloorCopy().toDate()
                state.durationDays = it.nights
                // Cleared here; the load's reloadOffersFromState fills it again.
                state.roomOffers = null

                // A new search is always a visible load, even if the timer had switched loads to
                // silent.
                state.enabled = true

                screenViewModel.applyTourRequest(tourRequestOf(state.initialTourRequest), false)
                viewModel.setSearchType(state.initialTourRequest.searchType)

                updatePackageSearchFlag()
                view?.hideOverlay()
            }.switchMap {
                // switchMap cancels a load still running for an older request. Errors become an
                // empty stream so later searches keep working, and these loads are not in
                // requestOffersDisposable.
                requestHotelRoomOffersObservable()
                    .doOnError { TravelLogger.recordException(Exception("Hotel Offers: ${it.message}")) }
                    .onErrorResumeNext(Observable.empty())
            }
            .subscribeByError {
                TravelLogger.recordException(Exception("Hotel Offers: ${it.message}"))
            }
            .addTo(compactSearchDisposable)
    }

    /**
     * Opens the compact search overlay and logs that it was viewed.
     */
    override fun onRetry() {
        view?.showOverlay()
        logEvent.logEvents {
            AnalyticsEventFactory.trackCompactSearchViewFromTourRequest(
                title = "hotel",
                path = "/hotel/${state.initialTourRequest.query}",
                tourRequest = state.initialTourRequest,
                torlaVelDto = state.filter,
                hotelDto = state.hotel,
                tourDto = state.hotelTour
            )
        }
    }

    override fun onOfferClicked() {
        logNorreNoScreen()
    }

    override fun navigateBack() {
        // Stops the timer only and keeps endDate, so showLoading can resume it.
        cancelPriceRefresh()
    }

    private fun cancelPriceRefresh() {
        priceRefreshDisposable.clear()
    }

    override fun showOffers(
        viewModel: NorreNoViewModel,
        tourRequest: TourRequestPlainObject,
        tour: HotelTourDto?,
        filterDto: TorlaVelDto?,
        hotelId: Int,
        hotelName: String,
        hotel: HotelDto?,
        selectedRoomId: Int?
    ) {
        // Must come first: every other path reads viewModel and the state set below.
        this.viewModel = viewModel

        state.initialTourRequest = tourRequest
        state.offerPosition = hotelId
        state.searchText = hotelName
        state.hotelTour = tour
        // A missing filter becomes a fresh TorlaVelDto, so later code can use state.filter without
        // null checks.
        state.filter = filterDto ?: TorlaVelDto()
        state.hotel = hotel
        state.selectedRoomId = selectedRoomId
        state.resultCount = tourRequest.departureCityId
        // Prefers the tour's start date over the request's flight date, floored to midnight;
        // durationDays likewise prefers the tour's nights.
        state.selectedDate =
            DateTime(tour?.startDate ?: tourRequest.flightDate)
                .dayOfMonth().roundFloorCopy().toDate()
        state.durationDays = tour?.nights ?: tourRequest.nights
        state.enabled = true

        screenViewModel.apply {
            navigationClickListener = { norreNoRouter.close() }
            // Reads state.hotel when clicked, so the click does nothing until a hotel has
            // resolved.
            shareClickListener = {
                state.hotel?.let { hotel -> onShareHotel(hotel, state.initialTourRequest) }
            }
            changeSearchMode(CompactSearchMode.OFFERS)
            applyTourRequest(
                tourRequestOf(state.initialTourRequest),
                remoteConfigService.experiment.isNewCompactSearch()
            )
        }
        viewModel.setSearchType(tourRequest.searchType)

        viewModel.onClickGallery = { items, index -> router.openGallery(index, items) }
        viewModel.onClickTooltipLabel = { view?.showTooltip(HotelLabelTooltip(it)) }
        viewModel.onClickTooltipBonus = { view?.showTooltip(it) }
        // Retry switches back to visible loading before reloading.
        viewModel.onClickRetry = {
            state.enabled = true

            requestHotelRoomOffers()
        }
        viewModel.onShowRoomDescription = { router.openRoomDescription(it) }
        viewModel.onClickTourBuyBanner = {
            TravelLogger.logInfo("Banner \"How to buy tour\" clicked")
            logEvent.logEvents(AnalyticsEventFactory.trackOnboardingPayBannerClicked())
            router.openOnboarding(OnboardingTourBuyStoryFactory.createAllStories())
        }
        viewModel.onClickTourBuyBannerClose = {
            TravelLogger.logInfo("Banner \"How to buy tour\" closed")
            logEvent.logEvents(AnalyticsEventFactory.trackOnboardingPayBannerClosed())
            closeTourBuyBanner()
        }
        viewModel.onClickTooltipOtherOffers = { view?.showTooltip(it) }
        viewModel.onClickOperatorFilter = { filters, isSelected ->
            logEvent.logEvents(AnalyticsEventFactory.trackOperatorFilterClicked())
            norreNoRouter.openOperatorFilter(filters, isSelected)
        }
        viewModel.onSelectedOffer = ::onSelectedOffer

        // операторы
        viewModel.onFiltersApply = { operators ->
            val filter = state.filter

            operators.forEach {
                val id = it.operatorId
                if (it.isApplied) {
                    filter.operators.add(id)
                } else {
                    filter.operators.remove(id)
                }
            }
            state.filter = filter
        }

        // Does nothing when the type is unchanged. Otherwise it resets the operator filters, sets
        // the new type with the stored departure city, updates the screen and reloads.
        viewModel.onChangeSearchType = { searchType ->
            if (searchType != state.initialTourRequest.searchType) {
                state.filter.resetOperator()
                state.filter.resetInstantConfirm()
                viewModel.applyOperatorIds(state.filter.operators)

                state.initialTourRequest.searchType = searchType
                state.initialTourRequest.departureCityId = state.resultCount
                state.initialTourRequest.normalize()

                screenViewModel.applyTourRequest(
                    tourRequestOf(state.initialTourRequest),
                    remoteConfigService.experiment.isNewCompactSearch()
                )

                view?.openTourSearch(state.initialTourRequest)
                viewModel.setSearchType(searchType)
                updatePackageSearchFlag()
                requestHotelRoomOffers()
            }
        }

        // Sends the initial operator selection to the view model.
        viewModel.applyOperatorIds(state.filter.operators)

        updatePackageSearchFlag()
    }
}
