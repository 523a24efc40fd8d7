package level.travel.model.analytic_objects

/**
 * For analytics events
 */
data class AnalyticsEvent(val name: String, val params: Map<String, Any>): Event() {

}
