package level.travel.presentation.util.extensions

import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit

// Re-checks the predicate every period and emits the item once, as soon as it holds.
internal class WaitAndPostFunction(
    private val period: Long,
    private val timeUnit: TimeUnit,
    private val predicate: (Any) -> Boolean,
) : (Any) -> ObservableSource<Any> {
    /**
     * The first check runs one period after subscription, not immediately. If the predicate never
     * holds, ticks continue until disposed.
     */
    override fun invoke(it: Any): ObservableSource<Any> =
        Observable.interval(period, timeUnit)
            .map { _ -> it }
            .filter { predicate(it) }
            .take(1)
}
