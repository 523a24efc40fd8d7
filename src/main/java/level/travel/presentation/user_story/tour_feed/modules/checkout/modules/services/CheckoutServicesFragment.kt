/*
 * Relays data between a checkout services screen and CheckoutViewModel in both directions.
 * LiveData from checkoutViewModel (package id, timer, order state, broadcasts) and its flows
 * (order, upsales, wishes, actualization, package info) are fed into this fragment's own
 * CheckoutServicesViewModel. Events from that view model go back out as updateState calls,
 * tooltips, the start of payment or list scrolls. All LiveData observers are bound to
 * viewLifecycleOwner in onViewCreated, and all flows are collected in one launchWhenStarted
 * coroutine. The binding must be inflated in onCreateView before any of this runs.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.conflate
import level.travel.R
import level.travel.model.enums.PaymentType
import level.travel.model.enums.Promo
import level.travel.model.result.ResultState
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.parentViewModels
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.IdleState
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.LoadingState
import level.travel.presentation.util.extensions.showTooltip
import app.binding.CheckoutServicesBinding

class CheckoutServicesFragment : ViewModelLayoutFragment() {

    companion object {

        fun newInstance(): CheckoutServicesFragment {
            return CheckoutServicesFragment()
        }
    }

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CheckoutServicesBinding

    /**
     * Scoped to this fragment, unlike checkoutViewModel, which is obtained through
     * parentViewModels.
     */
    private val servicesViewModel by viewModels<CheckoutServicesViewModel>()
    private val checkoutViewModel by parentViewModels<CheckoutViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_checkout_services,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is bound and pending bindings are flushed before observers start, so the
        // first values they deliver land in a layout that is already populated.
        binding.setViewModel(servicesViewModel)
        binding.executePendingBindings()
        observePageProgress()
        observeActualizeTime()
        observePreBuild()
        observeEvents()
        observeBroadcast()
        // Each launchIn inside this block starts a child of this coroutine, so these collections
        // stop when the view lifecycle scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observeOrder(this)
            observeUpsales(this)
            observeOrderWish(this)
            observePackageActualization(this)
            observeCheapestPackageInfo(this)
        }
    }

    private fun observePageProgress() {
        // Ignores null and every id other than 2. Initialization also waits until booking2 is
        // non-null.
        checkoutViewModel.packageIdLiveData.observe(viewLifecycleOwner) { newId ->
            if (newId == null || newId != 2)
                return@observe
            val booking = checkoutViewModel.booking2 ?: return@observe
            servicesViewModel.initialize(
                booking,
                checkoutViewModel.bookingWishes,
                checkoutViewModel.packageParams
            )
        }
    }

    private fun observeActualizeTime() {
        // Null timer values are skipped by the safe call, so the last timestamp stays in place.
        checkoutViewModel.timerState.observe(viewLifecycleOwner) { millisUntilFinished ->
            millisUntilFinished?.run(servicesViewModel::setTimestamp)
        }
    }

    private fun observePreBuild() {
        // The agreement flag is cleared only while the order is Loading. Both Success and Failure
        // set it back to true.
        checkoutViewModel.orderState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ResultState.Success -> servicesViewModel.setAgreementChecked(true)
                is ResultState.Failure -> servicesViewModel.setAgreementChecked(true)
                is ResultState.Loading -> servicesViewModel.setAgreementChecked(false)
            }
        }
    }

    private fun observeEvents() {
        // Each event type from the services view model becomes exactly one outward action.
        // Unlisted types are ignored, because this when is used as a statement.
        servicesViewModel.getEvents().observe(viewLifecycleOwner) { event ->
            when (event) {
                is ServicesVisibility ->
                    checkoutViewModel.updateState(
                        isOrderCreated = event.visible
                    )
                is PaymentTypeSelected -> {
                    checkoutViewModel.updateState(
                        paymentType = event.paymentType
                    )
                }
                is ToggleEnabled -> {
                    checkoutViewModel.updateState(
                        isEnabled = event.enabled
                    )
                }
                is BonusSelected -> {
                    // A Promo bonus also forces PaymentType.CARD in the same updateState call. Any
                    // other bonus changes only bonusType and leaves the payment type as it is.
                    if (event.bonusType is Promo) {
                        checkoutViewModel.updateState(
                            bonusType = event.bonusType,
                            paymentType = PaymentType.CARD,
                        )
                    } else {
                        checkoutViewModel.updateState(
                            bonusType = event.bonusType,
                        )
                    }
                }
                is HashSubmitted -> {
                    // Hash and acceptance flag are sent together as a single Pair.
                    checkoutViewModel.updateState(
                        hashAccepted = event.hash to event.accepted
                    )
                }
                is TooltipTypeShown -> {
                    checkoutViewModel.showTooltipType(event.tooltipType)
                }
                is TooltipShown -> {
                    activity?.showTooltip(event.tooltip)
                }
                is Dismissed -> {
                    checkoutViewModel.processToPayment()
                }
                is CountSelected -> {
                    // The event's count is used directly as the adapter position to scroll to.
                    binding.recyclerView.smoothScrollToPosition(event.count)
                }
            }
        }
        // The navigation payload is ignored. The scroll target always comes from
        // servicesViewModel.position at the moment the event arrives.
        checkoutViewModel.navigationEvents.observe(viewLifecycleOwner) {
            binding.recyclerView.smoothScrollToPosition(
                servicesViewModel.position
            )
        }
    }

    private fun observeBroadcast() {
        checkoutViewModel.broadcastEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is IdleState -> servicesViewModel.reset()
                is LoadingState -> {
                    // Restoring needs a booking. If booking2 is null, the LoadingState event is
                    // dropped and nothing is restored.
                    val booking = checkoutViewModel.booking2 ?: return@observe
                    servicesViewModel.restore(
                        booking,
                        checkoutViewModel.bookingWishes,
                        checkoutViewModel.packageParams
                    )
                }
            }
        }
    }

    private fun observeOrder(scope: CoroutineScope) {
        // Null orders are filtered out, so setOrder always receives a value.
        checkoutViewModel.orderFlow
            .onEach { order -> order?.let(servicesViewModel::setOrder) }
            .launchIn(scope)
    }

    private fun observeOrderWish(scope: CoroutineScope) {
        checkoutViewModel.wishesFlow
            .onEach { wishDto -> servicesViewModel.onOrderWishes(wishDto) }
            .launchIn(scope)
    }

    private fun observeCheapestPackageInfo(scope: CoroutineScope) {
        checkoutViewModel.packageInfoFlow
            .onEach { packageInfoDto -> servicesViewModel.setPackageInfo(packageInfoDto) }
            .launchIn(scope)
    }

    private fun observePackageActualization(scope: CoroutineScope) {
        checkoutViewModel.actualizeFlow
            .onEach { result ->
                if (result is ResultState.Success) {
                    val pair = result.data
                    // All six setters read from the same actualization result, so the services
                    // state is refreshed from one snapshot.
                    servicesViewModel.setInsurable(pair.hotelPackageDto.instantConfirmation)
                    servicesViewModel.setPaymentLimit(pair.tourOperator?.id)
                    servicesViewModel.setExtras(pair.ltExtras)
                    servicesViewModel.updateCancellationPolicyState(pair.hotelPackageDto.cancellationPolicy)
                    servicesViewModel.setHasErrors(pair.hotelPackageDto.medicalInsurance)
                    servicesViewModel.setCashback(pair.hotelPackageDto.transfer)
                }
            }
            .launchIn(scope)
    }

    private fun observeUpsales(scope: CoroutineScope) {
        // conflate drops intermediate upsale results when showUpsales is slower than emission, so
        // only the latest result is rendered.
        checkoutViewModel.upsales
            .conflate()
            .onEach { result ->
                if (result is ResultState.Success) {
                    // If booking2 is null when a Success arrives, error throws
                    // IllegalStateException inside the collecting coroutine.
                    servicesViewModel.showUpsales(
                        checkoutViewModel.booking2 ?: error("Booking is required"),
                        result.data
                    )
                }
            }
            .launchIn(scope)
    }
}
