package level.travel.business_logic.service.sms

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

/**
 * Implementation of [SmsRetrievalService].
 */
class SmsRetriever(activity: Activity) : SmsRetrievalService {
    private val client = f4.a_2.a(activity)

    /**
     * Resumes with true from the success listener or false from the failure listener.
     */
    override suspend fun startSmsRetriever(): Boolean =
        suspendCoroutine { continuation ->
            val task = client.r()

            task.j(SuccessListener {
                client.s(null)
                continuation.resume(true)
            })

            task.g(FailureListener(continuation))
        }

    private class SuccessListener(private val function: (t: Any?) -> Unit) : OnSuccessListener {
        override fun onSuccess(o: Any?) {
            function(o)
        }
    }

    private class FailureListener(private val continuation: Continuation<Boolean>) : OnFailureListener {
        /**
         * The exception is dropped, so callers only ever see false.
         */
        override fun a(it: Exception) {
            continuation.resume(false)
        }
    }
}
