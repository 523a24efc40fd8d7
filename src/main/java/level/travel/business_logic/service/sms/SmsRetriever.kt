/*
 * Wraps the Play services SMS retriever client in a coroutine. startSmsRetriever suspends until
 * the start task reports back. It resumes with true after also requesting user consent, or with
 * false on failure. The two listener classes adapt the task callbacks to the continuation.
 */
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
    private val client = com.google.android.gms.auth.api.phone.SmsRetriever.getClient(activity)

    override suspend fun startSmsRetriever(): Boolean =
        suspendCoroutine { continuation ->
            val task = client.startSmsRetriever()

            task.addOnSuccessListener(SuccessListener {
                // The consent request's own task is not awaited, so true only means the retriever
                // started.
                client.startSmsUserConsent(null)
                continuation.resume(true)
            })

            task.addOnFailureListener(FailureListener(continuation))
        }

    /**
     * Adapts a lambda to OnSuccessListener; the task result type is Void, so the lambda receives
     * null.
     */
    private class SuccessListener(private val function: (t: Any?) -> Unit) : OnSuccessListener<Void?> {
        override fun onSuccess(o: Void?) {
            function(o)
        }
    }

    private class FailureListener(private val continuation: Continuation<Boolean>) : OnFailureListener {
        override fun onFailure(it: Exception) {
            continuation.resume(false)
        }
    }
}
