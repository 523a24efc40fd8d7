/*
 * Contract for logging analytics events; the two invoke operators let callers write logger(a, b)
 * for ready events or logger { build() } for a lazily built one.
 */
package level.travel.business_logic.use_case.common

import level.travel.model.analytic_objects.Event

interface EventLogger {

    fun logEvents(
        vararg events: Event,
        eventProvider: (suspend () -> Event)? = null
    )

    operator fun invoke(vararg events: Event) = logEvents(*events)

    operator fun invoke(eventProvider: suspend () -> Event) = logEvents(eventProvider = eventProvider)

}
