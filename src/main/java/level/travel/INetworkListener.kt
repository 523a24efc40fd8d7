/*
 * Defines a connectivity contract around a BehaviorSubject of CONNECTED/DISCONNECTED states that
 * the implementer supplies and other code pushes into. Observers get the current and later states,
 * and suspend work that fails with a host or connection error waits for a fresh CONNECTED state,
 * then runs again.
 */
package level.travel

import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.rx2.awaitFirst
import io.reactivex.Flowable
import io.reactivex.Observable

interface INetworkListener {

    /**
     * Leading DISCONNECTED values are dropped, so a subscriber's first item is CONNECTED; after
     * that every state passes through.
     */
    fun observeStateChanges(): Observable<State> = stateSubject.hide().skipWhile { it.isDisconnected() }
    val stateSubject: BehaviorSubject<State>

    val state: State get() = stateSubject.value ?: State.DISCONNECTED
    fun observeStates(): Flowable<State> = observeStateChanges().toFlowable(BackpressureStrategy.LATEST)

    suspend fun <T> runWithRetryWhenConnected(block: suspend () -> T): T {
        return try {
            block.invoke()
        } catch (throwable: Throwable) {
            when (throwable) {
                is UnknownHostException, is ConnectException -> {
                    TravelLogger.recordException(throwable)
                    // Wait for the connection to come back, then try again
                    stateSubject.hide().skip(if (stateSubject.hasValue()) 1L else 0L).filter { it.isConnected() }.awaitFirst()
                    // The recursive call repeats the wait-and-retry cycle for each further host or
                    // connection failure.
                    runWithRetryWhenConnected(block)
                }
                else -> throw throwable
            }
        }
    }

    enum class State {
        CONNECTED,
        DISCONNECTED;

        fun isConnected(): Boolean {
            return this == CONNECTED
        }

        fun isDisconnected(): Boolean {
            return !isConnected()
        }
    }
}
