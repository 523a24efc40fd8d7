package level.travel.business_logic.extensions

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

/**
 * State flows derived from other state flows without a scope of their own: the value is computed
 * from the sources on each read, and collectors get the combined stream.
 */
fun <T, R> mapState(source: StateFlow<T>, transform: (T) -> R): StateFlow<R> =
    DerivedStateFlow({ transform(source.value) }, source.map { transform(it) })

fun <T1, T2, R> combineWithState(
    first: StateFlow<T1>,
    second: StateFlow<T2>,
    transform: (T1, T2) -> R,
): StateFlow<R> = DerivedStateFlow(
    { transform(first.value, second.value) },
    combine(first, second) { a, b -> transform(a, b) }
)

fun <T1, T2, T3, R> combineStates(
    first: StateFlow<T1>,
    second: StateFlow<T2>,
    third: StateFlow<T3>,
    transform: (T1, T2, T3) -> R,
): StateFlow<R> = DerivedStateFlow(
    { transform(first.value, second.value, third.value) },
    combine(first, second, third) { a, b, c -> transform(a, b, c) }
)

@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, R> combineSix(
    first: Flow<T1>,
    second: Flow<T2>,
    third: Flow<T3>,
    fourth: Flow<T4>,
    fifth: Flow<T5>,
    sixth: Flow<T6>,
    transform: (T1, T2, T3, T4, T5, T6) -> R,
): Flow<R> = combine(first, second, third, fourth, fifth, sixth) { values ->
    transform(
        values[0] as T1, values[1] as T2, values[2] as T3,
        values[3] as T4, values[4] as T5, values[5] as T6
    )
}

/**
 * Passes the first value at once, then at most one value per [timeout] milliseconds, always the
 * latest.
 */
fun <T> Flow<T>.throttleLatest(timeout: Long): Flow<T> = conflate().transform {
    emit(it)
    delay(timeout)
}
