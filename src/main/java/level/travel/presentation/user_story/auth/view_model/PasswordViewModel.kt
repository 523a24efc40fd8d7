/*
 * Runs the password step of email sign-in: it reads the email, origin and optional order context
 * from the saved navigation arguments, then turns UI actions into login or password-restore
 * requests. Each request switches the loading flag on through setEvent before the call and off
 * after it, so the spinner state always passes through handleEvent. A successful login logs
 * analytics, offers to store the credentials, saves the client and closes the auth flow. Failures
 * are either shown as an inline field error or handed to navigation.onError.
 */
package level.travel.presentation.user_story.auth.view_model

import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.SavedStateHandle
import com.google.android.gms.common.api.ResolvableApiException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import level.travel.R
import level.travel.TravelLogger
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.MindBoxEventFactory
import level.travel.business_logic.use_case.auth.ClientSaveApi
import level.travel.business_logic.use_case.auth.LoginUseCaseContract
import level.travel.business_logic.use_case.auth.RestorePasswordUseCaseContract
import level.travel.business_logic.use_case.auth.SavePasswordUseCaseContract
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.analytic_objects.auth.RegistrationEvent
import level.travel.model.dto.Pension
import level.travel.model.dto.TorlaVelDto
import level.travel.model.dto.client.Credentials
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.enums.AuthFragmentAppearance
import level.travel.model.exceptions.ApiException
import level.travel.model.plain_object.TourRequestPlainObject
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.core.field.FieldState
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.components.view_model.launchInViewModelScope
import level.travel.presentation.user_story.auth.router.IAuthNavigation
import app.auth.state.IntentAction
import app.auth.state.PasswordAction
import app.auth.state.PasswordState
import level.travel.presentation.components.features.auth.password.PasswordState as PasswordUiState

/**
 * The dependencies are injected. All screen input arrives through handleEvent, and one-off UI
 * work, such as launching a credential-save resolution, leaves through setEffect as IntentAction
 * values.
 */
class PasswordViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val restorePassword: RestorePasswordUseCaseContract,
    private val navigation: IAuthNavigation,
    private val loginUser: LoginUseCaseContract,
    private val refreshWishList: ClientSaveApi,
    private val savePasswordToSmartLock: SavePasswordUseCaseContract,
    private val logEvent: EventLogger,
    private val resourceProvider: ResourceProvider
) : BaseViewModel<PasswordAction, PasswordState, IntentAction>() {

    /**
     * These arguments are read from the handle on each access. A missing "email",
     * "CLIENT_ACTION_ORIGIN" or "IS_FROM_ORDER" entry throws at the first read, which for email
     * and origin happens during init or the first request.
     */
    private val email: String by savedStateHandle.argument<String>("email")
    private val origin: AuthFragmentAppearance by savedStateHandle.argument<AuthFragmentAppearance>("CLIENT_ACTION_ORIGIN")
    /**
     * The four nullable order-context arguments are read only when isFromOrder is true, to build
     * the order-specific authenticated event.
     */
    private val requestPlainObject: TourRequestPlainObject? by savedStateHandle.nullableArgument<TourRequestPlainObject>("TOUR_REQUEST")
    private val filters: TorlaVelDto? by savedStateHandle.nullableArgument<TorlaVelDto>("TOUR_FILTER")
    private val pkg: HotelPackageDto? by savedStateHandle.nullableArgument<HotelPackageDto>("HOTEL")
    private val pension: Pension? by savedStateHandle.nullableArgument<Pension>("PENSION")
    private val isFromOrder: Boolean by savedStateHandle.argument<Boolean>("IS_FROM_ORDER")

    /**
     * This replaces the default state from createInitialState with one that carries the email and
     * an empty FieldState, so no stale field error remains. The password-screen view is then
     * logged once for each ViewModel instance.
     */
    init {
        updateState {
            PasswordState(
                viewState.copy(
                    email = email,
                    fieldState = FieldState()
                )
            )
        }

        logEvent.logEvents(AnalyticsEventFactory.trackAuthPasswordView())
    }

    override fun createInitialState() = PasswordState(PasswordUiState())

    /**
     * PasswordVisibility is also dispatched internally by both request flows. Its visible flag is
     * written into viewState.loading, not into any password-masking state.
     */
    override fun handleEvent(event: PasswordAction) {
        when (event) {
            is PasswordAction.PasswordSubmit -> onRestorePassword()
            is PasswordAction.PasswordChanged -> onLogin(email = email, password = event.password)
            is PasswordAction.PasswordVisibility -> state.viewState.loading.value = event.visible
        }
    }

    /**
     * The coroutine runs the steps in order: analytics, loading on, login, success or failure
     * handling, then loading off. Loading is turned off after either outcome because onSuccess and
     * onFailure return normally.
     */
    private fun onLogin(email: String, password: String) {
        launchInViewModelScope {
            logEvent.logEvents(AnalyticsEventFactory.trackLoginStarted(origin.name))

            setEvent(PasswordAction.PasswordVisibility(true))

            loginUser(Credentials.Password(email, password))
                .onSuccess {
                    logEvent.logEvents(
                        AnalyticsEventFactory.trackAuthSuccessful(
                            origin.name,
                            RegistrationEvent.Email
                        )
                    )

                    // Inside this block, this is the client id from the login result. Order logins
                    // also pass the tour, filters, pension and package, any of which may be null.
                    with(it.client.id) {
                        logEvent.logEvents(
                            if (isFromOrder) MindBoxEventFactory.userAuthenticatedFromOrder(
                                clientId = this,
                                tour = requestPlainObject,
                                filters = filters,
                                tourOperatorInfo = pension,
                                hotelPackageDto = pkg
                            )
                            else MindBoxEventFactory.userAuthenticatedOnApp(clientId = this)
                        )
                    }

                    // Saving to Smart Lock never blocks sign-in. A ResolvableApiException becomes
                    // an effect so the UI can launch the system prompt from e.resolution, while
                    // any other exception is only recorded, and the flow continues either way.
                    try {
                        savePasswordToSmartLock(email, password)
                    } catch (e: Exception) {
                        if (e is ResolvableApiException) {
                            setEffect {
                                val intentSenderRequest =
                                    IntentSenderRequest.Builder(e.resolution).build()
                                IntentAction.IntentLaunch(intentSenderRequest)
                            }
                        } else {
                            TravelLogger.recordException(e)
                        }
                    }

                    // The client is saved before navigation, so it is stored by the time the next
                    // screen appears.
                    refreshWishList.saveClient(it)

                    navigation.close(origin)
                    // A screen over another (checkout's sign-in) closes as the SMS step's does;
                    // the embedded one gives way to the orders feed.
                    if (origin != AuthFragmentAppearance.EMBEDDED) navigation.popBackStack()
                }.onFailure {
                    // Only ApiException carries errorMessages. These are logged joined by commas;
                    // for example, ["wrong_credentials","x"] is logged as "wrong_credentials,x".
                    if (it is ApiException) {
                        logEvent.logEvents(
                            AnalyticsEventFactory.trackAuthPasswordSent(
                                origin.name,
                                it.errorMessages.joinToString(",")
                            )
                        )

                        // Only a lone "wrong_credentials" code shows the inline field error. Any
                        // other list, even ["wrong_credentials", "x"], is recorded and shown
                        // through navigation.onError.
                        if (it.errorMessages.size == 1 && it.errorMessages.single() == "wrong_credentials") {
                            // The error is set directly on the field state, and the screen does
                            // not navigate, so the user can retype the password.
                            state.viewState.fieldState.setError(resourceProvider.getString(R.string.auth_wrong_password_error))
                        } else {
                            TravelLogger.recordException(it)
                            navigation.onError(it)
                        }
                    } else {
                        TravelLogger.recordException(it)
                        navigation.onError(it)
                    }
                }

            setEvent(PasswordAction.PasswordVisibility(false))
        }
    }

    private fun onRestorePassword() {
        launchInViewModelScope {
            logEvent.logEvents(AnalyticsEventFactory.trackAuthPasswordForgetClicked())

            setEvent(PasswordAction.PasswordVisibility(true))

            restorePassword.restorePassword(email)
                .onSuccess {
                    // When the use case succeeds with false, nothing navigates, and the flow just
                    // turns loading off below.
                    if (it) {
                        navigation.navigateTo(IAuthNavigation.Route.CheckEmailRoute(email))
                    }
                }.onFailure {
                    // A restore failure is recorded, wrapped with a message, and shown through
                    // navigation.onError.
                    TravelLogger.recordException(Exception("Failed to restore password", it))
                    // The original throwable, not the wrapper, is passed to navigation.
                    navigation.onError(it)
                }

            setEvent(PasswordAction.PasswordVisibility(false))
        }
    }
}

// Backs a property with the saved state entry under [key] (or the property name); the value must be present.
private fun <T> SavedStateHandle.argument(key: String?): ReadWriteProperty<Any, T> =
    object : ReadWriteProperty<Any, T> {
        // The !! makes a missing or null entry throw NullPointerException at read time rather than
        // yielding null.
        override fun getValue(thisRef: Any, property: KProperty<*>): T =
            get<T>(key ?: property.name)!!

        // Assigning the property writes through to the SavedStateHandle under the same key that
        // getValue reads.
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            set(key ?: property.name, value)
        }
    }

// Backs a property with the saved state entry under [key] (or the property name); the value may be absent.
private fun <T> SavedStateHandle.nullableArgument(key: String?): ReadWriteProperty<Any, T?> =
    object : ReadWriteProperty<Any, T?> {
        // A missing entry, or one of an unexpected type left unchecked by the generic cast,
        // surfaces here as null or as a later ClassCastException.
        override fun getValue(thisRef: Any, property: KProperty<*>): T? =
            get<T>(key ?: property.name)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
            set(key ?: property.name, value)
        }
    }
