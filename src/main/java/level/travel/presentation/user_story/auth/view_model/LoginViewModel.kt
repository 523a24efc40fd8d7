/*
 * Runs a login screen where one field takes either an email or a phone number, and the text typed
 * into it is mirrored into SavedStateHandle. When the user submits, the input is parsed and
 * checked against the backend. The result either emits a LoginAction effect or navigates to the
 * SMS code route. Incoming AuthResult events reach handleEvent, which turns them into loading
 * changes, OAuth login, analytics or exception records. Each submit path sends Completed(true)
 * before its network call and Completed(false) after it, and handleEvent maps those to setLoading.
 * Two private delegates read the screen origin and an optional hotel package from the saved state.
 */
package level.travel.presentation.user_story.auth.view_model

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.state.AuthResult
import app.auth.state.LoginAction
import app.auth.state.LoginState
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import level.travel.R
import level.travel.business_logic.extensions.launchAndCollect
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.use_case.auth.ClientExistenceApi
import level.travel.business_logic.use_case.auth.LoginUseCaseContract
import level.travel.business_logic.use_case.auth.PasswordRestoreApi
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.TravelLogger
import level.travel.model.analytic_objects.auth.RegistrationEvent
import level.travel.model.dto.client.Credentials
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.enums.AuthFragmentAppearance
import level.travel.model.enums.AuthType
import level.travel.model.exceptions.ApiException
import level.travel.model.plain_object.auth.SendOtpSmsPlainObject
import level.travel.network.Success
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.auth.login.LoginState as LoginViewState
import level.travel.presentation.components.features.auth.login.createInputValidator
import level.travel.presentation.components.features.auth.model.UserLoginData
import level.travel.presentation.components.features.core.field.FieldState
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.components.view_model.launchInViewModelScope
import level.travel.presentation.user_story.auth.oauth.TinkoffActivityResultContract
import level.travel.presentation.user_story.auth.router.IAuthNavigation
import org.json.JSONObject

class LoginViewModel(
    context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val isEmailExists: PasswordRestoreApi,
    private val isPhoneExists: ClientExistenceApi,
    private val loginUser: LoginUseCaseContract,
    private val logEvent: EventLogger,
    private val resourceProvider: ResourceProvider,
    private val navigation: IAuthNavigation,
) : BaseViewModel<AuthResult, LoginState, LoginAction>() {
    /**
     * Reading origin throws if "CLIENT_ACTION_ORIGIN" is absent from the saved state, because of
     * the non-null assertion in the delegate, and every analytics call below reads it.
     */
    private val origin: AuthFragmentAppearance by NonNullSavedStateProperty(
        "CLIENT_ACTION_ORIGIN",
        savedStateHandle,
    )

    /**
     * May be null, and then the view event is logged with a null packageId.
     */
    private val pkg: HotelPackageDto? by SavedStateProperty("HOTEL", savedStateHandle)

    override fun createInitialState(): LoginState = LoginState(LoginViewState())

    init {
        // The field starts with any text saved under "email" and falls back to an empty string.
        // Tinkoff availability is checked only here, once per ViewModel.
        updateState {
            val isTinkoffAuthAvailable =
                TinkoffActivityResultContract.createTinkoffId(context).isTinkoffAuthAvailable()

            LoginState(
                viewState =
                    viewState.copy(
                        originText =
                            resourceProvider.getString(R.string.auth_account_instructions_text),
                        input =
                            FieldState(
                                value = savedStateHandle["email"] ?: "",
                                validator = createInputValidator(
                                    resourceProvider.getString(R.string.auth_wrong_email_error),
                                    resourceProvider.getString(R.string.auth_wrong_phone_error),
                                ),
                            ),
                        isTinkoffAuthAvailable = isTinkoffAuthAvailable,
                    ),
            )
        }

        // Keeps the typed login in the saved state so it survives process death
        viewModelScope.launchAndCollect(state.viewState.input.textFlow) { _, text ->
            savedStateHandle["email"] = text
        }

        // Runs once per ViewModel instance, so a configuration change that keeps the ViewModel
        // does not log a second view.
        logEvent.logEvents(
            AnalyticsEventFactory.trackAuthView(
                pkg?.packageId,
            ),
        )
    }

    /**
     * Read when each effect is built, so effects carry the field text as it is at that moment, not
     * the value that was submitted.
     */
    val loginField: String
        get() = state.viewState.input.text

    private fun setLoading(isLoading: Boolean) {
        updateState { LoginState(viewState = viewState.copy(isLoading = isLoading)) }
    }

    private fun navigateToOtp(
        clientId: Int,
        phone: String,
    ) {
        navigation.navigateTo(
            IAuthNavigation.Route.SmsRoute(
                phone = phone,
                eventType = SendOtpSmsPlainObject.Event.SignIn,
                client = clientId,
            ),
        )
    }

    private fun submitEmail(email: String) {
        launchInViewModelScope {
            logEvent.logEvents(
                AnalyticsEventFactory.trackAuthStarted(
                    from = origin.name,
                    event = RegistrationEvent.Email,
                ),
            )
            // Turns the loading indicator on through handleEvent's Completed branch.
            setEvent(AuthResult.Completed(true))
            // A true response emits EmailChanged and a false one emits InputChanged. A failure is
            // only recorded, so no effect is emitted.
            isEmailExists.restorePassword(email).onSuccess { response ->
                if (response) {
                    setEffect { LoginAction.EmailChanged(loginField) }
                } else {
                    setEffect { LoginAction.InputChanged(loginField) }
                }
            }.onFailure { TravelLogger.recordException(it) }
            // Reached after either branch above, so loading is cleared even when the request
            // failed.
            setEvent(AuthResult.Completed(false))
        }
    }

    private fun submitPhone(phone: String) {
        launchInViewModelScope {
            logEvent.logEvents(
                AnalyticsEventFactory.trackAuthStarted(
                    from = origin.name,
                    event = RegistrationEvent.Phone,
                ),
            )
            setEvent(AuthResult.Completed(true))
            // Сначала проверяем, есть ли такой клиент

            isPhoneExists.checkClientExists(phone).onSuccess { networkResult ->
                val clientId = (networkResult as? Success)?.data?.clientId
                if (clientId != null) {
                    navigateToOtp(clientId = clientId, phone = phone)
                } else {
                    setEffect { LoginAction.InputChanged(loginField) }
                }
            }.onFailure { TravelLogger.recordException(it) }
            setEvent(AuthResult.Completed(false))
        }
    }

    private fun submit() {
        logEvent.logEvents(
            AnalyticsEventFactory.trackAuthContinue(
                from = origin.name,
            ),
        )
        // The email is tested first, so it wins if the text yields both. If it yields neither, no
        // request starts, and only the continue event has been logged.
        val input = UserLoginData(state.viewState.input.text)
        val email = input.email
        val phone = input.phone
        if (!email.isNullOrEmpty()) {
            submitEmail(email)
        } else if (!phone.isNullOrEmpty()) {
            submitPhone(phone)
        }
    }

    private fun startOauth(
        token: JSONObject,
        authType: AuthType,
    ) {
        launchInViewModelScope {
            // Tokens from any provider go through the same login use case, with the provider
            // carried in the credentials.
            val request = loginUser(Credentials.OAuth(token, authType))

            request.onSuccess {
                val client = it.client

                // Registration opens when both email forms are null or both phone forms are null.
                // For example, a client with an email but no phone of either kind goes to
                // registration, while one with only an unconfirmedEmail and a phoneNumber gets
                // LoginSubmit.
                if ((client.email == null && client.unconfirmedEmail == null) ||
                    (client.phoneNumber == null && client.unconfirmedPhone == null)
                ) {
                    // Only the confirmed email and phone are forwarded. The token is passed along,
                    // and authType is sent as a Gson JSON string.
                    navigation.navigateTo(
                        IAuthNavigation.Route.Registration(
                            name = client.name,
                            surname = client.surname,
                            email = client.email,
                            phone = client.phoneNumber,
                            token = token,
                            authType = Gson().toJson(authType),
                        ),
                    )
                } else {
                    setEffect { LoginAction.LoginSubmit }
                }
            }

            request.onFailure { e ->
                TravelLogger.recordException(e)

                // Only ApiException sends error analytics, with its messages joined by commas, so
                // ["a", "b"] becomes "a,b". Other failures are only recorded.
                if (e is ApiException) {
                    logEvent.logEvents(
                        AnalyticsEventFactory.trackAuthError(
                            from = origin.name,
                            error = e.errorMessages.joinToString(","),
                        ),
                    )
                }
            }
        }
    }

    /** Saved state value stored under [key] (or the property name) that must be present. */
    private class NonNullSavedStateProperty<T : Any>(
        private val key: String?,
        private val handle: SavedStateHandle,
    ) : ReadWriteProperty<Any, T> {
        /**
         * A null key falls back to the property name. Both uses in this class pass an explicit
         * key.
         */
        override fun getValue(
            thisRef: Any,
            property: KProperty<*>,
        ): T = handle.get<T>(key ?: property.name)!!

        override fun setValue(
            thisRef: Any,
            property: KProperty<*>,
            value: T,
        ) {
            // Writing goes to the same key that getValue reads.
            handle[key ?: property.name] = value
        }
    }

    /** Optional saved state value stored under [key] (or the property name). */
    private class SavedStateProperty<T>(
        private val key: String?,
        private val handle: SavedStateHandle,
    ) : ReadWriteProperty<Any, T?> {
        /**
         * Unlike the non-null delegate, a missing entry yields null instead of throwing.
         */
        override fun getValue(
            thisRef: Any,
            property: KProperty<*>,
        ): T? = handle.get<T>(key ?: property.name)

        override fun setValue(
            thisRef: Any,
            property: KProperty<*>,
            value: T?,
        ) {
            handle[key ?: property.name] = value
        }
    }

    /**
     * Success means the user confirmed the typed login, which starts submit. Authorized carries an
     * OAuth token, and Completed toggles loading.
     */
    override fun handleEvent(intent: AuthResult) {
        when (intent) {
            is AuthResult.Authorized -> startOauth(intent.data, intent.authType)
            is AuthResult.Completed -> setLoading(intent.completed)

            is AuthResult.AuthTypeSelected -> {
                logEvent.logEvents(
                    AnalyticsEventFactory.trackAuthSocial(
                        from = origin.name,
                        authType = intent.authType,
                    ),
                )
            }

            is AuthResult.Failure -> TravelLogger.recordException(intent.e)
            is AuthResult.Success -> submit()
        }
    }
}
