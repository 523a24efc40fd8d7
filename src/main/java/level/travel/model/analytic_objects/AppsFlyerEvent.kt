/*
 * Pairs an event name with an untyped, nullable payload as an Event.
 */
package level.travel.model.analytic_objects

data class AppsFlyerEvent(
    val name: String,
    val content: Any?
): Event()
