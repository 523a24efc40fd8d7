/*
 * Shows a notifications screen as Compose UI placed inside a data-binding layout, driven by
 * NotificationsViewModel through events in and a UI state flow out. The auth token given to
 * newInstance is read back in onCreate and sent to the view model before onViewCreated asks for a
 * reload. The Compose content collects uiState and picks a skeleton, the notification list or an
 * error view. Back presses, swipe refreshes and notification clicks all go back to the view model
 * as events.
 */
package level.travel.presentation.user_story.client_profile.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import level.travel.R
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.features.core.app_bar.FragmentTopAppBar
import level.travel.presentation.components.features.notifications.NotificationsContent
import level.travel.presentation.components.features.notifications.NotificationsError
import level.travel.presentation.components.features.skeleton.SkeletonNotifications
import level.travel.presentation.util.theme.LevelTravelTheme
import app.binding.CoordinatorBinding

class NotificationsFragment : ViewModelLayoutFragment() {

    private lateinit var binding: CoordinatorBinding
    private val viewModel: NotificationsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `!!` throws if the fragment was built without newInstance's argument bundle. Sending
        // the token here, in onCreate, puts it in the view model before the Reload in
        // onViewCreated.
        viewModel.setEvent(NotificationsEvent.SetAuthToken(
            requireArguments().getString(AUTH_TOKEN_ARGUMENT)!!
        ))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching to the container; the fragment attaches the
        // returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false)
        // A new ComposeView is built on every onCreateView and added to the layout's container
        // view.
        binding.container.addView(createComposeView())
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs each time the view is recreated, so the list is fetched again on each return
        // to the screen.
        viewModel.setEvent(NotificationsEvent.Reload)
    }

    private fun createComposeView() =
        ComposeView(requireContext()).apply {
            // Clickable and focusable, so touches on this view are taken by it rather than passed
            // to views behind it.
            isClickable = true
            isFocusableInTouchMode = true
            setContent {
                LevelTravelTheme {
                    // The refresh spinner shows only for a Loading state with withRefreshAnimation
                    // set. Swiping is enabled only in Loaded, so no refresh can start while
                    // loading or on the error screen. Only the bottom scaffold padding is applied
                    // to the content.
                    Scaffold(
                        topBar = {
                            FragmentTopAppBar(stringResource(R.string.notification_page)) {
                                viewModel.setEvent(NotificationsEvent.BackClicked)
                            }
                        },
                        content = { innerPaddings ->
                            val swipeRefreshState = rememberSwipeRefreshState(false)
                            val state = viewModel.uiState.collectAsState().value
                            swipeRefreshState.isRefreshing =
                                state is NotificationsState.Loading
                                        && state.withRefreshAnimation
                            SwipeRefresh(
                                state = swipeRefreshState,
                                onRefresh = {
                                    viewModel.setEvent(NotificationsEvent.SwipeRefresh)
                                },
                                modifier = Modifier.padding(bottom = innerPaddings.calculateBottomPadding()),
                                swipeEnabled = state is NotificationsState.Loaded,
                            ) {
                                // Any state other than these three renders nothing inside the
                                // refresh container.
                                when (state) {
                                    is NotificationsState.Loading -> {
                                        SkeletonNotifications()
                                    }
                                    is NotificationsState.Loaded -> {
                                        NotificationsContent(
                                            state.notifications,
                                            state.date,
                                            state.shownNotifications
                                        ) {
                                            // Whatever value NotificationsContent passes on click
                                            // is wrapped in an event for the view model.
                                            viewModel.setEvent(NotificationsEvent.NotificationClicked(it))
                                        }
                                    }
                                    is NotificationsState.Error -> {
                                        // The retry action comes from the error state itself, not
                                        // from the fragment.
                                        NotificationsError(error = state.error, onClickRetry = state.onClickRetry)
                                    }
                                    else -> {}
                                }
                            }
                        }
                    )
                }
            }
        }

    companion object {

        /**
         * The token travels in the arguments bundle, which the system restores when it recreates
         * the fragment, so onCreate can read it again.
         */
        fun newInstance(authToken: String) =
            NotificationsFragment().apply {
                arguments = bundleOf(
                    AUTH_TOKEN_ARGUMENT to authToken
                )
            }

        /**
         * The same key is used to write the token in newInstance and to read it in onCreate.
         */
        private const val AUTH_TOKEN_ARGUMENT = "AUTH_TOKEN"
    }
}
