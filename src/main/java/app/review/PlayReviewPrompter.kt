/*
 * Shows the Google Play in-app review from a suspend call. It asks the ReviewManager for a review
 * flow, launches that flow on the held activity when the request succeeds, and resumes the
 * coroutine with true once the flow ends, or with false when the request fails.
 */
package app.review

import android.app.Activity
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import level.travel.TravelLogger

class PlayReviewPrompter(private val activity: Activity) : ReviewPrompter {
    private val reviewManager: ReviewManager = ReviewManagerFactory.create(activity)

    override suspend fun requestReview(): Boolean {
        return requestReviewFlow()
    }

    /**
     * Always reports that review is available.
     */
    override fun isAvailable(): Boolean = true

    private suspend fun requestReviewFlow(): Boolean = suspendCoroutine { continuation ->
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                TravelLogger.logInfo("Rate App: successful request review")
                reviewManager
                    .launchReviewFlow(activity, task.result)
                    .addOnCompleteListener {
                        // This listener fires whatever the outcome, so true means the flow ended,
                        // not that a review was given.
                        TravelLogger.logInfo("Rate App: review flow has finished")
                        continuation.resume(true)
                    }
            } else {
                // A failure that is not a ReviewException casts to null, whose code is not -1, so
                // it is still recorded.
                val error = task.exception as? ReviewException
                // Error code -1 is not reported
                if (error?.errorCode != -1) {
                    TravelLogger.recordException(Exception("Rate App: failed to request review: ${task.exception?.message}"))
                }
                continuation.resume(false)
            }
        }
    }
}
