package factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Builds one worker type with its injected dependencies; WorkerInjectorFactory picks it by class.
 */
interface ChildWorkerFactory<T : ListenableWorker> {

    fun create(appContext: Context, params: WorkerParameters): T
}
