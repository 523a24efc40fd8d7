/*
 * Hosts the order-changing flow of a client profile: a fragment whose Compose navigation graph
 * moves between a main menu, a cancellation form, a cancelled screen and the editing menus. The
 * order arrives as a Parcelable argument and is handed to a shared OrderCancellationViewModel in
 * onCreate. User actions go to the view model as CancellationAction events. One-off effects come
 * back on effectFlow and become navigation, a file picker launch or a tooltip. The nav controller
 * is created during composition and is also used by the effect collector.
 */
package level.travel.presentation.user_story.client_profile.order_changing

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.filepicker.FilePickContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.changing.navigation.OrderChangingNavigation
import level.travel.model.dto.client.ClientOrderDto
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.features.order.changing.OrderChangingMenu
import level.travel.presentation.components.features.order.changing.cancellation.OrderCancellationView
import level.travel.presentation.components.features.order.changing.cancellation.OrderCancelledView
import level.travel.presentation.components.features.order.changing.editing.orderEditingMenu
import level.travel.presentation.components.features.order.changing.tourist.touristEditingMenu
import level.travel.presentation.components.features.tooltip.CancelationTooltip
import level.travel.presentation.user_story.client_profile.order_changing.cancellation.CancellationAction
import level.travel.presentation.user_story.client_profile.order_changing.cancellation.CancellationNavigation
import level.travel.presentation.user_story.client_profile.order_changing.cancellation.OrderCancellationViewModel
import level.travel.presentation.util.extensions.showTooltip
import level.travel.presentation.util.theme.LevelTravelTheme
import navigation.navigate
import java.io.File
import javax.inject.Inject

class OrderChangingFragment : ViewModelLayoutFragment() {

    @Inject
    lateinit var logEvents: EventLogger

    /**
     * Scoped to this fragment and kept across configuration changes, so every destination in the
     * graph reads and updates the same state.
     */
    private val viewModel by viewModels<OrderCancellationViewModel>()

    /**
     * Registered as a property initializer so it exists before the fragment starts; a null result,
     * such as a dismissed picker, sends nothing.
     */
    private val fileLauncher = registerForActivityResult(FilePickContract()) {
        it?.let { viewModel.setEvent(CancellationAction.ExportFile(it)) }
    }

    /**
     * Assigned inside setContent at composition time; the effect collector's Idle branch reads it,
     * so it relies on composition having run first.
     */
    private lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // API 33 added the type-checked getParcelable; older releases use the deprecated untyped
        // call plus a safe cast, so a value of the wrong type becomes null.
        val order = if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable("ORDER", ClientOrderDto::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>("ORDER") as? ClientOrderDto
        }
        // A missing or mistyped argument throws IllegalArgumentException here rather than failing
        // later inside the view model.
        requireNotNull(order) { "No parcelable value found for key: ORDER" }
        // Runs on every onCreate, including recreation, while the view model survives, so
        // CancelOrder can reach it more than once for the same order.
        viewModel.setEvent(CancellationAction.CancelOrder(order))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is bound to the view lifecycle: it is handled only while started and is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { observeEvents() }
    }

    private fun CoroutineScope.observeEvents() = with(viewModel) {
        effectFlow.onEach { navigation ->
            when (navigation) {
                CancellationNavigation.Idle -> {
                    // Single-top keeps repeated Idle effects from stacking several Cancelled
                    // entries when that screen is already on top.
                    navController.navigate(
                        route = OrderChangingNavigation.Cancelled.name,
                        navOptions = NavOptions.Builder().setLaunchSingleTop(true).build(),
                    )
                }

                is CancellationNavigation.OpenDirectory -> fileLauncher.launch(
                    File(
                        requireContext().cacheDir,
                        navigation.directory
                    )
                )

                is CancellationNavigation.ShowTooltip -> {
                    // The analytics event is logged before the tooltip is shown, once per
                    // ShowTooltip effect.
                    logEvents.logEvents(AnalyticsEventFactory.trackTooltipCancellationPolicyShown())
                    requireActivity().showTooltip(
                        CancelationTooltip(state = navigation.state),
                    )
                }
            }
        }.launchIn(this@observeEvents)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = ComposeView(inflater.context).apply {
        // A clickable root consumes touches, so taps on empty areas don't reach views lying under
        // this fragment's container.
        isClickable = true
        isFocusableInTouchMode = true

        setContent {
            navController = rememberNavController()

            LevelTravelTheme {
                // Falls back to the fragment back stack when the nav graph has nothing to pop
                val onClickNavigateUp = {
                    if (!navController.popBackStack())
                        parentFragmentManager.popBackStack()
                }

                // Routes here are literal strings and must equal the .name values passed to
                // navigate, for example "Cancelled" for OrderChangingNavigation.Cancelled.name. An
                // already-cancelled order starts directly on that screen.
                NavHost(
                    navController = navController,
                    startDestination = if (viewModel.isOrderCancelled()) "Cancelled"
                    else "MainMenu",
                ) {
                    composable("MainMenu") {
                        // Keyed on Unit, so it logs each time this destination enters composition,
                        // not on every recomposition.
                        LaunchedEffect(Unit) { logEvents.logEvents(AnalyticsEventFactory.trackOrderChangeTransfer()) }
                        OrderChangingMenu(
                            state = viewModel.composeState(),
                            navController = navController,
                            onClickNavigateUp = onClickNavigateUp,
                            onClickCancellation = {
                                logEvents.logEvents(AnalyticsEventFactory.trackOrderChangeCancellationClicked())
                                navController.navigate(OrderChangingNavigation.Cancellation.name)
                            },
                        )
                    }

                    composable("Cancellation") {
                        // Without a cancellation policy, onRetry is passed as null.
                        val onRetry = if (viewModel.hasCancellationPolicy()) {
                            { viewModel.setEvent(CancellationAction.Retry) }
                        } else null

                        // Every callback forwards an action to the view model. The screen keeps no
                        // state of its own and redraws from composeState.
                        OrderCancellationView(
                            state = viewModel.composeState(),
                            onReasonSelectionClick = { viewModel.setEvent(CancellationAction.Close) },
                            onCheckedChange = {
                                viewModel.setEvent(
                                    CancellationAction.SetEnabled(
                                        it
                                    )
                                )
                            },
                            onRemoveFileClick = {
                                viewModel.setEvent(
                                    CancellationAction.SelectOption(
                                        it
                                    )
                                )
                            },
                            onAddFileClick = { viewModel.setEvent(CancellationAction.Submit) },
                            onCancelClick = { viewModel.setEvent(CancellationAction.Dismiss) },
                            onClickNavigateUp = onClickNavigateUp,
                            onClickCancellationPolicy = onRetry,
                        )
                    }

                    // Up here pops the whole fragment instead of the nav back stack, so the user
                    // leaves the flow rather than going back to earlier screens.
                    composable("Cancelled") {
                        OrderCancelledView(
                            onClickNavigateUp = {
                                parentFragmentManager.popBackStack()
                            },
                        )
                    }

                    // Adds further destinations to this same graph, sharing the controller and the
                    // fallback up handler.
                    orderEditingMenu(
                        navController = navController,
                        onClickNavigateUp = onClickNavigateUp,
                    )
                    touristEditingMenu(
                        navController = navController,
                        onClickNavigateUp = onClickNavigateUp,
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Stores the order under the same "ORDER" key that onCreate reads back.
         */
        fun newInstance(order: ClientOrderDto) = OrderChangingFragment().apply {
            arguments = bundleOf("ORDER" to order)
        }
    }
}
