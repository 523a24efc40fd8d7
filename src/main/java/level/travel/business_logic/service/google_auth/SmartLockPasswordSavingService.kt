package level.travel.business_logic.service.google_auth

import android.app.Activity
import android.os.Build
import com.google.android.gms.auth.api.credentials.Credential
import d4.d_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Saves email and password through Smart Lock, using the given Activity to create the client.
 */
class SmartLockPasswordSavingService(private val activity: Activity) : PasswordSaver {

    override suspend fun saveCredentials(email: String, password: String): Boolean {
        // Resumes exactly once: false on Android O and newer, true on success, or throws the
        // failure exception.
        return suspendCoroutine { continuation ->
            // Credentials are not saved through Smart Lock on Android O and newer
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                continuation.resume(false)
            } else {
                val credential = Credential.Builder(email).b(password).build()
                val options = d_2.a_2().c().b()
                val client = d4.a_2.a(activity, options)
                client.r(credential)
                client.s(credential)
                    .j(OnSuccessAdapter {
                        continuation.resume(true)
                    })
                    .g(OnFailureAdapter(continuation))
            }
        }
    }

    private class OnSuccessAdapter(private val function: (Any?) -> Unit) : m5.e_2<Any> {
        override fun onSuccess(result: Any?) = function(result)
    }

    private class OnFailureAdapter(private val continuation: Continuation<Boolean>) :
        m5.d_2 {
        /**
         * Failure reaches the caller as an exception thrown from saveCredentials, not as false.
         */
        override fun a(exception: Exception) {
            continuation.resumeWithException(exception)
        }
    }
}
