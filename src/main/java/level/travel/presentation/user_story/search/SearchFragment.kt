/*
 * Hosts the tour search flow as a Compose navigation graph inside a data-bound fragment layout:
 * onCreateView inflates the layout and adds a ComposeView to its coordinator, and that view builds
 * the NavHost. Events from the navigator are collected and turned into navController calls, so
 * screens move through the graph by emitting events rather than by touching the controller. Each
 * of the five routes builds its screen from two view models, both scoped to that route's back
 * stack entry and made by the assisted saved-state factory. Back presses try handleBackNavigation
 * first and then pop the nested stack.
 */
package level.travel.presentation.user_story.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.binding.MainLayoutBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.R
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.user_story.components.search.SearchViewModel
import level.travel.presentation.user_story.search.modules.calendar.CalendarScreen
import level.travel.presentation.user_story.search.modules.calendar.CalendarViewModel
import level.travel.presentation.user_story.search.modules.departure.DepartureScreen
import level.travel.presentation.user_story.search.modules.departure.DepartureViewModel
import level.travel.presentation.user_story.search.modules.destination.DestinationScreen
import level.travel.presentation.user_story.search.modules.destination.DestinationViewModel
import level.travel.presentation.user_story.search.modules.main.MainScreen
import level.travel.presentation.user_story.search.modules.main.MainViewModel
import level.travel.presentation.user_story.search.modules.peoples.PeopleScreen
import level.travel.presentation.user_story.search.modules.peoples.PeopleViewModel
import level.travel.presentation.util.extensions.mergeBundles
import level.travel.presentation.util.extensions.handleBackNavigation
import level.travel.presentation.util.theme.LevelTravelTheme
import navtype.ClassNavType
import app.tour.navigation.TourNavigator
import app.tour.navigation.TourNavigatorImpl
import viewmodel.assisted.AssistedSavedStateViewModelFactory

class SearchFragment : ViewModelLayoutFragment(), BackPressHandler {

    /**
     * Has no initializer here and must be assigned before the view is first composed, because the
     * LaunchedEffect reads its events on that first composition.
     */
    lateinit var navigator: TourNavigator

    /**
     * Assigned only when the ComposeView's content composes, so onBackPressed needs that
     * composition to have run first.
     */
    private lateinit var navController: NavHostController

    private lateinit var binding: MainLayoutBinding

    override fun onBackPressed(): Boolean {
        // Short-circuit order: when handleBackNavigation returns true the nested stack is left
        // alone; otherwise popBackStack returns false on an empty stack, which tells the caller
        // the back press went unhandled.
        return handleBackNavigation() || navController.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns binding.root itself and the
        // container attaches it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_explore,
            container,
            false
        )

        // The whole Compose graph lives in this single ComposeView inside the coordinator of the
        // inflated layout.
        binding.mCoordinator.addView(createComposeView())

        return binding.root
    }

    private fun createComposeView(): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                // rememberNavController keeps one controller across recompositions; the assignment
                // copies it into the field so onBackPressed can reach it from outside Compose.
                navController = rememberNavController()

                LevelTravelTheme {
                    // Forwards the navigator's events to the nested nav graph
                    LaunchedEffect(Unit) {
                        // The key Unit starts this effect once per composition, but launchIn uses
                        // the view lifecycle scope, so collection runs until the view is destroyed
                        // rather than ending with the effect.
                        navigator.events.onEach { event ->
                            when (event) {
                                is TourNavigatorImpl.NavEvent.Navigate -> {
                                    // The URL must match one of the route patterns below with its
                                    // TOUR_REQUEST value filled in, for example a destination/
                                    // path for the destination screen.
                                    navController.navigate(event.route.url)
                                }

                                is TourNavigatorImpl.NavEvent.Back -> {
                                    // Pops every entry above the main route and keeps the main
                                    // route itself; if the main route is not on the stack, nothing
                                    // is popped.
                                    navController.popBackStack(
                                        route = TourNavigatorImpl.Route.MainRoute.url,
                                        inclusive = false
                                    )
                                }

                                is TourNavigatorImpl.NavEvent.Clear -> {
                                    // Removes only the top entry, unlike Back, which returns to
                                    // the main route.
                                    navController.popBackStack()
                                }
                            }
                        }.launchIn(viewLifecycleOwner.lifecycleScope)
                    }

                    // Shared by the four routes that carry a request; the name must match the
                    // {TOUR_REQUEST} placeholder in each route string, and ClassNavType turns that
                    // segment into a TourRequestPlainObject.
                    val args = listOf(
                        navArgument("TOUR_REQUEST") { type = ClassNavType(TourRequestPlainObject::class.java, false) }
                    )

                    // This cast throws ClassCastException if the fragment's default factory is of
                    // any other type.
                    val factory = defaultViewModelFactory.get() as AssistedSavedStateViewModelFactory

                    // The graph opens on the main route, which is also the target that Back events
                    // pop to.
                    NavHost(
                        navController = navController,
                        startDestination = TourNavigatorImpl.Route.MainRoute.url
                    ) {
                        // Declares no arguments, so backStackEntry.arguments carries no
                        // TOUR_REQUEST here and the view models get only what navigation puts in
                        // by default.
                        composable(
                            route = TourNavigatorImpl.Route.MainRoute.url
                        ) { backStackEntry ->
                            MainScreen(
                                viewModel<MainViewModel>(
                                    backStackEntry,
                                    factory = factory.create(
                                        owner = backStackEntry,
                                        defaultArgs = mergeBundles(backStackEntry.arguments, null)
                                    )
                                ),
                                viewModel<SearchViewModel>(
                                    backStackEntry,
                                    factory = factory.create(
                                        owner = backStackEntry,
                                        defaultArgs = mergeBundles(backStackEntry.arguments, null)
                                    )
                                )
                            )
                        }

                        // Navigating here needs a TOUR_REQUEST segment; the SearchViewModel below
                        // is keyed to this entry, so it is a separate instance from the one on the
                        // main route.
                        composable(
                            route = "destination/{TOUR_REQUEST}",
                            arguments = args
                        ) { backStackEntry ->
                            DestinationScreen(
                                viewModel<DestinationViewModel>(
                                    backStackEntry,
                                    factory = factory.create(
                                        owner = backStackEntry,
                                        defaultArgs = mergeBundles(backStackEntry.arguments, null)
                                    )
                                ),
                                viewModel<SearchViewModel>(
                                    backStackEntry,
                                    factory = factory.create(
                                        owner = backStackEntry,
                                        defaultArgs = mergeBundles(backStackEntry.arguments, null)
                                    )
                                )
                            )
                        }
                        // Built the same way as the destination route: a screen view model plus a
                        // SearchViewModel, both owned by this entry and cleared when it is popped.
                        composable(
                            route = "departure/{TOUR_REQUEST}",
                            arguments = args
                        ) { backStackEntry ->
                            DepartureScreen(
                                viewModel<DepartureViewModel>(
                                    backStackEntry,
                                    factory = factory.create(
                                        owner = backStackEntry,
                                        defaultArgs = mergeBundles(backStackEntry.arguments, null)
                                    )
                                ),
                                viewModel<SearchViewModel>(
                                    backStackEntry,
                                    factory = factory.create(
                                        owner = backStackEntry,
                                        defaultArgs = mergeBundles(backStackEntry.arguments, null)
                                    )
                                )
                            )
                        }
                        // Both view models get the entry's arguments, including the parsed
                        // TOUR_REQUEST, through mergeBundles with a null second bundle.
                        composable(
                            route = "calendar/{TOUR_REQUEST}",
                            arguments = args
                        ) { backStackEntry ->
                            CalendarScreen(
                                viewModel<CalendarViewModel>(
                                    backStackEntry,
                                    factory = factory.create(
                                        owner = backStackEntry,
                                        defaultArgs = mergeBundles(backStackEntry.arguments, null)
                                    )
                                ),
                                viewModel<SearchViewModel>(
                                    backStackEntry,
                                    factory = factory.create(
                                        owner = backStackEntry,
                                        defaultArgs = mergeBundles(backStackEntry.arguments, null)
                                    )
                                )
                            )
                        }
                        // Last route in the graph; a navigate call whose URL matches none of these
                        // five patterns fails at navigate time.
                        composable(
                            route = "people/{TOUR_REQUEST}",
                            arguments = args
                        ) { backStackEntry ->
                            PeopleScreen(
                                viewModel<PeopleViewModel>(
                                    backStackEntry,
                                    factory = factory.create(
                                        owner = backStackEntry,
                                        defaultArgs = mergeBundles(backStackEntry.arguments, null)
                                    )
                                ),
                                viewModel<SearchViewModel>(
                                    backStackEntry,
                                    factory = factory.create(
                                        owner = backStackEntry,
                                        defaultArgs = mergeBundles(backStackEntry.arguments, null)
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments and does not set navigator, so the caller must assign it before the
         * view is created.
         */
        fun create(): SearchFragment = SearchFragment()
    }

}
