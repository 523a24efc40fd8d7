package level.travel

import java.net.ConnectException
import java.net.UnknownHostException
import tb.a_2
import tb.g_2
import tb.k_2
import tb.q_2
import tb.v_2

// Connection failures wait for the network state; any other error is passed on.
private fun INetworkListener.stateOrError(throwable: Throwable): g_2<INetworkListener.State> {
    return when (throwable) {
        is UnknownHostException, is ConnectException -> this.observeStates()
        else -> g_2.m(throwable)
    }
}

/**
 * Only UnknownHostException and ConnectException are treated as connection failures; every other
 * error goes through stateOrError unchanged.
 */
fun a_2.retryCompletableWhenConnected(networkListener: INetworkListener): a_2 {
    return v { errors: g_2<Throwable> ->
        errors.q { networkListener.stateOrError(it) }
    }
}

fun <T: Any> k_2<T>.retryObservableWhenConnected(networkListener: INetworkListener): k_2<T> {
    return C { errors: g_2<Throwable> ->
        errors.q { networkListener.stateOrError(it) }
    }
}

fun <T: Any> v_2<T>.retryMaybeWhenConnected(networkListener: INetworkListener): v_2<T> {
    return B { errors: g_2<Throwable> ->
        errors.q { networkListener.stateOrError(it) }
    }
}

fun <T: Any> q_2<T>.retryWhenConnected2(
    networkListener: INetworkListener
): q_2<T> {
    // Unlike the variants above, the errors here arrive as q_2 and are mapped to
    // observeStateChanges(), not observeStates(), so stateOrError can't be reused.
    return h0 { errors: q_2<Throwable> ->
        errors.L {
            when (it) {
                is UnknownHostException, is ConnectException -> networkListener.observeStateChanges()
                else -> q_2.F<INetworkListener.State>(it)
            }
        }
    }
}
