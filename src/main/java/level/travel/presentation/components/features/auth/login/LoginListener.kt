/*
 * Callbacks a login form uses to report errors, a chosen auth type, OAuth success and closing.
 */
package level.travel.presentation.components.features.auth.login

import app.auth.state.AuthResult
import level.travel.model.enums.AuthType

interface LoginListener {
    fun onError(e: Throwable)
    fun onAuthType(authType: AuthType)
    fun onOAuth(oauth: AuthResult.Authorized)
    fun onClose()
}
