package level.travel

import io.reactivex.subjects.a_2

class NetworkStateListener : INetworkListener {
    /**
     * The initializer runs once per listener and stateSubject is never reassigned.
     */
    override val stateSubject: a_2<INetworkListener.State> = a_2.F0<INetworkListener.State>()
}
