// Stand-in for the Mindbox SDK (cloud.mindbox:mobile-sdk), for this build: calls are accepted and dropped.
package cloud.mindbox.mobile_sdk

import android.content.Context
import android.content.Intent
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import cloud.mindbox.mobile_sdk.logger.Level
import cloud.mindbox.mobile_sdk.models.operation.request.OperationBodyRequestBase
import cloud.mindbox.mobile_sdk.pushes.MindboxPushService

object Mindbox {
    /** Builds none of the app's workers, so the next factory gets them. */
    val mindboxWorkerFactory: WorkerFactory by lazy {
        object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
        }
    }

    fun init(context: Context, configuration: MindboxConfiguration, pushServices: List<MindboxPushService>) {}

    fun setLogLevel(level: Level) {}

    fun <T : OperationBodyRequestBase> executeAsyncOperation(context: Context, operationSystemName: String, operationBody: T) {}

    fun updateFmsToken(context: Context, token: String) {}

    fun onPushReceived(context: Context, uniqKey: String) {}

    fun onPushClicked(context: Context, uniqKey: String, buttonUniqKey: String?) {}

    fun onNewIntent(intent: Intent?) {}
}

class MindboxConfiguration private constructor(val domain: String, val endpointId: String) {
    class Builder(private val context: Context, private val domain: String, private val endpointId: String) {
        /**
         * These setters ignore their argument and return the builder unchanged, so build() keeps
         * only the domain and endpoint id, whereas the SDK's builder stores each of these settings
         * in the configuration.
         */
        fun subscribeCustomerIfCreated(subscribe: Boolean) = this
        fun setPreviousDeviceUuid(uuid: String) = this
        fun setPreviousInstallationId(id: String) = this
        fun build() = MindboxConfiguration(domain, endpointId)
    }
}
