package level.travel

import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.a_2
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.rx2.c
import io.reactivex.Flowable
import io.reactivex.Observable

interface INetworkListener {

    /**
     * Wraps the state stream so callers can wait for connectivity; runWithRetryWhenConnected
     * suspends on it before retrying.
     */
    fun retryWhenConnected(): Observable<State> = getStateSubject().r().l0 { it.isDisconnected() }
    fun getStateSubject(): a_2<State>

    /**
     * No value in the subject yet reads as DISCONNECTED.
     */
    fun getState(): State = getStateSubject().G0() ?: State.DISCONNECTED
    fun toBackpressureLatest(): Flowable<State> = retryWhenConnected().A0(BackpressureStrategy.LATEST)

    /**
     * Only UnknownHostException and ConnectException wait and retry; anything else is rethrown.
     * There is no retry limit.
     */
    suspend fun <T> runWithRetryWhenConnected(block: suspend () -> T): T {
        return try {
            block.invoke()
        } catch (throwable: Throwable) {
            when (throwable) {
                is UnknownHostException, is ConnectException -> {
                    TravelLogger.recordException(throwable)
                    // Wait for the connection to come back, then try again
                    retryWhenConnected().c()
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
