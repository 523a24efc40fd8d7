/*
 * Connects the checkout's shared view model to the hotel step's own view model and routes data and
 * user actions between them. Checkout state comes in through LiveData observers tied to the view
 * lifecycle and through Flow collectors started in one launchWhenStarted block, and each value is
 * handed to a matching CheckoutHotelViewModel method. Events emitted by the hotel view model go
 * back out, mostly as calls on CheckoutViewModel, and a few are handled here as tooltip, scroll or
 * link actions. The binding must be inflated in onCreateView before onViewCreated wires the hotel
 * view model into it.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.hotel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckoutHotelBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.R
import level.travel.model.result.ResultState
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.parentViewModels
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.EmptyState
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.IdleState
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.LoadingState
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.TourRequestState
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.TourRequestedAction
import level.travel.presentation.util.dpToPxRounded
import level.travel.presentation.util.extensions.showTooltip
import level.travel.presentation.util.extensions.supportActionUri
import level.travel.presentation.util.extensions.tryOpenUri

internal class CheckoutHotelFragment : ViewModelLayoutFragment() {

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CheckoutHotelBinding

    /**
     * Supplies checkout state and receives user actions; it comes from parentViewModels rather
     * than being created by this fragment.
     */
    private val checkoutViewModel: CheckoutViewModel by parentViewModels()
    /**
     * Scoped to this fragment through viewModels(), so it holds the hotel step's own UI state.
     */
    private val checkoutHotelViewModel: CheckoutHotelViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checkout_hotel_package, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setHotelViewModel(checkoutHotelViewModel)
        // Applies the view model to the layout right away rather than waiting for the next frame.
        binding.executePendingBindings()
        // Seeds the hotel view model with the checkout's current pension before any observer below
        // is registered.
        checkoutHotelViewModel.resetPension(checkoutViewModel.pension)
        observePageProgress()
        observeActualizeTime()
        observeTourRequestChanged()
        observeEvents()
        observeBroadcast()
        observeTestimonials()
        observeSimilarTours()
        // The block starts once the view lifecycle reaches STARTED. Each observe call only
        // launches a collector with launchIn and returns, so all nine collectors run side by side
        // as children of this scope and are cancelled with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observePackageShow(this)
            observePackageActualization(this)
            observeFlightsProgressInfo(this)
            observeSelectedFlight(this)
            observePackagesInfo(this)
            observeFavorite(this)
            observeFlights(this)
            observeClient(this)
            observeOrder(this)
        }
    }

    private fun observeActualizeTime() {
        // A null time left is ignored, so the last value shown stays in place.
        checkoutViewModel.timerState.observe(viewLifecycleOwner) { timeLeft ->
            timeLeft?.let { checkoutHotelViewModel.setTimeLeft(it) }
        }
    }

    private fun observePageProgress() {
        // A null package id becomes offset 0.
        checkoutViewModel.packageIdLiveData.observe(viewLifecycleOwner) { pageId ->
            checkoutHotelViewModel.setFlightsOffset(pageId ?: 0)
        }
    }

    private fun observeTourRequestChanged() {
        // The second argument is true only for TourRequestedAction. Any state type not listed here
        // matches no branch and is ignored.
        checkoutViewModel.tourRequestState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TourRequestState -> {
                    checkoutHotelViewModel.bindTourRequest(state.tourRequest, false)
                }
                is TourRequestedAction -> {
                    checkoutHotelViewModel.bindTourRequest(state.tourRequest, true)
                }
                is EmptyState -> {
                    checkoutHotelViewModel.bindTourRequest(state.tourRequest, false)
                }
            }
        }
    }

    private fun observePackageShow(scope: CoroutineScope) {
        // Success data goes to bindHotelPackage.
        checkoutViewModel.hotelPackageFlow.onEach { state ->
            when (state) {
                is ResultState.Success -> {
                    checkoutHotelViewModel.bindHotelPackage(state.data)
                }
                is ResultState.Loading -> {

                }
                is ResultState.Failure -> {

                }
            }
        }.launchIn(scope)
    }

    private fun observePackageActualization(scope: CoroutineScope) {
        // Success binds the actualized package, Failure shows its throwable as an error, and
        // Loading makes the hotel view model reload flights.
        checkoutViewModel.actualizeFlow.onEach { response ->
            when (response) {
                is ResultState.Success -> {
                    checkoutHotelViewModel.bindActualizedPackage(response.data)
                }
                is ResultState.Failure -> {
                    checkoutHotelViewModel.showActualizeError(response.throwable)
                }
                is ResultState.Loading -> {
                    checkoutHotelViewModel.reloadFlights()
                }
            }
        }.launchIn(scope)
    }

    private fun observePackagesInfo(scope: CoroutineScope) {
        // Runs two independent collectors in the same scope. A null packagesInfo is skipped, while
        // every packageInfoFlow value is forwarded unchanged.
        checkoutViewModel.packagesInfo.onEach { dto ->
            dto?.let { checkoutHotelViewModel.bindPackagesInfo(it) }
        }.launchIn(scope)
        checkoutViewModel.packageInfoFlow.onEach {
            checkoutHotelViewModel.bindPackageInfo(it)
        }.launchIn(scope)
    }

    private fun observeFlightsProgressInfo(scope: CoroutineScope) {
        checkoutViewModel.flightsProgressFlow.onEach {
            // Null progress values are skipped.
            if (it != null) checkoutHotelViewModel.updateFlightsProgress(it)
        }.launchIn(scope)
    }

    private fun observeFlights(scope: CoroutineScope) {
        // Success applies the flight list, Failure shows the error, and Loading calls retryFlights
        // on the hotel view model.
        checkoutViewModel.flightsFlow.onEach { response ->
            when (response) {
                is ResultState.Success -> {
                    checkoutHotelViewModel.applyFlights(response.data)
                }
                is ResultState.Failure -> {
                    checkoutHotelViewModel.showFlightsError(response.throwable)
                }
                is ResultState.Loading -> {
                    checkoutHotelViewModel.retryFlights()
                }
            }
        }.launchIn(scope)
    }

    private fun observeSelectedFlight(scope: CoroutineScope) {
        checkoutViewModel.flightPackageFlow.onEach {
            // Every emitted flight package value is forwarded to selectFlight.
            checkoutHotelViewModel.selectFlight(it)
        }.launchIn(scope)
    }

    private fun observeOrder(scope: CoroutineScope) {
        checkoutViewModel.orderFlow.onEach {
            // Null orders are skipped, so the last bound order remains.
            if (it != null) checkoutHotelViewModel.bindOrder(it)
        }.launchIn(scope)
    }

    private fun observeFavorite(scope: CoroutineScope) {
        // distinctUntilChanged drops an emission that equals the previous one. For example,
        // Success(a), Success(a), Success(b) leads to setWishListState(a) once and then
        // setWishListState(b).
        checkoutViewModel.wishListIdFlow.distinctUntilChanged().onEach { response ->
            when (response) {
                is ResultState.Success -> {
                    checkoutHotelViewModel.setWishListState(response.data)
                }
                is ResultState.Failure -> {
                    checkoutHotelViewModel.onTertiaryClick()
                }
                is ResultState.Loading -> {
                    checkoutHotelViewModel.onSecondaryClick()
                }
            }
        }.launchIn(scope)
    }

    private fun observeBroadcast() {
        // Only IdleState changes the hotel view model, by resetting its package.
        checkoutViewModel.navigationEvents.observe(viewLifecycleOwner) { state ->
            when (state) {
                is IdleState -> {
                    checkoutHotelViewModel.resetPackage()
                }
                is LoadingState -> {

                }
            }
        }
    }

    private fun observeClient(scope: CoroutineScope) {
        // Both true and false values are forwarded, so the hotel view model's loading flag follows
        // the checkout's.
        checkoutViewModel.loading.onEach { isLoading ->
            checkoutHotelViewModel.setLoading(isLoading)
        }.launchIn(scope)
    }

    private fun observeTestimonials() {
        checkoutViewModel.testimonials.observe(viewLifecycleOwner) {
            checkoutHotelViewModel.setTestimonials(it)
        }
    }

    private fun observeEvents() {
        // Most events become calls on CheckoutViewModel. ShowTooltipPlacement, Reset and
        // ContactSupport are handled in this fragment.
        checkoutHotelViewModel.getEvents().observe(viewLifecycleOwner) { e ->
            when (e) {
                is ShowTooltipPlacement -> {
                    // While the fragment is detached, activity is null and the tooltip is skipped.
                    activity?.let {
                        it.showTooltip(e.type)
                    }
                }
                is ShowTooltipStyle -> {
                    checkoutViewModel.showTooltip(e.type)
                }
                is Reset -> {
                    // Scrolls the list back to the flights section after the hotel view model
                    // resets.
                    updateGridSpan()
                }
                is Done -> {
                    checkoutViewModel.resumeTourRequest()
                }
                is Back -> {
                    checkoutViewModel.cancelTourRequest()
                }
                is Confirm -> {
                    checkoutViewModel.applyChangedTour()
                }
                is Submit -> {
                    checkoutViewModel.makeRequest()
                }
                is SelectFlight -> {
                    // Passes the chosen flight and its force flag through unchanged.
                    checkoutViewModel.resolveToBooking(e.dto, e.force)
                }
                is SelectFlightDate -> {
                    checkoutViewModel.changeFlightDate(e.flightDate)
                }
                is SetLoading -> {
                    checkoutViewModel.setFormSubmitting(e.enabled)
                }
                is SetExpanded -> {
                    checkoutViewModel.setExpandedState(e.expanded)
                }
                is Refresh -> {
                    checkoutViewModel.favoriteAdd()
                }
                is Close -> {
                    checkoutViewModel.refreshFavorite()
                }
                is OpenLink -> {
                    checkoutViewModel.openLink(e.link)
                }
                is Skip -> {
                    checkoutViewModel.refreshPackage()
                }
                is Retry -> {
                    checkoutViewModel.showFlights()
                }
                is Continue -> {
                    checkoutViewModel.retryFlights()
                }
                is ContactSupport -> {
                    // supportActionUri builds the URI from the event's type, and tryOpenUri opens
                    // it.
                    tryOpenUri(e.type.supportActionUri())
                }

                is SelectIndex -> {
                    // Reports the selected index to the checkout view model.
                    checkoutViewModel.setPosition(e.index)
                }

                is Cancel -> {
                    checkoutViewModel.sendBookingEvent()
                }
            }
        }
    }

    private fun observeSimilarTours() {
        // Every emission hides the flights section, whatever similar-tours state it carries.
        checkoutViewModel.similarToursState.observe(viewLifecycleOwner) {
            checkoutHotelViewModel.hideFlightsSection()
        }
    }

    private fun updateGridSpan() {
        val view = binding.recyclerView
        val layoutManager = view.layoutManager
        // The scroll only makes sense for a grid, so any other layout manager leaves the list
        // where it is.
        if (layoutManager is GridLayoutManager) {
            // post queues the scroll on the UI thread, so it runs after the current event finishes
            // and the list can apply pending changes first.
            view.post { applyGridSpanCount(layoutManager, this) }
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment reads all of its state from its view models.
         */
        fun newInstance(): CheckoutHotelFragment {
            return CheckoutHotelFragment()
        }

        // Scrolls the list to the flights section, 16dp below the top edge.
        private fun applyGridSpanCount(layoutManager: RecyclerView.LayoutManager, fragment: CheckoutHotelFragment) {
            // A smart cast for the call below. The only caller has already checked the type, and
            // any other manager would throw ClassCastException here.
            layoutManager as GridLayoutManager
            // The target position comes from the hotel view model, and dpToPxRounded converts the
            // 16dp offset to whole pixels for this device.
            layoutManager.scrollToPositionWithOffset(fragment.checkoutHotelViewModel.computeFlightSectionPosition(), dpToPxRounded(16))
        }
    }
}
