/*
 * Starts the TinkoffIdAuth login and converts its redirect into an auth result. createIntent
 * builds the SDK intent and ignores both the passed continuation and the activity result. The
 * redirect Uri is shared through one companion-level MutableStateFlow exposed by getUriFlow.
 * processResult then turns such a Uri into an Authorized result on the IO dispatcher.
 */
package level.travel.presentation.user_story.auth.oauth

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import app.auth.state.AuthResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import level.travel.TravelLogger
import level.travel.model.enums.AuthType
import org.json.JSONObject
import ru.tinkoff.core.tinkoffId.TinkoffIdStatusCode
import ru.tinkoff.core.tinkoffId.error.TinkoffRequestException
import ru.tinkoff.core.tinkoffId.TinkoffIdAuth

internal class TinkoffActivityResultContract : ActivityResultContract<
    kotlin.coroutines.Continuation<AuthResult.Authorized?>, Unit>() {

    companion object {
        /**
         * Lives in the companion, so every contract instance sees the same value; it starts as
         * null until a Uri is emitted.
         */
        private val uriFlow = MutableStateFlow<Uri?>(null)

        internal fun getUriFlow(): MutableStateFlow<Uri?> {
            return uriFlow
        }

        /**
         * Each call builds a new TinkoffIdAuth with the fixed client id and redirect address.
         */
        internal fun createTinkoffId(context: Context): TinkoffIdAuth {
            return TinkoffIdAuth(
                context,
                "YOUR_TINKOFF_CLIENT_ID",
                "https://app.example/login/tinkoff"
            )
        }
    }

    override fun createIntent(
        context: Context,
        input: kotlin.coroutines.Continuation<AuthResult.Authorized?>
    ): Intent {
        return createTinkoffId(context).getTinkoffIdIntent()
    }

    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}

/**
 * Returns null when the Uri is null, when its status is not SUCCESS, or when the token request
 * throws TinkoffRequestException, which is logged. Any other exception propagates.
 */
suspend fun TinkoffIdAuth.processResult(uri: Uri?): AuthResult.Authorized? = withContext(Dispatchers.IO) {
    if (uri != null && this@processResult.getStatusCode(uri) == TinkoffIdStatusCode.SUCCESS) {
        try {
            val response = this@processResult.getTinkoffTokenPayload(uri).getResponse()
            val code = response.accessToken
            // The access token is stored under the key "code", so a token "abc" yields the JSON
            // {"code":"abc"}.
            val map = mapOf("code" to code)
            AuthResult.Authorized(JSONObject(map), AuthType.Tinkoff)
        } catch (t: TinkoffRequestException) {
            TravelLogger.recordException(t)
            null
        }
    } else null
}
