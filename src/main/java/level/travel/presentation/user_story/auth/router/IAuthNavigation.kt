/*
 * Describes navigation for the auth flow: result, close and back callbacks, plus a stream of Route
 * values. Each Route is a string made of a path and optional query parameters. User-supplied
 * values pass through encodeUtf8 before they are inserted.
 */
package level.travel.presentation.user_story.auth.router

import kotlinx.coroutines.flow.SharedFlow

import level.travel.model.enums.AuthFragmentAppearance
import level.travel.model.plain_object.auth.SendOtpSmsPlainObject
import level.travel.presentation.util.extensions.letIf
import level.travel.presentation.util.extensions.encodeUtf8

import org.json.JSONObject

interface IAuthNavigation {

    fun onFail(throwable: Throwable)

    fun onError(throwable: Throwable)

    fun routes(): SharedFlow<Route>

    fun close(origin: AuthFragmentAppearance)

    fun popBackStack()

    fun navigateTo(route: Route)

    sealed class Route(val route: String) {
        class CheckEmailRoute(email: String) : Route("check_email/${email.encodeUtf8()}") {
            companion object
        }

        class PasswordRoute(email: String) : Route("password/${email.encodeUtf8()}") {
            companion object
        }


        // Both flags follow from the event. For SignIn with client 5 the route ends in
        // "&client=5&back_to_email=true&request_code=true", and for any other event both flags are
        // false.
        class SmsRoute(phone: String, client: Int, private val eventType: SendOtpSmsPlainObject.Event) :
            Route("sms/${phone.encodeUtf8()}?type=${eventType.value}" +
                    "&client=$client&back_to_email=${eventType == SendOtpSmsPlainObject.Event.SignIn}" +
                    "&request_code=${eventType == SendOtpSmsPlainObject.Event.SignIn}") {
            companion object
        }

        // Only non-null arguments become parameters, in a fixed order, joined with '&'. With only
        // a name and an email this gives "registration?name=…&email=…", and with none it gives
        // "registration?". The token is serialized to JSON text before encoding, and authType is
        // inserted without encoding. With the single-string constructor, an input that has '@' and
        // also starts with '+' fills both email and phone, and an input with neither fills
        // nothing.
        class Registration(
            name: String? = null,
            surname: String? = null,
            email: String? = null,
            phone: String? = null,
            token: JSONObject? = null,
            authType: String? = null
        ) : Route("registration?${
            arrayOf<String>()
                .letIf(name != null) { it.plus("name=${name!!.encodeUtf8()}") }
                .letIf(surname != null) { it.plus("surname=${surname!!.encodeUtf8()}") }
                .letIf(email != null) { it.plus("email=${email!!.encodeUtf8()}") }
                .letIf(phone != null) { it.plus("phone=${phone!!.encodeUtf8()}") }
                .letIf(authType != null) { it.plus("authType=$authType") }
                .letIf(token != null) { it.plus("token=${token!!.toString().encodeUtf8()}") }
                .joinToString("&")
        }") {

            // Treats the input as an e-mail if it contains '@' and as a phone if it starts with '+'
            constructor(input: String) : this(
                email = if (input.contains("@")) input else null,
                phone = if (input.startsWith("+")) input else null
            )

            companion object
        }

        // A fixed route with no parameters.
        object LoginRoute : Route("login")
    }
}
