/*
 * Holds one of three sign-in inputs: login and password, phone and SMS code, or an OAuth JSON
 * token with its auth type.
 */
package level.travel.model.dto.client

import level.travel.model.enums.AuthType

import org.json.JSONObject

sealed class Credentials {
    class Password(
        val login: String,
        val password: String
    ) : Credentials()

    class Sms(
        val phone: String,
        val code: String,
    ) : Credentials()

    class OAuth(
        val token: JSONObject,
        val authType: AuthType,
    ) : Credentials()
}
