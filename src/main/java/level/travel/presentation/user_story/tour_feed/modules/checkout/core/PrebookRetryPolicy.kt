package level.travel.presentation.user_story.tour_feed.modules.checkout.core

import ck.b_2
import level.travel.model.exceptions.PrebookSkipException
import level.travel.model.exceptions.PrebookUnsupportedException
import tb.g_2

/** Retries once; non-retryable errors and the second failure are rethrown. */
internal object PrebookRetryPolicy : (g_2<Throwable>) -> b_2<*> {

    override fun invoke(errors: g_2<Throwable>): b_2<*> {
        val attempts = g_2.E(1, 2)
        // Unsupported, skip and illegal-argument errors are rethrown whatever i is; other errors
        // are rethrown only once i exceeds 1.
        return errors.Q(attempts) { e, i ->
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
