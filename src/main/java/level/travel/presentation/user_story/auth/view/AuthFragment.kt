/*
 * Hosts the sign-in and sign-up flow as a Compose navigation graph inside a fragment view.
 * onCreateView adds a ComposeView whose content builds a NavHostController, stores it in a field,
 * and navigates to every route emitted by navigation.routes(). Each destination gets a view model
 * scoped to its back-stack entry, built by the fragment's default factory from a copy of the
 * fragment arguments merged with the route arguments. Back presses pop the inner graph first and
 * only then ask navigation to pop the whole screen, unless appearance is EMBEDDED. navigation must
 * be assigned before the view is composed.
 */
package level.travel.presentation.user_story.auth.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import level.travel.R
import level.travel.model.dto.Pension
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.enums.AuthFragmentAppearance
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.model.plain_object.auth.SendOtpSmsPlainObject
import level.travel.presentation.ViewModelLayoutFragment
import level.travel.presentation.components.BackPressHandler
import level.travel.presentation.user_story.auth.router.IAuthNavigation
import level.travel.presentation.user_story.auth.sms.SmsConfirmationScreen
import level.travel.presentation.user_story.auth.sms.view_model.SmsConfirmationResultViewModel
import level.travel.presentation.user_story.auth.sms.view_model.SmsConfirmationViewModel
import level.travel.presentation.user_story.auth.sms.view_model.onApprove
import level.travel.presentation.user_story.auth.view_model.CheckEmailViewModel
import level.travel.presentation.user_story.auth.view_model.LoginViewModel
import level.travel.presentation.user_story.auth.view_model.PasswordViewModel
import level.travel.presentation.user_story.auth.view_model.RegistrationViewModel
import level.travel.presentation.util.extensions.addChildFragment
import level.travel.presentation.util.extensions.launchAppByPackage
import level.travel.presentation.util.extensions.mergeBundles
import level.travel.presentation.util.extensions.requireArguments
import androidx.compose.ui.platform.ViewCompositionStrategy
import level.travel.presentation.util.theme.LevelTravelTheme

/**
 * Вью отображающее форму с авторизацией и регистация
 *
 * @property appearance Тип отображения
 */
class AuthFragment : ViewModelLayoutFragment(), BackPressHandler {
    /**
     * Read during composition and by closeScreen, so it must be set before onCreateView runs, or
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var navigation: IAuthNavigation

    /**
     * Null until ComposableContent first runs; onBackPressed treats null the same as a failed pop.
     */
    private var navController: NavHostController? = null

    /**
     * Scoped to the fragment, not to a back-stack entry, so the sms destination and
     * SmsConfirmationScreen share one instance that outlives that entry.
     */
    private val smsViewModel: SmsConfirmationResultViewModel by viewModels()

    /**
     * Resolved once on first access. If the argument is missing or of another type, the value is
     * null and requireNotNull throws IllegalArgumentException.
     */
    val appearance: AuthFragmentAppearance by lazy {
        val bundle = requireArguments()
        // API 33 added the typed getSerializable overload. Older versions use the untyped call
        // with a safe cast, so a wrong type also becomes null.
        val value = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("CLIENT_ACTION_ORIGIN", AuthFragmentAppearance::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("CLIENT_ACTION_ORIGIN") as? AuthFragmentAppearance
        }
        requireNotNull(value) { "No serializable value found for key: CLIENT_ACTION_ORIGIN" }
    }

    /**
     * Starts the app with the given package name through the hosting activity.
     */
    private fun showMessage(packageName: String) {
        requireActivity().launchAppByPackage(packageName)
    }

    /**
     * Attached to the activity's fragment manager, not this fragment's child manager, and shown
     * without a tag.
     */
    private fun showRegistrationFinishedDialog(token: String) {
        RegistrationFinishedDialog
            .getInstance(token)
            .show(requireActivity().supportFragmentManager, null)
    }

    @Composable
    private fun ComposableContent() {
        val navController = rememberNavController()
        // Reassigned on every recomposition. rememberNavController returns the same controller
        // each time, so the field keeps pointing at the live graph.
        this.navController = navController
        // Runs once while this content is composed. Collection uses the effect's scope, so it
        // stops when the composition is disposed.
        LaunchedEffect(Unit) {
            navigation
                .routes()
                .onEach {
                    navController.navigate(it.route)
                }
                .launchIn(this)
        }

        NavHost(
            navController = navController,
            startDestination = IAuthNavigation.Route.LoginRoute.route
        ) {
            // arguments?.let(::Bundle) copies the fragment arguments, so the merge cannot change
            // the fragment's own bundle. The same pattern is repeated for every destination.
            composable(route = IAuthNavigation.Route.LoginRoute.route) {
                LoginScreen(
                    navigation = navigation,
                    loginViewModel = viewModel<LoginViewModel>(
                        viewModelStoreOwner = it,
                        factory = defaultViewModelFactory.get().create(
                            it,
                            mergeBundles(arguments?.let(::Bundle), it.arguments)
                        )
                    ),
                    origin = appearance,
                    onClickClose = if (appearance != AuthFragmentAppearance.EMBEDDED) {
                        { onBackPressed() }
                    } else {
                        null
                    }
                )
            }
            // email is a path argument with no declared type, so it arrives as a string.
            composable(route = "password/{email}") {
                PasswordScreen(
                    passwordViewModel = viewModel<PasswordViewModel>(
                        viewModelStoreOwner = it,
                        factory = defaultViewModelFactory.get().create(
                            it,
                            mergeBundles(arguments?.let(::Bundle), it.arguments)
                        )
                    ),
                    onClickBack = { onBackPressed() }
                )
            }
            // All registration fields are optional query arguments, so this route can be reached
            // with any subset of them.
            composable(
                route = "registration?name={NAME}&surname={SURNAME}&email={email}&phone={PHONE}&authType={AUTH_TYPE}&token={TOKEN}"
            ) {
                RegistrationScreen(
                    viewModel = viewModel<RegistrationViewModel>(
                        viewModelStoreOwner = it,
                        factory = defaultViewModelFactory.get().create(
                            it,
                            mergeBundles(arguments?.let(::Bundle), it.arguments)
                        )
                    ),
                    openBrowser = { fragment ->
                        requireParentFragment().addChildFragment(fragment = fragment)
                    },
                    onClickBack = { onBackPressed() }
                )
            }
            // After the mail app is launched, this destination is popped, so returning to the app
            // shows the previous step.
            composable(route = "check_email/{email}") {
                val viewModel = viewModel<CheckEmailViewModel>(
                    viewModelStoreOwner = it,
                    factory = defaultViewModelFactory.get().create(
                        it,
                        mergeBundles(arguments?.let(::Bundle), it.arguments)
                    )
                )

                CheckEmailScreen(
                    viewModel = viewModel,
                    openEmailApp = { packageName ->
                        showMessage(packageName)

                        navController.popBackStack()
                    },
                    onClickBack = { onBackPressed() }
                )
            }
            // Only these three arguments are typed. PHONE, EVENT_TYPE and the other query values
            // stay strings. BACK_TO_EMAIL_BUTTON must be a Boolean, because it is read below with
            // getBoolean.
            composable(
                route = "sms/{PHONE}?type={EVENT_TYPE}&client={CLIENT}&back_to_email={BACK_TO_EMAIL_BUTTON}&request_code={REQUEST_SMS_CODE}",
                arguments = listOf(
                    navArgument("REQUEST_SMS_CODE") { type = NavType.BoolType },
                    navArgument("BACK_TO_EMAIL_BUTTON") { type = NavType.BoolType },
                    navArgument("CLIENT") { type = NavType.IntType }
                )
            ) {
                val viewModel = viewModel<SmsConfirmationViewModel>(
                    viewModelStoreOwner = it,
                    factory = defaultViewModelFactory.get().create(
                        it,
                        mergeBundles(arguments?.let(::Bundle), it.arguments)
                    )
                )

                // Listens for results on the shared smsViewModel. For each event passed to
                // onApprove, it closes the flow with the current appearance and then pops the
                // screen. For SignUp only, it first shows the registration dialog, and only when a
                // session token is present.
                LaunchedEffect(Unit) {
                    smsViewModel
                        .resultFlow
                        .onApprove { event ->
                            navigation.close(appearance)
                            if (event == SendOtpSmsPlainObject.Event.SignUp) {
                                viewModel.getSessionToken()?.let(::showRegistrationFinishedDialog)
                            }
                            closeScreen()
                        }
                        .launchIn(this)
                }

                SmsConfirmationScreen(
                    viewModel = viewModel,
                    resultViewModel = smsViewModel,
                    hasBackToEmailButton = it.requireArguments().getBoolean("BACK_TO_EMAIL_BUTTON"),
                    onBackPressed = {
                        when (viewModel.event) {
                            // Backing out of a sign-up confirmation finishes registration instead
                            // of returning. It closes the flow, pops the screen, then shows the
                            // dialog if a token exists. A null token skips the dialog.
                            SendOtpSmsPlainObject.Event.SignUp -> {
                                navigation.close(appearance)
                                closeScreen()
                                viewModel.getSessionToken()?.let(::showRegistrationFinishedDialog)
                            }

                            // A sign-in confirmation uses ordinary back handling. Any other event
                            // ignores the press.
                            SendOtpSmsPlainObject.Event.SignIn -> onBackPressed()
                            else -> { }
                        }
                    }
                )
            }
        }
    }

    /**
     * Example: on the password screen, popBackStack returns true and the user lands on login. On
     * the login start destination, the pop fails, so closeScreen runs unless the fragment is
     * EMBEDDED. The method returns false in every case.
     */
    override fun onBackPressed(): Boolean {
        if (navController?.popBackStack() != true && appearance != AuthFragmentAppearance.EMBEDDED) {
            closeScreen()
        }
        return false
    }

    /**
     * Pops the outer navigation, not the inner NavHost.
     */
    private fun closeScreen() {
        navigation.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = (inflater.inflate(R.layout.fragment_new_auth, container, false) as FrameLayout).apply {
        val composeView = ComposeView(requireContext()).apply {
            // Disposes the composition when the view detaches from the window, which also cancels
            // the LaunchedEffect collectors above.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                LevelTravelTheme {
                    ComposableContent()
                }
            }
        }
        addView(composeView)
    }

    companion object {
        /**
         * Builds the fragment with its arguments. appearance goes under CLIENT_ACTION_ORIGIN, the
         * key the appearance property requires. Nullable values are stored as null entries. Every
         * key also reaches the destination view models through the merged bundles.
         */
        fun newInstance(
            appearance: AuthFragmentAppearance,
            tourRequest: TourRequestPlainObject? = null,
            tourFilter: TorlaVelDto? = null,
            pension: Pension? = null,
            hotel: HotelPackageDto? = null,
            isFromOrder: Boolean = false
        ) = AuthFragment().apply {
            arguments = bundleOf(
                "CLIENT_ACTION_ORIGIN" to appearance,
                "TOUR_REQUEST" to tourRequest,
                "TOUR_FILTER" to tourFilter,
                "HOTEL" to hotel,
                "PENSION" to pension,
                "IS_FROM_ORDER" to isFromOrder
            )
        }
    }
}
