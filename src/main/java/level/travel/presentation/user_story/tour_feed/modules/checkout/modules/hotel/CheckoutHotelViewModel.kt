/*
 * Drives a hotel checkout list built from one CardItems adapter that holds, in insertion order,
 * the archived-hotel notice, the package header, the package card, an error section, the tour-buy
 * banner, the flight groups and testimonials. Callbacks from the package card and the flight
 * groups become either router calls or HotelCheckoutAction values on a SingleLiveEvent, which the
 * screen reads through getEvents. The screen pushes data in through the bind, apply, set and reset
 * methods. searchType stays null, which skips the banner and package-only paths, until
 * bindHotelPackage runs. isFirstLoad is true from construction or a reset until the first
 * successful bindActualizedPackage.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import tour_buy_banner.CloseTourBuyBanner
import tour_buy_banner.TourBuyBannerEnabled
import tour_buy_banner.TourBuyBannerIsShown
import tour_buy_banner.TourBuyBannerShown
import io.reactivex.disposables.CompositeDisposable
import level.travel.R
import level.travel.business_logic.extensions.calculateTotalWithFuel
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.OnboardingTourBuyStoryFactory
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.dto.Pension
import level.travel.model.dto.RandomTestimonialDto
import level.travel.model.dto.order.OrderDto
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.dto.package_flights.PackageActualizeDto
import level.travel.model.dto.package_flights.PackageFlightDto
import level.travel.model.dto.package_flights.PackageFlightsDto
import level.travel.model.dto.package_flights.PackageFlightsProgressInfoDto
import level.travel.model.dto.package_flights.PackageFlightsRequestDto
import level.travel.model.dto.package_flights.PackageInfoDto
import level.travel.model.dto.package_flights.PackagesInfoDto
import level.travel.model.dto.wish_list.WishListIdDto
import level.travel.model.enums.ArchivedPackageState
import level.travel.model.enums.SearchType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.SpacingItemDecoration
import level.travel.presentation.components.features.tooltip.CancelationTooltip
import level.travel.presentation.components.features.tooltip.EmptyTooltip
import level.travel.presentation.components.features.tooltip.HotelLabelTooltip
import level.travel.presentation.components.features.tooltip.TextTooltip
import level.travel.presentation.components.features.tooltip.VisaTooltip
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutErrorSectionItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutGroupHotelFlights
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutHeaderItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutHotelItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutHotelOnboardingTourBuyItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutHotelTestimonialsItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.items.CheckoutPackageArchivedItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.TestimonialsState
import level.travel.presentation.user_story.tour_feed.modules.feed.router.MelroNixRouter
import level.travel.presentation.util.extensions.letIf
import app.livedata.SingleLiveEvent
import org.joda.time.LocalDate
import app.ui.list.CardItems
import app.ui.list.ContentState

/**
 * The four tourBuyBanner dependencies are invoked as functions: one gates the banner, one reports
 * whether it was already shown, one records that it was shown, and one closes it.
 */
class CheckoutHotelViewModel(
    private val resources: ResourceProvider,
    private val logEvent: EventLogger,
    private val router: MelroNixRouter,
    private val tourBuyBannerEnabled: TourBuyBannerEnabled,
    private val closeTourBuyBanner: CloseTourBuyBanner,
    private val tourBuyBannerShown: TourBuyBannerShown,
    private val tourBuyBannerIsShown: TourBuyBannerIsShown,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * This is the only channel for actions. It is written with setValue in postEvent, so every
     * public method and callback that reaches postEvent must run on the main thread, as LiveData
     * requires.
     */
    private val events = SingleLiveEvent<HotelCheckoutAction>()

    private val hotelSection: ContentState = ContentState().also { it.setForceExpanded(true) }
    private val packageHeaderSection: ContentState = ContentState().also { it.setForceExpanded(true) }
    /**
     * Each configure block routes the card's callbacks either straight to the router or through
     * postEvent. What each posted action does is left to whoever observes getEvents.
     */
    private val packageController: CheckoutHotelItem = CheckoutHotelItem(
        resources,
        viewModelScope
    ).also { controller ->
        controller.configureDestination {
            configure {
                it.drawableRes = R.drawable.bg_wish_list_hotel
                it.onClickAdd = { postEvent(Refresh) }
                it.onClickRemote = { postEvent(Close) }
            }
            onClickTooltipVisa = {
                postEvent(ShowTooltipStyle(VisaTooltip(it)))
            }
            onClickTooltipLabel = {
                postEvent(ShowTooltipPlacement(HotelLabelTooltip(it)))
            }
            onClickGallery = { list, pos ->
                router.openGallery(pos, list)
            }
            onClickMap = { latLng, name ->
                router.openMap(latLng, name.orEmpty())
            }
            onClickChangeDate = { postEvent(Done) }
            onClickChangeAdultsAndKids = { postEvent(Back) }
            onClickCommitRequest = { postEvent(Confirm) }
            onClickResetRequest = { postEvent(Submit) }
            onExpandMap = { postEvent(Cancel) }
            onClickLink = {
                postEvent(OpenLink(it))
            }
        }
        controller.configureDetails {
            onTooltipClicked = { title, description ->
                postEvent(ShowTooltipPlacement(TextTooltip(title, description)))
            }
        }
        controller.configurePrice {
            onClickProceed = {
                postEvent(SelectFlight(null))
            }
        }
        controller.configureGuarantee {
            onClickTooltipGuarantee = { postEvent(ShowTooltipStyle(EmptyTooltip)) }
            onClickTooltipBonus = {
                postEvent(ShowTooltipPlacement(it))
            }
        }
        controller.configureSummary {
            onClickTooltip = { postEvent(ShowTooltipStyle(it)) }
            onClickRoom = { router.openRoomDescription(it) }
        }
        controller.configureCancellationPolicy {
            onShowDetailsClick = {
                tooltip?.let {
                    logEvent(
                        AnalyticsEventFactory.trackTooltipCancellationPolicyShown()
                    )
                    postEvent(ShowTooltipPlacement(CancelationTooltip(it)))
                }
            }
        }
    }

    private val flightsGroup: CheckoutGroupHotelFlights = CheckoutGroupHotelFlights(
        resources
    ).also {
        // SelectFlight is always delivered before Reset for the same click.
        it.onClickProcess = { action, payloads ->
            postEvent(SelectFlight(action, payloads))
            postEvent(Reset)
        }
        it.onClickRetry = { postEvent(Skip) }
        it.onClickTooltip = { postEvent(ShowTooltipPlacement(it)) }
        // Analytics are logged with the fixed source "checkout1" before the ContactSupport action
        // is posted.
        it.onClickSupport = { value ->
            logEvent(
                AnalyticsEventFactory.trackSupportSocials(value, "checkout1")
            )
            postEvent(ContactSupport(value))
        }
        it.onClearGroups = {
            adapter.removeAll(it)
        }
        // start is used as a count. For example, if the first group is at index 5, there are 3
        // groups and start is 4, then offset is 8, end is 11, and positions 8..11 are replaced.
        // This is skipped entirely while shouldUpdateFlights is false.
        it.onUpdateAllFlightsToShow = { start, items ->
            if (shouldUpdateFlights.get()) {
                val offset = computeFlightsEnd()
                val end = offset + start - 1
                adapter.updateRange(offset..end, items, forced = true)
            }
        }
        // Unlike the update callback, this is not gated by shouldUpdateFlights. With the first
        // group at 5, 3 groups and start 2, the items are inserted at index 10.
        it.onExpandAllFlightsToShow = { start, items ->
            val offset = computeFlightsEnd() + start
            adapter.addAll(offset, items)
        }
    }

    private val buyBannerSection: ContentState = ContentState().also { it.setForceExpanded(true) }
    /**
     * The state object receives showTestimonialsLoading as its callback, so each time it calls it,
     * the section is marked loading and Continue is posted.
     */
    private val testimonialsModel = TestimonialsState(::showTestimonialsLoading)
    private val testimonialsSection: CheckoutHotelTestimonialsItem = CheckoutHotelTestimonialsItem(testimonialsModel)
    private val errorSection: ContentState = ContentState().also { it.setForceExpanded(true) }

    val spacingDecoration = SpacingItemDecoration(
        resources.getInteger(R.dimen.half_margin),
        includeStart = false,
        includeEnd = false
    )
    /**
     * The offset helpers fall back to the slot after buyBannerSection, so the flight groups must
     * stay directly behind the banner and before testimonialsSection.
     */
    val adapter = CardItems(1).also {
        it.add(hotelSection)
        it.add(packageHeaderSection)
        it.add(packageController)
        it.add(errorSection)
        it.add(buyBannerSection)
        it.addAll(flightsGroup.getItems())
        it.add(testimonialsSection)
    }

    /**
     * This is kept equal to the index sent in each SelectIndex event, since both are set together
     * in publishSectionPosition.
     */
    val sectionPosition = MutableLiveData(2)
    val anchorChangeListener: (Boolean) -> Unit = {
        postEvent(SetExpanded(it))
    }

    /**
     * This is null until bindHotelPackage. showTourBuyBanner, reloadFlights and the header choice
     * all compare against it.
     */
    private var searchType: SearchType? = null
    /**
     * This is null until the first applyFlights call. Neither resetPackage nor resetPension clears
     * it, so filter comparisons carry across resets.
     */
    private var lastFilters: PackageFlightsRequestDto? = null
    private var isFirstLoad = true

    /**
     * ObservableBoolean only notifies when the stored value changes, so setting the same value
     * twice does not reinsert or remove groups.
     */
    private val shouldUpdateFlights = ObservableBoolean(true)
    private val disposables = CompositeDisposable()

    /**
     * This block sits below every property. Anything flightsGroup.clear() or the callback touches,
     * such as adapter, is therefore already initialised.
     */
    init {
        flightsGroup.clear()
        shouldUpdateFlights.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                sender: Observable,
                propertyId: Int
            ) {
                if (shouldUpdateFlights.get()) {
                    // The offset must be read before removal. Once the groups are gone, the lookup
                    // would fall back to the slot after the banner instead of their old position.
                    // Reinsertion then puts each group at offset + i, keeping their order.
                    val offset = computeFlightsOffset()
                    removeUnavailableGroups()
                    for (i in 0 until flightsGroup.getItems().size) {
                        val item = flightsGroup.getItems()[i]
                        adapter.add(i + offset, item)
                    }
                } else {
                    removeUnavailableGroups()
                }
            }
        }
        )
    }

    /**
     * Only groups actually present in the adapter are passed to removeAll, so calling this while
     * the groups are already detached is a no-op.
     */
    private fun removeUnavailableGroups() {
        val currentItems = flightsGroup.getItems().filter { adapter.indexOf(it) != -1 }
        adapter.removeAll(currentItems)
    }

    /**
     * This is the adapter index just past the last flight group. For example, a first group at 5
     * with getItemCount() of 3 gives 8.
     */
    private fun computeFlightsEnd(): Int {
        val offset = computeFlightsOffset()
        return offset + flightsGroup.getItemCount()
    }

    /**
     * The first group's index is used only when the adapter really contains it (indexOf is not
     * -1). Otherwise the fallback below applies.
     */
    private fun computeFlightsOffset(): Int {
        val firstFlightGroup = flightsGroup.getItems().firstOrNull()
        val offset = if (firstFlightGroup != null) {
            adapter.indexOf(firstFlightGroup)
                .takeIf { it != -1 }
        } else {
            null
        }
        // Without flight groups in the adapter, the slot right after the buy banner is used
        return offset ?: (adapter.indexOf(buyBannerSection) + 1)
    }

    /**
     * Hiding the banner can change computeFlightSectionPosition, so the position is published
     * again right away.
     */
    private fun resetBuyBanner() {
        buyBannerSection.hide()
        publishSectionPosition()
    }

    /**
     * Every action funnels through here. The existing note about setting rather than posting still
     * applies.
     */
    private fun postEvent(action: HotelCheckoutAction) {
        // Set, not posted: a posted value replaces one still pending, and the flight click posts two events
        events.value = action
    }

    /**
     * This is passed to TestimonialsState in its constructor rather than called directly from this
     * class.
     */
    private fun showTestimonialsLoading() {
        testimonialsModel.setLoading(true)
        postEvent(Continue)
    }

    /**
     * The same index goes to the sectionPosition LiveData and to a SelectIndex event, so both
     * observers stay in step.
     */
    private fun publishSectionPosition() {
        val position = computeFlightSectionPosition()
        sectionPosition.value = position
        postEvent(SelectIndex(position))
    }

    /**
     * Nothing happens unless the feature is enabled and the current hotel package is a PACKAGE
     * search.
     */
    private fun showTourBuyBanner() {
        if (tourBuyBannerEnabled() && searchType == SearchType.PACKAGE) {
            // The shown event is logged only while tourBuyBannerIsShown() is false, and
            // tourBuyBannerShown() is called immediately after.
            if (tourBuyBannerIsShown().not()) {
                logEvent(AnalyticsEventFactory.trackOnboardingPayBannerShown())
                tourBuyBannerShown()
            }
            // Content is set only while the section reports isVisible. The position is republished
            // afterwards because the banner's state feeds computeFlightSectionPosition.
            if (buyBannerSection.isVisible) {
                buyBannerSection.setContent(
                    CheckoutHotelOnboardingTourBuyItem(
                        onClickItem = {
                            logEvent(AnalyticsEventFactory.trackOnboardingPayBannerClicked())
                            router.openOnboarding(OnboardingTourBuyStoryFactory.createAllStories())
                        },
                        onClickClose = {
                            logEvent(AnalyticsEventFactory.trackOnboardingPayBannerClosed())
                            closeTourBuyBanner()
                            resetBuyBanner()
                        }
                    )
                )
                publishSectionPosition()
            }
        }
    }

    fun getEvents(): LiveData<HotelCheckoutAction> = events

    /**
     * This acts only before the first successful actualization. clear receives true for PACKAGE
     * searches and false for any other or null searchType.
     */
    fun reloadFlights() {
        if (isFirstLoad) {
            packageController.setSummaryEnabled(true)
            if (searchType == SearchType.PACKAGE) {
                flightsGroup.clear(true)
            } else {
                flightsGroup.clear(false)
            }
            errorSection.hide()
        }
    }

    /**
     * This fills the package card from an actualized package. Guarantee visibility and the summary
     * flag are switched off here regardless of earlier state.
     */
    fun bindActualizedPackage(actualizedPackage: PackageActualizeDto) {
        errorSection.hide()
        packageController.let { controller ->
            controller.setGuaranteeVisible(false)
            controller.setDestinationIndex(actualizedPackage.hotelPackageDto.packageId)
            controller.bindPackageSummary(actualizedPackage.hotelPackageDto)
            controller.setCheapPrice(
                actualizedPackage.hotelPackageDto.cheapType,
                actualizedPackage.hotelPackageDto.previousPrice
            )
            controller.bindAvailability(actualizedPackage.availability)
            controller.bindLabels(actualizedPackage.labels)
            controller.setRatingRange(
                actualizedPackage.nightsCount,
                actualizedPackage.originalNights
            )
            controller.setGuaranteeEnabled(actualizedPackage.hotelPackageDto.instantConfirmation)
            controller.bindCancellationPolicy(actualizedPackage.hotelPackageDto.cancellationPolicy)
            controller.bindNotices(actualizedPackage.notices)
            controller.bindExtras(actualizedPackage.ltExtras)
            controller.setSummaryEnabled(false)
            controller.bindPackage(actualizedPackage.hotelPackageDto)
            // The check runs before isFirstLoad is flipped below, so the first actualization after
            // a reset never calls rememberPrice, but each later one does.
            if (isFirstLoad.not()) {
                controller.rememberPrice()
            }
        }
        // The banner is shown after the card is bound. isFirstLoad is cleared last, which stops
        // reloadFlights and showActualizeError from acting afterwards.
        showTourBuyBanner()
        isFirstLoad = false
    }

    fun setLoading(showLoading: Boolean) {
        packageController.setPriceFlag(showLoading)
    }

    /**
     * This differs from computeFlightsOffset only in the fallback. The banner index goes through
     * letIf with buyBannerSection.isEmpty() as the condition and it + 1 as the block, while
     * computeFlightsOffset always adds one.
     */
    fun computeFlightSectionPosition(): Int {
        val firstFlightGroup = flightsGroup.getItems().firstOrNull()
        val index = if (firstFlightGroup != null) {
            adapter.indexOf(firstFlightGroup)
                .takeIf { it != -1 }
        } else {
            null
        }
        return index ?: adapter.indexOf(buyBannerSection).letIf(buyBannerSection.isEmpty()) {
            it + 1
        }
    }

    fun onSecondaryClick() {
        packageController.showDestinationDetails()
    }

    fun onTertiaryClick() {
        packageController.hideDestinationDetails()
    }

    /**
     * Any non-null id counts as being in the wish list.
     */
    fun setWishListState(state: WishListIdDto) {
        packageController.setDestinationFlag(state.id != null)
    }

    fun showFlightsError(error: Throwable) {
        flightsGroup.showError(error)
    }

    fun retryFlights() {
        flightsGroup.showLoading()
    }

    /**
     * requiresFilterUpdate is true only when earlier filters exist and are not equal to the new
     * ones. The first call, with lastFilters null, gives false. Identical filters also give false.
     */
    fun applyFlights(flights: PackageFlightsDto) {
        flightsGroup.hideFlights()
        val requiresFilterUpdate = lastFilters?.let { last -> last != flights.filtersSelected } ?: false
        lastFilters = flights.filtersSelected
        packageController.setGuaranteeVisible(requiresFilterUpdate)
        packageController.setRoomCount(flights.flightsCount)
        flightsGroup.updateFlights(flights)
        postEvent(SetLoading(true))
        // Reset follows SetLoading(true) only when the filters changed.
        if (requiresFilterUpdate) {
            postEvent(Reset)
        }
    }

    /**
     * This returns to first-load state so that reloadFlights and showActualizeError act again.
     * lastFilters and searchType are kept.
     */
    fun resetPackage() {
        postEvent(SetLoading(false))
        packageController.resetSummary()
        flightsGroup.clear()
        isFirstLoad = true
        disposables.clear()
    }

    fun setFlightsOffset(offset: Int) {
        flightsGroup.setVisibleFlightsCount(offset)
    }

    /**
     * searchType is stored first because the code below, and later calls to showTourBuyBanner and
     * reloadFlights, read it.
     */
    fun bindHotelPackage(hotelPackage: HotelPackageDto) {
        searchType = hotelPackage.searchType
        val isArchived = hotelPackage.archivedState != ArchivedPackageState.NONE
        val isPast = hotelPackage.archivedState == ArchivedPackageState.PAST
        val isFuture = hotelPackage.archivedState == ArchivedPackageState.FUTURE
        if (isPast) {
            // The other-offers click posts a date of today plus 14 days, taken from the device's
            // default time zone.
            hotelSection.setContent(
                CheckoutPackageArchivedItem(
                    hotelName = hotelPackage.hotelName,
                    onClickOtherOffers = {
                        val startDate = LocalDate().plusWeeks(2)
                        postEvent(SelectFlightDate(startDate))
                    }
                )
            )
        } else {
            hotelSection.hide()
        }
        packageController.let {
            it.bindPackageDetails(hotelPackage)
            // The summary is enabled only for ArchivedPackageState.NONE. FUTURE additionally turns
            // extras on, but nothing here turns them off for other states.
            it.setSummaryEnabled(isArchived.not())
            it.bindNotices(hotelPackage.notices)
            it.bindExtras(hotelPackage.ltExtras)
            if (isFuture) {
                it.setExtrasEnabled(true)
            }
        }
        // Flight groups are filled only for live PACKAGE searches. Archived packages and
        // non-package searches get clear(false).
        if (searchType == SearchType.PACKAGE && isArchived.not()) {
            flightsGroup.updateHotelPackage(hotelPackage)
        } else {
            flightsGroup.clear(false)
        }
        if (isPast) {
            packageHeaderSection.hide()
        } else {
            // For a searchType that is neither PACKAGE nor HOTEL, including null, the header keeps
            // whatever content it had.
            if (searchType == SearchType.PACKAGE) {
                packageHeaderSection.setContent(
                    CheckoutHeaderItem(
                        title = resources.getString(R.string.tour_package_page),
                        fullWidth = false
                    )
                )
            } else if (searchType == SearchType.HOTEL) {
                packageHeaderSection.setContent(
                    CheckoutHeaderItem(
                        title = resources.getString(R.string.hotel_package_page),
                        fullWidth = false
                    )
                )
            }
        }
        // This runs last, after the hotel and header sections have settled, because their state
        // can shift the flight section index.
        publishSectionPosition()
    }

    fun hideFlightsSection() {
        // Only the card's extras are disabled. The flight groups stay in the adapter.
        packageController.setExtrasEnabled(false)
    }

    fun bindPackageInfo(packageInfo: PackageInfoDto) {
        // The price is computed with allRequiredIncluded set to false and shared by the card and
        // the flights count.
        val actualPrice = packageInfo.calculateTotalWithFuel(allRequiredIncluded = false)
        packageController.bindPackageInfo(packageInfo, actualPrice)
        // Without a cheapestFlight, the flight groups keep their previous package info.
        if (packageInfo.cheapestFlight != null) {
            flightsGroup.updatePackageInfo(packageInfo)
            flightsGroup.updateFlightsCount(actualPrice)
        }
    }

    fun updateFlightsProgress(flightsLoadingInfo: PackageFlightsProgressInfoDto) {
        flightsGroup.updateFlightsProgressInfo(flightsLoadingInfo)
    }

    fun bindOrder(order: OrderDto) {
        // Any order searchType other than PACKAGE, including null, makes the guarantee visible.
        packageController.setGuaranteeVisible(order.searchType != SearchType.PACKAGE)
        flightsGroup.updateLockFlight(order)
    }

    fun bindPackagesInfo(packagesInfo: PackagesInfoDto) {
        flightsGroup.updatePackagesInfo(packagesInfo)
    }

    fun bindTourRequest(tourRequest: TourRequestPlainObject?, enable: Boolean) {
        packageController.bindTourRequest(tourRequest, enable)
        // A non-null request sets the flag to false, which removes the flight groups from the
        // adapter through the init callback. A null request sets it to true and reinserts them.
        // Range updates are also paused while the flag is false.
        shouldUpdateFlights.set(tourRequest == null)
    }

    fun selectFlight(flight: PackageFlightDto?) {
        flightsGroup.setSelectedFlight(flight)
    }

    fun setTestimonials(testimonials: List<RandomTestimonialDto>?) {
        testimonialsModel.setTestimonials(testimonials)
    }

    fun setTimeLeft(time: Long) {
        packageController.setGuaranteeTime(time)
    }

    fun showActualizeError(error: Throwable) {
        // Errors are handled only before the first successful actualization. Later failures leave
        // the list unchanged.
        if (isFirstLoad) {
            packageController.setSummaryEnabled(false)
            flightsGroup.clear(false)
            // The banner is hidden and its position republished before the error content appears,
            // so the flight section index reflects the hidden banner.
            disposables.clear()
            resetBuyBanner()
            errorSection.setContent(
                CheckoutErrorSectionItem(
                    error = error,
                    onClickRetry = { postEvent(Retry) }
                )
            )
        }
    }

    fun resetPension(pension: Pension?) {
        // Like resetPackage, this returns to first-load state. It also clears the whole package
        // card, and it sets the guarantee price from pension only when a pension is given.
        postEvent(SetLoading(false))
        flightsGroup.clear()
        packageController.clear()
        isFirstLoad = true
        pension?.let {
            packageController.updateGuarantee(it.minPrice)
        }
    }
}
