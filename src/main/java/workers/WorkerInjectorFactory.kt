package workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import factory.ChildWorkerFactory
import javax.inject.Provider

/**
 * Hands worker creation to the ChildWorkerFactory bound for the worker's class. For any other
 * class it returns null, so the next factory of the DelegatingWorkerFactory, or the default one,
 * builds it.
 */
class WorkerInjectorFactory(
    private val workerFactories: Map<Class<out ListenableWorker>, Provider<ChildWorkerFactory<out ListenableWorker>>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val factory = workerFactories.entries
            .firstOrNull { it.key.name == workerClassName }
            ?.value
            ?: return null
        return factory.get().create(appContext, workerParameters)
    }
}
