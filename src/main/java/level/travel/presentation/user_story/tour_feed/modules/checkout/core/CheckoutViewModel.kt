/*
 * Three entry points load a hotel package through the shared load helper: a package id, a request
 * and offer pair, or a full tour request. Each saves its ids in the SavedStateHandle so
 * restoreCheckout can reload. onPackageLoaded seeds the booking and fans out to citizenships, the
 * client, actualization, flights and testimonials; a successful actualization then loads
 * alternatives and upsales. Every Rx result is observed on the main thread and written into
 * StateFlows or LiveData that the steps collect. Opening step 2 pre-builds the order,
 * processToPayment actualizes and pre-books, and toPayment either opens step 3 or creates the
 * final order and opens payment. Most actions return early until hotelPackage and the booking
 * exist.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dao.CouponDao
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import level.travel.BooleanSource
import level.travel.INetworkListener
import level.travel.business_logic.extensions.collectTourIds
import level.travel.business_logic.extensions.transformToCheapest
import level.travel.business_logic.use_case.FeedbackUseCaseImpl
import level.travel.business_logic.use_case.common.DeepLinkBuilder
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.business_logic.use_case.testimonial.RandomTestimonialFetcher
import level.travel.model.dto.ClientDto
import level.travel.model.dto.Pension
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.AdultsAndKidsDto
import level.travel.model.dto.ElroLiaDto
import level.travel.model.dto.booking.BookingDto
import level.travel.model.dto.booking.OrderWishesDto
import level.travel.model.dto.booking.PreBookRequestDto
import level.travel.model.dto.booking.TouristDto
import level.travel.model.dto.order.OrderDto
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.dto.package_flights.PackageActualizeAlternativesDto
import level.travel.model.dto.package_flights.PackageActualizeDto
import level.travel.model.dto.package_flights.PackageFlightDto
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.dto.package_flights.PackageFlightsProgressInfoDto
import level.travel.model.dto.package_flights.PackageFlightsRequestDto
import level.travel.model.dto.package_flights.PackageInfoDto
import level.travel.model.dto.package_flights.PackagesInfoDto
import level.travel.model.dto.package_flights.SimilarToursResult
import level.travel.model.exceptions.ActualizeRottenException
import level.travel.model.exceptions.PrebookSkipException
import level.travel.model.dto.payment.CardDto
import level.travel.model.dto.package_upsale.PackageUpsalesDto
import level.travel.model.dto.wish_list.WishListIdDto
import level.travel.model.enums.ArchivedPackageState
import level.travel.model.enums.BonusType
import level.travel.model.enums.PaymentType
import level.travel.model.hit_storage.dto.params.PackageParamsHSDTO
import level.travel.model.plain_object.citizenship.CitizenshipPlainObject
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.result.ResultState
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.checkout.price_changed.PriceChangedObservable
import level.travel.presentation.components.features.checkout.similar_package.EmptyViewType
import level.travel.presentation.components.features.checkout.similar_package.MultiViewType
import level.travel.presentation.components.features.checkout.similar_package.SimilarToursViewModel
import level.travel.presentation.components.features.checkout.similar_package.SimilarViewTypes
import level.travel.presentation.components.features.tooltip.EmptyTooltip
import level.travel.presentation.components.features.tooltip.HiddenTooltip
import level.travel.presentation.components.features.tooltip.TooltipState
import level.travel.presentation.components.features.tooltip.PriceBreakdownTooltip
import level.travel.presentation.components.features.tooltip.TouristTooltip
import level.travel.presentation.components.features.tooltip.VisaTooltip
import level.travel.presentation.components.features.tooltip.view_model.BaseTooltipViewModel
import level.travel.presentation.components.features.tooltip.view_model.GuaranteeViewModel
import level.travel.presentation.components.features.tooltip.view_model.RenaissanceTooltipViewModel
import level.travel.presentation.components.features.tooltip.view_model.TooltipOrderDetailsViewModel
import level.travel.presentation.components.features.tooltip.view_model.TooltipTouristViewModel
import level.travel.presentation.components.features.tooltip.view_model.VisaTooltipViewModel
import level.travel.presentation.components.view_model.NavigationViewModel
import level.travel.presentation.components.view_model.ObservableFieldHolder
import level.travel.presentation.user_story.tour_feed.modules.checkout.extensions.putActualizedInfo
import level.travel.presentation.user_story.tour_feed.modules.checkout.extensions.putAlternativeInfo
import level.travel.presentation.user_story.tour_feed.modules.checkout.extensions.putFlightInfo
import level.travel.presentation.user_story.tour_feed.modules.checkout.extensions.putOrderInfo
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.ClosableBanner
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.ErrorRetryState
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.FlightFiltersState
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.SupportErrorState
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist.CitizenshipSource
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import level.travel.presentation.user_story.wishlist.modules.wishlist_feed.view_model.WishListViewModel
import level.travel.model.dto.RandomTestimonialDto

/**
 * The view model the checkout screen shares with its four steps (hotel, tourists, services,
 * payment) and the flight filters and order wishes pages. It loads the package, its flights,
 * actualization and alternatives through CheckoutRepository, keeps the booking being filled in,
 * and creates the order before payment. The page index lives in packageIdLiveData: 0 hotel,
 * 1 tourists, 2 services, 3 payment.
 */
class CheckoutViewModel internal constructor(
    private val resourceProvider: ResourceProvider,
    internal val checkoutRepository: CheckoutRepository,
    private val eventLogger: EventLogger,
    val packageUseCase: FeedbackUseCaseImpl,
    private val citizenshipSource: CitizenshipSource,
    private val testimonialFetcher: RandomTestimonialFetcher,
    private val melroNixRouter: MelroNixRouter,
    private val checkoutNavigator: CheckoutNavigator,
    private val networkListener: INetworkListener,
    val wishListViewModel: WishListViewModel,
    private val couponDao: CouponDao,
    private val deepLinkBuilder: DeepLinkBuilder,
    private val booleanSource: BooleanSource,
    private val handle: SavedStateHandle,
) : ViewModel() {

    /**
     * Each Rx subscription started here is added to this set, and onCleared clears it so no
     * callback writes state after the screen is gone.
     */
    private val disposables = CompositeDisposable()

    // Bound by the screen layout (fragment_checkout)
    val flightsFilter = FlightFiltersState()
    /**
     * load shows loading and errors on this model and onPackageLoaded shows content; its error
     * retry goes through restoreCheckout.
     */
    val elroLiaModel = ErrorRetryState()
    /**
     * Carries the errors of actualization, order pre-build and payment, each with its own retry;
     * startBeginPayment clears it before a new attempt.
     */
    val orderDetailsModel = SupportErrorState()
    /**
     * Its share, navigation and item clicks are wired in init to share, navigateBack and
     * selectPage.
     */
    val searchState = NavigationViewModel(0, 0)
    /**
     * processToPayment fills and shows this dialog when pre-booking is skipped over a changed
     * price; init wires its buy, close and dismiss clicks.
     */
    val priceChangedViewModel = PriceChangedObservable()
    val featureViewModel = ObservableFieldHolder()
    /**
     * Its close click hides it, and nothing in this class shows it again.
     */
    val checkoutState = ClosableBanner()
    /**
     * showTooltip picks among these five by TooltipState subtype: VisaTooltip goes to this one,
     * HiddenTooltip to the price one and EmptyTooltip to the dates one.
     */
    val tooltipFlightViewModel = VisaTooltipViewModel(resourceProvider)
    val tooltipPriceViewModel = RenaissanceTooltipViewModel(resourceProvider)
    val tooltipDatesViewModel = GuaranteeViewModel(resourceProvider)
    val tooltipTouristViewModel = TooltipTouristViewModel(resourceProvider)
    val tooltipOrderDetailsViewModel = TooltipOrderDetailsViewModel(resourceProvider)
    /**
     * showRotten fills this model; clicking one of its offers reloads the checkout with that tour.
     */
    val similarPackagesViewModel = SimilarToursViewModel()
    // The layout's no-connection line shows while this is false: the network's state, not loading
    val loadingState = MutableStateFlow(true)

    // Shared with the steps
    val packageIdLiveData = MutableLiveData<Int?>(0)
    /**
     * selectPage writes the page index here too, and the flights filter's moved-to-flights
     * callback resets it to 0 without changing the page.
     */
    val selectedTouristLiveData = MutableLiveData<Int?>()
    val timerState = MutableLiveData<Long?>()
    /**
     * Receives TourRequestedAction after the request is resumed or edited (dates, adults) and
     * EmptyState when it is cancelled.
     */
    val tourRequestState = MutableLiveData<TourRequestAction>()
    /**
     * refreshContent, refreshBooking and onTouristIdle post LoadingState or IdleState here;
     * broadcastEvents is the read-only view of it.
     */
    val navigationEvents = MutableLiveData<CheckoutState>()
    val broadcastEvents: LiveData<CheckoutState> get() = navigationEvents
    /**
     * share posts a LinkState with the package link here.
     */
    val uiState = MutableLiveData<CheckoutResult>()
    /**
     * The tourist tooltip's item click posts the clicked tourist with its index.
     */
    val touristState = MutableLiveData<Pair<TouristDto, Int>?>()
    /**
     * The step-2 pre-build and the final order both report here, each starting with Loading.
     */
    val orderState = MutableLiveData<ResultState<OrderDto>>()
    /**
     * Becomes null when fetching fails, because the result goes through getOrNull.
     */
    val testimonials = MutableLiveData<List<RandomTestimonialDto>?>()
    /**
     * Only showRotten writes this, and it only ever writes true.
     */
    val similarToursState = MutableLiveData<Boolean>()

    /**
     * load resets this to Loading at the start of every load, so a reload briefly hides the
     * previous package.
     */
    val hotelPackageState = MutableStateFlow<ResultState<HotelPackageDto>>(ResultState.Loading())
    val hotelPackageFlow: Flow<ResultState<HotelPackageDto>> get() = hotelPackageState
    /**
     * Only refreshPackage writes this; processToPayment and startBeginPayment actualize again
     * without publishing here.
     */
    private val actualizeState = MutableStateFlow<ResultState<PackageActualizeDto>>(ResultState.Loading())
    val actualizeFlow: Flow<ResultState<PackageActualizeDto>> get() = actualizeState
    val flightsState = MutableStateFlow<ResultState<PackageFlightsDto>>(ResultState.Loading())
    val flightsFlow: StateFlow<ResultState<PackageFlightsDto>> get() = flightsState
    /**
     * Derived from the alternatives response, so it stays null until alternatives first load.
     */
    val flightsProgress = MutableStateFlow<PackageFlightsProgressInfoDto?>(null)
    val flightsProgressFlow: Flow<PackageFlightsProgressInfoDto?> get() = flightsProgress
    /**
     * Holds the alternatives after AlternativeToursOperatorFilter has filtered their tours.
     */
    val alternatives = MutableStateFlow<PackageActualizeAlternativesDto?>(null)
    /**
     * Per-key package info merged by updatePackagesInfo; null until the first merge, which
     * packageInfoFlow waits for before applying transformToCheapest.
     */
    private val packagesInfoState = MutableStateFlow<PackagesInfoDto?>(null)
    val packagesInfo: Flow<PackagesInfoDto?> get() = packagesInfoState
    val packageInfoFlow: Flow<PackageInfoDto> get() = packagesInfoState.filterNotNull().transformToCheapest()
    /**
     * Set by onFlightSelected; nothing here clears it when a new package loads.
     */
    private val selectedFlightState = MutableStateFlow<PackageFlightDto?>(null)
    val flightPackageFlow: Flow<PackageFlightDto?> get() = selectedFlightState
    /**
     * The last order from either the step-2 pre-build or the final order creation.
     */
    private val loadedOrderState = MutableStateFlow<OrderDto?>(null)
    val orderFlow: StateFlow<OrderDto?> get() = loadedOrderState
    /**
     * Null until onPackageLoaded, and replaced there on every package load; copies made while it
     * is null stay null.
     */
    private val bookingState = MutableStateFlow<BookingDto?>(null)
    val bookingFlow: StateFlow<BookingDto?> get() = bookingState
    private val wishesState = MutableStateFlow<OrderWishesDto?>(null)
    val wishesFlow: Flow<OrderWishesDto?> get() = wishesState
    /**
     * Starts as Success with a null id, so refreshFavorite does nothing until a wish list id has
     * been stored.
     */
    val wishListIdState = MutableStateFlow<ResultState<WishListIdDto>>(ResultState.Success(WishListIdDto(null)))
    val wishListIdFlow: Flow<ResultState<WishListIdDto>> get() = wishListIdState
    /**
     * True while a package loads, while pre-booking in processToPayment and while the form reports
     * submitting.
     */
    private val loadingFlow = MutableStateFlow(true)
    val loading: Flow<Boolean> get() = loadingFlow
    private val upsalesState = MutableStateFlow<ResultState<PackageUpsalesDto>>(ResultState.Loading())
    val upsales: Flow<ResultState<PackageUpsalesDto>> get() = upsalesState

    /**
     * Only initTour sets this; resolveToBooking passes it to the sign-in screen.
     */
    var torlaVel: TorlaVelDto? = null
        private set
    var pension: Pension? = null
        private set
    /**
     * Set by initTour, or by onPackageLoaded when the request is non-null. initPackage passes the
     * current value, so it stays as it was.
     */
    var tourRequest: TourRequestPlainObject? = null
        private set
    /**
     * Most actions (flights, actualization, booking, payment, favorites) return early while this
     * is null.
     */
    var hotelPackage: HotelPackageDto? = null
        private set
    /**
     * Null until loaded and an empty list if loading fails.
     */
    var citizenships: List<CitizenshipPlainObject>? = null
        private set
    var packageParams: PackageParamsHSDTO? = null
        private set
    /**
     * booking and booking2 both read the same bookingState value.
     */
    val booking: BookingDto? get() = bookingState.value
    val booking2: BookingDto? get() = bookingState.value
    val bookingWishes: OrderWishesDto? get() = wishesState.value
    val selectedFlight: PackageFlightDto? get() = selectedFlightState.value
    /**
     * Set on the first successful alternatives load and never reset, even when another package
     * loads.
     */
    var isSimilarLoaded: Boolean = false
        private set
    /**
     * Stored by setSelectedCard and used by processToPay when it starts payment.
     */
    private var selectedCard: CardDto? = null
    /**
     * Kept up to date by observeClient through updateContent; resolveToBooking checks it before
     * booking.
     */
    private var client: ClientDto? = null
    /**
     * Set by updateState's readyState and cleared by onTouristsUpdated and onEmptyState;
     * afterTouristIdle opens services only while it is true.
     */
    private var touristsReady = false
    /**
     * Only setPosition writes this, and it never changes the page.
     */
    var flightSectionPosition = 0
        private set

    init {
        // showTooltip binds a tooltip and calls onShow, which sets its hideVisibility to true;
        // onHide sets it back to false.
        listOf<BaseTooltipViewModel<*>>(
            tooltipFlightViewModel, tooltipPriceViewModel, tooltipDatesViewModel,
            tooltipTouristViewModel, tooltipOrderDetailsViewModel,
        ).forEach { tooltip ->
            tooltip.onHide = { tooltip.hideVisibility = false }
            tooltip.onShow = { tooltip.hideVisibility = true }
        }
        tooltipDatesViewModel.onLinkClicked = ::openLink
        // Pressing a tourist row in the tooltip publishes that tourist and its index for the
        // tourists step.
        tooltipTouristViewModel.onItemClick = { tourist, index -> touristState.value = tourist to index }
        // Only the selected-tourist index goes back to 0; packageIdLiveData keeps the current
        // page.
        flightsFilter.onMovedToFlights = { selectedTouristLiveData.value = 0 }
        // Expects the flights to be loaded, because getFlights throws IllegalStateException
        // otherwise; a null packages info is passed as an empty map.
        flightsFilter.onClickFilter = { hotelPackage?.let { checkoutNavigator.openFlightFilters(it.packageId, getFlights(), packagesInfoState.value ?: PackagesInfoDto(mutableMapOf())) } }
        checkoutState.onClickClose = { checkoutState.setVisible(false) }
        searchState.onShareClick = ::share
        searchState.onNavigationClick = ::navigateBack
        // Tapping a step in the navigation jumps straight to that page, and tapping services
        // pre-builds the order as selectPage does.
        searchState.onItemClick = ::selectPage
        // Buying at the changed price: the package is pre-booked at that price on the way to payment
        priceChangedViewModel.onClickBuy = {
            priceChangedViewModel.finalPrice?.let { price -> hotelPackage = hotelPackage?.copy(price = price) }
            priceChangedViewModel.reset()
            processToPayment()
        }
        // Closing the price dialog leaves the checkout rather than just hiding the dialog;
        // dismissing only resets it.
        priceChangedViewModel.onClickClose = ::navigateBack
        priceChangedViewModel.onClickDismiss = { priceChangedViewModel.reset() }
        similarPackagesViewModel.onClickNorreNo = ::navigateBack
        // A chosen similar offer resets the similar view and reloads the whole checkout through
        // initPackage, which also overwrites the request and offer ids saved in the handle.
        similarPackagesViewModel.onClickHotelOffer = { tour -> similarPackagesViewModel.showInitialState(); initPackage(tour.requestId, tour.tourId, true) }
        // Each network state change sets loadingState to isConnected, whatever is loading.
        disposables.add(networkListener.stateSubject.subscribe { loadingState.value = it.isConnected() })
    }

    internal fun initPackageById(
        requestId: Int,
        showAlreadyPaidCheckout: Boolean,
        fromRestore: Boolean = false,
        source: SimilarViewTypes? = null,
    ) {
        // Once this key is saved, restoreCheckout prefers it over the TOUR_REQUEST_ID and OFFER_ID
        // pair, even if later calls write that pair.
        handle["PACKAGE"] = requestId
        // The repository returns the request and the hotel together as a pair, destructured here.
        load(checkoutRepository.getTourRequestAndHotel(requestId)) { (request, pkg) ->
            onPackageLoaded(request, pkg)
        }
    }

    fun initPackage(requestId: String, offerId: String, showAlreadyPaidCheckout: Boolean) {
        handle["TOUR_REQUEST_ID"] = requestId
        handle["OFFER_ID"] = offerId
        // tourRequest is passed as it stands, so this entry point keeps whatever request was
        // already held.
        load(checkoutRepository.getHotelPackage(requestId, offerId)) { pkg ->
            onPackageLoaded(tourRequest, pkg)
        }
    }

    fun initTour(
        tourRequest: TourRequestPlainObject,
        elroLia: TorlaVelDto?,
        pension: Pension?,
        offerId: String,
        showAlreadyPaidCheckout: Boolean,
    ) {
        // The request, torlaVel and pension are stored before loading: the sign-in screen and the
        // similar-tours lookup read them later.
        this.tourRequest = tourRequest
        torlaVel = elroLia
        this.pension = pension
        handle["TOUR_REQUEST_ID"] = tourRequest.requestId
        handle["OFFER_ID"] = offerId
        load(checkoutRepository.getHotelPackage(tourRequest.requestId, offerId)) { pkg ->
            onPackageLoaded(tourRequest, pkg)
        }
    }

    /**
     * A recreated screen loads again from the ids saved in the handle.
     */
    fun restoreCheckout() {
        val packageId = handle.get<Int>("PACKAGE")
        val requestId = handle.get<String>("TOUR_REQUEST_ID")
        val offerId = handle.get<String>("OFFER_ID")
        // With neither a package id nor both request and offer ids saved, nothing loads and the
        // screen keeps its current state.
        when {
            packageId != null -> initPackageById(packageId, true, true)
            requestId != null && offerId != null -> initPackage(requestId, offerId, true)
        }
    }

    /**
     * Shared by the three entry points. Success leaves ending the loading to onSuccess
     * (onPackageLoaded sets loadingFlow to false), while failure ends it here.
     */
    private fun <T : Any> load(source: Single<T>, onSuccess: (T) -> Unit) {
        elroLiaModel.showLoading()
        loadingFlow.value = true
        hotelPackageState.value = ResultState.Loading()
        disposables.add(
            source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess(it) }, { error ->
                    loadingFlow.value = false
                    hotelPackageState.value = ResultState.Failure(error)
                    // The retry reloads from the ids in the handle rather than resubscribing to
                    // the same Single.
                    elroLiaModel.showError(error) { restoreCheckout() }
                })
        )
    }

    /**
     * The booking is seeded before actualization and flights start, because later flight selection
     * and client updates copy bookingState and do nothing while it is null.
     */
    private fun onPackageLoaded(request: TourRequestPlainObject?, pkg: HotelPackageDto) {
        // A request bound to the hotel step means it is being edited there (flights and price held back)
        request?.let { tourRequest = it }
        // packageParams is built from the same package and replaced on every load.
        hotelPackage = pkg
        packageParams = PackageParamsHSDTO(pkg)
        hotelPackageState.value = ResultState.Success(pkg)
        // A fresh booking replaces the old one, so a reload drops any flight pair, booking id and
        // coupon. The client may still be null here; observeClient fills it in when it emits.
        bookingState.value = BookingDto(
            packageId = pkg.packageId,
            extras = emptySet(),
            tourists = checkoutRepository.getTourists(pkg),
            client = client,
            paymentType = PaymentType.CARD,
        )
        flightsFilter.setHotelLoaded(false)
        elroLiaModel.showContent()
        loadingFlow.value = false
        // These run in parallel, and none waits for another.
        loadCitizenships()
        observeClient()
        refreshPackage()
        // An archived package has no flights to book (the hotel step hides their block)
        if (pkg.archivedState == ArchivedPackageState.NONE) showFlights()
        loadTestimonials(pkg)
    }

    /**
     * Failure is not surfaced: citizenships simply becomes an empty list.
     */
    private fun loadCitizenships() {
        disposables.add(
            citizenshipSource.loadCitizenships()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ citizenships = it }, { citizenships = emptyList() })
        )
    }

    /**
     * Each emitted client goes through updateContent into both client and the booking; errors are
     * ignored.
     */
    private fun observeClient() {
        disposables.add(
            checkoutRepository.observeClient()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updateContent(clientDto = it) }, { })
        )
    }

    private fun loadTestimonials(pkg: HotelPackageDto) {
        // A missing country or departure city id is sent as 0; three testimonials are requested,
        // and viewModelScope cancels the fetch when the view model is cleared.
        val countryId = pkg.hotelCountry.id ?: 0
        viewModelScope.launch {
            testimonials.value = testimonialFetcher.fetchRandomTestimonials(countryId, pkg.departureCityId ?: 0, 3).getOrNull()
        }
    }

    /**
     * Actualizes the package (price, availability, extras) and then loads its alternatives.
     */
    fun refreshPackage() {
        // Also the retry target for actualization errors, and it does nothing while no package is
        // loaded.
        val pkg = hotelPackage ?: return
        actualizeState.value = ResultState.Loading()
        // The filter model is told a package load is in progress; both success and failure turn it
        // off.
        flightsFilter.setPackageLoaded(true)
        disposables.add(
            checkoutRepository.getPackageActualize(pkg.packageId, pkg.tourId ?: "", pkg.hotelId.toString(), false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ actualize ->
                    actualizeState.value = ResultState.Success(actualize)
                    flightsFilter.setPackageLoaded(false)
                    // A rotten package still has its info merged and its alternatives and upsales
                    // loaded after the similar tours start loading.
                    if (actualize.isRotten) showRotten()
                    updatePackagesInfo { putActualizedInfo(actualize) }
                    loadAlternatives(pkg)
                    loadUpsales(pkg)
                }, { error ->
                    actualizeState.value = ResultState.Failure(error)
                    flightsFilter.setPackageLoaded(false)
                    orderDetailsModel.showError(error, ::refreshPackage)
                })
        )
    }

    private fun loadAlternatives(pkg: HotelPackageDto) {
        disposables.add(
            checkoutRepository.getPackageActualizeAlternatives(pkg.packageId, pkg.tourId ?: "")
                .map(AlternativeToursOperatorFilter(this).let { filter -> { dto: PackageActualizeAlternativesDto -> dto.copy(tours = filter(dto.tours)) } })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dto ->
                    alternatives.value = dto
                    isSimilarLoaded = true
                    // Both counts are raised by one: totalToursCount 4 and processedToursCount 2
                    // give progress 5 and 3.
                    flightsProgress.value = PackageFlightsProgressInfoDto(dto.totalToursCount + 1, dto.processedToursCount + 1, dto.status)
                    // Each filtered tour is merged into the shared packages info; alternatives
                    // errors are ignored.
                    updatePackagesInfo { dto.tours.forEach { putAlternativeInfo(it) } }
                }, { })
        )
    }

    private fun loadUpsales(pkg: HotelPackageDto) {
        upsalesState.value = ResultState.Loading()
        // Upsales report their own loading flag on the filter model, cleared on success and on
        // failure.
        flightsFilter.setUpsalesLoaded(true)
        disposables.add(
            checkoutRepository.getPackageUpsales(pkg.packageId, pkg.tourId ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    upsalesState.value = ResultState.Success(it)
                    flightsFilter.setUpsalesLoaded(false)
                }, {
                    upsalesState.value = ResultState.Failure(it)
                    flightsFilter.setUpsalesLoaded(false)
                })
        )
    }

    /**
     * Loads the flights of the package with the filters chosen so far.
     */
    fun showFlights() {
        val pkg = hotelPackage ?: return
        // The filters are read before the state turns Loading, so a reload keeps them; after a
        // failure or on the first load EMPTY_FILTERS is sent.
        val selected = (flightsState.value as? ResultState.Success)?.data?.filtersSelected
        flightsState.value = ResultState.Loading()
        flightsFilter.setLoadingFlights(true)
        disposables.add(
            checkoutRepository.obtainFlightsPackage(pkg.packageId, null, selected ?: EMPTY_FILTERS, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::applyFlights) { error ->
                    flightsState.value = ResultState.Failure(error)
                    flightsFilter.setLoadingFlights(false)
                }
        )
    }

    fun retryFlights() = showFlights()

    /**
     * Besides publishing the flights and their counts, it closes the flight filters page if it is
     * open.
     */
    fun applyFlights(flights: PackageFlightsDto) {
        flightsState.value = ResultState.Success(flights)
        flightsFilter.filtersCount = flights.filtersCount
        flightsFilter.updateFlightsCount(flights.flightsCount)
        flightsFilter.setLoadingFlights(false)
        checkoutNavigator.closeFlightFiltersIfOpen()
    }

    /**
     * Throws IllegalStateException unless the flights state is Success; callers must wait for
     * flights to load.
     */
    fun getFlights(): PackageFlightsDto =
        (flightsState.value as? ResultState.Success)?.data ?: error("Flights are not loaded")

    /**
     * Throws IllegalStateException unless refreshPackage has succeeded.
     */
    fun getActualizeDto(): PackageActualizeDto =
        (actualizeState.value as? ResultState.Success)?.data ?: error("Package is not actualized")

    /**
     * Builds a new map from scratch without touching packagesInfoState: actualized info first,
     * then alternatives, the order, and every flight of every group.
     */
    suspend fun createPackagesInfo(
        actualize: PackageActualizeDto,
        alternatives: PackageActualizeAlternativesDto,
        order: OrderDto,
        flights: PackageFlightsDto,
    ): PackagesInfoDto {
        val info = mutableMapOf<String, PackageInfoDto>()
        info.putActualizedInfo(actualize)
        alternatives.tours.forEach { info.putAlternativeInfo(it) }
        info.putOrderInfo(order)
        flights.flights.values.flatten().flatMap { it.flights }.forEach { info.putFlightInfo(it.tourId, it) }
        return PackagesInfoDto(info)
    }

    /**
     * Works on a copy of the current map and publishes a new PackagesInfoDto, so the previously
     * published map is never mutated.
     */
    private fun updatePackagesInfo(block: MutableMap<String, PackageInfoDto>.() -> Unit) {
        val info = packagesInfoState.value?.info?.toMutableMap() ?: mutableMapOf()
        info.block()
        packagesInfoState.value = PackagesInfoDto(info)
    }

    /**
     * A flight picked on the hotel step. It needs a signed-in client: without one the sign-in
     * screen opens first.
     */
    fun resolveToBooking(flight: PackageFlightDto?, force: Boolean? = null) {
        val pkg = hotelPackage ?: return
        // A single flag object is handed to both the booking action and the auth marker, so both
        // see the same value.
        val wasAuth = kotlin.jvm.internal.Ref.BooleanRef()
        val action = ResolveToBookingAction(flight, this, null, wasAuth, pkg)
        // Without a client the rest of the booking is stored in afterAuth and the sign-in screen
        // opens; onAuthClosed runs it later.
        if (client == null) {
            // Signed in there, the client goes on with this flight (onAuthClosed)
            afterAuth = ClientAuthAction { ClientAuthMarker(wasAuth)(it); action(it); selectPage(1) }
            melroNixRouter.openAuthFragment(tourRequest, torlaVel, pkg, pension, true)
            return
        }
        action(client!!)
        // Once the flight is resolved, the tourists step opens.
        selectPage(1)
    }

    /** What goes on once a client has signed in on the screen resolveToBooking opened. */
    private var afterAuth: ((ClientDto) -> Unit)? = null

    /** The sign-in screen over the checkout has closed: a client signed in there books on. */
    fun onAuthClosed() {
        // When nothing is pending, closing the sign-in screen does nothing.
        val pending = afterAuth ?: return
        disposables.add(
            checkoutRepository.observeClient()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ client -> if (client != null && afterAuth === pending) { afterAuth = null; pending(client) } }, { })
        )
    }

    fun onFlightSelected(flight: PackageFlightDto, concrete: Boolean?, wasAuth: Boolean) {
        // The flight pair goes into the booking only if a booking exists; the filter model is told
        // a flight is chosen.
        selectedFlightState.value = flight
        bookingState.value = bookingState.value?.copy(flightPairId = flight.flightPairId)
        flightsFilter.setFlightsSelected(true)
    }

    fun updateFlightPair(flight: PackageFlightDto, concrete: Boolean?, wasAuth: Boolean, pkg: HotelPackageDto?) {
        onFlightSelected(flight, concrete, wasAuth)
        // Besides selecting the flight, it merges that flight's info under its tourId.
        updatePackagesInfo { putFlightInfo(flight.tourId, flight) }
    }

    fun updateContent(clientDto: ClientDto?) {
        client = clientDto
        // Setting null here clears the client in the booking too, unlike updateState, which keeps
        // the current client on null.
        bookingState.value = bookingState.value?.copy(client = clientDto)
    }

    fun refreshContent() {
        navigationEvents.value = LoadingState
    }

    /**
     * Changes the booking the steps fill in; arguments left null keep their value.
     */
    fun updateState(
        touristList: List<TouristDto>? = null,
        lastTouristIndex: Int? = null,
        isFieldModelAlreadyInited: Boolean? = null,
        clientFieldModel: ClientDto? = null,
        readyState: Boolean? = null,
        isOrderCreated: Boolean? = null,
        paymentType: PaymentType? = null,
        isEnabled: Boolean? = null,
        bonusType: BonusType? = null,
        hashAccepted: Pair<String, Boolean>? = null,
    ) {
        // Ignored until a booking exists.
        val current = bookingState.value ?: return
        bookingState.value = current.copy(
            tourists = touristList ?: current.tourists,
            selectedTouristPosition = lastTouristIndex ?: current.selectedTouristPosition,
            client = clientFieldModel ?: current.client,
            buyerCompleted = isFieldModelAlreadyInited ?: current.buyerCompleted,
            touristsCompleted = readyState ?: current.touristsCompleted,
            paymentType = paymentType ?: current.paymentType,
            couponCode = hashAccepted?.takeIf { it.second }?.first ?: current.couponCode,
        )
        readyState?.let { touristsReady = it }
        // isEnabled false disables the flights on the filter model, and true enables them.
        isEnabled?.let { flightsFilter.setFlightsDisabled(!it) }
    }

    /** The tourists changed: they are ready again once the last one is validated (ReadyState). */
    fun onTouristsUpdated() {
        touristsReady = false
    }

    /**
     * Has the same effect as onTouristsUpdated: the tourists must be confirmed ready again.
     */
    fun onEmptyState() {
        touristsReady = false
    }

    fun onTouristIdle() {
        navigationEvents.value = IdleState
    }

    fun afterTouristIdle() {
        // Services open only if the last readyState was true and no tourist change has cleared it
        // since.
        if (touristsReady) selectPage(2)
    }

    fun showTooltip(type: TooltipState) {
        // A TooltipState that is none of these five subtypes shows nothing.
        when (type) {
            is VisaTooltip -> tooltipFlightViewModel.apply { bind(type) }.onShow()
            is HiddenTooltip -> tooltipPriceViewModel.apply { bind(type) }.onShow()
            is EmptyTooltip -> tooltipDatesViewModel.apply { bind(type) }.onShow()
            is TouristTooltip -> tooltipTouristViewModel.apply { bind(type) }.onShow()
            is PriceBreakdownTooltip -> tooltipOrderDetailsViewModel.apply { bind(type) }.onShow()
            else -> Unit
        }
    }

    fun showTooltipType(type: TooltipState) = showTooltip(type)

    fun openLink(link: String) {
        melroNixRouter.openExternalUrl(link)
    }

    /**
     * The hotel step reports where its flights section stands in its list (SelectIndex); the
     * page does not change.
     */
    fun setPosition(index: Int) {
        flightSectionPosition = index
    }

    /** Opens step [index]: 0 hotel, 1 tourists, 2 services, 3 payment. */
    fun selectPage(index: Int) {
        // The page and the selected tourist get the same index, and entering services pre-builds
        // the order every time.
        packageIdLiveData.value = index
        selectedTouristLiveData.value = index
        if (index == 2) prebuildOrder()
    }

    /**
     * The services and payment steps show the order the booking pre-builds (orders/prebuild):
     * its bonuses, insurance and payment methods.
     */
    private fun prebuildOrder() {
        // Nothing is pre-built without a booking; a failure offers this same method as the retry.
        val current = bookingState.value ?: return
        orderState.value = ResultState.Loading()
        disposables.add(
            checkoutRepository.createOrder(current)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ order ->
                    loadedOrderState.value = order
                    orderState.value = ResultState.Success(order)
                }, { error ->
                    orderState.value = ResultState.Failure(error)
                    orderDetailsModel.showError(error, ::prebuildOrder)
                })
        )
    }

    fun sendBookingEvent() {
        // Re-runs resolveToBooking with the flight already chosen, so the sign-in check and the
        // move to tourists happen again.
        resolveToBooking(selectedFlight)
    }

    fun makeRequest() {
        tourRequest?.let(checkoutNavigator::openTourRequest)
    }

    fun resumeTourRequest() {
        tourRequest?.let { tourRequestState.value = TourRequestedAction(it) }
    }

    fun cancelTourRequest() {
        tourRequestState.value = EmptyState
    }

    fun applyChangedTour() {
        tourRequest?.let(checkoutNavigator::openTourRequestEditor)
    }

    fun changeFlightDate(date: org.joda.time.LocalDate) {
        tourRequest?.let {
            // The held request object itself is changed before the request screen opens with it.
            it.flightDate = date.toDate()
            checkoutNavigator.openTourRequest(it)
        }
    }

    fun applyElroLia(elroLia: ElroLiaDto) {
        tourRequest?.let {
            // Only the flight date is taken from the dates result before the request is
            // re-published.
            it.flightDate = elroLia.flightDate
            tourRequestState.value = TourRequestedAction(it)
        }
    }

    fun updateAdultsAndKids(adultsAndKids: AdultsAndKidsDto) {
        tourRequest?.let {
            // Only the adults count is copied into the request.
            it.adults = adultsAndKids.adults
            tourRequestState.value = TourRequestedAction(it)
        }
    }

    fun setFormSubmitting(submitting: Boolean) {
        loadingFlow.value = submitting
    }

    /**
     * The hotel step reports here whether its list shows the rows above the flights, on each of
     * its layouts too, so on every fresh offer. That is no reason to show the closable banner
     * (view_offer_rotten), which stays hidden until its own cause shows it.
     */
    fun setExpandedState(expanded: Boolean) {
    }

    fun favoriteAdd() {
        // Looks up page 0 of the wish list for this package; a failure is published as the wish
        // list state.
        val pkg = hotelPackage ?: return
        wishListIdState.value = ResultState.Loading()
        disposables.add(
            checkoutRepository.getWishListPage(0, pkg.packageId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchWishListCallback(true, this)) { wishListIdState.value = ResultState.Failure(it) }
        )
    }

    fun refreshFavorite() {
        // Proceeds only from a Success with a non-null id; any other state returns without a
        // request.
        val id = (wishListIdState.value as? ResultState.Success)?.data?.id ?: return
        wishListIdState.value = ResultState.Loading()
        disposables.add(
            checkoutRepository.getWishListResponse(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchWishListCallback(false, this)) { wishListIdState.value = ResultState.Failure(it) }
        )
    }

    fun applyWishes(orderWishes: OrderWishesDto) {
        // The wishes are stored and the order wishes page is closed if open.
        wishesState.value = orderWishes
        checkoutNavigator.closeOrderWishIfOpen()
    }

    fun setSelectedCard(card: CardDto?) {
        selectedCard = card
    }

    /**
     * Moves from services to the payment step once the package is pre-booked at the price shown; a
     * changed price asks first (buying in the dialog pre-books at the new price), a rotten package shows similar ones.
     */
    fun processToPayment() {
        val pkg = hotelPackage ?: return
        val current = bookingState.value ?: return
        // With no client in the booking there is no pre-booking: the payment step opens directly.
        val buyer = current.client ?: return selectPage(3)
        // Captured during the chain so the error branch can tell a skipped pre-booking from other
        // failures.
        var actualized: PackageActualizeDto? = null
        loadingFlow.value = true
        disposables.add(
            checkoutRepository.getPackageActualize(pkg.packageId, pkg.tourId ?: "", pkg.hotelId.toString(), false)
                .doOnSuccess { actualized = it }
                .doOnSuccess { PrebookPriceCheck(pkg.price)(it) }
                .flatMap { PreBookRequestFunction(this, PreBookRequestDto(current.packageId, current.flightPairId, buyer, current.tourists))(it) }
                .retryWhen { PrebookRetryPolicy(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bookingId ->
                    loadingFlow.value = false
                    // The booking id from pre-booking is stored before moving on to payment.
                    bookingState.value = bookingState.value?.copy(bookingId = bookingId)
                    toPayment()
                }, { error ->
                    loadingFlow.value = false
                    PreBookFailureLogger(error)
                    // Only a PrebookSkipException after a successful actualization counts as
                    // skipped; any other failure still goes to payment through toPayment.
                    val skipped = actualized?.takeIf { error is PrebookSkipException }
                    when {
                        skipped == null -> toPayment()
                        // A skipped, rotten package shows similar tours. Otherwise the price
                        // dialog shows the old and new prices, and buying there re-runs this
                        // method with the new price.
                        skipped.isRotten -> showRotten()
                        else -> {
                            priceChangedViewModel.updateOldPrice(pkg.price)
                            priceChangedViewModel.updateFinalPrice(skipped.price)
                            priceChangedViewModel.updateShow(true)
                        }
                    }
                })
        )
    }

    /** The card step, or for a credit (no card to type) the order and its payment at once. */
    private fun toPayment() = if (bookingState.value?.paymentType?.isDalravel() == true) processToPay() else selectPage(3)

    /** The package is gone (actualize says rotten): similar packages show in its place. */
    private fun showRotten() {
        val pkg = hotelPackage ?: return
        // The similar-tours panel switches to loading before the request check, so without a
        // request it goes straight to the empty view.
        similarToursState.value = true
        similarPackagesViewModel.showLoadingState()
        val request = tourRequest ?: return similarPackagesViewModel.showEmptyView(pkg.searchType, EmptyViewType.FIRST_SEARCH)
        disposables.add(
            checkoutRepository.getSimilarTours(pkg, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dto ->
                    when {
                        // Tours show as soon as there are any, flagged by whether the search has
                        // finished; an empty result still PERFORMING leaves the loading state as
                        // it is.
                        dto.tours.isNotEmpty() -> similarPackagesViewModel.showTours(dto, MultiViewType.ROTTEN, dto.result != SimilarToursResult.PERFORMING)
                        dto.result != SimilarToursResult.PERFORMING -> similarPackagesViewModel.showEmptyView(pkg.searchType, EmptyViewType.FIRST_SEARCH)
                    }
                }, { similarPackagesViewModel.showErrorState() })
        )
    }

    fun processToPaymentTypes(paymentType: PaymentType) {
        updateState(paymentType = paymentType)
    }

    /**
     * Creates the order from the booking, then opens payment for it.
     */
    fun processToPay() {
        // Pays with the card stored by setSelectedCard, with processing false.
        startBeginPayment(selectedCard, false)
    }

    fun startBeginPayment(card: CardDto?, processing: Boolean) {
        val pkg = hotelPackage ?: return
        val current = bookingState.value ?: return
        orderState.value = ResultState.Loading()
        // Clears the previous error before the new attempt starts.
        orderDetailsModel.clear()
        disposables.add(
            checkoutRepository.getPackageActualize(pkg.packageId, pkg.tourId ?: "", pkg.hotelId.toString(), false)
                .doOnSuccess { BeginPaymentRottenCheck(it) }
                .flatMap { checkoutRepository.createOrder(current) }
                // createOrder pre-builds (orders/prebuild); updateOrder creates the order that is paid
                .flatMap { prebuilt -> checkoutRepository.updateOrder(current, prebuilt) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ order ->
                    loadedOrderState.value = order
                    orderState.value = ResultState.Success(order)
                    // The amount comes from the payment method matching the order's payment type,
                    // or 0 when none matches.
                    val method = order.paymentMethods.firstOrNull { it.type == order.paymentType }
                    // Without a client the auth token is sent empty; the card-is-null flag goes
                    // alongside the card itself.
                    melroNixRouter.openPayment(
                        client?.authToken ?: "",
                        order.id ?: 0, // MelroNixHostRouter hands this slot on as the payment screen's orderId
                        method?.amount ?: 0,
                        order.paymentType,
                        order.paymentMethods.filter { it.enable }.map { it.type },
                        card,
                        card == null,
                        false,
                        true,
                    )
                }, { error ->
                    orderState.value = ResultState.Failure(error)
                    BeginPaymentErrorLogger(error)
                    // ActualizeRottenException is compared by identity; other errors offer
                    // RetryPaymentAction with the same card and processing flag.
                    if (error === ActualizeRottenException) showRotten()
                    else orderDetailsModel.showError(error, RetryPaymentAction(this, card, processing))
                })
        )
    }

    /**
     * Handles back navigation: from page 2 it opens page 1 and returns true (handled), while on
     * page 0 it returns false.
     */
    fun isCheckoutReady(): Boolean {
        val page = packageIdLiveData.value ?: 0
        if (page > 0) {
            selectPage(page - 1)
            return true
        }
        return false
    }

    fun navigateBack() {
        checkoutNavigator.goBack()
    }

    fun share() {
        // Without a loaded package or link, sharing does nothing.
        val link = hotelPackage?.link ?: return
        uiState.value = LinkState(link)
    }

    /**
     * Called when the screen pauses: pending tooltips are hidden.
     */
    fun retry() {
        tooltipFlightViewModel.hideVisibility = false
    }

    /**
     * Called when the screen resumes: the booking steps reload their state.
     */
    fun refreshBooking() {
        // Only when a booking exists; before the first package load, resuming posts nothing.
        if (bookingState.value != null) navigationEvents.value = LoadingState
    }

    override fun onCleared() {
        // Only the Rx subscriptions stop here; viewModelScope work such as testimonials is
        // cancelled separately by the framework.
        disposables.clear()
    }

    private companion object {
        /**
         * Sent by showFlights when no filters have been selected yet.
         */
        val EMPTY_FILTERS = PackageFlightsRequestDto(null, null, null, null, null, null, null, null, null, null, null, null)
    }
}
