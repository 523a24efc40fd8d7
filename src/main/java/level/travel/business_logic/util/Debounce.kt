package level.travel.business_logic.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Wraps an action so that a burst of calls runs it once, waitMs after the last call of the burst.
 */
fun debounce(waitMs: Long = 300L, coroutineScope: CoroutineScope, action: () -> Unit): () -> Unit {
    var job: Job? = null
    return {
        job?.cancel()
        job = coroutineScope.launch {
            delay(waitMs)
            action()
        }
    }
}

/** Like debounce, for an action that takes the latest value of the burst and may suspend. */
fun <T> debounceSuspend(waitMs: Long = 300L, coroutineScope: CoroutineScope, action: suspend (T) -> Unit): (T) -> Unit {
    var job: Job? = null
    return { value ->
        job?.cancel()
        job = coroutineScope.launch {
            delay(waitMs)
            action(value)
        }
    }
}
