/*
 * Holds coroutine helpers. One launches a job that collects a flow and passes each item, with the
 * job's scope, to a callback. The other waits on a callback-style continuation but returns null
 * once a time limit passes.
 */
package level.travel.business_logic.extensions

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

fun <T> CoroutineScope.launchAndCollect(
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend (CoroutineScope, T) -> Unit
) = launch(context, start) {
    // this is the launched coroutine's scope, so work started from block is cancelled along with
    // the job.
    flow.collect { block(this, it) }
}

/**
 * Suspends until [block] resumes the continuation, or returns null once [timeMillis] has passed.
 */
suspend inline fun <T> suspendCoroutineWithTimeout(
    timeMillis: Long,
    crossinline block: (CancellableContinuation<T>) -> Unit
): T? {
    return withTimeoutOrNull(timeMillis) {
        // On timeout the continuation is cancelled and a late resume is ignored; a null T cannot
        // be told apart from a timeout.
        suspendCancellableCoroutine(block)
    }
}
