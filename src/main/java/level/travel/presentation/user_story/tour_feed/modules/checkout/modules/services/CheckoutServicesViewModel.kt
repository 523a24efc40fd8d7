/*
 * Holds the state of the services part of checkout: one card list whose slots are filled or
 * cleared as the host passes in order, booking, policy and upsale data. Actions from child view
 * models and items are wired up once in init. Each becomes either a CheckoutServicesState value on
 * the LiveData from getEvents or a navigation call through one of the two routers. The last order
 * without errors is kept so that payment methods can be rebuilt from it. setOrder must run first,
 * because the insurance slot and the upsales stay empty until it has set a search type.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.list.CardItems
import app.ui.list.ContentState
import dateformat.FormatFactory
import io.reactivex.disposables.CompositeDisposable
import level.travel.BooleanSource
import level.travel.R
import level.travel.TravelLogger
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.OnboardingTourBuyStoryFactory
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.dto.CancellationPolicyDto
import level.travel.model.dto.LTExtra
import level.travel.model.dto.booking.BookingDto
import level.travel.model.dto.booking.OrderWishesDto
import level.travel.model.dto.order.OrderDto
import level.travel.model.dto.order.OrderExtraDto
import level.travel.model.dto.package_flights.PackageInfoDto
import level.travel.model.dto.package_upsale.PackageUpsalesDto
import level.travel.model.enums.Clear
import level.travel.model.enums.PaymentType
import level.travel.model.enums.SearchType
import level.travel.model.hit_storage.dto.params.PackageParamsHSDTO
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.Validatable
import level.travel.presentation.components.features.cancelation.policy.CancellationPolicyViewModel
import level.travel.presentation.components.features.cancelation.policy.CheckoutCancellationItem
import level.travel.presentation.components.features.tooltip.CancelationTooltip
import level.travel.presentation.components.features.tooltip.HiddenTooltip
import level.travel.presentation.components.features.tooltip.PriceBreakdownTooltip
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutNavigator
import level.travel.presentation.user_story.tour_feed.modules.checkout.extensions.selectedPaymentType
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.BookingBonusesSection
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.BookingPaymentItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutAgreementItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutDividerItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutExtraItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutHeaderItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutOrderWishItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutPaymentTypeItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutUpsalesItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutOrderWishViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutPaymentAgreementViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutTotalDetailsViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PaymentMethodsState
import level.travel.presentation.user_story.tour_feed.modules.checkout.validator.BookingFillState
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import app.livedata.SingleLiveEvent
import app.pricing.HotelPackagePriceItem

class CheckoutServicesViewModel(
    private val paymentUseCase: GooglePayChecker,
    private val logEvent: EventLogger,
    private val resources: ResourceProvider,
    private val melroNixRouter: MelroNixRouter,
    private val router: CheckoutNavigator,
    private val fullScreenMode: BooleanSource,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(), Validatable<BookingFillState> {

    /**
     * Public so the host can bind the totals block. It runs in viewModelScope, so its work ends
     * when this ViewModel is cleared.
     */
    val totalDetailsViewModel = CheckoutTotalDetailsViewModel(resources, viewModelScope)

    /**
     * Goes into PaymentMethodsState when the payment item is built. It stays false until
     * initialize sets it from paymentUseCase.isAvailable().
     */
    private var agreementChecked: Boolean = false

    /**
     * Set only by applyOrder and only when the incoming order has no errors, so an order that
     * fails keeps the previous payment data.
     */
    private var order: OrderDto? = null
    /**
     * Stays null until setOrder runs. While it is null, updateInsurance and showUpsales return
     * without doing anything.
     */
    private var searchType: SearchType? = null
    private var packageParams: PackageParamsHSDTO? = null

    private val disposables = CompositeDisposable()

    /**
     * emit assigns value on this LiveData, so events must be emitted on the main thread. A newer
     * event replaces an older one.
     */
    private val events = SingleLiveEvent<CheckoutServicesState>()

    private val paymentAgreementViewModel = CheckoutPaymentAgreementViewModel(resources)

    private val orderWishViewModel = CheckoutOrderWishViewModel(resources)
    private val cancellationPolicyViewModel = CancellationPolicyViewModel(resources)

    private val paymentHeaderItem = CheckoutHeaderItem(resources.getString(R.string.payment_header_text))

    private val paymentLoadingItem = CheckoutDividerItem()

    private val bookingItem = CheckoutPaymentTypeItem()
    private val bonusesSection = BookingBonusesSection(resources, paymentAgreementViewModel)

    private val upsalesSection = CheckoutUpsalesItem(resources)

    /**
     * All four slots start out shown. The update methods below set content only while a slot is
     * visible.
     */
    private val insuranceItem = ContentState().apply { show() }
    private val orderWishesItem = ContentState().apply { show() }
    private val cashbackItem = ContentState().apply { show() }
    private val cancellationPolicyItem = ContentState().apply { show() }

    /**
     * The order of the add calls is the display order of the list. It also decides the value of
     * position.
     */
    val adapter = CardItems(1).apply {
        add(paymentHeaderItem)
        add(paymentLoadingItem)
        add(upsalesSection)
        add(insuranceItem)
        add(orderWishesItem)
        add(bonusesSection)
        add(cancellationPolicyItem)
        add(bookingItem)
        add(cashbackItem)
    }

    /**
     * Read again on every access. With the list built above, bookingItem is the eighth slot.
     */
    val position: Int
        get() = adapter.indexOf(bookingItem)

    init {
        // Reads count, prices, extras and the refund and prepay flags at the moment of the click,
        // so the tooltip shows the latest totals.
        totalDetailsViewModel.onClickTooltip = {
            logEvent.logEvents(AnalyticsEventFactory.trackPriceDetail("checkout3", packageParams))
            with(totalDetailsViewModel) {
                val tooltip = PriceBreakdownTooltip(count, prices, extras, isRefundable, isPrepaid)
                emit(TooltipTypeShown(tooltip))
            }
        }

        paymentAgreementViewModel.onProceedClicked = { emit(Dismissed) }
        // Agreement links open in a browser tab, the same way as links from the payment item.
        paymentAgreementViewModel.onLinkClicked = ::navigateToBrowser

        paymentAgreementViewModel.onChangeAgreement = {
            emit(ServicesVisibility(it))
        }

        paymentAgreementViewModel.onClickOnboardingTourBuy = {
            TravelLogger.logInfo("Button \"What happens after payment\" clicked")
            logEvent.logEvents(AnalyticsEventFactory.trackOnboardingPayAfterPayClicked())
            val stories = OnboardingTourBuyStoryFactory.getRequiredStories()
            melroNixRouter.openOnboarding(stories)
        }

        // A chosen bonus type is sent as BonusSelected. Applying a bonus sends
        // BonusSelected(Clear).
        bonusesSection.onBonusTypeSelected { emit(BonusSelected(it)) }
        bonusesSection.onApplied { emit(BonusSelected(Clear)) }

        bonusesSection.configure {
            it.onClickTooltipBonus = { emit(TooltipShown(it)) }
        }

        // Transfers and other upsales use the same handlers. An option is identified only by its
        // hashsum and its checked flag.
        upsalesSection.configureTransfers {
            it.onCheckedChangeOption = { option, checked ->
                emit(HashSubmitted(option.hashsum, checked))
            }

            it.onClickTooltip = { tooltip ->
                emit(TooltipShown(tooltip))
            }
        }

        upsalesSection.configureOthers {
            it.onCheckedChangeOption = { option, checked ->
                emit(HashSubmitted(option.hashsum, checked))
            }

            it.onClickTooltip = { tooltip ->
                emit(TooltipShown(tooltip))
            }
        }

        orderWishViewModel.onClickEdit = {
            navigateToOrderWishes(it)
            logEvent.logEvents(AnalyticsEventFactory.trackAddWishes(packageParams))
        }

        cancellationPolicyViewModel.onShowDetailsClick = {
            cancellationPolicyViewModel.tooltip?.let { tooltip ->
                logEvent.logEvents(AnalyticsEventFactory.trackTooltipCancellationPolicyShown())
                emit(TooltipShown(CancelationTooltip(tooltip)))
            }

        }

        cancellationPolicyViewModel.onInsuranceClick = {
            logEvent.logEvents(AnalyticsEventFactory.trackCheckoutAddInsuranceClicked(packageParams))
            emit(CountSelected(0b11))
        }
    }

    /**
     * Chooses one of three cases. Total 15000 with a type selected: the payment item is built, and
     * if the order's own paymentType differs, PaymentTypeSelected is emitted first. Total 0: the
     * item is cleared and NONE is used. Any other total, or no type selected: the selected value
     * is kept, and the item is cleared only if no type is selected.
     */
    private fun invalidatePaymentMethods(dto: OrderDto) {
        val total = dto.total.totalPrice
        val selected = dto.selectedPaymentType

        val paymentType = if (total > 0 && !selected.none()) {
            // Lets the host bring the order in line with the derived type before the user changes
            // anything.
            if (dto.paymentType != selected) {
                emit(PaymentTypeSelected(selected))
            }

            val state = PaymentMethodsState(selected, dto.paymentMethods, agreementChecked)
            // The item's listener also updates the agreement view model, so the agreement follows
            // the user's choice without waiting for a new order.
            bookingItem.setSelection(BookingPaymentItem(
                state,
                paymentTypeListener = {
                    emit(PaymentTypeSelected(it))
                    paymentAgreementViewModel.paymentType = it
                },
                cashClickListener = ::navigateToMap,
                linkClickListener = ::navigateToBrowser,
                dalraVelClickListener = { navigateToBrowser("https://promo.example/dalravel") }
            ))

            selected
        } else if (total == 0) {
            bookingItem.clear()
            PaymentType.NONE
        } else {
            if (selected.none()) {
                bookingItem.clear()
            }

            selected
        }

        // Every branch ends here, so the agreement view model always gets the type that was worked
        // out.
        paymentAgreementViewModel.paymentType = paymentType
    }

    private fun navigateToBrowser(url: String) {
        melroNixRouter.openUrlInTab(null, url)
    }

    private fun navigateToMap() {
        melroNixRouter.popBackStack()
    }

    private fun navigateToOrderWishes(orderWishesDto: OrderWishesDto?) {
        router.openOrderWish(orderWishesDto)
    }

    private fun emit(event: CheckoutServicesState) {
        events.value = event
    }

    /**
     * The agreement item lives in the cashback slot. It is rebuilt only while that slot is
     * visible, but the view model fields are always updated.
     */
    private fun updateAgreement(checked: Boolean, paymentType: PaymentType) {
        paymentAgreementViewModel.isChecked = checked
        paymentAgreementViewModel.paymentType = paymentType

        if (cashbackItem.isVisible) {
            cashbackItem.setContent(CheckoutAgreementItem(paymentAgreementViewModel))
        }
    }

    private fun updateOrderWishes(dto: OrderWishesDto?) {
        orderWishViewModel.orderWishes = dto

        if (orderWishesItem.isVisible) {
            orderWishesItem.setContent(CheckoutOrderWishItem(orderWishViewModel))
        }
    }

    /**
     * A selected insurance gets no action text. If it is not selected, the price is formatted with
     * numberFormat and placed into the add-insurance string.
     */
    private fun updateInsuranceText(selected: Boolean, price: Int) {
        val text = if (selected) {
            null
        } else {
            String.format(resources.getString(R.string.tour_cancellation_add_insurance_action), FormatFactory.numberFormat.format(price))
        }

        cancellationPolicyViewModel.setDateState(text)
    }

    /**
     * Insurable with a price: the text is set and the slot gets either a price item or stored
     * state. Not insurable, or no price: the slot is cleared. An existing extra counts as
     * selected.
     */
    private fun updateInsurance(insurable: Boolean, price: Int?, orderExtraDto: OrderExtraDto?) {
        val searchType = searchType ?: return

        if (insurable && price != null) {
            updateInsuranceText(orderExtraDto != null, price)

            if (insuranceItem.isVisible) {
                val priceItem = HotelPackagePriceItem(
                    searchType,
                    price,
                    { emit(TooltipTypeShown(HiddenTooltip)) },
                    orderExtraDto != null,
                    resources
                )

                // Toggling emits ToggleEnabled and updates the text at once, without waiting for
                // the order to come back.
                insuranceItem.setContent(CheckoutExtraItem(priceItem, { _, checked ->
                    emit(ToggleEnabled(checked))
                    updateInsuranceText(checked, price)
                }))
            } else {
                // A hidden slot stores the price under "PRICE" in state 0 instead of holding
                // content.
                insuranceItem.setState(0, bundleOf("PRICE" to price))
            }
        } else {
            insuranceItem.clear()
        }
    }

    /**
     * The totals and bonuses always get the new order, even one with errors. Payment methods are
     * rebuilt only from the stored order, so if no order without errors has been seen yet, they
     * stay untouched.
     */
    private fun applyOrder(order: OrderDto) {
        totalDetailsViewModel.onOrderUpdated(order)
        paymentAgreementViewModel.searchType = order.searchType

        bonusesSection.bindOrder(order)

        if (!order.hasErrors) {
            this.order = order
        }

        this.order?.let(::invalidatePaymentMethods)
    }

    /**
     * Sets the agreement to unchecked, while restore takes the checked state from the booking.
     * Both store params, which the analytics events in init read.
     */
    fun initialize(booking: BookingDto, orderWishes: OrderWishesDto?, params: PackageParamsHSDTO?) {
        paymentUseCase.isAvailable().let { agreementChecked = it }

        packageParams = params

        updateAgreement(false, booking.paymentType)
        updateOrderWishes(orderWishes)
    }

    fun getEvents(): LiveData<CheckoutServicesState> = events

    /**
     * Clears the content slots and child view models. It does not clear order, searchType,
     * packageParams, the header, the loading divider or the cashback slot.
     */
    fun reset() {
        insuranceItem.clear()
        bonusesSection.clear()

        bookingItem.clear()
        cancellationPolicyItem.clear()

        upsalesSection.clearUpsales()
        orderWishesItem.clear()

        totalDetailsViewModel.reset()
        paymentAgreementViewModel.reset()
    }

    fun restore(booking: BookingDto, orderWishes: OrderWishesDto?, params: PackageParamsHSDTO?) {
        packageParams = params

        updateAgreement(booking.agreementChecked, booking.paymentType)
        updateOrderWishes(orderWishes)
    }

    /**
     * A null policy clears the slot. A policy updates the view model first, then sets the slot's
     * content.
     */
    fun updateCancellationPolicyState(policyDto: CancellationPolicyDto?) {
        if (policyDto != null) {
            cancellationPolicyViewModel.updatePolicy(policyDto)
            cancellationPolicyItem.setContent(CheckoutCancellationItem(cancellationPolicyViewModel))
        } else {
            cancellationPolicyItem.clear()
        }
    }

    fun setPackageInfo(packageInfo: PackageInfoDto) {
        totalDetailsViewModel.onPackageInfoChanged(packageInfo)
    }

    fun setAgreementChecked(checked: Boolean) {
        paymentAgreementViewModel.agreementShown = checked
    }

    fun setExtras(extras: List<LTExtra>) {
        totalDetailsViewModel.updateExtras(extras)
    }

    fun setInsurable(isInsurable: Boolean) {
        totalDetailsViewModel.updateInstantConfirmation(isInsurable)
    }

    fun setHasErrors(hasErrors: Boolean) {
        totalDetailsViewModel.updateMedicalInsuranceSelected(hasErrors)
    }

    /**
     * searchType is set before updateInsurance, which needs it, and insurance is handled before
     * applyOrder rebuilds totals and payment methods.
     */
    fun setOrder(order: OrderDto) {
        searchType = order.searchType

        val insurable = order.insurable
        val price = order.insurancePrice
        // the cancellation insurance extra, if it is already added to the order
        val orderExtra = order.orderExtras.find { it.codeName == "renins_cancellation" }
        updateInsurance(insurable, price, orderExtra)

        applyOrder(order)
    }

    fun onOrderWishes(event: OrderWishesDto?) {
        updateOrderWishes(event)
    }

    fun setTimestamp(timestamp: Long) {
        totalDetailsViewModel.updateActualizeMillis(timestamp)
    }

    fun setPaymentLimit(limit: Int?) {
        paymentAgreementViewModel.agreementId = limit
    }

    fun setCashback(has: Boolean) {
        // Ignored for HOTEL searches. A null searchType does not stop the call.
        if (searchType == SearchType.HOTEL) return

        totalDetailsViewModel.updateTransferSelected(has)
    }

    /**
     * Upsales that arrive before setOrder are dropped.
     */
    fun showUpsales(booking: BookingDto, upsales: PackageUpsalesDto) {
        val searchType = searchType ?: return
        upsalesSection.bindUpsales(booking, upsales, searchType)
    }

    /**
     * The fill state comes entirely from the bonuses section.
     */
    override fun getFillState() = bonusesSection.getFillState()

    /**
     * Disposes the composite when the ViewModel is cleared, after the base class has done its own
     * cleanup.
     */
    override fun onCleared() {
        super.onCleared()

        disposables.dispose()
    }
}
