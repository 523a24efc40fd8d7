/*
 * Builds the hotel block of checkout as one list item that holds several view models and a
 * CardItems list of collapsible ContentState sections, bound into FragmentBinding. Callers push
 * DTOs through the bind and configure methods, which update the view models and swap new items
 * into sections. A non-null tour request (bindTourRequest) sets ready to false, which hides the
 * details, price, guarantee and tourists sections. Items built meanwhile are parked in the pending
 * fields and put back when the request is cleared. clear and resetSummary drop those pending items
 * and reset every section registered through addItem.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.items

import kotlinx.coroutines.CoroutineScope

import level.travel.R
import level.travel.business_logic.extensions.hasFullRefundNow
import level.travel.model.dto.AvailabilityDto
import level.travel.model.dto.CancellationPolicyDto
import level.travel.model.dto.HotelLabelDto
import level.travel.model.dto.LTExtra
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.dto.package_flights.PackageInfoDto
import level.travel.model.enums.ArchivedPackageState
import level.travel.model.plain_object.PriceCheapType
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.favorite.FavoriteState
import level.travel.presentation.components.features.cancelation.policy.CancellationPolicyViewModel
import level.travel.presentation.components.features.cancelation.policy.HotelCancellationItem
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.CheckoutGuaranteeViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.HotelRoomsState
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.PackageCheckoutState
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.SearchFilterState
import level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel.appendIf
import level.travel.presentation.user_story.tour_feed.modules.hotel_details.view_model.ExtrasViewModel
import level.travel.presentation.user_story.tour_feed.modules.hotel_package.view_model.HotelPackageDestinationItemViewModel

import app.binding.FragmentBinding

import hoteldetails.LtExtrasItem

import app.ui.list.AbstractBindableItem
import app.ui.list.BindingViewHolder
import app.ui.list.CardItems
import app.ui.list.ContentState
import app.ui.list.Item

class CheckoutHotelItem(
        resources: ResourceProvider,
        mainScope: CoroutineScope
) : AbstractBindableItem<FragmentBinding>() {

    /**
     * Must be declared before the sections below, because their initializers call addItem, which
     * appends to this list; resetAll walks it, and destinationSection never enters it.
     */
    private val items = mutableListOf<ContentState>()

    private var destinationViewModel = HotelPackageDestinationItemViewModel(resources)
    private var detailsViewModel     = ExtrasViewModel()
        private val guaranteeViewModel   = CheckoutGuaranteeViewModel(resources, mainScope)
    private val priceViewModel       = PackageCheckoutState(resources)
    private val summaryViewModel = HotelRoomsState(resources)
    private val cancellationPolicyViewModel = CancellationPolicyViewModel(resources)
    private val extrasViewModel = SearchFilterState()

    private val destinationSection = ContentState()
    private val guaranteeSection   = addItem(ContentState().apply { isCollapsible = true })
    private val touristsSection    = addItem(ContentState().apply { isCollapsible = true })
    private val detailsSection     = addItem(ContentState().apply { isCollapsible = true })
    private val priceSection       = addItem(ContentState().apply { isCollapsible = true })
    private val cancellationSection = addItem(ContentState().apply { isCollapsible = true })
    private val extrasSection = addItem(ContentState().apply { isCollapsible = true })

    /**
     * Display order comes from these adds, not from declaration order: destination, tourists,
     * guarantee, price, details, cancellation, extras.
     */
    private val adapterItems = CardItems(1).apply {
            add(destinationSection)
            add(touristsSection)
            add(guaranteeSection)
            add(priceSection)
            add(detailsSection)
            add(cancellationSection)
            add(extrasSection)
    }

    // Items kept aside while a tour request keeps their sections hidden
    private var pendingRoomItem: Item? = null
    private var pendingGuestItem: Item? = null
    private var pendingTourItem: Item? = null
    /**
     * Stays true until bindTourRequest receives a non-null request.
     */
    private var ready: Boolean = true

    private fun resetAll(items: List<ContentState>) {
        items.forEach {
            it.reset()
            it.notifyChanged()
        }
    }

    /**
     * The flag is passed to appendIf; every call in this class uses the default true.
     */
    private fun <T : ContentState> addItem(item: T, visible: Boolean = true): T {
        items.appendIf(item, visible)
        return item
    }

    override fun bindItem(viewHolder: BindingViewHolder<out FragmentBinding>, position: Int) {
        // executePendingBindings applies the new list at once instead of waiting for the next
        // frame.
        viewHolder.binding.setScreenModel(adapterItems)
        viewHolder.binding.executePendingBindings()
    }

    override fun getViewType(): Int = R.layout.item_checkout_hotel

    fun bindPackage(pkg: HotelPackageDto) {
        destinationViewModel.updateLabels(pkg)
    }

    fun configureDestination(init: HotelPackageDestinationItemViewModel.() -> Unit) {
        init(destinationViewModel)
    }

    fun configureDetails(init: ExtrasViewModel.() -> Unit) {
        init(detailsViewModel)
    }

    fun configureGuarantee(init: CheckoutGuaranteeViewModel.() -> Unit) {
        init(guaranteeViewModel)
    }

    fun configureSummary(init: HotelRoomsState.() -> Unit) {
        init(summaryViewModel)
    }

    fun updateGuarantee(cost: Int) {
        guaranteeViewModel.lastKnownPrice = cost
    }

    fun configurePrice(init: PackageCheckoutState.() -> Unit) {
        init(priceViewModel)
    }

    fun setPriceFlag(visible: Boolean) {
        priceViewModel.flightSelected = visible
    }

    fun rememberPrice() {
        guaranteeViewModel.rememberPrice()
    }

    /**
     * Also resets destinationSection, which resetAll skips; dropping the pending items makes a
     * later bindTourRequest(null) reset sections rather than restore stale items.
     */
    fun clear() {
        pendingRoomItem = null
        pendingGuestItem = null
        pendingTourItem = null
        destinationSection.reset()
        detailsViewModel.clear()
        guaranteeViewModel.reset()
        summaryViewModel.clearAll()
        cancellationSection.reset()
        extrasViewModel.hide()
        resetAll(items)
    }

    /**
     * Unlike clear, leaves destinationSection's item in place and only clears the tour request on
     * its view model.
     */
    fun resetSummary() {
        pendingRoomItem = null
        pendingGuestItem = null
        pendingTourItem = null
        destinationViewModel.clearTourRequest()
        detailsViewModel.clear()
        guaranteeViewModel.reset()
        summaryViewModel.clearAll()
        extrasViewModel.close()
        resetAll(items)
    }

    fun showDestinationDetails() {
        destinationViewModel.viewModel.setState(FavoriteState.LOADING)
    }

    fun hideDestinationDetails() {
        destinationViewModel.viewModel.setState(FavoriteState.RESULT)
    }

    /**
     * Records the wish-list flag first, then moves the favorite state to RESULT, the same state
     * hideDestinationDetails sets.
     */
    fun setDestinationFlag(visible: Boolean) {
        destinationViewModel.viewModel.setInWishList(visible)
        destinationViewModel.viewModel.setState(FavoriteState.RESULT)
    }

    fun setExtrasEnabled(enabled: Boolean) {
        extrasViewModel.updateVisible(enabled)
    }

    fun setGuaranteeVisible(visible: Boolean) {
        // Only sets skipPriceUpdate on the guarantee model; no section's visibility changes here.
        guaranteeViewModel.skipPriceUpdate = visible
    }

    fun bindPackageDetails(pkg: HotelPackageDto) {
        destinationViewModel.bindPackage(pkg)

        extrasViewModel.updateSearchType(pkg.searchType)
        extrasViewModel.isArchivedPackage = pkg.archivedState == ArchivedPackageState.FUTURE

        summaryViewModel.setSearchType(pkg.searchType)
        summaryViewModel.updateRoomDescription(pkg.hotelRoom)
        summaryViewModel.updateExtras(pkg.pansion, pkg.pansionDescription)

        destinationSection.replaceItem(CheckoutHotelDestinationItem(destinationViewModel), true)
        // The includes item goes into priceSection only while ready; otherwise it waits in
        // pendingGuestItem for bindTourRequest(null).
        pendingGuestItem = HotelIncludesItem(summaryViewModel)?.apply {
            if (ready) priceSection.replaceItem(this)
        }

        extrasSection.replaceItem(HotelPackageLoaderItem(extrasViewModel))
    }

    /**
     * One flag drives both the flights-loading state of the summary and the visibility of extras.
     */
    fun setSummaryEnabled(enabled: Boolean) {
        summaryViewModel.setFlightsLoading(enabled)
        extrasViewModel.updateVisible(enabled)
    }

    fun bindAvailability(availability: AvailabilityDto) {
        destinationViewModel.updateAvailability(availability)
    }

    fun bindCancellationPolicy(cancellationPolicy: CancellationPolicyDto?) {
        // A policy is shown only when it exists and hasFullRefundNow() holds; null or any other
        // policy empties the section.
        if (cancellationPolicy != null && cancellationPolicy.hasFullRefundNow()) {
            cancellationPolicyViewModel.updatePolicy(cancellationPolicy)
            cancellationSection.replaceItem(HotelCancellationItem(cancellationPolicyViewModel))
        } else {
            cancellationSection.reset()
        }
    }

    fun bindPackageInfo(info: PackageInfoDto, phase: Int) {
        guaranteeViewModel.bindPackage(info, phase)
        // The note is shown only when hasPriceChange is false, read after bindPackage has run.
        guaranteeViewModel.updateNoteVisible(guaranteeViewModel.hasPriceChange.not())

        // While the guarantee section is hidden, no total item is built and pendingTourItem keeps
        // its previous value.
        if (!guaranteeSection.isVisible) return
        HotelTotalItem(guaranteeViewModel, priceViewModel)?.apply {
            if (ready) guaranteeSection.replaceItem(this)
            pendingTourItem = this
        }
    }

    fun bindExtras(extras: List<LTExtra>) {
        detailsViewModel.updateExtras(extras)
        // An empty extras list also forgets the pending item, so clearing a tour request later
        // resets the section instead of restoring old extras.
        if (detailsViewModel.isEmpty()) {
            pendingRoomItem = null
            detailsSection.reset()
        } else if (detailsSection.isVisible) {
            LtExtrasItem(detailsViewModel)
                ?.apply {
                    if (ready) detailsSection.replaceItem(this)
                    pendingRoomItem = this
                }
        }
    }

    fun setRoomCount(count: Int) {
        summaryViewModel.updateFlights(count)
    }

    fun setCheapPrice(
            cheapType: PriceCheapType?,
            months: Int?
    ) {
        guaranteeViewModel.updateCheapType(cheapType, months)
    }

    fun setGuaranteeEnabled(enabled: Boolean) {
        guaranteeViewModel.updateInstantConfirmation(enabled)
    }

    fun bindLabels(labels: List<HotelLabelDto>) {
        destinationViewModel.setLabels(labels)
    }

    fun setRatingRange(days: Int, publicityId: Int) {
        destinationViewModel.updateNightsAndOffers(days, publicityId)
    }

    fun bindNotices(notices: List<String>) {
        destinationViewModel.updateNotices(notices)
    }

    /**
     * Repeats the room and board updates of bindPackageDetails and sets forceProceed from
     * isManual, but places no items in any section.
     */
    fun bindPackageSummary(pkg: HotelPackageDto) {
        priceViewModel.setSearchType(pkg.searchType)
        summaryViewModel.setSearchType(pkg.searchType)

        priceViewModel.forceProceed = pkg.isManual
        summaryViewModel.updateRoomDescription(pkg.hotelRoom)
        summaryViewModel.updateExtras(
                pkg.pansion,
                pkg.pansionDescription
        )
    }

    fun setDestinationIndex(index: Int) {
        destinationViewModel.setPackageId(index)
    }

    fun setGuaranteeTime(time: Long) {
        guaranteeViewModel.updateActualizeMillis(time)
    }

    fun bindTourRequest(
            tourRequest: TourRequestPlainObject?,
            restricted: Boolean
    ) {
        // Example: bindExtras during a request stores the item in pendingRoomItem without showing
        // it; a later call with null puts it into detailsSection.
        ready = tourRequest == null
        destinationViewModel.applyTourRequest(
                tourRequest,
                restricted
        )

        // roomSelected is true exactly while a tour request is present.
        priceViewModel.roomSelected = ready.not()

        if (ready) {
            // apply returns the item itself, so the Elvis branch runs only when nothing is
            // pending, and the section is then reset.
            pendingRoomItem?.apply { detailsSection.replaceItem(this) } ?: detailsSection.reset()
            pendingGuestItem?.apply { priceSection.replaceItem(this) } ?: priceSection.reset()
            pendingTourItem?.apply { guaranteeSection.replaceItem(this) } ?: guaranteeSection.reset()
        } else {
            detailsSection.reset()
            priceSection.reset()
            guaranteeSection.reset()
            // touristsSection is hidden with the others, but the ready branch never refills it.
            touristsSection.reset()
        }
    }

    fun configureCancellationPolicy(init: CancellationPolicyViewModel.() -> Unit) {
        init(cancellationPolicyViewModel)
    }

    override fun getItemSpanSize(position: Int) = position
}
