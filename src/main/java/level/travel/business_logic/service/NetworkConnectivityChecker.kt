package level.travel.business_logic.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import level.travel.INetworkListener

internal class NetworkConnectivityChecker(
    private val context: Context,
    private val listener: INetworkListener
) : ConnectivityChecker {

    override fun isConnected(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // A state is pushed on every check, even if it has not changed. With
        // no active network this returns false and emits a disconnected state.
        return (activeNetwork?.isConnected ?: false).also { connected ->
            listener.stateSubject.onNext(if (connected) INetworkListener.State.CONNECTED else INetworkListener.State.DISCONNECTED)
        }
    }
}
