/*
 * Holds network state in a BehaviorSubject that starts empty and replays its latest value to each
 * new subscriber.
 */
package level.travel

import io.reactivex.subjects.BehaviorSubject

class NetworkStateListener : INetworkListener {
    override val stateSubject: BehaviorSubject<INetworkListener.State> = BehaviorSubject.create<INetworkListener.State>()
}
