/*
 * Holds a composable lambda that renders LoginForm with a default LoginState and an inline
 * listener.
 */
package level.travel.presentation.components.features.auth.login

import androidx.compose.runtime.Composable
import app.auth.state.AuthResult
import level.travel.model.enums.AuthType

val loginFormPreview = @Composable {
    LoginForm(
        state = LoginState(),
        callbacks = object : LoginListener {
            override fun onError(e: Throwable) {
            }

            override fun onAuthType(authType: AuthType) {
            }

            override fun onOAuth(oauth: AuthResult.Authorized) {
            }

            override fun onClose() {
            }
        }
    )
}
