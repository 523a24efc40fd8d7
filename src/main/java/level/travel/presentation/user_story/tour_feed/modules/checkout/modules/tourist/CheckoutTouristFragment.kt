/*
 * Connects a shared checkout view model with a tourist view model owned by this fragment for one
 * step of checkout. Values from the checkout side are forwarded into the tourist view model: page
 * index, tourist edits, timer, actualization results, booking, order, cheapest package info and
 * navigation messages. In the other direction, events from the tourist view model become calls on
 * the checkout view model. LiveData observers are tied to the view lifecycle, and flows are
 * collected in a coroutine that starts once the view reaches STARTED. The binding is created in
 * onCreateView and must exist before onViewCreated assigns the view model to it.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.TouristListBaseBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.R
import level.travel.model.result.ResultState
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.parentViewModels
import level.travel.presentation.user_story.auth.sms.view_model.SmsConfirmationResultViewModel
import level.travel.presentation.user_story.auth.sms.view_model.onApprove
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.CheckoutViewModel
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.IdleState
import level.travel.presentation.user_story.tour_feed.modules.checkout.core.LoadingState
import level.travel.presentation.util.extensions.hideKeyboard

class CheckoutTouristFragment : ViewModelLayoutFragment() {
    private val touristViewModel: TouristViewModel by viewModels()
    /**
     * Unlike touristViewModel, this one comes from parentViewModels rather than viewModels, and
     * every observer below reads from it or writes to it.
     */
    private val checkoutViewModel: CheckoutViewModel by parentViewModels()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: TouristListBaseBinding

    private fun observePageProgress() {
        // Tourists load only when the emitted index is 1. If hotelPackage, booking2, citizenships
        // or packageParams is null, return@observe skips that emission, while a null
        // selectedFlight is passed through. For example, index 1 with citizenships null loads
        // nothing until a later emission arrives.
        checkoutViewModel.packageIdLiveData.observe(viewLifecycleOwner) { currentIndex ->
            if (currentIndex == 1)
                touristViewModel.loadTourists(
                    (checkoutViewModel.hotelPackage ?: return@observe),
                    (checkoutViewModel.booking2 ?: return@observe),
                    checkoutViewModel.selectedFlight,
                    (checkoutViewModel.citizenships ?: return@observe),
                    (checkoutViewModel.packageParams ?: return@observe)
                )
        }
    }

    private fun observeTouristChanged() {
        // Null pairs are ignored, and a pair is split into the edited tourist and its list
        // position.
        checkoutViewModel.touristState.observe(viewLifecycleOwner) { touristPair ->
            if (touristPair != null) {
                val (tourist, position) = touristPair
                touristViewModel.updateTourist(tourist, position)
            }
        }
    }

    private fun observeActualizeTime() {
        checkoutViewModel.timerState.observe(viewLifecycleOwner) { time ->
            val actualizeTime = time ?: return@observe
            touristViewModel.setActualizeTime(actualizeTime)
        }
    }

    private fun observePackageActualization(scope: CoroutineScope) {
        // Only Success results change the tourist view model, by copying ltExtras and three hotel
        // package fields; Failure and Loading are deliberately left empty.
        checkoutViewModel.actualizeFlow.onEach { result ->
            when (result) {
                is ResultState.Success -> {
                    val actualizeDto = result.data
                    touristViewModel.setLtExtras(actualizeDto.ltExtras)
                    touristViewModel.setMedicalInsurance(actualizeDto.hotelPackageDto.medicalInsurance)
                    touristViewModel.setTransfer(actualizeDto.hotelPackageDto.transfer)
                    touristViewModel.setInstantConfirmation(actualizeDto.hotelPackageDto.instantConfirmation)
                }

                is ResultState.Failure -> {

                }

                is ResultState.Loading -> {

                }
            }
        }.launchIn(scope)
    }

    private fun observeEvents() {
        // Each tourist event is turned into a call on the checkout view model. The bare name
        // IdleState resolves to the explicit import from the core package, so the tourist
        // package's IdleState has to be written with its full name.
        touristViewModel.events.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TooltipState -> {
                    // The keyboard is hidden before the tooltip is requested.
                    activity?.hideKeyboard()
                    checkoutViewModel.showTooltip(state.tooltipType)
                }

                is TouristsState ->
                    checkoutViewModel.updateState(touristList = state.tourists)
                        .also { checkoutViewModel.onTouristsUpdated() }

                is EmptyState ->
                    checkoutViewModel.onEmptyState()

                is level.travel.presentation.user_story.tour_feed.modules.checkout.modules.tourist.IdleState ->
                    checkoutViewModel.onTouristIdle()
                        .also { checkoutViewModel.afterTouristIdle() }

                is LinkState ->
                    checkoutViewModel.openLink(state.link)

                is IndexState ->
                    checkoutViewModel.updateState(lastTouristIndex = state.index)

                is ClientState ->
                    checkoutViewModel.updateState(isFieldModelAlreadyInited = true, clientFieldModel = state.client)

                is ReadyState ->
                    checkoutViewModel.updateState(readyState = true)
            }
        }
    }

    private fun observeBroadcast() {
        // A core IdleState calls onIdle. A LoadingState reloads tourists under the same null
        // guards as observePageProgress, so a missing input drops that reload.
        checkoutViewModel.navigationEvents.observe(viewLifecycleOwner) { navigationMessage ->
            if (navigationMessage is IdleState) {
                touristViewModel.onIdle()
            } else if (navigationMessage is LoadingState) {
                touristViewModel.reloadTourists(
                    (checkoutViewModel.hotelPackage ?: return@observe),
                    (checkoutViewModel.booking2 ?: return@observe),
                    checkoutViewModel.selectedFlight,
                    (checkoutViewModel.citizenships ?: return@observe),
                    (checkoutViewModel.packageParams ?: return@observe)
                )
            }
        }
    }

    private fun observeCheapestPackageInfo(scope: CoroutineScope) {
        checkoutViewModel.packageInfoFlow.onEach {
            touristViewModel.setCheapestPackageInfo(it)
        }.launchIn(scope)
    }

    private fun observeBooking(scope: CoroutineScope) {
        // Null bookings are filtered out before they reach setBooking.
        checkoutViewModel.bookingFlow
            .filterNotNull()
            .onEach {
                touristViewModel.setBooking(it)
            }
            .launchIn(scope)
    }

    private fun observeOrder(scope: CoroutineScope) {
        // Null orders are skipped here in the same way.
        checkoutViewModel.orderFlow.onEach { order ->
            if (order != null) {
                touristViewModel.setOrder(order)
            }
        }.launchIn(scope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment's container adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checkout_booking, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(touristViewModel)
        // Applies the new view model binding at once instead of waiting for the next frame.
        binding.executePendingBindings()
        observePageProgress()
        observeActualizeTime()
        observeTouristChanged()
        observeEvents()
        observeBroadcast()
        // The flow collectors below are launched as children of this started-state coroutine, so
        // they end together with the view's lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observePackageActualization(this)
            observeBooking(this)
            observeOrder(this)
            observeCheapestPackageInfo(this)
            // Resolved through the parent fragment; requireParentFragment throws
            // IllegalStateException if this fragment has none.
            val smsViewModel: SmsConfirmationResultViewModel by requireParentFragment().parentViewModels()
            // The block given to onApprove forwards to onSmsConfirmed on the tourist view model.
            smsViewModel.resultFlow.onApprove {
                touristViewModel.onSmsConfirmed()
            }.launchIn(this)
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment is created without a Bundle.
         */
        fun newInstance(): CheckoutTouristFragment {
            return CheckoutTouristFragment()
        }
    }
}
