/*
 * Routes events to trackers by type; hit events are both stored and sent to the analytics tracker,
 * while the other types each go to one tracker. Ready events are dispatched at once on the
 * caller's thread, and a lazily built event is produced and dispatched later in a coroutine on the
 * external scope.
 */
package level.travel.business_logic.use_case.common

import analytics2.AnalyticsTracker
import analytics.EventTracker
import hits.HitStorageFacade
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.travel.model.analytic_objects.AnalyticsEvent
import level.travel.model.analytic_objects.AppsFlyerEvent
import level.travel.model.analytic_objects.Event
import level.travel.model.analytic_objects.HitEvent
import level.travel.model.analytic_objects.MindBoxEvent
import app.analytics.MindboxTracker

class LogEventUseCase(
    private val analyticsFacade: AnalyticsTracker,
    private val hitStorageFacade: HitStorageFacade,
    private val appsFlyerFacade: EventTracker,
    private val mindBoxService: MindboxTracker,
    private val ioDispatcher: CoroutineDispatcher,
    private val externalScope: CoroutineScope,
) : EventLogger {

    override fun logEvents(
        vararg events: Event,
        eventProvider: (suspend () -> Event)?
    ) {
        if (events.isNotEmpty()) {
            // Dispatched one by one in argument order, before the provider's coroutine is
            // launched.
            events.forEach { dispatchEvent(it) }
        }
        // The lazily built event is produced and logged on the IO dispatcher
        eventProvider?.let {
            // Running on externalScope keeps this work apart from the caller's lifetime, and an
            // exception from the provider does not reach the caller of logEvents.
            externalScope.launch(ioDispatcher) {
                dispatchEvent(it())
            }
        }
    }

    fun dispatchEvent(event: Event) {
        // An event of several of these types reaches only the first matching branch, so MindBox
        // wins; an event of none of them is dropped without error.
        when (event) {
            is MindBoxEvent -> logMindBoxEvent(event)
            is HitEvent -> logHitEvent(event)
            is AnalyticsEvent -> logAnalyticsEvent(event)
            is AppsFlyerEvent -> logAppsFlyerEvent(event)
        }
    }

    private fun logHitEvent(event: HitEvent) {
        hitStorageFacade.storeHit(
            name = event.name,
            type = event.type,
            screenModel = event.page,
            params = event.params
        )
        // The page title and path are passed as the tracker's parametersListKey and lastFilterKey.
        analyticsFacade.logSafeEvent(
            actionRequiresLogging = event.name,
            objectWithParams = event.params.customParams,
            parametersListKey = event.page.title,
            lastFilterKey = event.page.path
        )
    }

    private fun logMindBoxEvent(event: MindBoxEvent) {
        mindBoxService.trackEvent(event.name, event.content)
    }

    private fun logAnalyticsEvent(event: AnalyticsEvent) {
        analyticsFacade.logEvent(event.name, event.params)
    }

    private fun logAppsFlyerEvent(event: AppsFlyerEvent) {
        appsFlyerFacade.trackEvent(
            eventName = event.name,
            value = event.content
        )
    }

}
