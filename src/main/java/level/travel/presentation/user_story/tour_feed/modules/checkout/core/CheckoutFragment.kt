/*
 * Runs a checkout flow as a fragment whose steps are pages fed by CheckoutPagerAdapter, with five
 * tooltip bottom sheets laid over them. onCreate chooses how CheckoutViewModel starts, either from
 * saved state or from the arguments the Factory methods pack. onCreateView attaches the tooltip
 * sheets, and onViewCreated builds the adapter, binds the view model and starts the observers. The
 * view model drives page changes and one-off events, and selections from
 * AdultsAndKidsFragmentViewModel are forwarded into it. A back press first tries to close a
 * tooltip and then asks the view model before the back stack is popped.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.CheckoutBinding
import level.travel.R
import level.travel.business_logic.factory.UriFactory
import level.travel.model.dto.Pension
import level.travel.model.dto.TorlaVelDto
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.user_story.auth.view.AuthFragment
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.components.features.tooltip.TooltipBottomSheetBehavior
import level.travel.presentation.components.features.tooltip.attachTooltipBehavior
import level.travel.presentation.util.extensions.handleBackNavigation
import level.travel.presentation.util.extensions.hideKeyboard
import level.travel.presentation.util.extensions.popBackStack
import level.travel.presentation.util.extensions.shareText
import level.travel.presentation.util.extensions.tryOpenUri
import reference.AdultsAndKidsFragmentViewModel

class CheckoutFragment :
    ViewModelLayoutFragment(),
    BackPressHandler {
    private val checkoutViewModel: CheckoutViewModel by viewModels()
    private val selectionViewModel: AdultsAndKidsFragmentViewModel by viewModels()

    /**
     * Assigned in onViewCreated before setupPager reads it, and rebuilt each time the view is
     * recreated.
     */
    private lateinit var adapter: CheckoutPagerAdapter
    /**
     * All five sheet behaviors are set in onCreateView, so dismissTooltips must not run before the
     * view exists or the lateinit access throws.
     */
    private lateinit var tooltipVisaSheetBehavior: TooltipBottomSheetBehavior<CardView>
    private lateinit var tooltipRenaissanceSheetBehavior: TooltipBottomSheetBehavior<CardView>
    private lateinit var tooltipTouristSheetBehavior: TooltipBottomSheetBehavior<CardView>
    private lateinit var tooltipOrderDetailsSheetBehavior: TooltipBottomSheetBehavior<CardView>
    private lateinit var tooltipGuaranteeSheetBehavior: TooltipBottomSheetBehavior<CardView>
    private lateinit var binding: CheckoutBinding

    companion object Factory {
        /**
         * Stores only the "PACKAGE" key, which the last branch of onCreate reads with getInt.
         */
        fun createForPackage(lpId: Int): CheckoutFragment =
            CheckoutFragment().apply {
                arguments =
                    bundleOf(
                        "PACKAGE" to lpId,
                    )
            }

        /**
         * The filter and pension may be null; onCreate reads the filter back with a safe cast, so
         * a missing filter arrives as null.
         */
        fun createForTour(
            tourRequest: TourRequestPlainObject,
            initialFilter: TorlaVelDto?,
            pension: Pension?,
            offerId: String,
        ) = CheckoutFragment().apply {
            arguments =
                bundleOf(
                    "TOUR_REQUEST" to tourRequest,
                    "TOUR_FILTER" to initialFilter,
                    "PENSION" to pension,
                    "OFFER_ID" to offerId,
                )
        }
    }

    /**
     * Null values are skipped, so the checkout view model only receives actual selections.
     */
    private fun observeReferences() {
        selectionViewModel.elroLia.observe(viewLifecycleOwner) { elroLia ->
            if (elroLia != null) {
                checkoutViewModel.applyElroLia(elroLia)
            }
        }

        selectionViewModel.adultsAndKids.observe(viewLifecycleOwner) { adultsAndKids ->
            if (adultsAndKids != null) {
                checkoutViewModel.updateAdultsAndKids(adultsAndKids)
            }
        }
    }

    /**
     * Each listed event type leads to one outgoing action, either opening a messaging URI or
     * sharing the link text, and any other state is ignored.
     */
    private fun observeSingleEvents() {
        checkoutViewModel.uiState.observe(viewLifecycleOwner) { event ->
            when (event) {
                is DismissAction -> {
                    tryOpenUri(UriFactory.vkChatUri("-10000000"))
                }
                is LinkState -> {
                    shareText(text = event.link)
                }
                is RefreshAction -> {
                    tryOpenUri(UriFactory.whatsAppUri("15555550100"))
                }
                is RetryAction -> {
                    tryOpenUri(UriFactory.telegramUri("ExampleSupportBot"))
                }
            }
        }
    }

    /**
     * Passing true scrolls the pager smoothly to the page instead of jumping.
     */
    private fun selectPage(page: Int) = binding.pager.setCurrentItem(page, true)

    private fun setupPager() {
        // The same divider view is also handed to every tooltip sheet in onCreateView.
        binding.dividerView.setOnClickListener(::handleBackClick)
        binding.pager.adapter = adapter
        // Keeps every page alive at once. For example, with 4 pages the limit is 4, so no step is
        // destroyed while the user moves between steps.
        binding.pager.offscreenPageLimit = adapter.itemCount
    }

    private fun handleBackClick(view: View) {
        // dismissTooltips stops at the first sheet that reports it hid, so one tap closes at most
        // one tooltip, checked in the order visa, renaissance, tourist, order details, guarantee.
        dismissTooltips()
    }

    // True if one of the tooltip sheets handled the dismissal.
    private fun dismissTooltips(): Boolean =
        tooltipVisaSheetBehavior.hideIfCollapsed() ||
            tooltipRenaissanceSheetBehavior.hideIfCollapsed() ||
            tooltipTouristSheetBehavior.hideIfCollapsed() ||
            tooltipOrderDetailsSheetBehavior.hideIfCollapsed() ||
            tooltipGuaranteeSheetBehavior.hideIfCollapsed()

    private fun observeCurrentPage() {
        // Before the page changes, the keyboard is hidden and the app bar is expanded with
        // animation, so the new step is shown from its top.
        checkoutViewModel.selectedTouristLiveData.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                activity?.hideKeyboard()
                binding.appBarLayout.setExpanded(true, true)
                selectPage(it)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // The lambda first tries to close a tooltip and only then asks the view model whether
        // checkout is ready. The stack is popped, both in this fragment and in its parent, only
        // when handleBackNavigation returns false.
        if (!handleBackNavigation(false, beforeBack = { dismissTooltips() || checkoutViewModel.isCheckoutReady() })) {
            popBackStack(fromChild = true, alsoParent = true)
        }
        // Always reports the press as consumed, so the host never runs its own back handling for
        // this screen.
        return true
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // The sign-in screen opens over the steps (MelroNixHostRouter.openAuthFragment); once it
        // has closed, a client signed in there books on.
        childFragmentManager.addOnBackStackChangedListener {
            // The check runs on every change to the child back stack, not only when the sign-in
            // screen closes, so onAuthClosed is called whenever no AuthFragment remains after a
            // change.
            if (childFragmentManager.fragments.none { it is AuthFragment }) checkoutViewModel.onAuthClosed()
        }
        val args = requireArguments()

        // Branches are tried in order and the first match wins. Saved state takes priority over
        // arguments, so a recreated fragment restores its checkout instead of starting again. If
        // no key matches, nothing is started.
        when {
            state != null -> {
                checkoutViewModel.restoreCheckout()
            }
            // The !! calls throw if the request or offer id was stored as null.
            args.containsKey("TOUR_REQUEST") && args.containsKey("OFFER_ID") -> {
                checkoutViewModel.initTour(
                    tourRequest = args.getParcelable("TOUR_REQUEST")!!,
                    elroLia = args.getSerializable("TOUR_FILTER") as? TorlaVelDto,
                    pension = args.getParcelable("PENSION"),
                    offerId = args.getString("OFFER_ID")!!,
                    showAlreadyPaidCheckout = true,
                )
            }
            // Here the request id is read as a String, while the "PACKAGE" branch reads an Int.
            args.containsKey("TOUR_REQUEST_ID") && args.containsKey("OFFER_ID") -> {
                checkoutViewModel.initPackage(
                    requestId = args.getString("TOUR_REQUEST_ID")!!,
                    offerId = args.getString("OFFER_ID")!!,
                    showAlreadyPaidCheckout = true,
                )
            }
            args.containsKey("PACKAGE") -> {
                checkoutViewModel.initPackageById(
                    requestId = args.getInt("PACKAGE"),
                    showAlreadyPaidCheckout = true,
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment returns the root and the container adds it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checkout, container, false)

        // Each card is paired with its own tooltip view model. The guarantee card uses
        // tooltipDatesViewModel and the visa card uses tooltipFlightViewModel.
        tooltipVisaSheetBehavior =
            binding.tooltipVisaCard.attachTooltipBehavior(
                viewModel = checkoutViewModel.tooltipFlightViewModel,
                view = binding.dividerView,
            )
        tooltipRenaissanceSheetBehavior =
            binding.tooltipRenaissanceCard.attachTooltipBehavior(
                viewModel = checkoutViewModel.tooltipPriceViewModel,
                view = binding.dividerView,
            )
        tooltipTouristSheetBehavior =
            binding.tooltipPickTouristCard.attachTooltipBehavior(
                viewModel = checkoutViewModel.tooltipTouristViewModel,
                view = binding.dividerView,
            )
        tooltipOrderDetailsSheetBehavior =
            binding.tooltipOrderDetailsCard.attachTooltipBehavior(
                viewModel = checkoutViewModel.tooltipOrderDetailsViewModel,
                view = binding.dividerView,
            )
        tooltipGuaranteeSheetBehavior =
            binding.tooltipGuaranteeCard.attachTooltipBehavior(
                viewModel = checkoutViewModel.tooltipDatesViewModel,
                view = binding.dividerView,
            )

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        checkoutViewModel.retry()
    }

    /**
     * This runs on every return to the foreground, including the first time the screen is shown.
     */
    override fun onResume() {
        super.onResume()
        checkoutViewModel.refreshBooking()
    }

    override fun onViewCreated(
        view: View,
        state: Bundle?,
    ) {
        super.onViewCreated(view, state)
        adapter = CheckoutPagerAdapter(this)

        binding.setViewModel(checkoutViewModel)
        // The lifecycle owner lets bound LiveData values reach the layout only while the view is
        // alive.
        binding.setLifecycleOwner(viewLifecycleOwner)

        // setupPager has to come before observeCurrentPage, because a page selection may arrive at
        // once and needs the adapter already in place.
        setupPager()
        observeCurrentPage()
        observeSingleEvents()
        observeReferences()
    }
}
