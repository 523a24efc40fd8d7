/*
 * Adds retry operators to RxJava types that wait for the network instead of failing on connection
 * errors. When an upstream error is UnknownHostException or ConnectException, the retryWhen
 * handler switches to the listener's state stream, and each item it emits resubscribes to the
 * source; any other error ends the chain. There is no retry limit, so each new connection failure
 * waits again.
 */
package level.travel

import java.net.ConnectException
import java.net.UnknownHostException
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

// Connection failures wait for the network state; any other error is passed on.
private fun INetworkListener.stateOrError(throwable: Throwable): Flowable<INetworkListener.State> {
    // Subclasses of these two exception types also match and lead to waiting.
    return when (throwable) {
        is UnknownHostException, is ConnectException -> this.observeStates()
        else -> Flowable.error(throwable)
    }
}

fun Completable.retryCompletableWhenConnected(networkListener: INetworkListener): Completable {
    return retryWhen { errors: Flowable<Throwable> ->
        errors.flatMap { networkListener.stateOrError(it) }
    }
}

fun <T: Any> Maybe<T>.retryMaybeWhenConnected(networkListener: INetworkListener): Maybe<T> {
    return retryWhen { errors: Flowable<Throwable> ->
        errors.flatMap { networkListener.stateOrError(it) }
    }
}

fun <T: Any> Single<T>.retrySingleWhenConnected(networkListener: INetworkListener): Single<T> {
    return retryWhen { errors: Flowable<Throwable> ->
        errors.flatMap { networkListener.stateOrError(it) }
    }
}

fun <T: Any> Observable<T>.retryObservableWhenConnected(
    networkListener: INetworkListener
): Observable<T> {
    // Unlike the variants above, the errors here arrive as Observable and are mapped to
    // observeStateChanges(), not observeStates(), so stateOrError can't be reused.
    return retryWhen { errors: Observable<Throwable> ->
        errors.flatMap {
            when (it) {
                is UnknownHostException, is ConnectException -> networkListener.observeStateChanges()
                else -> Observable.error<INetworkListener.State>(it)
            }
        }
    }
}

/**
 * Alias of retrySingleWhenConnected with identical behaviour.
 */
fun <T: Any> Single<T>.retryWhenConnected(networkListener: INetworkListener): Single<T> =
    retrySingleWhenConnected(networkListener)

/**
 * Alias of retryObservableWhenConnected; both names reach the same code.
 */
fun <T: Any> Observable<T>.retryWhenNetworkAvailable(networkListener: INetworkListener): Observable<T> =
    retryObservableWhenConnected(networkListener)
