/*
 * Periodically removes expired local notifications. buildPeriodicRequest creates an hourly
 * request, and each run calls removeExpired on the injected handler and logs the count it returns.
 * A run reports success, or it records any Exception and reports failure. The nested factory
 * builds these workers for a ChildWorkerFactory setup and takes the handler from a Provider when
 * each worker is created.
 */
package level.travel.core.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import factory.ChildWorkerFactory
import java.util.concurrent.TimeUnit
import level.travel.TravelLogger.logDebug
import level.travel.TravelLogger.recordException
import app.notification.NotificationHandler
import javax.inject.Provider

class NotificationExpirationWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val notificationLocalService: NotificationHandler,
) : Worker(context, workerParams) {

    override fun doWork(): Result = try {
        logDebug("Started", tag = "NotificationExpirationWorker")

        val cancelledCount = notificationLocalService.removeExpired()

        logDebug("Completed. Cancelled: $cancelledCount", tag = "NotificationExpirationWorker")

        Result.success()
    } catch (e: Exception) {
        recordException(Exception("NotificationExpirationWorker is failed", e), "NotificationExpirationWorker")
        Result.failure()
    }

    class NotificationExpirationWorkerFactory(
        private val notificationLocalService: Provider<NotificationHandler>
    ) : ChildWorkerFactory<NotificationExpirationWorker> {

        override fun create(
            appContext: Context,
            params: WorkerParameters
        ): NotificationExpirationWorker {
            return NotificationExpirationWorker(
                context = appContext,
                workerParams = params,
                notificationLocalService = notificationLocalService.get()
            )
        }
    }

    companion object {
        fun buildPeriodicRequest(): PeriodicWorkRequest =
            PeriodicWorkRequestBuilder<NotificationExpirationWorker>(
                repeatInterval = 1L,
                repeatIntervalTimeUnit = TimeUnit.HOURS,
            )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiresBatteryNotLow(false)
                        .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                        .setRequiresCharging(false)
                        .setRequiresStorageNotLow(false)
                        .build()
                )
                .build()
    }
}
