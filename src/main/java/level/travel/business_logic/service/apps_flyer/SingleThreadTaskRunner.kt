/*
 * Runs submitted tasks one at a time, in submission order, on one background thread owned by this
 * runner. A submission the executor rejects is recorded as an IllegalStateException rather than
 * thrown to the caller.
 */
package level.travel.business_logic.service.apps_flyer

import level.travel.TravelLogger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException

class SingleThreadTaskRunner : TaskRunner {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun execute(task: () -> Unit) {
        try {
            executor.execute { task() }
        } catch (e: RejectedExecutionException) {
            TravelLogger.recordException(IllegalStateException("AppsFlyer: execute rejected", e))
        }
    }
}
