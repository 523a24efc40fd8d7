package level.travel.presentation.user_story.tour_feed.modules.hotel_offer.presentation

import banner.CloseTourBuyBannerUseCase
import banner.IsTourBuyBannerEnabledUseCase
import banner.IsTourBuyBannerShownUseCase
import banner.SetTourBuyBannerShownUseCase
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
import level.travel.business_logic.factory.TourRequestFactory2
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
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view.NorreNoViewInput
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.HotelOfferViewModel
import level.travel.presentation.user_story.tour_feed.modules.hotel_offer.view_model.NorreNoViewModel
import level.travel.presentation.util.delegate.weak
import level.travel.presentation.util.extensions.subscribeMaybe
import level.travel.presentation.util.extensions.subscribeObservable
import level.travel.presentation.util.extensions.subscribeSingle
import org.joda.time.DateTime
import routing.HotelOffersRouter

class NorreNoPresenter(
    viewInput: NorreNoViewInput,
    private val resources: ResourceProvider,
    private val interactor: NorreNoGateway,
    private val screenViewModel: HotelOfferViewModel,

    private val state: HotelOfferState,

    private val router: MelroNixRouter,
    private val norreNoRouter: HotelOffersRouter,

    private val logEvent: EventLogger,

    private val isTourBuyBannerEnabled: IsTourBuyBannerEnabledUseCase,
    private val closeTourBuyBanner: CloseTourBuyBannerUseCase,
    private val tourBuyBannerShown: SetTourBuyBannerShownUseCase,
    private val tourBuyBannerIsShown: IsTourBuyBannerShownUseCase,
    private val deepLinkCreate: DeepLinkBuilder,
    private val remoteConfigService: RemoteConfigService
) : NorreNoViewOutput {

    companion object {
        // Price timer tick, ms
        private const val TICK_PERIOD = 1000L

        // How long loaded prices stay valid, ms
        private const val PRICE_LIFETIME = 1_800_000L
    }

    /**
     * view may be null, so every call goes through view?. and is skipped then.
     */
    val view: NorreNoViewInput? by weak(viewInput)

    /**
     * Set in loadInitialState, which must run before any method that uses viewModel.
     */
    private lateinit var viewModel: NorreNoViewModel

    /**
     * Separate containers let the timer, offer loads, compact search and hotel lookups be
     * cancelled independently. For example, navigateBack stops only the timer.
     */
    private val requestOffersDisposable = CompositeDisposable()
    private val compactSearchDisposable = CompositeDisposable()
    private val priceRefreshDisposable = CompositeDisposable()
    private val hotelRefDisposable = CompositeDisposable()

    /**
     * Starts the timer only when endDate is set, which happens after offers load or a background
     * refresh fails.
     */
    private fun startPriceRefreshIfNeeded() =
        if (state.endDate != null) {
            runPriceRefreshTimer()
        } else {
        }

    private fun runPriceRefreshTimer() {
        // Clearing first keeps at most one timer running.
        priceRefreshDisposable.clear()

        // A zero initial delay shows the remaining time as soon as the timer starts, not a second
        // later. It then ticks every TICK_PERIOD.
        Observable.interval(0, TICK_PERIOD, TimeUnit.MILLISECONDS)
            .r0(Schedulers.io())
            .f0(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { TravelLogger.recordException(it) }) {
                val currentDate = Date()
                state.endDate?.let { endDate ->
                    val diff = currentDate.time - endDate.time

                    // PRICE_LIFETIME is 30 minutes. endDate is when offers were last loaded, so
                    // diff is the time since then. For example, offers loaded 10 minutes ago give
                    // a diff of 600000 and leave 1200000 ms. Once more than 30 minutes pass, the
                    // prices count as stale.
                    if (PRICE_LIFETIME < diff) {
                        // Disabling the state turns the reload into a quiet refresh. It shows no
                        // loading indicator, logs no analytics and shows no error screen. A
                        // failure restarts the timer instead.
                        state.isEnabled = false
                        requestHotelRoomOffers()
                    } else {
                        viewModel.setPriceTimeLeft(PRICE_LIFETIME - diff)
                    }
                }
            }
            .addTo(priceRefreshDisposable)
    }

    private fun tourRequestOf(request: TourRequestPlainObject): TourRequestPlainObject =
        TourRequestFactory2.copy(request).apply {
            destinationHotelId = state.hotelId
            destinationHotelNameRu = state.hotelName
        }

    private fun showError(error: Throwable) {
        Single
            .just(error)
            .g(2, TimeUnit.SECONDS)
            .F(Schedulers.a())
            .y(AndroidSchedulers.mainThread())
            .subscribeBy { viewModel.showError(error) }
            .addTo(requestOffersDisposable)
    }

    private fun restartPriceRefresh() {
        // The price lifetime is counted from now.
        state.endDate = Date()
        runPriceRefreshTimer()
    }

    private fun resetPriceRefresh() {
        // A null endDate makes startPriceRefreshIfNeeded do nothing until offers load again.
        state.endDate = null
        priceRefreshDisposable.clear()
    }

    private fun copyRequestToState(request: TourRequestPlainObject) {
        // Only the id, query and search type are taken from the pointed request. Other fields of
        // the initial request stay as they were.
        state.initialTourRequest.requestId = request.requestId
        state.initialTourRequest.query = request.query
        state.initialTourRequest.searchType = request.searchType
        state.initialTourRequest.normalize()
    }

    private fun updateView(isDateChanged: Boolean = true) {
        // Precondition: roomOffers is non-null. Callers reach this only after a merge or inside a
        // null check.
        viewModel
            .loadOffers(
                state.roomOffers!!,
                state.selectedDate,
                state.durationDays,
                state.guestCount,
                true,
                isDateChanged
            )
            .subscribeSingle { TravelLogger.recordException(it) }
            .addTo(requestOffersDisposable)
    }

    private fun updatePackageSearchFlag() {
        // Super cashback is shown only for package search with the banner enabled.
        viewModel.setShowSuperCashback(
            state.initialTourRequest.searchType == SearchType.PACKAGE &&
                    isTourBuyBannerEnabled()
        )
    }

    private fun obtainDepartureCity() {
        interactor
            .getDepartureCity()
            .m { city -> state.departureCityId = city.id }
            .subscribeMaybe { TravelLogger.recordException(it) }
            .addTo(requestOffersDisposable)
    }

    private fun obtainHotelDetails() {
        // A hotel passed in is used as is. Otherwise the first hotel ref is wrapped, and an empty
        // ref list leaves state.hotel unchanged.
        val hotelObservable = if (state.hotel == null) {
            interactor
                .getHotelRefs(state.hotelId)
                .r { list ->
                    list.firstOrNull()?.let { ref ->
                        Maybe.just(HotelDto(ref))
                    } ?: Maybe.empty()
                }
        } else {
            Maybe.just(state.hotel)
        }

        hotelObservable
            .w(AndroidSchedulers.mainThread())
            .m {
                state.hotel = it
                screenViewModel.setHotelLoading(true)
            }.j {
                screenViewModel.setHotelLoading(false)
            }
            .subscribe()
            .addTo(hotelRefDisposable)
    }

    private fun onHotelRoomsLoaded() {
        // Analytics are sent only for user-driven loads, not for background refreshes.
        if (state.isEnabled) {
            logEvent.logEvents(MindBoxEventFactory.choiceOfRoom(state.initialTourRequest))
            logEvent.logEvents(
                AnalyticsEventFactory.trackHotelToursSearchCompleted(
                    state.hotelId, state.hotel, state.initialTourRequest,
                    state.roomOffers, state.selectedRoomId
                )
            )
        }
        // Nothing more happens when no offers were merged.
        state.roomOffers?.let {
            updateView(false)
            requestEmptyDateHotelRoomOffers(it.rooms)
        }
    }

    private fun handleError(e: Throwable) =
        if (state.isEnabled) {
            showError(e)
        } else {
            // When disabled, the failure came from a background refresh. Instead of an error, the
            // timer restarts with a fresh endDate, so the request is tried again after another
            // PRICE_LIFETIME.
            restartPriceRefresh()
        }

    private fun reloadOffersFromState() {
        // Loading is shown only for user-driven requests, not for the quiet refresh after prices
        // expire.
        if (state.isEnabled) {
            viewModel.showLoading()
        }

        // Starts from empty offers so each reload merges into a fresh set.
        state.roomOffers = interactor.createEmptyRoomOffers(
            state.initialTourRequest.searchType, state.selectedDate, state.adultCount
        )

        // No price time is shown while offers reload.
        viewModel.setPriceTimeLeft(0)

        // Cancels offer loads and pending error displays still running from an earlier request.
        requestOffersDisposable.clear()
        resetPriceRefresh()
    }

    private fun onSelectedOffer(roomOffer: Pension) {
        logEvent.logEvents(AnalyticsEventFactory.trackFoodTypeChosen())
        // Offers without a request cannot open checkout and are ignored.
        roomOffer.request?.let {
            router.openCheckout(it, state.filter.copy(), roomOffer, roomOffer.offerId)
        }
    }

    private fun onShareHotel(hotel: HotelDto, tourRequest: TourRequestPlainObject) {
        // Sharing does nothing when the hotel has no link.
        val link = hotel.link ?: return

        val hotelName = hotel.name
        val date = DateFormats.dottedDateFormat().format(tourRequest.flightDate)
        val startDateString = resources.getString(R.string.common_dates_from, date)
        val endDateString = resources.getString(R.string.select_flight_dates, tourRequest.nights)
        val toDateString = resources.getString(R.string.common_dates_to, endDateString)
        val url = UriFactory.norreNo(link, tourRequest.requestId, tourRequest.searchType).toString()
        val title = "$hotelName $startDateString $toDateString"
        val bodyText = resources.getString(R.string.share_description_text)
        // Null when the hotel has no image of this size, so the link is built without one.
        val imageUrl = hotel.images?.firstOrNull()?.x270x200?.let {
            UriFactory.s3Uri(it)
        }?.toString()

        rxSingle {
            // The first built link is cached in state.deepLink and reused by later shares on this
            // screen.
            state.deepLink ?: deepLinkCreate.buildDeepLink(
                url,
                title,
                bodyText,
                imageUrl,
                tags = "hotel"
            )
        }.y(AndroidSchedulers.mainThread())
            .F(Schedulers.io())
            .m { shareUrl ->
                state.deepLink = shareUrl
                view?.openUri(shareUrl)
                logEvent.logEvents(AnalyticsEventFactory.trackShareHotel(state.hotelId, "tour"))
            }
            .subscribeSingle { TravelLogger.recordException(it) }
            .addTo(hotelRefDisposable)
    }

    private fun reportCompactSearchApply(request: TourRequestPlainObject) {
        val oldTourRequest = TourRequestFactory2.copy(state.initialTourRequest)
        logEvent.logEvents {
            AnalyticsEventFactory.trackCompactSearchFromTourRequest(
                fromSearchType = "hotel",
                fromSearchURL = "/hotel/${oldTourRequest.query}",
                oldTourRequest = oldTourRequest,
                newTourRequest = request,
                filters = state.filter,
                hotel = state.hotel,
                hotelTour = state.hotelTour
            )
        }
    }

    private fun logNorreNoScreen() {
        logEvent.logEvents(
            AnalyticsEventFactory.trackNorreNoScreenView("tour", state.hotelId, state.initialTourRequest)
        )
    }

    /**
     * Requests offers for every date in rooms except selectedDate and merges each reply into
     * state.roomOffers. Once all are done, the view is refreshed and the price lifetime starts
     * from now.
     */
    private fun requestEmptyDateHotelRoomOffers(rooms: Map<Date, List<HotelRoomDto>>) {
        Observable.U(rooms.entries)
            .H { it.key != state.selectedDate }
            .L { entry ->
                interactor
                    .getTourRequestForDate(state.initialTourRequest, state.hotelId, entry.key)
            }.R { request ->
                interactor.getHotelRoomOffers(request, state.hotelId)
                    .z { Single.just(HotelRoomOffersDto.empty()) }
            }.z {
                state.roomOffers = interactor.mergeRoomOffers(
                    state.initialTourRequest.searchType,
                    state.selectedDate,
                    state.roomOffers,
                    it
                )
            }.f0(AndroidSchedulers.mainThread())
            .R { it: HotelRoomOffersDto ->
                if (state.isEnabled) {
                    viewModel.loadOffers(
                        state.roomOffers!!,
                        state.selectedDate,
                        state.durationDays,
                        state.guestCount,
                        true
                    )
                } else {
                    Single.just(it)
                }
            }.v {
                updateView()
                restartPriceRefresh()
            }
            .subscribeObservable { TravelLogger.recordException(it) }
            .addTo(requestOffersDisposable)
    }

    private fun requestHotelRoomOffers() {
        requestHotelRoomOffersObservable()
            .subscribeObservable {
                TravelLogger.recordException(Exception("Hotel Offers: ${it.message}"))
            }
            .addTo(requestOffersDisposable)
    }

    private fun requestHotelRoomOffersObservable(): Observable<HotelRoomOffersDto> {
        TravelLogger.logMessage("Hotel Offers. Request begins")
        return Observable.e0(
            interactor.getFirstPointedTourRequest(state.initialTourRequest, state.hotelId)
                .z { firstPointedTourRequest -> copyRequestToState(firstPointedTourRequest) },
            interactor.getPointedTourRequests(
                state.initialTourRequest, state.hotelId, state.adultCount, state.guestCount
            )
        )
            .A { reloadOffersFromState() }
            .g { request ->
                interactor.getHotelRoomOffers(request, state.hotelId).toObservable()
            }.z {
                state.roomOffers = interactor
                    .mergeRoomOffers(state.initialTourRequest.searchType, state.selectedDate, state.roomOffers, it)
            }.j {
                if (state.isEnabled) {
                    viewModel.loadOffers(state.roomOffers!!, state.selectedDate,
                        state.durationDays, state.guestCount)
                } else {
                    Single.just(it)
                }
            }.f0(AndroidSchedulers.mainThread())
            .x { handleError(it) }
            .v { onHotelRoomsLoaded() }
    }

    override fun showLoading() {
        startPriceRefreshIfNeeded()
    }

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

    override fun showEmpty() {
        resetPriceRefresh()
        // Unlike clear, dispose makes these containers dispose anything added later. No offer
        // request, compact search or hotel subscription started after this stays alive.
        requestOffersDisposable.dispose()
        compactSearchDisposable.dispose()
        hotelRefDisposable.dispose()
    }

    override fun collapseCompactSearch() {
        view?.hideOverlay()
        logEvent.logEvents {
            AnalyticsEventFactory.trackCompactSearchCollapsed(
                fromSearchType = "hotel",
                fromSearchURL = "/hotel/${state.initialTourRequest.query}",
                tourRequest = state.initialTourRequest,
                filters = state.filter,
                hotel = state.hotel,
                hotelTour = state.hotelTour
            )
        }
    }

    override fun setupCompactSearch(compactSearchViewModel: SearchSubjectsViewModel) {
        compactSearchViewModel.cancelObservable()
            .y0(500, TimeUnit.MILLISECONDS)
            .f0(AndroidSchedulers.mainThread())
            .z {
                TravelLogger.logMessage("Hotel Offers: Compact Search Cancelled")
                collapseCompactSearch()
            }.subscribe()
            .addTo(compactSearchDisposable)

        compactSearchViewModel.applyObservable()
            .y0(500, TimeUnit.MILLISECONDS)
            .f0(AndroidSchedulers.mainThread())
            .z {
                TravelLogger.logMessage("Hotel Offers: Compact Search Started")
                // This must run before initialTourRequest is replaced below, since the event
                // compares the old request with the new one.
                reportCompactSearchApply(it)
                // A different search type drops the operator and instant-confirm filters. The view
                // model then gets the reduced operator set.
                if (it.searchType != state.initialTourRequest.searchType) {
                    state.filter.resetOperator()
                    state.filter.resetInstantConfirm()
                    viewModel.applyOperatorIds(state.filter.operators)
                }
                state.initialTourRequest = TourRequestFactory2.copy(it)
                // Floored to midnight in the default time zone, so a 14:30 flight becomes 00:00 of
                // the same day. Room dates are compared by exact Date equality.
                state.selectedDate = DateTime(it.flightDate).dayOfMonth().roundFloorCopy().toDate()
                state.durationDays = it.nights
                // Cleared so offers from the previous search are not merged into the new ones.
                state.roomOffers = null

                // Enabled so the new search shows loading, results and errors.
                state.isEnabled = true

                screenViewModel.setTourRequest(tourRequestOf(state.initialTourRequest), false)
                viewModel.setSearchType(state.initialTourRequest.searchType)

                updatePackageSearchFlag()
                view?.hideOverlay()
            }.u0 { requestHotelRoomOffersObservable() }
            .subscribeObservable {
                TravelLogger.recordException(Exception("Hotel Offers: ${it.message}"))
            }
            .addTo(compactSearchDisposable)
    }

    override fun expandCompactSearch() {
        view?.showOverlay()
        logEvent.logEvents {
            AnalyticsEventFactory.trackCompactSearchExpanded(
                fromSearchType = "hotel",
                fromSearchURL = "/hotel/${state.initialTourRequest.query}",
                tourRequest = state.initialTourRequest,
                filters = state.filter,
                hotel = state.hotel,
                hotelTour = state.hotelTour
            )
        }
    }

    override fun onOfferClicked() {
        logNorreNoScreen()
    }

    override fun navigateBack() {
        cancelPriceRefresh()
    }

    private fun cancelPriceRefresh() {
        priceRefreshDisposable.clear()
    }

    override fun loadInitialState(
        viewModel: NorreNoViewModel,
        tourRequest: TourRequestPlainObject,
        tour: HotelTourDto?,
        filterDto: TorlaVelDto?,
        hotelId: Int,
        hotelName: String,
        hotel: HotelDto?,
        selectedRoomId: Int?
    ) {
        this.viewModel = viewModel

        state.initialTourRequest = tourRequest
        state.hotelId = hotelId
        state.hotelName = hotelName
        state.hotelTour = tour
        state.filter = filterDto ?: TorlaVelDto()
        state.hotel = hotel
        state.selectedRoomId = selectedRoomId
        state.departureCityId = tourRequest.departureCityId
        // The tour start date wins over the request's flight date. It is floored to the start of
        // the day, as in compact search apply.
        state.selectedDate =
            DateTime(tour?.startDate ?: tourRequest.flightDate)
                .dayOfMonth().roundFloorCopy().toDate()
        state.durationDays = tour?.nights ?: tourRequest.nights
        state.isEnabled = true

        screenViewModel.apply {
            setOnBackClick { norreNoRouter.close() }
            setOnShareClick {
                state.hotel?.let { hotel -> onShareHotel(hotel, state.initialTourRequest) }
            }
            setCompactSearchMode(CompactSearchMode.OFFERS)
            setTourRequest(
                tourRequestOf(state.initialTourRequest),
                remoteConfigService.getExperiment().isNewCompactSearch
            )
        }
        viewModel.setSearchType(tourRequest.searchType)

        viewModel.setOnGalleryClick { items, index -> router.openGallery(index, items) }
        viewModel.setOnHotelLabelClick { view?.showTooltip(HotelLabelTooltip(it)) }
        viewModel.setOnTooltipClick { view?.showTooltip(it) }
        viewModel.setOnRefreshClick {
            // A manual refresh re-enables the state, so loading, results and errors are shown
            // again after a background refresh.
            state.isEnabled = true

            requestHotelRoomOffers()
        }
        viewModel.setOnRoomDescriptionClick { router.openRoomDescription(it) }
        viewModel.setOnTourBuyBannerClick {
            TravelLogger.logInfo("Banner \"How to buy tour\" clicked")
            logEvent.logEvents(AnalyticsEventFactory.trackOnboardingPayBannerClicked())
            router.openOnboarding(OnboardingTourBuyStoryFactory.getAllStories())
        }
        viewModel.setOnTourBuyBannerClose {
            TravelLogger.logInfo("Banner \"How to buy tour\" closed")
            logEvent.logEvents(AnalyticsEventFactory.trackOnboardingPayBannerClosed())
            closeTourBuyBanner()
        }
        viewModel.setOnOfferTooltipClick { view?.showTooltip(it) }
        viewModel.setOnOperatorFilterClick { filters, isSelected ->
            logEvent.logEvents(AnalyticsEventFactory.trackOperatorFilterClicked())
            norreNoRouter.openOperatorFilter(filters, isSelected)
        }
        viewModel.setOnOfferSelected(::onSelectedOffer)

        // операторы
        viewModel.setOnOperatorsApplied { operators ->
            val filter = state.filter

            // Operators are added to or removed from the existing filter one by one. Ids not
            // listed are left untouched.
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

        viewModel.setOnSearchTypeChanged { searchType ->
            if (searchType != state.initialTourRequest.searchType) {
                state.filter.resetOperator()
                state.filter.resetInstantConfirm()
                viewModel.applyOperatorIds(state.filter.operators)

                state.initialTourRequest.searchType = searchType
                state.initialTourRequest.departureCityId = state.departureCityId
                state.initialTourRequest.normalize()

                screenViewModel.setTourRequest(
                    tourRequestOf(state.initialTourRequest),
                    remoteConfigService.getExperiment().isNewCompactSearch
                )

                view?.openTourSearch(state.initialTourRequest)
                viewModel.setSearchType(searchType)
                updatePackageSearchFlag()
                requestHotelRoomOffers()
            }
        }

        // Syncs the view model with operators already in the incoming filter.
        viewModel.applyOperatorIds(state.filter.operators)

        updatePackageSearchFlag()
    }
}
