package app.analytics

import android.content.Context
import cloud.mindbox.mobile_sdk.Mindbox
import cloud.mindbox.mobile_sdk.MindboxConfiguration
import cloud.mindbox.mobile_sdk.logger.Level
import cloud.mindbox.mobile_sdk.models.operation.request.h_2
import level.travel.BuildConfig
import level.travel.JsonConverter
import level.travel.business_logic.service.CacheService

class MindboxTrackerImpl(
    private val context: Context,
    private val cacheService: CacheService,
    private val gsonProvider: JsonConverter,
    private val mindBoxProvider: PushProviders,
) : MindboxTracker {
    companion object

    override fun trackEvent(name: String, body: h_2) {
        // When the build disables analytics, events are dropped, not queued; initialize has no
        // such check.
        if (BuildConfig.ANALYTICS_ENABLED) {
            Mindbox.v(
                context,
                name,
                body
            )
        }
    }

    override fun initialize() {
        val builder = MindboxConfiguration.a_2(
            context,
            "api.mindbox.ru",
            "YOUR_MINDBOX_ENDPOINT_ID"
        ).o(true)
        // Both cached IDs are optional; the builder call is skipped when the cache returns null
        // for the key.
        cacheService.getString("DEVICE_UUID", null).let { deviceUuid ->
            if (deviceUuid != null) {
                builder.m(deviceUuid)
            }
        }
        cacheService.getString("MIND_BOX_INSTALLATION_ID", null).let { installationId ->
            if (installationId != null) {
                builder.n(installationId)
            }
        }

        // Both cached IDs must be applied to builder before builder.a() is called below, or they
        // are not part of what C receives.
        Mindbox.let { instance ->
            instance.C(
                context,
                builder.a(),
                mindBoxProvider.getProviders()
            )
            instance.N(Level.NONE)
        }
    }
}
