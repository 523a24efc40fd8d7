/*
 * Implements event tracking by storing each event name and its value as a property.
 */
package analytics

import level.travel.business_logic.service.apps_flyer.AppsFlyerPropertyStore

class AppsFlyerTracker(private val service: AppsFlyerPropertyStore) : EventTracker {

    override fun trackEvent(eventName: String, value: Any?) {
        service.putProperty(eventName, value)
    }
}
