/*
 * Drives the tourist step of a checkout screen. It builds three cards (buyer, tourists, continue)
 * from a booking, keeps them in step with the booking's completion flags, and reports what the
 * screen should do through one-shot TouristState events. loadTourists or reloadTourists must run
 * before anything that reads the lateinit booking or hotelPackage. Saving a tourist sends it to
 * bookingUseCase for server validation. A clean answer moves the selection forward and may enable
 * continue, while errors are mapped onto the tourist card. The price summary lives in
 * checkoutDetails, which the setter methods feed, and every Rx subscription is collected in one
 * CompositeDisposable disposed in onCleared.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist

import app.ui.list.CardItems
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import level.travel.INetworkListener
import level.travel.R
import level.travel.TravelLogger
import level.travel.retrySingleWhenConnected
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.mapper.ClientTouristMapper
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.dto.ClientDto
import level.travel.model.dto.LTExtra
import level.travel.model.dto.booking.BookingDto
import level.travel.model.dto.booking.TouristDto
import level.travel.model.dto.order.OrderDto
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.dto.package_flights.PackageFlightDto
import level.travel.model.dto.package_flights.PackageInfoDto
import level.travel.model.hit_storage.dto.params.PackageParamsHSDTO
import level.travel.model.plain_object.citizenship.CitizenshipPlainObject
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.tooltip.PriceBreakdownTooltip
import level.travel.presentation.components.features.tooltip.TouristTooltip
import level.travel.presentation.user_story.tour_feed.modules.checkout.extensions.areAllAdultsMale
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutBookingContinueItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutTouristsItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.GroupBuyerItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTotalDetailsViewModel
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import level.travel.presentation.util.extensions.subscribeByError
import app.livedata.SingleLiveEvent

class TouristViewModel(
    private val resources: ResourceProvider,
    private val bookingUseCase: BookingUseCase,
    private val logEvent: EventLogger,
    private val networkListener: INetworkListener,
    private val router: MelroNixRouter,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    // region Fields
    private val stateEvents: SingleLiveEvent<TouristState> = SingleLiveEvent()
    /**
     * Holds the saved-tourists fetch and each validation call. Once disposed in onCleared,
     * anything added later is disposed at once, per RxJava's CompositeDisposable.
     */
    private val disposable = CompositeDisposable()
    /**
     * Passed to the tourists card as its isLoading flag. It is set true when a validation request
     * starts and back to false on both success and error.
     */
    private val isValidating = ObservableBoolean(false)


    /**
     * Filled by bindBooking in the order buyer, tourists, continue. It is emptied by clear and at
     * the start of every bind.
     */
    val cards = CardItems(1)
    /**
     * Set by loadTourists and reloadTourists and replaced by setBooking. Reading it earlier, for
     * example through onSmsConfirmed, throws UninitializedPropertyAccessException.
     */
    private lateinit var booking: BookingDto

    /**
     * Reset on every clear and bind, then kept current by the set… methods below.
     */
    val checkoutDetails = CheckoutTotalDetailsViewModel(resources, viewModelScope)

    private lateinit var hotelPackage: HotelPackageDto
    private lateinit var citizenships: List<CitizenshipPlainObject>
    private var packageFlight: PackageFlightDto? = null
    private var packageParams: PackageParamsHSDTO? = null
    private var pendingClient: ClientDto? = null

    /**
     * References to the current cards so that callbacks can reach them. They are null between
     * clear and the next bind, which is why most uses go through ?. and onTouristValidated uses
     * checkNotNull.
     */
    private var buyerSection: GroupBuyerItem? = null
    private var touristsSection: CheckoutTouristsItem? = null
    private var continueSection: CheckoutBookingContinueItem? = null
    // endregion

    // region Properties
    val events: LiveData<TouristState>
        get() = stateEvents
    // endregion

    // region Constructor
    init {
        // Builds the tooltip from checkoutDetails' values at click time, so it shows the latest
        // prices and extras rather than those present at construction.
        checkoutDetails.onClickTooltip = {
            logEvent(AnalyticsEventFactory.trackPriceDetail("checkout2",
                packageParams))
            emit(
                TooltipState(
                    PriceBreakdownTooltip(
                        count = checkoutDetails.count,
                        prices = checkoutDetails.prices,
                        extras = checkoutDetails.extras,
                        refundable = checkoutDetails.isRefundable,
                        prepaid = checkoutDetails.isPrepaid,
                    )
                )
            )
        }
    }
    // endregion

    // region Public methods
    fun loadTourists(
        pkg: HotelPackageDto,
        booking: BookingDto,
        flight: PackageFlightDto?,
        citizenships: List<CitizenshipPlainObject>,
        packageParams: PackageParamsHSDTO?,
    ) {
        clear()

        this.hotelPackage = pkg
        this.booking = booking
        this.packageFlight = flight
        this.citizenships = citizenships
        this.packageParams = packageParams

        // bindBooking reads the fields assigned just above, so they must be set before it runs.
        bindBooking()
    }

    /**
     * Runs the same steps as loadTourists, so a reload rebuilds every card from scratch.
     */
    fun reloadTourists(
        pkg: HotelPackageDto,
        booking: BookingDto,
        flight: PackageFlightDto?,
        citizenships: List<CitizenshipPlainObject>,
        packageParams: PackageParamsHSDTO?,
    ) {
        // Same as loadTourists: clear() must come first, or it would null the packageParams set below.
        clear()

        this.hotelPackage = pkg
        this.booking = booking
        this.packageFlight = flight
        this.citizenships = citizenships
        this.packageParams = packageParams

        bindBooking()
    }

    /**
     * Keeps booking, hotelPackage, citizenships and packageFlight. Callbacks still held by dropped
     * cards find null sections and do nothing through ?..
     */
    fun clear() {
        cards.clear()
        checkoutDetails.reset()

        buyerSection = null
        touristsSection = null
        continueSection = null
        pendingClient = null
        packageParams = null
    }

    /**
     * Posts a waiting client once, which also re-checks the continue button, then forgets it so
     * repeated idle calls do not resend it.
     */
    fun onIdle() {
        pendingClient?.let { client ->
            postClientState(client)
            pendingClient = null
        }
    }

    /**
     * Update tourist data on [position] from [tourist].
     */
    fun updateTourist(tourist: TouristDto, position: Int) {
        // The event is logged even when there is no tourists card to update.
        logEvent(AnalyticsEventFactory.trackTouristSaved("checkout2", packageParams))
        touristsSection?.updateTourist(tourist, position)
    }

    /**
     * Only swaps the data: no card is rebuilt and the continue button is not re-checked until the
     * next call that reads booking.
     */
    fun setBooking(booking: BookingDto) {
        this.booking = booking
    }

    /**
     * This and the following setters only forward to checkoutDetails and leave the cards
     * untouched.
     */
    fun setCheapestPackageInfo(packageInfo: PackageInfoDto) {
        checkoutDetails.onPackageInfoChanged(packageInfo)
    }

    fun setLtExtras(extras: List<LTExtra>) {
        checkoutDetails.updateExtras(extras)
    }

    fun setMedicalInsurance(medicalInsurance: Boolean) {
        checkoutDetails.updateMedicalInsuranceSelected(medicalInsurance)
    }

    fun setTransfer(transfer: Boolean) {
        checkoutDetails.updateTransferSelected(transfer)
    }

    fun setInstantConfirmation(instantConfirmation: Boolean) {
        checkoutDetails.updateInstantConfirmation(instantConfirmation)
    }

    fun setActualizeTime(value: Long) {
        checkoutDetails.updateActualizeMillis(value)
    }

    fun setOrder(order: OrderDto) {
        checkoutDetails.onOrderUpdated(order)
    }

    /**
     * The buyer's phone is confirmed by SMS: the buyer is closed for editing and the tourists
     * step goes on from the stored position.
     */
    fun onSmsConfirmed() {
        buyerSection?.setBuyerEditable(false)
        restoreSelectedTourist()
    }
    // endregion

    // region Lifecycle methods
    override fun onCleared() {
        super.onCleared()
        // Disposing drops in-flight validation callbacks, so isValidating is not reset by them
        // afterwards.
        disposable.dispose()
    }
    // endregion

    // region Private methods
    private fun emit(state: TouristState) {
        // LiveData's value setter expects the main thread, which is why the Rx chains below
        // observe on AndroidSchedulers.mainThread() before emitting.
        stateEvents.value = state
    }

    /**
     * Used both as the continue card's click handler and after a tourist becomes valid in
     * onTouristValidated.
     */
    private fun bookingContinue() {
        emit(IdleState)
    }

    /**
     * A failed fetch becomes an empty list. A Maybe that completes without a value, however, makes
     * toSingle fail with NoSuchElementException, and that error reaches the subscriber in
     * obtainSavedTourists.
     */
    private fun fetchTourists(): Single<List<TouristDto>> {
        return bookingUseCase.fetchClientTourists()
            .map { it.map(ClientTouristMapper::toTouristDto) }
            .onErrorResumeNext(Maybe.just(emptyList()))
            .toSingle()
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Saving locks the buyer, posts the client (which re-checks continue), restores the tourist
     * selection and logs. Expanding reopens the buyer for editing, stops the tourists loading
     * state, disables continue and emits EmptyState. packageParams is read when the click happens,
     * not when the card is built.
     */
    private fun initBuyerSection(pkg: HotelPackageDto, client: ClientDto) {
        GroupBuyerItem(
            client = client,
            onClickSave = { updatedClient ->
                buyerSection?.setBuyerEditable(false)
                postClientState(updatedClient)
                restoreSelectedTourist()
                logEvent(AnalyticsEventFactory.trackBuyerDataSaved(pkg.packageId, packageParams))
            },
            onClickExpand = {
                buyerSection?.apply {
                    setBuyerEditable(true)
                    expand()
                }
                touristsSection?.hideLoading()
                continueSection?.disableContinue()
                emit(EmptyState)
            },
        ).also { section ->
            cards.add(section)
            buyerSection = section
        }
    }

    /**
     * The continue card only emits IdleState; the screen decides what continuing means.
     */
    private fun initContinueSection() {
        CheckoutBookingContinueItem(
            onClickContinue = ::bookingContinue,
        ).also { section ->
            cards.add(section)
            continueSection = section
        }
    }

    private fun initTouristsSection(
        hotelPackage: HotelPackageDto,
        flight: PackageFlightDto?,
        tourists: List<TouristDto>,
    ) {
        // Saving a tourist triggers server validation. Changing the selection disables continue,
        // and changing a document clears that position's errors; both emit EmptyState so the
        // screen resets.
        CheckoutTouristsItem(
            resources = resources,
            pkg = hotelPackage,
            citizenships = citizenships,
            selectedFlight = flight,
            tourists = tourists,
            isLoading = isValidating,
            onClickPicker = { filtered, position, tourist ->
                emit(TooltipState(TouristTooltip(filtered, position, tourist)))
            },
            onClickPassportLater = {
                logEvent(AnalyticsEventFactory.trackPassportLater("checkout2", packageParams))
            },
            onClickTouristSaved = { tourist, position ->
                validateTourist(tourist, position)
            },
            onClickLink = { link ->
                emit(LinkState(link))
            },
            onChangeSelected = { _ ->
                continueSection?.disableContinue()
                emit(EmptyState)
            },
            onChangeDocument = { position ->
                touristsSection?.setErrors(position, null)
                emit(EmptyState)
            },
        ).also { section ->
            cards.add(section)
            touristsSection = section
        }
    }
    /**
     * Continue is enabled only when both flags are true; any other combination disables it. Both
     * flags come from the current booking field.
     */
    private fun updateContinueState() {
        if (booking.buyerCompleted && booking.touristsCompleted) {
            continueSection?.enableContinue()
        } else {
            continueSection?.disableContinue()
        }
    }

    /**
     * ClientState is emitted before the continue button is re-evaluated.
     */
    private fun postClientState(client: ClientDto) {
        emit(ClientState(client))
        updateContinueState()
    }

    /**
     * Sections must exist before applyBooking, which works only through their references. A null
     * booking.client throws IllegalStateException after the cards were cleared but before any card
     * is added. Saved tourists are fetched last and filled in asynchronously.
     */
    private fun bindBooking() {
        cards.clear()
        checkoutDetails.reset()

        val client = checkNotNull(booking.client)
        initBuyerSection(pkg = hotelPackage, client = client)
        initTouristsSection(
            hotelPackage = hotelPackage,
            flight = packageFlight,
            tourists = booking.tourists
        )
        initContinueSection()
        applyBooking(booking)

        obtainSavedTourists()
    }

    /**
     * Errors that reach the subscriber are only recorded; the screen gets no state for them.
     */
    private fun obtainSavedTourists() {
        fetchTourists()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { tourists ->
                touristsSection?.setSavedTourists(tourists)
            }
            .retrySingleWhenConnected(networkListener)
            .subscribeByError { error -> TravelLogger.recordException(error) }
            .addTo(disposable)
    }

    /**
     * Each field's messages are joined by newlines, e.g. {"name": ["too short", "latin only"]}
     * becomes "too short\nlatin only". customErrors keys are dropped and each value list becomes
     * one string. A null map passes null to the card, clearing that kind of error.
     */
    private fun showTouristErrors(
        position: Int,
        fieldErrors: Map<String, List<String>>?,
        customErrors: Map<String, List<String>>?,
    ) {
        val section = touristsSection ?: return
        val mappedErrors = fieldErrors?.mapValues { it.value.joinToString("\n") }
        section.setFieldErrors(position, mappedErrors)

        section.setErrors(position, customErrors?.values?.map { errors -> errors.joinToString("\n") })
        emit(EmptyState)
    }


    /**
     * IndexState is emitted before the card itself changes selection.
     */
    private fun setSelectedTourist(index: Int) {
        emit(IndexState(index))
        touristsSection?.selectTourist(index)
    }

    private fun restoreSelectedTourist() {
        setSelectedTourist(index = booking.selectedTouristPosition)
        touristsSection?.showLoading()
    }

    /**
     * Clears old errors at pos, then checks group-wide rules only if this tourist is valid or the
     * booking already has all tourists done. On a rule error the selection stays put. If the
     * booking's tourists are complete, selection moves to one past the last, e.g. index 3 for 3
     * tourists. Otherwise a valid tourist emits ReadyState and IdleState, and in every
     * non-returning case the code then emits EmptyState and selects pos + 1. currentTourist is
     * 1-based, so pos 0 of 2 logs 1 of 2.
     */
    private fun onTouristValidated(pos: Int) {
        val buyerSection = checkNotNull(buyerSection)
        val touristsSection = checkNotNull(touristsSection)
        val tourists = touristsSection.getTourists()

        emit(TouristsState(tourists))
        touristsSection.setFieldErrors(pos, null)
        touristsSection.setErrors(pos, null)

        val isTouristValid = touristsSection.isTouristValid(pos)

        if (isTouristValid || booking.touristsCompleted) {
            val errors = collectTouristErrors(tourists)
            if (errors.isNotEmpty()) {
                touristsSection.setErrors(pos, errors)
                emit(EmptyState)
                return
            }
        }

        logEvent(
            AnalyticsEventFactory.trackNextTourist(
                title = "checkout2",
                packageParams = packageParams,
                currentTourist = pos + 1,
                totalTourists = tourists.size,
            )
        )

        if (booking.touristsCompleted) {
            setSelectedTourist(booking.tourists.size)
            updateContinueState()
            return
        }

        if (isTouristValid) {
            emit(ReadyState)
            buyerSection.setBuyerVisible(true)
            touristsSection.setEnabled(true)
            updateContinueState()
            bookingContinue()
        }

        emit(EmptyState)
        setSelectedTourist(pos + 1)
    }

    /**
     * With the buyer incomplete, the buyer is opened for editing and the tourists card shows no
     * loading. Once the buyer is complete, both remaining branches lock the buyer, show tourist
     * loading and select the stored position.
     */
    private fun applyBooking(booking: BookingDto) {
        buyerSection?.run {
            setBuyerVisible(booking.buyerCompleted)
        }

        touristsSection?.run {
            setEnabled(booking.touristsCompleted)
        }

        if (!booking.buyerCompleted) {
            buyerSection?.expand()
            buyerSection?.setBuyerEditable(true)
            touristsSection?.hideLoading()
        } else if (!booking.touristsCompleted) {
            buyerSection?.expand()
            buyerSection?.setBuyerEditable(false)
            touristsSection?.showLoading()
            touristsSection?.selectTourist(booking.selectedTouristPosition)
        } else {
            buyerSection?.expand()
            buyerSection?.setBuyerEditable(false)
            touristsSection?.showLoading()
            touristsSection?.selectTourist(booking.selectedTouristPosition)
        }

        updateContinueState()
    }

    /**
     * Only the noSingleMen rule is checked here. A null hotelFacts or setting, or a disabled
     * setting, gives an empty list; otherwise at most one message is added.
     */
    private fun collectTouristErrors(tourists: List<TouristDto>): List<String> {
        val errors = mutableListOf<String>()
        hotelPackage.hotelFacts?.noSingleMen?.let { setting ->
            if (setting.isEnabled && tourists.areAllAdultsMale()) {
                errors += resources.getString(R.string.tourists_no_single_men_error)
            }
        }
        return errors
    }

    /**
     * A network error is only logged, so the tourist stays unvalidated with no state emitted.
     * Success counts as clean only when custom_errors is null and errors is null or empty. An
     * empty custom_errors map still goes to showTouristErrors, which then sets an empty error list
     * at that position.
     */
    private fun validateTourist(tourist: TouristDto, pos: Int) {
        isValidating.set(true)
        bookingUseCase.validateTourist(
            packageId = booking.packageId,
            flightPairId = booking.flightPairId,
            tourist = tourist,
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    isValidating.set(false)
                    TravelLogger.logError("Failed to validate tourist", error)
                },
                onSuccess = { response ->
                    isValidating.set(false)
                    if (response.custom_errors == null && response.errors.isNullOrEmpty()) {
                        onTouristValidated(pos)
                    } else {
                        showTouristErrors(
                            position = pos,
                            fieldErrors = response.errors,
                            customErrors = response.custom_errors
                        )
                    }
                },
            ).addTo(disposable)
    }
    // endregion
}
