/*
 * Sends analytics through the Mindbox SDK. initialize builds a configuration and restores a cached
 * device UUID and installation id when they are present. It then starts the SDK with the push
 * services from PushProviders and turns SDK logging off. trackEvent forwards a named operation
 * only when analytics is enabled in the build config.
 */
package app.analytics

import android.content.Context
import cloud.mindbox.mobile_sdk.Mindbox
import cloud.mindbox.mobile_sdk.MindboxConfiguration
import cloud.mindbox.mobile_sdk.logger.Level
import cloud.mindbox.mobile_sdk.models.operation.request.OperationBodyRequestBase
import level.travel.BuildConfig
import level.travel.JsonConverter
import level.travel.business_logic.service.CacheService

class MindboxTrackerImpl(
    private val context: Context,
    private val cacheService: CacheService,
    private val gsonProvider: JsonConverter,
    private val mindBoxProvider: PushProviders,
) : MindboxTracker {
    companion object {}

    override fun trackEvent(name: String, body: OperationBodyRequestBase) {
        // When ANALYTICS_ENABLED is false, the event is dropped here and nothing is sent.
        if (BuildConfig.ANALYTICS_ENABLED) {
            Mindbox.executeAsyncOperation(
                context,
                name,
                body
            )
        }
    }

    override fun initialize() {
        val builder = MindboxConfiguration.Builder(
            context,
            "api.mindbox.ru",
            "YOUR_MINDBOX_ENDPOINT_ID"
        ).subscribeCustomerIfCreated(true)
        // getString defaults to null, so a key that was never cached skips the setter instead of
        // passing an empty value.
        cacheService.getString("DEVICE_UUID", null).let { deviceUuid ->
            if (deviceUuid != null) {
                builder.setPreviousDeviceUuid(deviceUuid)
            }
        }
        cacheService.getString("MIND_BOX_INSTALLATION_ID", null).let { installationId ->
            if (installationId != null) {
                builder.setPreviousInstallationId(installationId)
            }
        }

        // Both cached IDs must be applied to builder before builder.build() is called below, or they
        // are not part of what init receives.
        Mindbox.let { instance ->
            instance.init(
                context,
                builder.build(),
                mindBoxProvider.getProviders()
            )
            // Logging is set only after init has run, so SDK output during init is not covered by
            // this level.
            instance.setLogLevel(Level.NONE)
        }
    }
}
