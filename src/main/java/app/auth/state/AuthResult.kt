/*
 * Closed set of auth-flow outcomes, each a NavigationAction, so a when over AuthResult can be
 * exhaustive.
 */
package app.auth.state

import level.travel.model.enums.AuthType
import level.travel.presentation.components.view_model.NavigationAction
import org.json.JSONObject

sealed class AuthResult : NavigationAction {
    class Failure(val e: Throwable) : AuthResult()
    /**
     * Pairs raw JSONObject data with an AuthType.
     */
    class Authorized(val data: JSONObject, val authType: AuthType) : AuthResult()
    object Success : AuthResult()
    class Completed(val completed: Boolean): AuthResult()
    class AuthTypeSelected(val authType: AuthType) : AuthResult()
}
