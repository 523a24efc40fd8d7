/*
 * Lets callers subscribe with only an error handler. Observable and Single versions record each
 * error with TravelLogger before calling the handler; Completable and Maybe pass errors straight
 * through.
 */
package level.travel.presentation.util.extensions

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Maybes
import io.reactivex.rxkotlin.subscribeBy
import level.travel.TravelLogger

/**
 * A null value becomes an empty Maybe; any other value is emitted once.
 */
fun <T> Maybes.toMaybe(t: T?): Maybe<T> = if (t == null) Maybe.empty() else Maybe.just(t)

fun Completable.subscribeByError(onError: (Throwable) -> Unit): Disposable =
    subscribeBy(onError = onError)

fun <T : Any> Maybe<T>.subscribeByError(onError: (Throwable) -> Unit): Disposable =
    subscribeBy(onError = onError)

/**
 * The error is still recorded even when the default handler drops it.
 */
fun <T : Any> Observable<T>.subscribeByError(onError: (Throwable) -> Unit = IgnoreErrorA): Disposable =
    subscribeBy(
        onError = {
            TravelLogger.recordException(it)
            onError(it)
        }
    )

fun <T : Any> Single<T>.subscribeByError(onError: (Throwable) -> Unit): Disposable =
    subscribeBy(
        onError = {
            TravelLogger.recordException(it)
            onError(it)
        }
    )
