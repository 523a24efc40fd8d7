package level.travel.business_logic.service.apps_flyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import level.travel.business_logic.service.client.IClientLocalService

/**
 * AppsFlyer on the task runner's single thread. putProperty logs an event under its name, with a
 * map value as its event values and any other value under "value"; removeProperty starts the SDK
 * with the given dev key. Events carry the local client's id as the customer id.
 */
class AppsFlyerService(
    private val context: Context,
    private val clientService: IClientLocalService,
    private val taskRunner: TaskRunner,
) : AppsFlyerPropertyStore {

    override fun putProperty(key: String, value: Any?) {
        taskRunner.execute {
            val values = (value as? Map<*, *>)?.entries?.associate { it.key.toString() to it.value }
                ?: value?.let { mapOf("value" to it) }
            AppsFlyerLib.getInstance().setCustomerUserId(clientService.getClient()?.id?.toString())
            AppsFlyerLib.getInstance().logEvent(context, key, values)
        }
    }

    override fun removeProperty(key: String) {
        taskRunner.execute {
            AppsFlyerLib.getInstance().init(key, null, context)
            AppsFlyerLib.getInstance().start(context)
        }
    }
}
