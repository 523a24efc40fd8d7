/*
 * Sends analytics events to YandexMetrica and, for custom events, also to Firebase. Every send is
 * skipped when BooleanConstants.ANALYTICS_ENABLED is false. logEvent, which all of the interface's
 * default helpers feed into, reports the event with its params as JSON. For screen_view it then
 * adds goal events. logSafeEvent turns any object into a map and sends it both to YandexMetrica
 * and, as a Bundle, to Firebase.
 */
package analytics2

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.yandex.metrica.YandexMetrica
import level.travel.BooleanConstants
import level.travel.JsonConverter
import level.travel.business_logic.extensions.toBundle
import level.travel.model.analytic_objects.AnalyticGoal

class AnalyticsTrackerImpl(
    context: Context,
    private val gsonProvider: JsonConverter
) : AnalyticsTracker {
    /**
     * Fetched once from the context at construction; only logSafeEvent sends through it.
     */
    private val firebase = FirebaseAnalytics.getInstance(context)

    /**
     * mapOf keeps insertion order, so when several keys match, their goals are reported in this
     * listed order.
     */
    private val screenGoals: Map<String, AnalyticGoal> = mapOf(
        "MelroNix" to AnalyticGoal.TOUR_FEED,
        "HotelDetails" to AnalyticGoal.HOTEL_DETAILS,
        "HotelRoomOffers" to AnalyticGoal.HOTEL_ROOM_OFFERS,
        "HotelRoomOffers.PansionOffers" to AnalyticGoal.HOTEL_ROOM_OFFERS_PANSION_OFFERS,
        "HotelPackage" to AnalyticGoal.HOTEL_PACKAGE
    )

    private fun reportEvent(name: String, params: Map<String, Any>) {
        // The JSON is built before the enabled check, so serialization runs even when sending is
        // off.
        val jsonParams = gsonProvider.toJson(params)
        if (BooleanConstants.ANALYTICS_ENABLED) {
            YandexMetrica.reportEvent(name, jsonParams)
        }
    }

    /**
     * Only screen_view counts. Each mapped screen name found as a key adds a second event named by
     * its goal. For example, logScreenView("MelroNix") reports "screen_view" and then the
     * TOUR_FEED goal.
     */
    private fun trackScreenGoals(eventName: String, params: Map<String, Any>) {
        if (eventName == "screen_view") {
            screenGoals.forEach {
                if (params[it.key] != null) {
                    reportEvent(it.value.value, params)
                }
            }
        }
    }

    override fun logEvent(eventName: String, params: Map<String, Any>) {
        reportEvent(eventName, params)
        // Runs after the main report, so a goal event always follows its screen_view.
        trackScreenGoals(eventName, params)
    }

    override fun logSafeEvent(
        actionRequiresLogging: String,
        objectWithParams: Any?,
        parametersListKey: String?,
        lastFilterKey: String?
    ) {
        // A null object gives a null map and a null bundle, which are still passed to both
        // senders.
        val jsonObject = objectWithParams?.let { gsonProvider.toMap(it) }

        val bundle = jsonObject?.toBundle()

        if (BooleanConstants.ANALYTICS_ENABLED) {
            YandexMetrica.reportEvent(actionRequiresLogging, jsonObject)
            firebase.logEvent(actionRequiresLogging, bundle)
        }
    }
}
