/*
 * Decides, for each upstream error, whether the prebook chain is resubscribed or fails.
 */
package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import org.reactivestreams.Publisher
import level.travel.model.exceptions.PrebookSkipException
import level.travel.model.exceptions.PrebookUnsupportedException
import io.reactivex.Flowable

/** Retries once; non-retryable errors and the second failure are rethrown. */
internal object PrebookRetryPolicy : (Flowable<Throwable>) -> Publisher<*> {

    override fun invoke(errors: Flowable<Throwable>): Publisher<*> {
        // range(1, 2) numbers the failures; once both numbers are used the range completes, which
        // also ends the zipped stream.
        val attempts = Flowable.range(1, 2)
        // First error: i is 1, so unless it is one of the three listed types the handler emits 1
        // and the source resubscribes; a second error pairs with i 2 and is thrown, failing the
        // chain with that same error.
        return errors.zipWith(attempts) { e, i ->
            when {
                (e is PrebookUnsupportedException ||
                    e is PrebookSkipException ||
                    e is IllegalArgumentException ||
                    i > 1) == true -> {
                    throw e
                }
                else -> i
            }
        }
    }
}
