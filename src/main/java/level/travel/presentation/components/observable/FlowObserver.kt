/*
 * Ties a flow's collection to a lifecycle: each ON_START launches a fresh collecting coroutine in
 * the owner's lifecycle scope, and each ON_STOP cancels it, so collectBlock sees values only in
 * between. Because every start subscribes anew, a cold flow runs again from its beginning after
 * each stop and start.
 */
package level.travel.presentation.components.observable

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FlowObserver<T : Any?>(
    owner: LifecycleOwner,
    private val flow: Flow<T>, private val collectBlock: suspend (value: T) -> Unit
) {
    /**
     * Holds the running collection coroutine; it is null before the first start and after each
     * stop.
     */
    private var job: Job? = null

    init {
        // Collects the flow from ON_START until ON_STOP of the observed lifecycle.
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> job = source.lifecycleScope.launch {
                        flow.collect { collectBlock(it) }
                    }
                    Lifecycle.Event.ON_STOP -> {
                        job?.cancel()
                        job = null
                    }
                    else -> {
                    }
                }
            }
        })
    }
}
