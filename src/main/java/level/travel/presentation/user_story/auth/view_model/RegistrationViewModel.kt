/*
 * Drives the registration form: it restores name, surname, phone and email from SavedStateHandle
 * into validated field states, writes each edit back, and handles three screen actions. Submitting
 * calls ClientRegistrationApi on the IO dispatcher, with the form switched into loading before the
 * call and out of it afterwards. A Success result opens SMS sign-up and logs success events. A
 * Loading result is read as server error tags that become field errors, and an Error result goes
 * to navigation.onFail.
 */
package level.travel.presentation.user_story.auth.view_model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import level.travel.R
import level.travel.business_logic.extensions.launchAndCollect
import level.travel.business_logic.factory.AnalyticsEventFactory
import level.travel.business_logic.factory.MindBoxEventFactory
import level.travel.business_logic.use_case.auth.ClientRegistrationApi
import level.travel.business_logic.use_case.common.EventLogger
import level.travel.model.analytic_objects.auth.RegistrationEvent
import level.travel.model.dto.package_flights.HotelPackageDto
import level.travel.model.enums.AuthFragmentAppearance
import level.travel.model.exceptions.NetworkException
import level.travel.model.exceptions.RegistrationException
import level.travel.model.plain_object.auth.SendOtpSmsPlainObject
import level.travel.network.Error
import level.travel.network.Loading
import level.travel.network.Success
import level.travel.presentation.ResourceProvider
import level.travel.presentation.components.features.auth.registration.RegistrationUiState
import level.travel.presentation.components.features.core.field.FieldState
import level.travel.presentation.components.features.core.field.createRegexValidator
import level.travel.presentation.components.features.core.field.createValidator
import level.travel.presentation.components.view_model.BaseViewModel
import level.travel.presentation.components.view_model.launchInViewModelScope
import level.travel.presentation.user_story.auth.router.IAuthNavigation
import level.travel.presentation.user_story.tour_feed.modules.checkout.models.field.Validators
import app.auth.state.LinkAction2
import app.auth.state.RegistrationAction
import app.auth.state.RegistrationState
import app.validation.ValidationPatterns
import org.json.JSONObject

class RegistrationViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val registerUser: ClientRegistrationApi,
    private val logEvent: EventLogger,
    private val navigation: IAuthNavigation,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel<RegistrationAction, RegistrationState, LinkAction2>() {

    /**
     * Required argument: checkNotNull throws IllegalStateException at construction if the key is
     * absent, and its name labels every analytics event.
     */
    private val appearance = checkNotNull(savedStateHandle.get<AuthFragmentAppearance>("CLIENT_ACTION_ORIGIN"))
    /**
     * Also required; after a successful sign-up it picks which of the two MindBox registration
     * events is logged.
     */
    private val isFromOrder = checkNotNull(savedStateHandle.get<Boolean>("IS_FROM_ORDER"))
    /**
     * Optional; used only in the MindBox event when isFromOrder is true.
     */
    private val hotelPackage = savedStateHandle.get<HotelPackageDto>("HOTEL")
    /**
     * Fixed once at creation: a missing or empty "email" entry gives Phone and any non-empty value
     * gives Email, so later edits to the email field never change it.
     */
    private val registrationEvent = if (savedStateHandle.get<CharSequence>("email").isNullOrEmpty()) {
        RegistrationEvent.Phone
    } else {
        RegistrationEvent.Email
    }

    init {
        // Builds the fields from the saved values, so a recreated view model resumes with what was
        // typed; the phone field falls back to "+", and name and surname share one validator list
        // with validateInRuntime set.
        updateState {
            RegistrationState(
                viewState.copy(
                    name = FieldState(
                        value = savedStateHandle.get<String>("NAME").orEmpty(),
                        validator = createValidator(
                            errorMessage = resourceProvider.getString(R.string.auth_name_allowed_chars_text),
                            validateInRuntime = true,
                            validators = Validators.nameFieldValidators,
                        ),
                    ),
                    surname = FieldState(
                        value = savedStateHandle.get<String>("SURNAME").orEmpty(),
                        validator = createValidator(
                            errorMessage = resourceProvider.getString(R.string.auth_name_allowed_chars_text),
                            validateInRuntime = true,
                            validators = Validators.nameFieldValidators,
                        ),
                    ),
                    phone = FieldState(
                        value = savedStateHandle.get<String>("PHONE") ?: "+",
                        validator = createRegexValidator(
                            errorMessage = resourceProvider.getString(R.string.auth_wrong_phone_error),
                            regex = ValidationPatterns.getPhoneRegex(),
                        ),
                    ),
                    email = FieldState(
                        value = savedStateHandle.get<String>("email").orEmpty(),
                        validator = createRegexValidator(
                            errorMessage = resourceProvider.getString(R.string.auth_wrong_email_error),
                            regex = ValidationPatterns.getEmailRegex(),
                        ),
                    ),
                )
            )
        }

        logEvent.logEvents(AnalyticsEventFactory.trackRegistrationView(appearance.name, registrationEvent))

        // Persist the entered values so they survive process death
        viewModelScope.launchAndCollect(
            flow = state.viewState.run {
                // combine first emits once every field flow has produced a value, then on any
                // change, writing all four values back under the keys the init block reads.
                combine(
                    name.textFlow,
                    surname.textFlow,
                    phone.textFlow,
                    email.textFlow,
                ) { n, s, p, e ->
                    savedStateHandle["NAME"] = n
                    savedStateHandle["SURNAME"] = s
                    savedStateHandle["PHONE"] = p
                    savedStateHandle["email"] = e
                    Unit
                }
            },
        ) { _, _ -> }
    }

    /**
     * Blank starting state; the updateState call in init then copies it with the restored fields.
     */
    override fun createInitialState() = RegistrationState(RegistrationUiState())

    /**
     * The TermsAccepted boolean goes straight to setLoading; sendRegistrationRequest raises it
     * with true before the request and false after it.
     */
    override fun handleEvent(event: RegistrationAction) {
        when (event) {
            is RegistrationAction.TermsAccepted -> setLoading(event.accepted)
            is RegistrationAction.OpenDocument -> setEffect { LinkAction2.OpenLink(event.title, event.url) }
            is RegistrationAction.RegistrationSubmit -> sendRegistrationRequest()
        }
    }

    /**
     * Focus is always the opposite of loading, so isLoading true calls setFocused(false) on all
     * four fields.
     */
    private fun setLoading(isLoading: Boolean) {
        state.viewState.run {
            loading.value = isLoading
            name.setFocused(!isLoading)
            surname.setFocused(!isLoading)
            phone.setFocused(!isLoading)
            email.setFocused(!isLoading)
        }
    }

    private fun showOtpRoute(id: Int, phone: String) {
        navigation.navigateTo(
            IAuthNavigation.Route.SmsRoute(
                phone = phone,
                client = id,
                eventType = SendOtpSmsPlainObject.Event.SignUp,
            )
        )
    }

    private fun sendRegistrationRequest()  {
        // The whole sequence, from loading on to loading off, runs in one coroutine on
        // Dispatchers.IO, so its steps happen in this order.
        launchInViewModelScope(Dispatchers.IO) {
            setEvent(RegistrationAction.TermsAccepted(true))
            logEvent.logEvents(AnalyticsEventFactory.trackRegistrationStarted(appearance.name, registrationEvent))
            // Values are read once at submit time; edits made while the request runs are not sent.
            val phone = state.viewState.phone.text
            val name = state.viewState.name.text
            val surname = state.viewState.surname.text
            val email = state.viewState.email.text
            // A stored TOKEN string is parsed into a JSONObject; malformed JSON makes the
            // constructor throw JSONException before the request is made.
            val token = savedStateHandle.get<String>("TOKEN")?.let(::JSONObject)
            val type = savedStateHandle.get<String>("AUTH_TYPE")
            when (val auth = registerUser(name, surname, email, phone, true, token, type)) {
                is Success -> {
                    val id = auth.data.client.id
                    showOtpRoute(id, phone)
                    logEvent.logEvents(AnalyticsEventFactory.trackRegistrationSuccess(appearance.name, registrationEvent))
                    // For a registration from an order, the MindBox event also carries the hotel
                    // package, which may be null.
                    logEvent.logEvents(
                        if (isFromOrder) MindBoxEventFactory.registrationFromOrder(id, hotelPackage)
                        else MindBoxEventFactory.registrationOnApp(id)
                    )
                }

                is Loading -> {
                    // Here Loading holds the server's rejection: collectErrorTags merges its
                    // message and tag array into one set, which is logged comma-joined.
                    logEvent.logEvents(AnalyticsEventFactory.trackRegistrationFailed(appearance.name, registrationEvent, auth.collectErrorTags().joinToString(",")))
                    // Gathers tags that have no field mapping. For example, message "phone_taken"
                    // with tags ["phone_taken", "x"] gives {phone_taken, x}: the phone field shows
                    // the taken error and only x ends up here.
                    val notHandled = HashSet<String>()
                    // Both phone_invalid and phone_taken target the phone field, and both email
                    // and email_taken target the email field.
                    for (t in auth.collectErrorTags()) when (t) {
                        "name" -> state.viewState.name.setError(
                            resourceProvider.getString(R.string.auth_wrong_name_error))

                        "surname" -> state.viewState.surname.setError(
                            resourceProvider.getString(R.string.auth_wrong_surname_error))

                        "phone_invalid" -> state.viewState.phone.setError(
                            resourceProvider.getString(R.string.auth_wrong_phone_short_error))

                        "email" -> state.viewState.email.setError(
                            resourceProvider.getString(R.string.auth_wrong_email_error))

                        "phone_taken" -> state.viewState.phone.setError(
                            resourceProvider.getString(R.string.auth_phone_taken_error))

                        "email_taken" -> state.viewState.email.setError(
                            resourceProvider.getString(R.string.auth_email_taken_error))

                        else -> notHandled.add(t)
                    }
                    // Field errors stay on the form; only leftover tags are reported, all together
                    // in one RegistrationException.
                    if (notHandled.isNotEmpty()) {
                        navigation.onError(RegistrationException(notHandled))
                    }
                }

                is Error -> {
                    // Transport failures log the cause's toString as the reason and pass the cause
                    // to navigation.onFail, wrapped in NetworkException.
                    logEvent.logEvents(AnalyticsEventFactory.trackRegistrationFailed(appearance.name, registrationEvent, auth.cause.toString()))
                    navigation.onFail(NetworkException(auth.cause))
                }
            }

            // Reached after every branch, this switches loading off, so the fields get
            // setFocused(true) again.
            setEvent(RegistrationAction.TermsAccepted(false))
        }
    }
}
