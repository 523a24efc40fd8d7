/*
 * Runs hit tasks one at a time on a single pool thread, in submission order, queuing any number of
 * waiting tasks. Errors raised while handing a task to the pool are logged, and that task is
 * dropped rather than reaching the caller.
 */
package level.travel.business_logic.service.hit_storage

import android.database.sqlite.SQLiteBlobTooBigException
import level.travel.TravelLogger
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class SingleThreadHitExecutor : HitExecutor {

    /**
     * Core and maximum sizes are both 1. The one-second keep-alive does not retire the core
     * thread, because core timeout is not enabled.
     */
    private val executor = ThreadPoolExecutor(
        1,
        1,
        1L,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(),
    )

    override fun execute(task: () -> Unit) {
        try {
            executor.execute(task)
        } catch (e: SQLiteBlobTooBigException) {
            TravelLogger.recordException(IllegalStateException("HitStorage: SQLiteBlobTooBigException", e))
        } catch (e: RejectedExecutionException) {
            TravelLogger.recordException(IllegalStateException("HitStorage: execute rejected", e))
        } catch (e: OutOfMemoryError) {
            TravelLogger.recordException(Exception("HitStorage: out of memory", e))
        }
    }
}
