/*
 * Bridges the Odnoklassniki SDK login into a coroutine. The caller launches the contract with a
 * Continuation, and createIntent stores it and builds the SDK's auth intent. The SDK callbacks
 * later resume that continuation with an Authorized result or an OkAuthException. The activity
 * result itself carries nothing.
 */
package level.travel.presentation.user_story.auth.oauth

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.auth.state.AuthResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import level.travel.model.enums.AuthType
import level.travel.model.exceptions.OkAuthException
import org.json.JSONObject
import ru.ok.android.sdk.Odnoklassniki
import ru.ok.android.sdk.Scope

internal class OkActivityResultContract : ActivityResultContract<Continuation<AuthResult.Authorized?>, Unit>() {
    /**
     * One slot per contract instance: a second launch overwrites it, so only the latest caller
     * gets resumed.
     */
    private lateinit var continuation: Continuation<AuthResult.Authorized?>

    override fun createIntent(
        context: Context,
        input: Continuation<AuthResult.Authorized?>
    ): Intent {
        // Must be set before the SDK can invoke any callback, because each lambda reads this
        // lateinit field.
        continuation = input
        return Odnoklassniki.getInstance(context)
            .createAuthIntent(
                scopes = Scope.BASE_TYPES + Scope.EMAIL + Scope.LONG_ACCESS_TOKEN,
                success = { _: Context, json: JSONObject ->
                    val result = AuthResult.Authorized(json, AuthType.Ok)
                    continuation.resumeWith(
                        Result.success(
                            result
                        )
                    )
                },
                error = { _: Context, s: String? ->
                    val ex = OkAuthException(s)
                    continuation.resumeWithException(ex)
                },
                fail = { _: Context, s: String? ->
                    val ex = OkAuthException(s)
                    continuation.resumeWithException(ex)
                }
            )
    }

    /**
     * Left empty because the outcome reaches the caller through the stored continuation, not
     * through the returned result.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) {}
}
