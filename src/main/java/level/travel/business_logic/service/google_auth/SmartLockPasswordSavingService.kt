/*
 * Saves an email and password through the Play services Credentials client and turns its
 * callback-based save into a suspending call. On API 26 and newer the coroutine resumes at once
 * with false and nothing is saved. On older versions it builds a credential, fires a delete for it
 * and then saves it with the save dialog forced on. A successful save resumes with true. A failed
 * save rethrows the task's exception to the caller rather than returning false.
 */
package level.travel.business_logic.service.google_auth

import android.app.Activity
import android.os.Build
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class SmartLockPasswordSavingService(private val activity: Activity) : PasswordSaver {

    override suspend fun saveCredentials(email: String, password: String): Boolean {
        return suspendCoroutine { continuation ->
            // Credentials are not saved through Smart Lock on Android O and newer
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                continuation.resume(false)
            } else {
                val credential = Credential.Builder(email).setPassword(password).build()
                // A new client is built on each call from the held activity with these options;
                // nothing is cached between saves.
                val options = CredentialsOptions.Builder().forceEnableSaveDialog().build()
                val client = Credentials.getClient(activity, options)
                // The delete task's outcome is never observed; only the save task's listeners
                // resume the coroutine.
                client.delete(credential)
                client.save(credential)
                    .addOnSuccessListener(OnSuccessAdapter {
                        continuation.resume(true)
                    })
                    .addOnFailureListener(OnFailureAdapter(continuation))
            }
        }
    }

    /**
     * Adapts a lambda to OnSuccessListener; the lambda given here ignores the result and only
     * resumes with true.
     */
    private class OnSuccessAdapter(private val function: (Any?) -> Unit) : OnSuccessListener<Any?> {
        override fun onSuccess(result: Any?) = function(result)
    }

    /**
     * Resumes the suspended caller with the failure, so saveCredentials throws that exception out
     * of its await point.
     */
    private class OnFailureAdapter(private val continuation: Continuation<Boolean>) :
        OnFailureListener {
        override fun onFailure(exception: Exception) {
            continuation.resumeWithException(exception)
        }
    }
}
